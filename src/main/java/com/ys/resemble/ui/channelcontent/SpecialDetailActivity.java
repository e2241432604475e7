/*
 * Shows the detail screen for a special. initData reads an int id from the launching intent and
 * asks the view model to load it. The activity keeps that id and loads it again each time the view
 * model fires reloadEvent. initViewModel builds the view model from the application instance and
 * the repository supplied by ApiClient.
 */
package com.ys.resemble.ui.channelcontent;

import android.os.Bundle;

import app.codec.hexxor.ApiClient;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.app.BaseActivity;
import com.ys.resemble.databinding.ActivitySpecialDetailBinding;

import lib.mvvm.core.utils.StatusBarUtils;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * Description: 专题详情
 */
public class SpecialDetailActivity extends BaseActivity<ActivitySpecialDetailBinding, SpecialDetailViewModel> {
    public int specialId;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_special_detail;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.applyStatusBar(this);
    }

    @Override
    public void initData() {
        super.initData();
        // If the intent lacks this extra the id is 0, and 0 is still passed to loadSpecialDetail.
        specialId = getIntent().getIntExtra(decodeExtraKey("").intern(), 0);
        viewModel.loadSpecialDetail(specialId);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The observer is bound to this activity's lifecycle, so reloads stop once the activity is
        // destroyed.
        viewModel.reloadEvent.observe(this, v -> onSpecialChanged(v));
    }

    private void onSpecialChanged(Void v) {
        viewModel.loadSpecialDetail(specialId);
    }

    @Override
    public SpecialDetailViewModel initViewModel() {
        return new SpecialDetailViewModel(BaseApplication.getInstance(), ApiClient.provideRepository());
    }

    // Decodes an obfuscated string constant
    private static String decodeExtraKey(String s) {
        // Uses the same position-modulo-4 scheme as the channel view model's decoder, but with
        // different XOR constants.
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x4bfa2));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x59d0af41));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0x7988f743));
                    break;
                default:
                    builder.append((char) ~chars[i]);
                    break;
            }
        }
        return builder.toString();
    }
}
