/*
 * Supplies BaseActivity with the layout, the binding variable id and the view model for the
 * invitation record list, and starts the record request from initData. The view model is built
 * here from the repository returned by ApiClient.provideRepository and the BaseApplication
 * instance. The list rows, loading dialog and empty or error states all come from
 * ExtensionRecordViewModel.
 */
package com.ys.resemble.ui.mine.share;

import android.os.Bundle;

import app.codec.hexxor.ApiClient;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.app.BaseActivity;
import com.ys.resemble.data.AppRepository;
import com.ys.resemble.databinding.ActivityExtensionRecordBinding;

import app.ui.toast.ActivityUtils;

import me.goldze.mvvmhabit.base.BaseApplication;

public class ExtensionRecordActivity extends BaseActivity<ActivityExtensionRecordBinding, ExtensionRecordViewModel> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar styling runs after super.onCreate, once the window exists.
        ActivityUtils.setTranslucentStatus(this);
        ActivityUtils.setStatusBarStyle(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_extension_record;
    }

    @Override
    public int initVariableId() {
        // The same id 12 is used by the item binding in ExtensionRecordViewModel.
        return 12;
    }

    @Override
    public ExtensionRecordViewModel initViewModel() {
        // Each activity instance gets a new view model built on this repository.
        AppRepository apiServiceHelper = ApiClient.provideRepository();
        ExtensionRecordViewModel viewModel = new ExtensionRecordViewModel(
                BaseApplication.getInstance(), apiServiceHelper);
        return viewModel;
    }

    @Override
    public void initData() {
        super.initData();

        // Runs after super.initData, so the first request starts once base setup is done. The
        // retry command calls the same method again.
        viewModel.loadRecords();
    }

    /**
     * Same per-index scheme as the other decode helpers, with its own three XOR constants and a
     * bitwise complement for every fourth char.
     */
    private static String decode(String s) {
        StringBuilder builder = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0:
                    {
                        builder.append((char) (cs[i] ^ 0x24041));
                        break;
                    }
                case 1:
                    {
                        builder.append((char) (cs[i] ^ 0x56940a40));
                        break;
                    }
                case 2:
                    {
                        builder.append((char) (cs[i] ^ 0x13f036e8));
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
