/*
 * Robolectric tests of the ad shown after the preview, the back-press quit dialog, event logging
 * and the advertising ID fetch. Events are read back from log lines under the EventTracker tag,
 * and queued ads are cleared after each test so none leak into the next.
 */
package com.mivirex.theme;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.TextView;

import com.dolphin.ads.mediation.ad.MediationAdItem;
import com.dolphin.ads.mediation.ad.MediationAdsManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import host.AdvertisingIdService;
import host.Phone;
import theme.high.tech.steering.wheel.wallpaper.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 加载和退出时的广告、退出对话框、事件统计和广告ID
 */
@RunWith(RobolectricTestRunner.class)
public final class AdsTest {

    /**
     * Keeps messages in logged order, so a list equality also checks order and count.
     */
    static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventTracker")) {
            events.add(item.msg);
        }
        return events;
    }

    @After
    public void clearAds() {
        MediationAdsManager.getInstance().ads.clear();
    }

    @Test
    public void aQueuedAdShowsAfterThePreviewAndTracksShowAndClick() throws Exception {
        // Queued before launch so the ad request made after the preview finds something to show.
        MediationAdsManager.getInstance().ads.add(new MediationAdItem("mobopower", "Racing Wallpapers", "HD car wallpapers", null, null));

        Phone.launch();
        Dialog ad = ShadowDialog.getLatestDialog();

        assertTrue(ad instanceof AdDialog && ad.isShowing());
        assertEquals("Racing Wallpapers", ((TextView) ad.findViewById(R.id.ad_name)).getText().toString());
        assertEquals("HD car wallpapers", ((TextView) ad.findViewById(R.id.ad_desc)).getText().toString());
        // Exactly one event so far: the show, with no click yet.
        assertEquals(List.of("Banner/show/show_load_banne"), events());
        ad.findViewById(R.id.ad_dialog_layout).performClick();
        assertTrue(events().contains("Banner/click/click_load_banne"));
        ad.findViewById(R.id.ad_close_iv).performClick();
        assertFalse(ad.isShowing());
    }

    @Test
    public void backWithoutAnAdAsksBeforeQuitting() throws Exception {
        // No ad is queued, so back leads to the quit dialog.
        ThemePreviewActivity activity = (ThemePreviewActivity) Phone.launch().get();

        activity.onBackPressed();
        AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.quit_text), shadowOf(quit).getMessage().toString());
        // The negative button dismisses without finishing; a second back press must then open a
        // new dialog.
        quit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Phone.idle();
        assertFalse(quit.isShowing() || activity.isFinishing());

        activity.onBackPressed();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(again != quit && again.isShowing());
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theAdvertisingIdComesFromGooglePlayServices() throws Exception {
        // The static field may hold a value from an earlier test, so it is cleared before polling.
        AdvertisingIdFetcher.advertisingId = null;

        Phone.launch();
        // The ID is set from a background thread, so the test idles up to 100 times instead of
        // asserting at once.
        for (int i = 0; i < 100 && AdvertisingIdFetcher.advertisingId == null; i++) {
            Phone.idle();
        }

        assertEquals(AdvertisingIdService.ADVERTISING_ID, AdvertisingIdFetcher.advertisingId);
    }

    @Test
    public void anUnbindableServiceLeavesTheAdvertisingIdUnset() throws Exception {
        AdvertisingIdFetcher.advertisingId = null;
        // bindService now returns false, so getAdvertisingIdInfo throws before binding and the ID
        // stays null.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");

        Phone.launch();
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("GoogleAdvertisingId").isEmpty(); i++) {
            Phone.idle();
        }

        assertEquals("error retrieve google adId", ShadowLog.getLogsForTag("GoogleAdvertisingId").get(0).msg);
        assertNull(AdvertisingIdFetcher.advertisingId);
    }
}
