/*
 * Drives the repository against a local content server that setUp starts fresh for every test and
 * tearDown stops. Most tests block on the returned Single and check the decoded BaseResponse. The
 * last test runs the same Rx chain the screens use, with retries, schedulers and error handling.
 * It then pumps the main looper until the error arrives.
 */
package com.ys.resemble.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ys.resemble.entity.CommentSuccessEntry;
import com.ys.resemble.entity.HomeTitleEntry;
import com.ys.resemble.entity.HomeVideoPageEntry;
import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.entity.VideoComment1Entry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.codec.hexxor.ApiClient;
import app.codec3.RxTransformers;
import app.common.core.util.AppConfig;
import app.common.core.util.RetryWhenHandler;
import contentserver.ContentServer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.http.BaseResponse;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AppRepositoryTest {
    private ContentServer server;
    private AppRepository repository;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port, so the base URL is read back from the server
        // rather than assumed.
        server = ContentServer.start(0);
        // The API URL has to be set before provideRepository runs, so the repository is built
        // against this test's server.
        AppConfig.setApiUrl(server.getBaseUrl());
        repository = ApiClient.provideRepository();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A request map as the view models build it: every key is blank. */
    private static Map<String, Object> blankKeys(Object... values) {
        Map<String, Object> map = new HashMap<>();
        for (Object v : values) {
            map.put("", v);
        }
        return map;
    }

    @Test
    public void homeTabPageArrivesAsTheEntityTheTabReads() {
        BaseResponse<HomeVideoPageEntry> response = repository.getHomeVideoList(blankKeys(1, 1, 20)).blockingGet();
        assertTrue(response.isOk());
        HomeVideoPageEntry page = response.getResult();
        assertEquals(1, page.getPageNum());
        assertFalse(page.isHasNextPage());
        RecommandVideosEntity first = page.getList().get(0);
        assertTrue(first.getId() > 0);
        assertNotNull(first.getVod_name());
        assertTrue(first.getType_pid() >= 1 && first.getType_pid() <= 4);
    }

    @Test
    public void commentSentIsListedBackForTheSameVideo() {
        repository.getSimilarVideoList(blankKeys(202)).blockingGet();
        BaseResponse<CommentSuccessEntry> added = repository.requestHomeVideoDetailAddComment(blankKeys(202, "nice", 0)).blockingGet();
        assertTrue(added.isOk());

        VideoComment1Entry comments = repository.requestHomeVideoDetailCommentList(blankKeys(202, 0)).blockingGet().getResult();
        // A total of exactly one means the list holds only the comment just added, and the id
        // comparison ties that entry to the add response.
        assertEquals(1, comments.getTotal_discuss_num());
        assertEquals(added.getResult().getId(), comments.getList().get(0).getId());
        assertNotNull(comments.getList().get(0).getUser_info().getNickname());
    }

    @Test
    public void refusedRequestComesBackNotOkWithTheReason() {
        // blockingGet returns instead of throwing, so a refusal reaches the caller as a normal
        // response: isOk is false and the message is not empty, rather than an Rx error.
        BaseResponse<String> response = repository.requestHomeVideoDetailDelComment(blankKeys(999)).blockingGet();
        assertFalse(response.isOk());
        assertFalse(response.getMessage().isEmpty());
    }

    @Test
    public void failedRequestReachesTheObserversOnErrorOnTheMainThread() {
        // The extra path segment sends every request to a path the server does not serve. The
        // request fails, and after whatever retries RetryWhenHandler makes, the error has to reach
        // onError.
        AppConfig.setApiUrl(server.getBaseUrl() + "missing/");
        AtomicReference<Throwable> error = new AtomicReference<>();
        repository.getHomeTitleList(new HashMap<String, String>())
                .retryWhen(new RetryWhenHandler())
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)
                .subscribe(new SingleObserver<BaseResponse<List<HomeTitleEntry>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<HomeTitleEntry>> response) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The assertion runs inside onError, so it checks that applySchedulers
                        // delivers the error on the main looper and not on the network thread.
                        assertEquals(Looper.getMainLooper(), Looper.myLooper());
                        error.set(e);
                    }
                });
        // This is at most 100 rounds, each 50 ms of looper time plus 50 ms of real sleep, so about
        // 5 s of wall time. The sleep lets the background request finish, and idleFor runs the
        // callbacks it posted to the main looper, including delayed ones.
        for (int i = 0; i < 100 && error.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            sleep();
        }
        assertNotNull(error.get());
    }

    /**
     * An interrupt is turned into an AssertionError, so the helper needs no throws clause and the
     * test fails at once.
     */
    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
