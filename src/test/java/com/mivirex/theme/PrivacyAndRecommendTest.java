/*
 * Robolectric tests of the privacy link, which opens LauncherPrivacyActivity with the policy URL
 * loaded in a WebView, and of the recommended-theme grid, which must match the server's answer
 * after each check without duplicates, open the tapped theme in the store, and fill in when the
 * answer comes after the preview.
 */
package com.mivirex.theme;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;

import com.google.gson.Gson;
import com.mivirex.bean.CheckLauncherBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

import host.AdvertisingIdService;
import host.ApiServer;
import host.Phone;
import theme.high.tech.steering.wheel.wallpaper.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 隐私协议页面和推荐主题
 */
@RunWith(RobolectricTestRunner.class)
public final class PrivacyAndRecommendTest {

    @Test
    public void thePrivacyTextOpensThePolicyPage() throws Exception {
        ThemePreviewActivity activity = (ThemePreviewActivity) Phone.launch().get();

        activity.findViewById(R.id.privacy_tv).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(LauncherPrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("http://api.app-vendor.example/client/v2/theme/privacy.html", privacy.getStringExtra("url"));

        // Built from the very intent the click started, so its url extra is what the WebView must
        // load.
        Activity page = Robolectric.buildActivity(LauncherPrivacyActivity.class, privacy).setup().get();
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(privacy.getStringExtra("url"), shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void theGridListsTheServersThemesOnceAfterEachCheckAndOpensTheTappedOne() throws Exception {
        List<String> served = new ArrayList<>();
        // Expected grid text is each recommended theme's toString(), parsed from the same file the
        // server serves.
        try (FileReader answer = new FileReader(InstallLauncherTest.CHECK_ANSWER)) {
            for (Object theme : new Gson().fromJson(answer, CheckLauncherBean.class).getData().getResult().getThemeRecommend()) {
                served.add(theme.toString());
            }
        }
        ActivityController<? extends Activity> controller = Phone.launch();
        ThemePreviewActivity activity = (ThemePreviewActivity) controller.get();
        GridView grid = activity.findViewById(R.id.theme_recommend_gv);
        for (int check = 0; check < 2; check++) {
            // The answer is compared by reference, so the poll below waits for a newly parsed
            // answer, not just a non-null one.
            CheckLauncherBean previous = activity.checkLauncherBean;
            if (check > 0) {
                // The first pass uses the answer from launch; the second forces another check,
                // whose themes must replace the list, not be appended.
                controller.pause().resume();
            }
            for (int i = 0; i < 100 && activity.checkLauncherBean == previous; i++) {
                Phone.idle();
            }
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < grid.getCount(); i++) {
                shown.add(grid.getItemAtPosition(i).toString());
            }
            assertEquals(served, shown);
        }

        // Index 1 is the second theme; the started market link must carry its package name.
        grid.performItemClick(null, 1, 1);
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.themeRecommendList.get(1).getPackageName(), market.getDataString());
    }

    @Test
    public void anAnswerThatComesAfterThePreviewFillsTheEmptyGrid() throws Exception {
        // With the server down the first check fails and the preview comes up with an empty grid.
        ApiServer.stop();
        // Registers the ad ID binder so the fetch thread can bind when the activity is built
        // directly.
        AdvertisingIdService.register(RuntimeEnvironment.getApplication());
        ActivityController<ThemePreviewActivity> controller = Robolectric.buildActivity(ThemePreviewActivity.class).setup();
        ThemePreviewActivity activity = controller.get();
        // Up to 500 idles for extraction to finish and the adapter to exist.
        for (int i = 0; i < 500 && activity.themeRecommendAdapter == null; i++) {
            Phone.idle();
        }
        ApiServer.start();
        controller.pause().resume();
        for (int i = 0; i < 100 && activity.checkLauncherBean == null; i++) {
            Phone.idle();
        }

        // The served answer holds three themes; the grid count proves the adapter saw the late
        // change.
        assertEquals(3, activity.themeRecommendList.size());
        assertEquals(3, ((GridView) activity.findViewById(R.id.theme_recommend_gv)).getCount());
    }
}
