/*
 * Robolectric tests of what the bottom button offers and does with zero, one or two installed
 * launchers, and of a failed launcher check. launchAndCheck installs fake packages before launch
 * and waits for the first answer; assertAppliedTo checks the broadcast that hands the theme to a
 * launcher, that launcher being started and the activity closing.
 */
package com.mivirex.theme;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

import host.ApiServer;
import host.Phone;
import theme.high.tech.steering.wheel.wallpaper.R;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 检查Launcher与应用主题
 */
@RunWith(RobolectricTestRunner.class)
public final class LauncherCheckTest {

    /**
     * Package names the check answer is tested against; the screen names them U Launcher Lite and
     * U Launcher 3D.
     */
    static final String LITE = "com.phone.launcher.lite";

    static final String LAUNCHER_3D = "com.phone.launcher.android";

    /**
     * Packages must be installed before launch, since the check in onResume runs during launch;
     * polls up to 100 idles because the answer arrives asynchronously, and may return with
     * checkLauncherBean still null.
     */
    static ThemePreviewActivity launchAndCheck(String... installed) throws Exception {
        for (String packageName : installed) {
            PackageInfo launcher = new PackageInfo();
            launcher.packageName = packageName;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(launcher);
        }
        ThemePreviewActivity activity = (ThemePreviewActivity) Phone.launch().get();
        for (int i = 0; i < 100 && activity.checkLauncherBean == null; i++) {
            Phone.idle();
        }
        return activity;
    }

    static void assertAppliedTo(ThemePreviewActivity activity, String packageName) {
        List<Intent> broadcasts = shadowOf(activity).getBroadcastIntents();
        // Exactly one broadcast, so a second apply in the same test fails here.
        assertEquals(1, broadcasts.size());
        Intent apply = broadcasts.get(0);
        assertEquals("cyou.cma.clauncher.theme.apply.active", apply.getAction());
        assertEquals(packageName, apply.getPackage());
        assertEquals(activity.getPackageName(), apply.getStringExtra("package"));
        // Extras name the theme asset zip, its properties file and the preview file names from
        // assets/preview.
        assertEquals("320.amr", apply.getStringExtra("filename"));
        assertEquals("customize_theme.properties", apply.getStringExtra("property"));
        assertArrayEquals(new String[]{"preview_0.png", "preview_1.png"}, apply.getStringArrayExtra("preview"));
        // getNextStartedActivity gives the first activity started, which must be the MAIN launch
        // of the same launcher.
        Intent launch = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, launch.getAction());
        assertEquals(packageName, launch.getPackage());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAnInstalledLauncherTheButtonOffersTheInstall() throws Exception {
        ThemePreviewActivity activity = launchAndCheck();

        assertEquals(activity.getString(R.string.bottom_btn_text_install), activity.bottomButton.getText().toString());
        assertEquals(View.VISIBLE, activity.installLayout.getVisibility());
        // The tip names the lite launcher as the one to download.
        assertEquals(activity.getString(R.string.dialog_download_text, "U Launcher Lite"), activity.downloadTipText.getText().toString());
    }

    @Test
    public void oneInstalledLauncherGetsTheThemeOnceForTwoQuickTaps() throws Exception {
        ThemePreviewActivity activity = launchAndCheck(LITE);
        assertEquals(activity.getString(R.string.bottom_btn_text_apply), activity.bottomButton.getText().toString());
        assertEquals(View.GONE, activity.downloadTipText.getVisibility());

        // Two taps back to back; the one-broadcast check in assertAppliedTo proves the second is
        // ignored.
        activity.bottomButton.performClick();
        activity.bottomButton.performClick();

        assertAppliedTo(activity, LITE);
    }

    @Test
    public void twoInstalledLaunchersAreOfferedAndTheTappedOneGetsTheTheme() throws Exception {
        ThemePreviewActivity activity = launchAndCheck(LITE, LAUNCHER_3D);

        activity.bottomButton.performClick();
        // The chooser's list is the first child of the dialog's content view.
        ListView list = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        String[] names = new String[list.getCount()];
        for (int i = 0; i < names.length; i++) {
            // Names are read from each row view in adapter order, which puts the lite launcher
            // first.
            names[i] = ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.launcherTv)).getText().toString();
        }
        assertEquals(Arrays.asList("U Launcher Lite", "U Launcher 3D"), Arrays.asList(names));
        // Position 1 is U Launcher 3D.
        list.performItemClick(null, 1, 1);

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertAppliedTo(activity, LAUNCHER_3D);
    }

    @Test
    public void anUnreachableServerIsLoggedAndLeavesTheScreenAsItWas() throws Exception {
        ActivityController<? extends Activity> controller = Phone.launch();
        ThemePreviewActivity activity = (ThemePreviewActivity) controller.get();
        // Waits for the first answer so later changes can come only from the failed check.
        for (int i = 0; i < 100 && activity.checkLauncherBean == null; i++) {
            Phone.idle();
        }
        CharSequence button = activity.bottomButton.getText();
        CharSequence tip = activity.downloadTipText.getText();
        ApiServer.stop();
        try {
            // Pausing then resuming fires a new check against the stopped server.
            controller.pause().resume();
            for (int i = 0; i < 100 && ShadowLog.getLogsForTag(ThemePreviewActivity.TAG).isEmpty(); i++) {
                Phone.idle();
            }
        } finally {
            // Restarted in finally so later tests still have a server even if polling throws.
            ApiServer.start();
        }

        // One log line for the failure, with the button and tip text unchanged.
        assertEquals(1, ShadowLog.getLogsForTag(ThemePreviewActivity.TAG).size());
        assertEquals(button, activity.bottomButton.getText());
        assertEquals(tip, activity.downloadTipText.getText());
        assertFalse(activity.isFinishing());
    }
}
