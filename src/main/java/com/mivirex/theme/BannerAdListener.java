/*
 * Listens to a banner ad's lifecycle but only acts on clicks, logging an analytics event whose
 * label depends on clickSource. The load, fill, error and click start and end callbacks do
 * nothing.
 */
package com.mivirex.theme;

import com.mobpower.api.Ad;
import com.mobpower.api.AdError;
import com.mobpower.api.AdListener;
import com.mivirex.analytics.EventTracker;

import java.util.List;

final class BannerAdListener implements AdListener {

    final AdDialog dialog;

    /**
     * Where the banner was shown: 1 and 2 pick different click labels, and other values log
     * nothing.
     */
    final int clickSource;

    BannerAdListener(AdDialog dialog, int clickSource) {
        this.dialog = dialog;
        this.clickSource = clickSource;
    }

    @Override
    public final void onAdLoaded(List<Ad> list) {
    }

    @Override
    public final void onAdfilled() {
    }

    @Override
    public final void onLoadError(AdError mobPowerAdError) {
    }

    @Override
    public final void onAdClicked(Ad ad) {
        if (clickSource == 1) {
            EventTracker.trackEvent("Banner", "click", "click_load_banne");
        } else if (clickSource == 2) {
            EventTracker.trackEvent("Banner", "click", "click_quit_banne");
        }
    }

    @Override
    public final void onAdClickStart(Ad ad) {
    }

    @Override
    public final void onAdClickEnd(Ad ad) {
    }
}
