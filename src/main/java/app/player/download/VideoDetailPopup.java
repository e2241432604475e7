/*
 * Shows a full-screen detail sheet for a recommended video: its name, director, actors, year and
 * blurb. The text views are filled once in the constructor, and only when the entity is present
 * and has a name. The director, actor and year lines each take a label prefix built by decode.
 * Tapping the top area closes the sheet. On API 24 and later, showAsDropDown resizes the sheet to
 * the space below the anchor plus the navigation bar height.
 */
package app.player.download;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.entity.RecommandVideosEntity;

import app.ui.toast.StringUtils;

import app.account.AccountUtils;

public class VideoDetailPopup extends PopupWindow {

    public TextView nameView;
    public TextView directorView;
    public TextView actorView;
    public TextView timeView;
    public TextView contentView;
    /**
     * Kept so showAsDropDown can ask AccountUtils for the navigation bar height.
     */
    public Context context;

    public VideoDetailPopup(Activity activity, Context context, RecommandVideosEntity entity) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_layout_video_detail, null);
        nameView = view.findViewById(R.id.tv_name);
        directorView = view.findViewById(R.id.tv_director);
        actorView = view.findViewById(R.id.tv_actor);
        // This id is resolved through a different generated R class than the other views.
        timeView = view.findViewById(com.fenneLin.R.id.tv_time);
        contentView = view.findViewById(R.id.tv_content);

        // With a null entity or an empty name, every view, the blurb included, keeps the text from
        // the layout.
        if (entity != null) {
            if (!StringUtils.isEmpty(entity.getVod_name())) {
                nameView.setText(entity.getVod_name());
                // Each optional field follows one rule: its decode label plus the value when the
                // value is non-empty, otherwise the label alone.
                if (!StringUtils.isEmpty(entity.getVod_director())) {
                    directorView.setText(decode("").intern() + entity.getVod_director());
                } else {
                    directorView.setText(decode("").intern());
                }
                if (!StringUtils.isEmpty(entity.getVod_actor())) {
                    actorView.setText(decode("").intern() + entity.getVod_actor());
                } else {
                    actorView.setText(decode("").intern());
                }
                if (!StringUtils.isEmpty(entity.getVod_year())) {
                    timeView.setText(decode("").intern() + entity.getVod_year());
                } else {
                    timeView.setText(decode("").intern());
                }
                // The blurb is set with no emptiness check, unlike the fields above.
                contentView.setText(entity.getVod_blurb());
            }
        }
        // Tapping the top area is the explicit way to close the sheet.
        view.findViewById(R.id.rl_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }

            // Decodes a string masked with a four-step XOR/complement cycle.
            private static String decodeText(String s) {
                // XORs each character with a key chosen by index mod 4, complementing every fourth
                // one; the char cast keeps only 16 bits.
                StringBuilder builder = new StringBuilder();
                char[] chars = s.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (chars[i] ^ 0x4b98f));
                            break;
                        case 1:
                            builder.append((char) (chars[i] ^ 0x59c64a3d));
                            break;
                        case 2:
                            builder.append((char) (chars[i] ^ 0x6db2bdcd));
                            break;
                        default:
                            builder.append((char) ~chars[i]);
                            break;
                    }
                }
                return builder.toString();
            }
        });
        setContentView(view);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        // Applies an animation style on show and dismiss.
        setAnimationStyle(R.style.pop_shop_anim);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.popupwindow_background));
    }

    @Override
    public void showAsDropDown(View parent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            parent.getGlobalVisibleRect(visibleFrame);
            // The height is the screen height minus the anchor's visible bottom plus the
            // navigation bar height. For example, 2340 − 600 + 130 gives 1870. Before API 24 it
            // stays MATCH_PARENT.
            int mHeight = parent.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom + AccountUtils.getNavigationBarHeight(context);
            setHeight(mHeight);
        }
        super.showAsDropDown(parent);
    }

    // Decodes a string masked with a four-step XOR/complement cycle.
    private static String decode(String s) {
        // Builds the label prefixes used above. Indexes 0 to 2 mod 4 are XORed with fixed keys and
        // index 3 is complemented, keeping only 16 bits per character.
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x3b379));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x58469d63));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0xe09234c));
                    break;
                default:
                    builder.append((char) ~chars[i]);
                    break;
            }
        }
        return builder.toString();
    }

}
