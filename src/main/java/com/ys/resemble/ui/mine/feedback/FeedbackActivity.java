/*
 * Feedback form. The intent's int extra picks the issue type in the view model, and tapping the
 * photo box opens TakePhotoSelectActivity for a result. A returned picture path is decoded into
 * the box, flagged in the view model and uploaded. The view model's close event ends the screen,
 * and its contact event copies the text it carries.
 */
package com.ys.resemble.ui.mine.feedback;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.account.AccountUtils;
import app.codec.hexxor.ApiClient;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.app.BaseActivity;
import com.ys.resemble.databinding.ActivityFeedbackBinding;

import app.ui.toast.ActivityUtils;
import app.ui.toast.StringUtils;

import java.io.File;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * <p>意见反馈</p>
 */
public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding, FeedBackViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public FeedBackViewModel initViewModel() {
        return new FeedBackViewModel(BaseApplication.getInstance(), ApiClient.provideRepository());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is styled right after super.onCreate, before the screen is first drawn.
        ActivityUtils.setTranslucentStatus(this);
        ActivityUtils.setStatusBarStyle(this);
    }

    @Override
    public void initData() {
        super.initData();
        //问题类型
        viewModel.getType(getIntent().getIntExtra("", 0));
        //选择图片
        binding.ivPhoto.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("", 1);
            startActivityForResult(TakePhotoSelectActivity.class, bundle);
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.closeEvent.observe(this, v -> finish());
        viewModel.contactEvent.observe(this, contact -> AccountUtils.copyText(contact));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent gives a null path here instead of throwing.
        String path = data == null ? null : data.getStringExtra("");
        // Only request code 1 with a path is handled; the result code is not checked, so any
        // returned path counts.
        if (requestCode == 1 && !StringUtils.isEmpty(path)) {
            binding.ivPhoto.setImageBitmap(BitmapFactory.decodeFile(path));
            // The flag goes true whenever a picture path comes back, before its upload starts.
            viewModel.flag.set(true);
            viewModel.uploadFile(new File(path));
        }
    }
}
