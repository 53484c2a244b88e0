/*
 * Robolectric tests of the install button when no launcher is installed: the store link, the guard
 * without a check answer, and the download fallback for a file the server has and one it lacks.
 */
package com.mivirex.theme;

import android.content.Intent;
import android.os.Environment;

import com.google.gson.Gson;
import com.mivirex.bean.CheckLauncherBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import host.Phone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 没有Launcher时安装Launcher
 */
@RunWith(RobolectricTestRunner.class)
public final class InstallLauncherTest {

    /**
     * Relative path of the check answer file the test server serves; tests parse it to build
     * altered answers.
     */
    static final String CHECK_ANSWER = "stubs/www/client/v2/theme/check_launcher";

    @Test
    public void theStoreOpensOnTheLauncherToInstall() throws Exception {
        // No packages installed, so the answer offers the install.
        ThemePreviewActivity activity = LauncherCheckTest.launchAndCheck();

        activity.bottomButton.performClick();

        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + activity.checkLauncherBean.getData().getResult().getCheckInstall().getPackageName(),
                market.getDataString());
    }

    @Test
    public void withoutACheckAnswerTheButtonDoesNothing() throws Exception {
        ThemePreviewActivity activity = LauncherCheckTest.launchAndCheck();
        // installLauncher returns at its first check, so no activity starts.
        activity.checkLauncherBean = null;

        activity.bottomButton.performClick();

        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutAStoreTheLauncherIsDownloaded() throws Exception {
        ThemePreviewActivity activity = LauncherCheckTest.launchAndCheck();
        // Robolectric now fails to start an activity that no installed app handles, so the market
        // link fails and the download path runs.
        shadowOf(activity.getApplication()).checkActivities(true);
        String url = activity.checkLauncherBean.getData().getResult().getCheckInstall().getDownloadUrl();
        byte[] served = Files.readAllBytes(Paths.get("stubs/www", new URL(url).getPath()));
        // Named after the URL's last path segment: a URL ending in /files/l.apk gives l.apk.
        File downloaded = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), url.substring(url.lastIndexOf('/') + 1));

        activity.bottomButton.performClick();
        // Polls until the file exists and matches byte for byte, since the download is
        // asynchronous and a partly written file would not match.
        for (int i = 0; i < 100 && !(downloaded.isFile() && Arrays.equals(served, Files.readAllBytes(downloaded.toPath()))); i++) {
            Phone.idle();
        }

        assertArrayEquals(served, Files.readAllBytes(downloaded.toPath()));
    }

    @Test
    public void aDownloadUrlTheServerLacksIsLoggedAsAFailure() throws Exception {
        ThemePreviewActivity activity = LauncherCheckTest.launchAndCheck();
        shadowOf(activity.getApplication()).checkActivities(true);
        String answer = new String(Files.readAllBytes(Paths.get(CHECK_ANSWER)), "UTF-8");
        String url = activity.checkLauncherBean.getData().getResult().getCheckInstall().getDownloadUrl();
        // Rewrites only the download URL in the parsed answer, so the server has no such file.
        activity.checkLauncherBean = new Gson().fromJson(answer.replace(url, url + ".missing"), CheckLauncherBean.class);

        activity.bottomButton.performClick();
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("wlf").isEmpty(); i++) {
            Phone.idle();
        }

        // Exactly one failure line under tag wlf naming the missing URL, and no partial file left
        // behind.
        assertEquals(1, ShadowLog.getLogsForTag("wlf").size());
        assertTrue(ShadowLog.getLogsForTag("wlf").get(0).msg.contains(url + ".missing"));
        assertFalse(new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), url.substring(url.lastIndexOf('/') + 1) + ".missing").exists());
    }
}
