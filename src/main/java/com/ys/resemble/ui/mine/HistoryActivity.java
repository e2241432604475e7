/*
 * Shows the watch-history screen and opens a video's detail page from it. On data init it asks
 * HistoryViewModel to load the entries. It observes the view model's openDetailEvent and starts
 * VideoPlayDetailActivity with the chosen id. It reloads the list when a result for request code 1
 * comes back.
 */
package com.ys.resemble.ui.mine;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.codec.hexxor.ApiClient;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.app.BaseActivity;
import com.ys.resemble.databinding.ActivityHistoryBinding;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailActivity;

import app.ui.toast.ActivityUtils;

import me.goldze.mvvmhabit.base.BaseApplication;

public class HistoryActivity extends BaseActivity<ActivityHistoryBinding, HistoryViewModel> {
    @Override
    public void initData() {
        super.initData();
        // The list is filled once at start. Later refreshes come only from onActivityResult.
        viewModel.loadHistory();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The ids observed here are the ones HistoryViewModel.postOpenDetail puts into
        // openDetailEvent.
        viewModel.openDetailEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer id) {
                openVideoDetail(id);
            }
        });
    }

    private void openVideoDetail(int id) {
        Bundle bundle = new Bundle();
        // The id is stored as an int under the key that decryptString returns.
        bundle.putInt(decryptString("").intern(), id);
        startActivityForResult(VideoPlayDetailActivity.class, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 triggers a reload, so history written while the other screen was
        // open shows up on return. Other codes leave the list as it is.
        if (requestCode == 1) {
            viewModel.loadHistory();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made translucent and styled right after the base setup has run.
        ActivityUtils.setTranslucentStatus(this);
        ActivityUtils.setStatusBarStyle(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_history;
    }

    @Override
    public int initVariableId() {
        // This is the binding variable id under which the base class sets the view model on
        // activity_history.
        return 12;
    }

    @Override
    public HistoryViewModel initViewModel() {
        return new HistoryViewModel(BaseApplication.getInstance(), ApiClient.provideRepository());
    }

    // Decodes an obfuscated string constant
    private static String decryptString(String s) {
        // Rebuilds the string one char at a time. Chars at positions 0, 1 and 2 mod 4 are XORed
        // with their own constant, and every fourth char is bitwise inverted. The cast to char
        // keeps only the low 16 bits of each key.
        StringBuilder sb = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    sb.append((char)(chars[i] ^ 0x0003DE3F));
                    break;
                case 1:
                    sb.append((char)(chars[i] ^ 0x585528A8));
                    break;
                case 2:
                    sb.append((char)(chars[i] ^ 0x1DAC97FD));
                    break;
                default:
                    sb.append((char)~chars[i]);
            }
        }
        return sb.toString();
    }
}
