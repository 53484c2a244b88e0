package com.mivirex.theme;

import android.widget.ImageView;
import android.widget.TextView;

import com.dolphin.ads.mediation.ad.MediationAdItem;
import com.dolphin.ads.mediation.ad.MediationAdViewUtil;
import com.mivirex.analytics.EventTracker;
import com.squareup.picasso.Picasso;

import theme.high.tech.steering.wheel.wallpaper.R;

final class ShowBannerAdRunnable implements Runnable {
    final AdRequestListener parent;

    ShowBannerAdRunnable(AdRequestListener adRequestListener) {
        parent = adRequestListener;
    }

    @Override
    public final void run() {
        if (!"mobopower".equals(parent.activity.mediationAdItem.getAdSource()) || !parent.activity.hasWindowFocus()) {
            return;
        }
        AdDialog createAdDialog = AdDialog.createAdDialog(parent.activity);
        MediationAdItem mediationAdItem = parent.activity.mediationAdItem;
        int bannerId = parent.source;
        ImageView imageViewadBigBanner = (ImageView) createAdDialog.findViewById(R.id.ad_big_banner);
        ImageView imageViewadSmallIcon = (ImageView) createAdDialog.findViewById(R.id.ad_small_icon);
        TextView textViewadName = (TextView) createAdDialog.findViewById(R.id.ad_name);
        TextView textViewadDesc = (TextView) createAdDialog.findViewById(R.id.ad_desc);
        ((ImageView) createAdDialog.findViewById(R.id.ad_close_iv)).setOnClickListener(new DismissClickListener(createAdDialog));
        Picasso.with(createAdDialog.dialogContext).load(mediationAdItem.getBannerUrl()).into(imageViewadBigBanner, null);
        Picasso.with(createAdDialog.dialogContext).load(mediationAdItem.getIconUrl()).into(imageViewadSmallIcon, null);
        textViewadName.setText(mediationAdItem.getTitle());
        textViewadDesc.setText(mediationAdItem.getDescription());
        MediationAdViewUtil.registerInteractionView(createAdDialog.dialogContext, createAdDialog.findViewById(R.id.ad_dialog_layout), mediationAdItem, true,
                new AdBannerClickListener(createAdDialog, bannerId),
                new BannerAdListener(createAdDialog, bannerId));
        if (parent.source == 1) {
            EventTracker.trackEvent("Banner", "show", "show_load_banne");
        } else if (parent.source == 2) {
            EventTracker.trackEvent("Banner", "show", "show_quit_banne");
        }
        createAdDialog.show();
    }
}
