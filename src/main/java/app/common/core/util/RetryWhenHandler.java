/*
 * A retryWhen function for RxJava Flowables. Each of the first three IOExceptions emits a timer
 * that resubscribes the source after one second. Any other error, or a fourth IOException, is
 * passed downstream as the error.
 */
package app.common.core.util;

import org.reactivestreams.Publisher;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

/**
 * Retries a request that failed on the network (no connection, time-out) a few times, a second apart;
 * any other failure goes straight on to the caller.
 */
public class RetryWhenHandler implements Function<Flowable<Throwable>, Publisher<?>> {
    private static final int MAX_RETRIES = 3;
    private static final long DELAY_MILLIS = 1000;
    /**
     * The count is never reset, so one instance reused for several requests shares the same three
     * retries.
     */
    private int retries;

    @Override
    public Publisher<?> apply(Flowable<Throwable> errors) {
        return errors.flatMap(error -> {
            if (error instanceof IOException && ++retries <= MAX_RETRIES) {
                return Flowable.timer(DELAY_MILLIS, TimeUnit.MILLISECONDS);
            }
            return Flowable.error(error);
        });
    }
}
