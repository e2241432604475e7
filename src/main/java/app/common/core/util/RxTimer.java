/*
 * Wraps Observable.interval: the action receives tick numbers 0, 1, 2 and so on, on the main
 * thread, the first one after a full period.
 */
package app.common.core.util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Runs an action on the main thread every so many milliseconds until cancelled.
 */
public class RxTimer {

    public Disposable disposable;

    public void interval(long milliseconds, Consumer<Long> action) {
        // Ticks come from a background scheduler and are moved to the main thread, so the action
        // may touch views.
        disposable = Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action);
    }

    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
