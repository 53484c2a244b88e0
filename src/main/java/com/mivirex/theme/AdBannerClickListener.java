/*
 * Reports a banner ad click to analytics through EventTracker, choosing the event label from the
 * clickSource given at construction.
 */
package com.mivirex.theme;

import android.content.Context;
import android.view.View;

import com.dolphin.ads.mediation.ad.MediationAdItem;
import com.dolphin.ads.mediation.ad.MediationAdViewUtil;
import com.mivirex.analytics.EventTracker;

/**
 * banner点击监听
 */
final class AdBannerClickListener implements MediationAdViewUtil.IClickListener {

    final AdDialog dialog;

    /**
     * Where the banner was shown: 1 and 2 select different labels, and any other value logs
     * nothing.
     */
    final int clickSource;

    AdBannerClickListener(AdDialog dialog, int clickSource) {
        this.dialog = dialog;
        this.clickSource = clickSource;
    }

    /**
     * Called by the mediation view utility on a click; the context, view, ad item and flag are not
     * read, and only clickSource decides the label.
     */
    @Override
    public final void OnClick(Context context, View view, MediationAdItem mediationAdItem, boolean b) {
        if (clickSource == 1) {
            EventTracker.trackEvent("Banner", "click", "click_load_banne");

        } else if (clickSource == 2) {
            EventTracker.trackEvent("Banner", "click", "click_quit_banne");
        }
    }
}
