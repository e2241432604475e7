/*
 * Hosts the feedback-record screen. It binds the record layout to a FeedbackRecordViewModel built
 * from the application instance and the repository from ApiClient, and it starts the record load
 * in initData. Each string posted to the view model's messageEvent is shown as a short toast, and
 * the translucent status bar is applied after super.onCreate has run.
 */
package com.ys.resemble.ui.mine.feedback;

import android.os.Bundle;

import app.codec.hexxor.ApiClient;
import app.ui.toast.ToastUtils;


import com.wholepoint.wpfilms.R;
import com.ys.resemble.app.BaseActivity;
import com.ys.resemble.databinding.ActivityFeedbackRecordBinding;

import app.ui.toast.ActivityUtils;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * <p>反馈记录</p>
 */
public class FeedbackRecordActivity extends BaseActivity<ActivityFeedbackRecordBinding, FeedbackRecordViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feedback_record;
    }

    /**
     * FeedbackRecordViewModel's itemBinding uses the same id 12 for its row layouts, so both must
     * change together if the binding variable changes.
     */
    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return 12;
    }

    @Override
    public FeedbackRecordViewModel initViewModel() {
        BaseApplication application = BaseApplication.getInstance();
        // Builds the view model from the shared application instance and the repository that
        // ApiClient provides.
        return new FeedbackRecordViewModel(application, ApiClient.provideRepository());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setTranslucentStatus(this);
        ActivityUtils.setStatusBarStyle(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Triggers the first network load; refreshCommand in the view model reruns the same load.
        viewModel.loadRecords();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The activity is the lifecycle owner here, so messages reach the toast only while the
        // screen is active.
        viewModel.messageEvent.observe(this, message -> {
            showMessage(message);
        });
    }
    private void showMessage(String string) {
        ToastUtils.showShort(string);
    }

    private static String decodeString(String s) {
        StringBuilder builder = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0:
                    {
                        builder.append((char) (cs[i] ^ 0x4340a));
                        break;
                    }
                case 1:
                    {
                        builder.append((char) (cs[i] ^ 0x58723d64));
                        break;
                    }
                case 2:
                    {
                        builder.append((char) (cs[i] ^ 0x85d0778b));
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
