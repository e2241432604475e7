/*
 * Checks RetryWhenHandler's retry policy on a Single. failing builds a source that throws on its
 * first failures calls and answers after that. The computation scheduler is swapped for a
 * TestScheduler, so retry delays pass by advancing the clock instead of by waiting.
 */
package app.common.core.util;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

public class RetryWhenHandlerTest {
    private final TestScheduler clock = new TestScheduler();

    @After
    public void tearDown() {
        // Puts the default computation scheduler back so the swap does not carry into other tests.
        RxJavaPlugins.reset();
    }

    private Single<String> failing(AtomicInteger calls, int failures, Exception error) {
        return Single.fromCallable(() -> {
            // Counts every subscription, so calls ends as one plus the number of retries.
            if (calls.incrementAndGet() <= failures) {
                throw error;
            }
            return "answer";
        });
    }

    @Test
    public void networkFailuresAreRetriedThreeTimesOtherFailuresNever() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        AtomicInteger calls = new AtomicInteger();
        TestObserver<String> recovered = failing(calls, 3, new IOException("no route")).retryWhen(new RetryWhenHandler()).test();
        // Three failures and three retries: the fourth call answers within three virtual seconds.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        recovered.assertValue("answer");
        assertEquals(4, calls.get());

        calls.set(0);
        TestObserver<String> givenUp = failing(calls, 4, new IOException("no route")).retryWhen(new RetryWhenHandler()).test();
        // Four failures: when the third retry also fails, the error passes through and there is no
        // fifth call.
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        givenUp.assertError(IOException.class);
        assertEquals(4, calls.get());

        calls.set(0);
        // An IllegalStateException is not retried: one call, and the error arrives without moving
        // the clock.
        failing(calls, 1, new IllegalStateException("bad answer")).retryWhen(new RetryWhenHandler()).test()
                .assertError(IllegalStateException.class);
        assertEquals(1, calls.get());
    }
}
