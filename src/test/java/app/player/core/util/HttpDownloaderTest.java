/*
 * Drives HttpDownloader.get with the three kinds of text the download screens send: a P2P path, a
 * bare port, and a port followed by a stream id. A local content server feeds the hls service,
 * which the test starts and whose port it stores in AppApplication.port. From then on the bare
 * path adds a download, the port alone lists downloads, and port plus resource deletes one. The
 * private get turns the asynchronous callback into a string, either "code body" or the failure's
 * message, so each step is a plain equality or prefix check.
 */
package app.player.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.reflect.TypeToken;
import com.pp.hls;
import com.ys.resemble.app.AppApplication;
import com.ys.resemble.entity.DownloadAddSuccessEntry;
import com.ys.resemble.entity.DownloadInfoEntry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import contentserver.ContentServer;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class HttpDownloaderTest {
    /**
     * Created with each test instance, and JUnit makes one instance per test method, so every test
     * gets its own server, which tearDown stops.
     */
    private final ContentServer server = ContentServer.start(0);

    /**
     * Declared so that the field initializer that starts the server may throw IOException; Java
     * requires a checked exception from an instance initializer to be declared by every
     * constructor.
     */
    public HttpDownloaderTest() throws IOException {
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The body of a GET as the download popups send it, or the failure's message. */
    private static String get(String url) throws Exception {
        // Completed by whichever callback fires. A failure completes it normally with its message,
        // so tests compare that message like a body.
        CompletableFuture<String> answer = new CompletableFuture<>();
        HttpDownloader.get(url, new HttpDownloader.HttpCallback() {
            @Override
            public void onFailure(IOException e) {
                answer.complete(e.getMessage());
            }

            @Override
            public void onResponse(Response response) {
                try {
                    answer.complete(response.code() + " " + response.body().string());
                } catch (IOException e) {
                    answer.completeExceptionally(e);
                }
            }
        });
        // Waits at most 10 seconds; if neither callback arrives, this throws TimeoutException and
        // the test fails.
        return answer.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void textThatIsNotAUrlGoesToTheP2pServiceWhichDownloadsListsAndRemoves() throws Exception {
        // With port 0 no service is running, so the path is answered with the "not a URL" failure
        // instead of a response.
        AppApplication.port = 0;
        assertEquals("not a URL: p2p/101/1.m3u8", get("p2p/101/1.m3u8"));

        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("");
        // start returns the port the service listens on, and every later request is built from it.
        AppApplication.port = new hls().start("", "", "", dir.getParent(), dir.getAbsolutePath(), server.getBaseUrl());
        String port = String.valueOf(AppApplication.port);
        // the detail screen's download of a P2P episode: its vod_url
        String added = get("p2p/101/1.m3u8");
        assertTrue(added.startsWith("200 "));
        // substring(4) drops the three-digit status and its space, so "200 {...}" becomes "{...}".
        DownloadAddSuccessEntry entry = JsonParser.fromJson(added.substring(4), DownloadAddSuccessEntry.class);
        assertEquals(1, entry.getStatus());
        // By the time the add has answered, exactly one playlist file has been written into the
        // external files dir.
        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        assertTrue(new String(Files.readAllBytes(files[0].toPath())).startsWith("#EXTM3U"));

        // the download popups' list: the port alone
        List<DownloadInfoEntry> list = JsonParser.fromJson(get(port).substring(4), new TypeToken<List<DownloadInfoEntry>>() {
        }.getType());
        assertEquals(entry.getResource(), list.get(0).getResource());
        // The listed entry is complete: 100 percent, with a size equal to the file's length on
        // disk.
        assertEquals(100, list.get(0).getDownload_percent());
        assertEquals(files[0].length(), list.get(0).getDownload_size());

        // the downloads screen's delete: the port and the stream id
        assertTrue(get(port + entry.getResource()).startsWith("200 "));
        assertEquals("200 []", get(port));
        assertFalse(files[0].exists());
        // A second delete of the same resource finds nothing and answers 404.
        assertTrue(get(port + entry.getResource()).startsWith("404 "));
        // an episode the network does not hold
        DownloadAddSuccessEntry missing = JsonParser.fromJson(get("p2p/101/9.m3u8").substring(4), DownloadAddSuccessEntry.class);
        // Status -1 marks an add whose episode the server can't supply, against 1 for the
        // successful add above.
        assertEquals(-1, missing.getStatus());
    }
}
