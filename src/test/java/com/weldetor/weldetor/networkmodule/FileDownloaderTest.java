/*
 * Runs FileDownloader against the test portal, saving api_pages into the app's cache directory.
 * download() records every progress percentage and the completion flag, then waits until the
 * completion callback has fired. It also checks that the latest wake lock is no longer held, for
 * success and failure alike. The online test expects 100 as the last progress value and a body
 * starting with the mainMenu key, and the offline test expects failure and no file.
 */
package com.weldetor.weldetor.networkmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldetor.weldetor.TestSupport;
import com.weldetor.weldetor.networkmodule.network.FileDownloader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {

    @Rule
    public final TestSupport.Portal portal = new TestSupport.Portal();
    private final ArrayList<Integer> progress = new ArrayList<>();
    /**
     * A boxed Boolean stays null until onDownloadCompleted runs, which is what waitUntil polls
     * for; a primitive could not tell "not yet" from false.
     */
    private Boolean completed;

    private File download() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pages.json");
        FileDownloader downloader = new FileDownloader(RuntimeEnvironment.getApplication());
        downloader.setData("http://m.newsportal.example/api/api_pages", file.getPath());
        downloader.setDownloadProgressListener(new FileDownloader.DownloadProgressListener() {
            @Override
            public void onProgress(int progressInPercent) {
                progress.add(progressInPercent);
            }

            @Override
            public void onDownloadCompleted(boolean isSuccessful) {
                completed = isSuccessful;
            }
        });
        downloader.execute();
        TestSupport.waitUntil(() -> completed != null);
        // Both tests go through here, so the wake lock must be released whether the download
        // succeeds or fails.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        return file;
    }

    @Test
    public void savesTheUrlToTheFileWithProgress() throws Exception {
        File file = download();

        assertTrue(completed);
        assertEquals(100, (int) progress.get(progress.size() - 1));
        assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").startsWith("{\"mainMenu\":"));
    }

    @Test
    public void offlineReportsFailure() throws Exception {
        TestSupport.goOffline();
        File file = download();

        assertFalse(completed);
        assertFalse(file.exists());
    }
}
