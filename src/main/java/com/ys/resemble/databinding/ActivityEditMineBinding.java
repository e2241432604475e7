/*
 * Binds the edit-profile screen: avatar, nickname, sex, phone and intro. Data flows both ways.
 * bind pushes view-model values into the views, and text watchers added once the view model is set
 * write each edit of the three text boxes back into its observable fields. avatarUrl remembers the
 * last loaded image so a rebind does not reload the same picture. The text helper skips writes
 * that would not change a box.
 */
package com.ys.resemble.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.mine.EditMineViewModel;

import app.video.core.widget.image.ImageLoader;

public class ActivityEditMineBinding extends BaseBinding<EditMineViewModel> {
    public final LayoutToolbarBinding toolbar;
    public final ImageView avatar;
    public final EditText nickname;
    public final TextView sex;
    public final EditText phone;
    public final EditText intro;
    /**
     * Last URL handed to ImageLoader; bind compares against it so an image loads only when
     * headImage actually changes.
     */
    private String avatarUrl;

    public ActivityEditMineBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = new LayoutToolbarBinding(component, root.findViewById(R.id.toolbar));
        avatar = root.findViewById(R.id.avatar);
        nickname = root.findViewById(R.id.nickname);
        sex = root.findViewById(R.id.sex);
        phone = root.findViewById(R.id.phone);
        intro = root.findViewById(R.id.intro);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The watchers are added only when the superclass reports the variable as set, because
        // they capture fields of mViewModel, which must already be in place.
        boolean set = super.setVariable(variableId, variable);
        if (set) {
            twoWay(nickname, mViewModel.nickname);
            twoWay(phone, mViewModel.phone);
            twoWay(intro, mViewModel.intro);
        }
        return set;
    }

    @Override
    protected void bind(EditMineViewModel viewModel) {
        toolbar.setViewModel(viewModel);
        toolbar.executePendingBindings();
        onClick(avatar, viewModel.photoCommand);
        String url = get(viewModel.headImage);
        // A null URL leaves the current image showing. Setting headImage to the same URL twice
        // triggers just one load, since the second call matches avatarUrl.
        if (url != null && !url.equals(avatarUrl)) {
            avatarUrl = url;
            ImageLoader.load(avatar.getContext(), url, R.drawable.ic_mine_head_default, R.drawable.ic_mine_head_default, avatar, false);
        }
        text(nickname, get(viewModel.nickname));
        sex.setText(get(viewModel.sex));
        onClick(sex, viewModel.sexCommand);
        text(phone, get(viewModel.phone));
        text(intro, get(viewModel.intro));
    }

    private static void text(EditText view, String text) {
        // Writing only when the text differs keeps the cursor where it is. It also stops the
        // watcher from firing and pushing the same string back into the field. A null value leaves
        // the box untouched.
        if (text != null && !text.equals(view.getText().toString())) {
            view.setText(text);
        }
    }

    // @={field}: what the user types goes back into the field
    private static void twoWay(EditText view, ObservableField<String> field) {
        // afterTextChanged runs for every change, including setText calls from bind, so after each
        // change the field holds the box's current content.
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                field.set(s.toString());
            }
        });
    }
}
