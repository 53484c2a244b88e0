package com.mivirex.theme;

import com.dolphin.ads.mediation.ad.MediationAdItem;
import com.dolphin.ads.mediation.request.RequestListener;

import java.util.List;

final class AdRequestListener implements RequestListener {
    final ThemePreviewActivity activity;
    final int source;

    AdRequestListener(ThemePreviewActivity themePreviewActivity, int i) {
        activity = themePreviewActivity;
        source = i;
    }

    @Override
    public final void onFailed(String str) {
        if (!activity.hasWindowFocus()) {
            return;
        }
        if (source == 2) {
            activity.runOnUiThread(new ShowAdDialogRunnable(this));
        }
    }

    @Override
    public final void onSuccess(List<MediationAdItem> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        activity.mediationAdItem = list.get(0);
        activity.runOnUiThread(new ShowBannerAdRunnable(this));
    }
}
