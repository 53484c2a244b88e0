/*
 * Receives the result of a mediation ad request for ThemePreviewActivity. On success it stores the
 * first ad item on the activity and posts ShowBannerAdRunnable to the UI thread; on a failure for
 * source 2 it posts ShowAdDialogRunnable instead.
 */
package com.mivirex.theme;

import com.dolphin.ads.mediation.ad.MediationAdItem;
import com.dolphin.ads.mediation.request.RequestListener;

import java.util.List;

final class AdRequestListener implements RequestListener {
    final ThemePreviewActivity activity;
    final int source;

    AdRequestListener(ThemePreviewActivity themePreviewActivity, int source) {
        activity = themePreviewActivity;
        this.source = source;
    }

    @Override
    public final void onFailed(String message) {
        // Failures are dropped while the activity window lacks focus.
        if (!activity.hasWindowFocus()) {
            return;
        }
        if (source == 2) {
            activity.runOnUiThread(new ShowAdDialogRunnable(this));
        }
    }

    @Override
    public final void onSuccess(List<MediationAdItem> ads) {
        // A null or empty list leaves the activity's previous ad item in place.
        if (ads == null || ads.size() == 0) {
            return;
        }
        activity.mediationAdItem = ads.get(0);
        activity.runOnUiThread(new ShowBannerAdRunnable(this));
    }
}
