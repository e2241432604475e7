/*
 * Sets up a data-bound screen in onCreate. It inflates the layout from initContentView, gets the
 * view model from initViewModel, binds it under initVariableId, and then runs initData and
 * initViewObservable. On destroy, subscriptions added through addSubscribe are cleared and the
 * view model gets onDestroy.
 */
package com.ys.resemble.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected V binding;
    protected VM viewModel;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModel = initViewModel();
        binding.setVariable(initVariableId(), viewModel);
        // With a lifecycle owner set, LiveData used in the layout updates while the screen is
        // active.
        binding.setLifecycleOwner(this);
        viewModel.getUC().observe(this, this);
        // Runs only after binding and viewModel are both set, so subclasses can use them in
        // initData and initViewObservable.
        initData();
        initViewObservable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.clear();
        // Guards against initViewModel having returned null.
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

    public void addSubscribe(Disposable disposable) {
        disposables.add(disposable);
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        startActivity(new Intent(this, clz).putExtras(bundle));
    }

    // The result comes back to onActivityResult with request code 1.
    public void startActivityForResult(Class<?> clz, Bundle bundle) {
        startActivityForResult(new Intent(this, clz).putExtras(bundle), 1);
    }

    public abstract int initContentView(Bundle savedInstanceState);

    public abstract int initVariableId();

    public abstract VM initViewModel();

    public void initData() {
    }

    public void initViewObservable() {
    }
}
