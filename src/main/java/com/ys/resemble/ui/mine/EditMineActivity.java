/*
 * Loads the user's info when the page starts, then reacts to three view-model events. A photo
 * event opens TakePhotoActivity for a result. A sex event shows a list dialog of the mine_sexes
 * entries and writes the pick into the sex field. A submit event reads the nickname, phone and
 * intro boxes and hands them to saveUserInfo. A returned picture path is shown as the avatar at
 * once and uploaded.
 */
package com.ys.resemble.ui.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.app.BaseActivity;
import com.ys.resemble.databinding.ActivityEditMineBinding;

import java.io.File;

import app.codec.hexxor.ApiClient;
import app.ui.toast.StringUtils;
import me.goldze.mvvmhabit.base.BaseApplication;

// The profile page: the user's avatar, nickname, sex, phone and introduction, saved with the title bar's right button.
public class EditMineActivity extends BaseActivity<ActivityEditMineBinding, EditMineViewModel> {
    /**
     * Request code that ties the photo result back to this screen in onActivityResult.
     */
    private static final int TAKE_PHOTO = 2;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_edit_mine;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public EditMineViewModel initViewModel() {
        return new EditMineViewModel(BaseApplication.getInstance(), ApiClient.provideRepository());
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.loadUserInfo();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.photoEvent.observe(this, v -> startActivityForResult(new Intent(this, TakePhotoActivity.class).putExtra("", 1), TAKE_PHOTO));
        viewModel.sexEvent.observe(this, v -> {
            String[] sexes = getResources().getStringArray(R.array.mine_sexes);
            new AlertDialog.Builder(this).setItems(sexes, (dialog, which) -> viewModel.sex.set(sexes[which])).show();
        });
        viewModel.submitEvent.observe(this, v -> viewModel.saveUserInfo(binding.nickname.getText().toString(),
                binding.phone.getText().toString(), binding.intro.getText().toString()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four checks must hold; a cancelled pick, a missing intent or an empty path leave the
        // avatar as it was.
        if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK && data != null && !StringUtils.isEmpty(data.getStringExtra(""))) {
            File picture = new File(data.getStringExtra(""));
            // The path becomes a file: URI string for the image binding, while the upload is given
            // the File itself.
            viewModel.headImage.set(picture.toURI().toString());
            viewModel.uploadAvatar(picture);
        }
    }
}
