package me.goldze.mvvmhabit.base;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * Stand-in for MVVMHabit's BaseViewModel: holds the model, the subscriptions it ends with the
 * screen, and the UI requests (open a screen, loading dialog, close) that the hosting screen
 * carries out.
 */
public class BaseViewModel<M> extends AndroidViewModel {
    protected M model;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final UIChangeLiveData uc = new UIChangeLiveData();

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
    }

    public UIChangeLiveData getUC() {
        return uc;
    }

    public void addSubscribe(Disposable disposable) {
        disposables.add(disposable);
    }

    public void showDialog() {
        send(uc.dialogEvent, true);
    }

    public void dismissDialog() {
        send(uc.dialogEvent, false);
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getApplication(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        send(uc.startActivityEvent, intent);
    }

    public void finish() {
        send(uc.finishEvent, null);
    }

    public void onDestroy() {
        disposables.clear();
    }

    private static <T> void send(SingleLiveEvent<T> event, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            event.setValue(value);
        } else {
            event.postValue(value);
        }
    }

    public static final class UIChangeLiveData {
        private final SingleLiveEvent<Intent> startActivityEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Boolean> dialogEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
        private ProgressDialog dialog;

        public void observe(LifecycleOwner owner, Activity activity) {
            startActivityEvent.observe(owner, activity::startActivity);
            finishEvent.observe(owner, v -> activity.finish());
            dialogEvent.observe(owner, show -> {
                if (show && dialog == null) {
                    dialog = new ProgressDialog(activity);
                    dialog.show();
                } else if (!show && dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            });
        }
    }
}
