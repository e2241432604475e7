/*
 * Shows config.view as a floating ad window and, in some modes, lets the user drag it. The
 * constructor picks an ItemBinding by mode and SDK level, applies the configured size and
 * position, and attaches the view. An Injection whose listener calls show decides when it first
 * appears. In modes other than 0 and 1, a touch listener moves the view by the finger's raw
 * deltas. On release, mode 3 snaps it to the nearer side edge and mode 4 slides it back to the
 * configured target. runAnimation runs either animation with a default interpolator and clears the
 * animator when it ends.
 */
package app.ui.drag;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import base.kit.app.util.floatwindow.FloatWindow;
import base.kit.app.util.floatwindow.Tracker;

public class DraggableAdController extends Tracker {
    public TimeInterpolator interpolator;
    public boolean firstShow = true;
    public boolean visible;

    public ItemBinding adView;
    public FloatWindow.Animator config;
    public ValueAnimator animator;

    public DraggableAdController(FloatWindow.Animator config, Context context) {
        this.config = config;
        // In mode 0 the binding depends on the SDK: API 25 (N_MR1) and up uses BindingCommand,
        // older ones RxUtils; other modes always use BindingCommand.
        if (config.mode == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                adView = new BindingCommand(config.context);
            } else {
                adView = new RxUtils(config.context);
            }
        } else {
            adView = new BindingCommand(config.context);
            // Called only outside mode 0, and it returns at once for mode 1, so dragging is active
            // only in the remaining modes.
            initDragListener();
        }
        adView.setSize(config.width, config.height);
        adView.setDefaultPosition(config.gravity, config.targetX, config.targetY);
        adView.attachView(config.view);
        // The Injection is not kept; its listener is the only path to show from here.
        new Injection(config.context, config.adId, config.adType, new ShowListener() {
            @Override
            public void onShow() {
                show();
            }
        });
    }

    /**
     * Hide
     */
    @Override
    public void hide() {
        adView.hide();
        // Clearing visible lets the next show take the branch that makes the view visible again.
        visible = false;
    }

    /**
     * Show
     */
    @Override
    public void show() {
        // Only the first show goes through adView.show; later calls just set the view visible, and
        // do nothing if it already is.
        if (firstShow) {
            adView.show();
            firstShow = false;
            visible = true;
        } else {
            if (visible) return;
            getView().setVisibility(View.VISIBLE);
            visible = true;
        }
    }

    /**
     * Cancel animation
     */
    public final void cancelAnimation() {
        // Called on ACTION_DOWN so a running snap animation cannot fight the new drag.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    /**
     * Get displayed view
     *
     * @return View
     */
    public View getView() {
        return config.view;
    }

    /**
     * Initialize drag listener
     */
    public final void initDragListener() {
        if (config.mode == 1) return;
        getView().setOnTouchListener(new View.OnTouchListener() {
            // Touch state lives in this listener instance and is shared across the events of one
            // gesture.
            public float deltaX, deltaY;
            public float startX, startY;
            public int newX, newY;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getRawX();
                        startY = event.getRawY();
                        cancelAnimation();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Deltas are taken from the previous event, and start is reset after each
                        // move, so motion adds up step by step. Example: raw x 100 to 130 moves a
                        // view at x 50 to 80.
                        deltaX = event.getRawX() - startX;
                        deltaY = event.getRawY() - startY;
                        newX = (int) (adView.getX() + deltaX);
                        newY = (int) (adView.getY() + deltaY);
                        adView.moveTo(newX, newY);
                        startX = event.getRawX();
                        startY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        switch (config.mode) {
                            case 3:
                                int startX = adView.getX();
                                // Compares the view's centre with half the screen width. Example:
                                // screen 1080, width 200: x 500 gives 1200 > 1080, so it ends at
                                // 880; x 300 gives 800, so it ends at 0.
                                int endX = startX * 2 + view.getWidth() > DisplayUtil.getScreenWidth(config.context)
                                        ? DisplayUtil.getScreenWidth(config.context) - view.getWidth() : 0;
                                // Animates only x, from the current position to the chosen edge; y
                                // stays where the drag left it.
                                animator = ObjectAnimator.ofInt(startX, endX);
                                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                    @Override
                                    public void onAnimationUpdate(ValueAnimator animation) {
                                        int x = (int) animation.getAnimatedValue();
                                        adView.moveX(x);
                                    }
                                });
                                runAnimation();
                                break;
                            case 4:
                                // Mode 4 animates x and y together back to config.targetX and
                                // config.targetY, wherever the drag ended.
                                PropertyValuesHolder holderX = PropertyValuesHolder.ofInt("x",
                                        adView.getX(), config.targetX);
                                PropertyValuesHolder holderY = PropertyValuesHolder.ofInt("y",
                                        adView.getY(), config.targetY);
                                animator = ObjectAnimator.ofPropertyValuesHolder(holderX, holderY);
                                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                    @Override
                                    public void onAnimationUpdate(ValueAnimator animation) {
                                        int x = (int) animation.getAnimatedValue("x");
                                        int y = (int) animation.getAnimatedValue("y");
                                        adView.moveTo(x, y);
                                    }
                                });
                                runAnimation();
                                break;
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's own touch and click
                // handling still receive it.
                return false;
            }

        });
    }

    /**
     * Run animation
     */
    public final void runAnimation() {
        // A missing interpolator is filled with one DecelerateInterpolator stored in config, so
        // later animations reuse it.
        if (config.interpolator == null) {
            if (interpolator == null) {
                interpolator = new DecelerateInterpolator();
            }
            config.interpolator = interpolator;
        }
        animator.setInterpolator(config.interpolator);
        // On end the animator is cleared, so cancelAnimation sees null until the next release
        // starts a new one.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator.removeAllUpdateListeners();
                animator.removeAllListeners();
                animator = null;
            }
        });
        // Duration comes from config.duration for both snap modes.
        animator.setDuration(config.duration).start();
    }
}
