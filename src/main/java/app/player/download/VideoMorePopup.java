/*
 * Shows a side panel of playback settings for the video detail screen: collecting, feedback, skip,
 * four resize options, and volume and brightness sliders. The constructor reads the view model's
 * collected flag, the player's resize mode, the music-stream volume and the window brightness. It
 * uses them to set the first highlight and the slider positions, then wires the sliders to
 * AudioManager and setScreenBrightness. onClick routes each tap by view id to the view model, to a
 * follow-up popup, or to the player's resize mode. The activity, view model and player view are
 * shared with the detail screen, so changes made here act on that screen's state.
 */
package app.player.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.common.core.util.AppConfig;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailActivity;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailViewModel;
import com.ys.resemble.ui.login.LoginActivity;

import app.ui.toast.ToastUtils;

import me.goldze.mvvmhabit.base.BaseApplication;

public class VideoMorePopup extends PopupWindow implements View.OnClickListener {

    public Context context;
    public LinearLayout collectionLayout;
    public LinearLayout feedbackLayout;
    public LinearLayout skipLayout;
    public ImageView collectionIcon;

    public TextView normalText;
    public TextView fillText;
    public TextView size16Text;
    public TextView size4Text;

    public SeekBar volumeSeekBar;
    public SeekBar brightnessSeekBar;

    public VideoPlayerView videoPlayerView;
    public VideoPlayDetailViewModel viewModel;
    public VideoPlayDetailActivity activity;
    public RecommandVideosEntity videoEntity;
    public AudioManager audioManager;
    public FeedbackPopup feedbackPopup;
    public SkipPopup skipPopup;
    /**
     * Volume values are steps of STREAM_MUSIC between 0 and maxVolume, not percentages; the slider
     * converts between the two.
     */
    public int initialVolume = -1, maxVolume;
    /**
     * Window brightness as a 0 to 1 fraction, replaced with 0.5 when the window has no override (a
     * value of zero or below, such as BRIGHTNESS_OVERRIDE_NONE).
     */
    public float initialBrightness = -1;
    public String title;
    public int categoryId;

