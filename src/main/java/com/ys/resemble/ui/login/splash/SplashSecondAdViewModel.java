/*
 * Holds the state of the second splash ad screen; its only own field is the loading flag the view
 * binds to, and the repository goes straight to the base view model.
 */
package com.ys.resemble.ui.login.splash;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.ys.resemble.data.AppRepository;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class SplashSecondAdViewModel extends BaseViewModel<AppRepository> {
    // The loading sign shows until the ad is on the screen.
    public ObservableField<Boolean> loadingVisible = new ObservableField<>(true);

    public SplashSecondAdViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }
}
