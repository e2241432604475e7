/*
 * Binds the feedback form: a type list, a content box, an optional photo with a delete label, a
 * hint with tappable links and a submit label. A watcher set in the constructor writes typed
 * content back to the view model's content field once a view model is present. bind then pushes
 * content into the box only when it differs. The flag field says whether a photo is attached; when
 * it is false, the picture resets to the add icon and the delete label hides.
 */
package com.ys.resemble.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.mine.feedback.FeedBackViewModel;

public class ActivityFeedbackBinding extends BaseBinding<FeedBackViewModel> {
    public final LayoutToolbarBinding toolbar;
    public final RecyclerView typeList;
    public final EditText etContent;
    public final ImageView ivPhoto;
    public final TextView tvPhotoDelete;
    public final TextView tvHint;
    public final TextView tvSubmit;

    public ActivityFeedbackBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = new LayoutToolbarBinding(component, root.findViewById(R.id.toolbar));
        typeList = root.findViewById(R.id.type_list);
        etContent = root.findViewById(R.id.et_content);
        ivPhoto = root.findViewById(R.id.iv_photo);
        tvPhotoDelete = root.findViewById(R.id.tv_photo_delete);
        tvHint = root.findViewById(R.id.tv_hint);
        tvSubmit = root.findViewById(R.id.tv_submit);
        // LinkMovementMethod makes link spans in hintText respond to taps; without it, links in
        // the hint would draw but not click.
        tvHint.setMovementMethod(LinkMovementMethod.getInstance());
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher is installed before any view model is bound, so edits made before
                // mViewModel is set are not recorded.
                if (mViewModel != null) {
                    mViewModel.content.set(s.toString());
                }
            }
        });
    }

    @Override
    protected void bind(FeedBackViewModel viewModel) {
        toolbar.setViewModel(viewModel);
        toolbar.executePendingBindings();
        // Rewires the toolbar's back view to closeCommand. This runs after the toolbar binding has
        // executed, so it replaces any listener that binding set.
        onClick(toolbar.back, viewModel.closeCommand);
        items(typeList, viewModel.itemBinding, viewModel.typeItems);
        etContent.setHint(get(viewModel.placeholder));
        String content = get(viewModel.content);
        // Comparing before setText keeps the cursor in place and stops the watcher from writing
        // the same text straight back.
        if (!content.equals(etContent.getText().toString())) {
            etContent.setText(content);
        }
        boolean photo = get(viewModel.flag);
        // When a photo is attached, the image view is left as other code last set it; only the
        // no-photo case resets it here.
        if (!photo) {
            ivPhoto.setImageResource(R.drawable.ic_feedback_add);
        }
        visible(tvPhotoDelete, photo);
        onClick(tvPhotoDelete, viewModel.resetCommand);
        tvHint.setText(get(viewModel.hintText));
        onClick(tvSubmit, viewModel.submitCommand);
    }
}