    /**
     * The activity supplies the window whose brightness is read, and it parents the feedback and
     * skip popups; context inflates the layout and resolves colours. The feedbackPopup passed in
     * is replaced whenever feedback is chosen.
     */
    public VideoMorePopup(VideoPlayDetailActivity activity, Context context, RecommandVideosEntity videoEntity, VideoPlayDetailViewModel viewModel, VideoPlayerView videoPlayerView, FeedbackPopup feedbackPopup, int categoryId, String title) {
        super(context);
        this.activity = activity;
        this.context = context;
        this.videoEntity = videoEntity;
        this.viewModel = viewModel;
        this.videoPlayerView = videoPlayerView;
        this.feedbackPopup = feedbackPopup;
        this.categoryId = categoryId;
        this.title = title;
        audioManager = context.getSystemService(AudioManager.class);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        initialVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Read from the activity's window because the sliders change that window's attributes, not
        // the system setting.
        initialBrightness = activity.getWindow().getAttributes().screenBrightness;
        if (initialBrightness <= 0) {
            initialBrightness = 0.5f;
        } else if (initialBrightness < 0.01f) {
            initialBrightness = 0.01f;
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_layout_video_detail_set_more, null);
        collectionLayout = contentView.findViewById(R.id.ll_collection);
        feedbackLayout = contentView.findViewById(R.id.ll_feedback);
        skipLayout = contentView.findViewById(R.id.ll_skip);
        collectionIcon = contentView.findViewById(R.id.iv_collection);
        normalText = contentView.findViewById(R.id.tv_normal);
        fillText = contentView.findViewById(R.id.tv_fill);
        size16Text = contentView.findViewById(R.id.tv_size_16);
        size4Text = contentView.findViewById(R.id.tv_size_4);
        volumeSeekBar = contentView.findViewById(R.id.seekBarVolume);
        brightnessSeekBar = contentView.findViewById(R.id.seekBarBright);

        collectionLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        skipLayout.setOnClickListener(this);
        normalText.setOnClickListener(this);
        fillText.setOnClickListener(this);
        size16Text.setOnClickListener(this);
        size4Text.setOnClickListener(this);

        if (viewModel.isCollected.get()) {
            collectionIcon.setImageResource(R.drawable.ic_video_land_collection_select);
        } else {
            collectionIcon.setImageResource(R.drawable.ic_video_land_collection);
        }
        if (videoPlayerView.getResizeMode() == 4) {
            normalText.setTextColor(context.getResources().getColor(R.color.color_42BD56));
        } else if (videoPlayerView.getResizeMode() == 3) {
            fillText.setTextColor(context.getResources().getColor(R.color.color_42BD56));
        } else if (videoPlayerView.getResizeMode() == 0) {
            size16Text.setTextColor(context.getResources().getColor(R.color.color_42BD56));
        } else if (videoPlayerView.getResizeMode() == 1) {
            size4Text.setTextColor(context.getResources().getColor(R.color.color_42BD56));
        }
        // Maps the volume step to a 0 to 100 slider position with integer division, e.g. step 6 of
        // 15 gives 6*100/15 = 40.
        volumeSeekBar.setProgress(initialVolume * 100 / maxVolume);
        // Brightness uses a 0 to 255 scale, e.g. the 0.5 default gives progress 127. Both progress
        // values are set before the listeners below are attached, so this first positioning does
        // not write volume or brightness back.
        brightnessSeekBar.setProgress((int) (initialBrightness * 255));
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Converts the slider position back to a step, truncating: 40*15/100 = 6, but
                // 33*15/100 = 4. fromUser is not checked, so any progress change, programmatic or
                // not, sets the system volume and may play the feedback sound.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress * maxVolume / 100, AudioManager.FLAG_PLAY_SOUND);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Applies each brightness slider change at once to the activity window; progress 0
                // is raised to 1 there.
                setScreenBrightness(context, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // 设置弹窗的View
        this.setContentView(contentView);
        // 设置弹窗的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹窗的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹窗可点击
        this.setTouchable(true);
        // 设置弹窗外部可点击
        this.setOutsideTouchable(true);
        //弹窗不获取焦点
        this.setFocusable(false);

        // A background drawable is set together with outside-touchable so that touches outside the
        // popup can reach it.
        this.setBackgroundDrawable(context.getResources().getDrawable(R.color.translucent));
        // Copies the immersive full-screen flags onto the popup content so that showing it over
        // full-screen playback keeps the navigation and status bars hidden.
        getContentView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        //测量内容
        contentView.measure(0, 0);

        //设置窗口软键盘弹出时的显示方式
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Applies the settings above to the popup if it is already showing.
        update();
    }

    /**
     * Brightness is on the 0 to 255 slider scale; -1 clears the window override so system
     * brightness applies again. Any other value of zero or below becomes 1, so the screen never
     * goes fully dark. Example: 128 gives 128/255 ≈ 0.502. context must be an Activity, because
     * the cast below otherwise throws ClassCastException.
     */
    public void setScreenBrightness(Context context, int brightness) {
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (brightness == -1) {
            layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        } else {
            if (brightness <= 0) {
                brightness = 1;
            }
            layoutParams.screenBrightness = (float) brightness / (float) 255;
        }
        // Window changes only take effect once the edited attributes are handed back through
        // setAttributes.
        window.setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        // Each case matches one clickable view id registered in the constructor; other ids do
        // nothing.
        switch (v.getId()) {
            //收藏
            case R.id.ll_collection:
                // A user id of 0 is treated as logged out and sends the user to the login screen
                // instead of collecting.
                if (AppConfig.getUserId() == 0) {
                    Intent intentLogin = new Intent(context, LoginActivity.class);
                    context.startActivity(intentLogin);
                } else {
                    // This branch only ever sets the flag to true, updating both the view model
                    // icon and this popup's icon before the network call. A second tap while
                    // collected shows a centred toast instead.
                    if (!viewModel.isCollected.get()) {
                        viewModel.isCollected.set(true);
                        viewModel.collectIcon.set(ContextCompat.getDrawable(BaseApplication.getInstance(), R.drawable.ic_video_collection_select));
                        collectionIcon.setImageResource(R.drawable.ic_video_land_collection_select);
                        viewModel.addCollection(videoEntity.getId(), videoEntity.getType_pid(), videoEntity.getType_id());
                    } else {
                        ToastUtils.showCenter(decode("").intern());
                    }
                }
                break;
            //反馈
            case R.id.ll_feedback:
                // This panel is dismissed before the next popup opens, so only one settings popup
                // is visible at a time.
                dismiss();
                feedbackPopup = new FeedbackPopup(activity, videoEntity, title);
                // fillText serves only as a view inside the current window for showAtLocation; the
                // popup is placed at 0,0 with no gravity.
                feedbackPopup.showAtLocation(fillText, Gravity.NO_GRAVITY, 0, 0);
                feedbackPopup.setListener(new FeedbackPopup.FeedbackListener() {
                    @Override
                    public void onFeedbackSelected(String item, String content) {
                        feedbackPopup.dismiss();
                        // The selection popup is closed before the form is submitted with the
                        // video id and the category id this panel was created with.
                        viewModel.submitFeedbackForm(1, item, content, videoEntity.getId(), categoryId, "");
                    }
                });
                break;
            //跳过
            case R.id.ll_skip:
                dismiss();
                skipPopup = new SkipPopup(activity, context, videoEntity.getId());
                // Shown at the right edge of the window, anchored through fillText like the
                // feedback popup.
                skipPopup.showAtLocation(fillText, Gravity.RIGHT, 0, 0);
                break;
            //填充
            case R.id.tv_fill:
                // Tapping the option that is already active (mode 3) clears every highlight and
                // falls back to mode 4. Tapping it while another mode is active highlights only
                // this label. The 16:9 and 4:3 cases below follow the same pattern with modes 0
                // and 1.
                if (videoPlayerView.getResizeMode() == 3) {
                    normalText.setTextColor(context.getResources().getColor(com.kc.openset.R.color.white));
                    fillText.setTextColor(context.getResources().getColor(com.kc.openset.R.color.white));
                    size16Text.setTextColor(context.getResources().getColor(com.kc.openset.R.color.white));
                    size4Text.setTextColor(context.getResources().getColor(com.kc.openset.R.color.white));
                    videoPlayerView.setResizeMode(4);
                } else {
                    normalText.setTextColor(context.getResources().getColor(com.kc.openset.R.color.white));
                    fillText.setTextColor(context.getResources().getColor(R.color.color_42BD56));
                    size16Text.setTextColor(context.getResources().getColor(com.kc.openset.R.color.white));
                    size4Text.setTextColor(context.getResources().getColor(com.kc.openset.R.color.white));
                    videoPlayerView.setResizeMode(3);
                }
                break;
            //正常
            case R.id.tv_normal:
                // Mode 4 is the fallback used by the other options. Here both branches set mode 4;
                // they differ only in whether the label ends up highlighted.
                if (videoPlayerView.getResizeMode() == 4) {
                    normalText.setTextColor(context.getResources().getColor(com.kc.openset.R.color.white));
                    fillText.setTextColor(context.getResources().getColor(com.kc.openset.R.color.white));
                    size16Text.setTextColor(context.getResources().getColor(com.kc.openset.R.color.white));
                    size4Text.setTextColor(context.getResources().getColor(com.kc.openset.R.color.white));
                    videoPlayerView.setResizeMode(4);
                } else {
                    normalText.setTextColor(context.getResources().getColor(R.color.color_42BD56));
                    fillText.setTextColor(context.getResources().getColor(com.kc.openset.R.color.white));
                    size16Text.setTextColor(context.getResources().getColor(com.kc.openset.R.color.white));
                    size4Text.setTextColor(context.getResources().getColor(com.kc.openset.R.color.white));
                    videoPlayerView.setResizeMode(4);
                }
                break;
            //16:9
            case R.id.tv_size_16:
                if (videoPlayerView.getResizeMode() == 0) {
                    normalText.setTextColor(context.getResources().getColor(com.kc.openset.R.color.white));
                    fillText.setTextColor(context.getResources().getColor(com.kc.openset.R.color.white));
                    size16Text.setTextColor(context.getResources().getColor(com.kc.openset.R.color.white));
                    size4Text.setTextColor(context.getResources().getColor(com.kc.openset.R.color.white));
                    videoPlayerView.setResizeMode(4);
                } else {
                    normalText.setTextColor(context.getResources().getColor(com.kc.openset.R.color.white));
                    fillText.setTextColor(context.getResources().getColor(com.kc.openset.R.color.white));
                    size16Text.setTextColor(context.getResources().getColor(R.color.color_42BD56));
                    size4Text.setTextColor(context.getResources().getColor(com.kc.openset.R.color.white));
                    videoPlayerView.setResizeMode(0);
                }
                break;
            case R.id.tv_size_4:
                if (videoPlayerView.getResizeMode() == 1) {
                    normalText.setTextColor(context.getResources().getColor(com.kc.openset.R.color.white));
                    fillText.setTextColor(context.getResources().getColor(com.kc.openset.R.color.white));
                    size16Text.setTextColor(context.getResources().getColor(com.kc.openset.R.color.white));
                    size4Text.setTextColor(context.getResources().getColor(com.kc.openset.R.color.white));
                    videoPlayerView.setResizeMode(4);
                } else {
                    normalText.setTextColor(context.getResources().getColor(com.kc.openset.R.color.white));
                    fillText.setTextColor(context.getResources().getColor(com.kc.openset.R.color.white));
                    size16Text.setTextColor(context.getResources().getColor(com.kc.openset.R.color.white));
                    size4Text.setTextColor(context.getResources().getColor(R.color.color_42BD56));
                    videoPlayerView.setResizeMode(1);
                }
                break;
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Android 7.0 及以上按锚点下方的剩余高度设置弹窗高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // Fits the popup to the space below the anchor plus 100 px of overlap, e.g. a 1920 px
            // tall display with the anchor bottom at 1500 gives 1920 - 1500 + 100 = 520. Below
            // Android 7.0 the MATCH_PARENT height from the constructor stays.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom + 100;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    // 字符串解码
    private static String decode(String s) {
        // Builds the output one char at a time, so the result has the same length as the input and
        // an empty input gives an empty string.
        StringBuilder builder = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            // The position modulo 4 picks the transform: positions 0 to 2 XOR the char with their
            // own constant, and every fourth char is bitwise inverted. The cast to char keeps only
            // the low 16 bits of each result.
            switch (i % 4) {
                case 0:
                    {
                        builder.append((char) (cs[i] ^ 0x26711));
                        break;
                    }
                case 1:
                    {
                        builder.append((char) (cs[i] ^ 0x56a21e63));
                        break;
                    }
                case 2:
                    {
                        builder.append((char) (cs[i] ^ 0x473f175e));
                        break;
                    }
                default:
                    {
                        builder.append((char) ~cs[i]);
                        break;
                    }
            }
        }
        return builder.toString();
    }
}
