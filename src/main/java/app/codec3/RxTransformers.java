/*
 * Holds shared RxJava steps for server calls. Each is a static method from Single to SingleSource,
 * so each fits Single.compose as a method reference.
 */
package app.codec3;

import android.util.Log;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The two steps every server call takes before its observer: run on the I/O threads and answer on the
 * main thread, and note a failed call before it reaches the observer's onError.
 */
public class RxTransformers {

    public static <T> SingleSource<T> applySchedulers(Single<T> upstream) {
        // subscribeOn sets where the request itself runs. observeOn sets where every later step
        // and the observer run, so it must come after any work that has to stay off the main
        // thread.
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> SingleSource<T> handleErrors(Single<T> upstream) {
        // doOnError only logs. The same error still reaches the subscriber unchanged.
        return upstream.doOnError(error -> Log.w("RxTransformers", "request failed", error));
    }
}
