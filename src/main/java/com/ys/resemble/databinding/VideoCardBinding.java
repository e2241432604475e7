/*
 * Looks up the card's four views once and offers two show overloads to the subclasses' bind
 * methods. The short overload writes the name and the raw score string and wires the row tap. The
 * long overload calls the short one first, then overwrites the score with a prepared text and also
 * sets the subtitle and the icon.
 */
package com.ys.resemble.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.entity.RecommandVideosEntity;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

// The bindings of the home lists' video rows: a name, a score line and, where the layout has
// them, an icon and a subtitle; a tap runs the row's command.
public abstract class VideoCardBinding<VM> extends BaseBinding<VM> {
    public final ImageView ivIcon;
    public final TextView tvName;
    public final TextView tvScore;
    public final TextView tvSubtitle;

    protected VideoCardBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivIcon = root.findViewById(R.id.iv_icon);
        tvName = root.findViewById(R.id.tv_name);
        tvScore = root.findViewById(R.id.tv_score);
        tvSubtitle = root.findViewById(R.id.tv_subtitle);
    }

    protected void show(RecommandVideosEntity video, BindingCommand click) {
        tvName.setText(video.getVod_name());
        tvScore.setText(video.getVod_douban_score());
        onClick(getRoot(), click);
    }

    protected void show(RecommandVideosEntity video, CharSequence score, String subtitle, Drawable icon, BindingCommand click) {
        // The order matters: the short overload runs first, so the raw score it writes is replaced
        // by the score argument below; reversing the two would leave the raw score showing.
        show(video, click);
        tvScore.setText(score);
        tvSubtitle.setText(subtitle);
        ivIcon.setImageDrawable(icon);
    }
}
