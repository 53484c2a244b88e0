/*
 * Builds and shows an AdDialog for the ad item the listener stored on the activity. Picasso loads
 * the banner and icon images, and the title and description are filled in. The dialog layout is
 * registered with the mediation SDK, together with click and ad listeners that carry the request
 * source, and a show event is tracked for each source.
 */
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
        // This reads the item set in onSuccess just before the runnable was posted, and calling
        // equals on the literal keeps a null ad source from throwing.
        if (!"mobopower".equals(parent.activity.mediationAdItem.getAdSource()) || !parent.activity.hasWindowFocus()) {
            return;
        }
        AdDialog dialog = AdDialog.createAdDialog(parent.activity);
        MediationAdItem mediationAdItem = parent.activity.mediationAdItem;
        ImageView bigBanner = dialog.findViewById(R.id.ad_big_banner);
        ImageView smallIcon = dialog.findViewById(R.id.ad_small_icon);
        TextView adName = dialog.findViewById(R.id.ad_name);
        TextView adDesc = dialog.findViewById(R.id.ad_desc);
        dialog.findViewById(R.id.ad_close_iv).setOnClickListener(new DismissClickListener(dialog));
        Picasso.with(dialog.dialogContext).load(mediationAdItem.getBannerUrl()).into(bigBanner, null);
        Picasso.with(dialog.dialogContext).load(mediationAdItem.getIconUrl()).into(smallIcon, null);
        adName.setText(mediationAdItem.getTitle());
        adDesc.setText(mediationAdItem.getDescription());
        MediationAdViewUtil.registerInteractionView(dialog.dialogContext, dialog.findViewById(R.id.ad_dialog_layout), mediationAdItem, true,
                new AdBannerClickListener(dialog, parent.source),
                new BannerAdListener(dialog, parent.source));
        // Sources 1 and 2 get separate event labels; any other source shows the dialog without
        // tracking.
        if (parent.source == 1) {
            EventTracker.trackEvent("Banner", "show", "show_load_banne");
        } else if (parent.source == 2) {
            EventTracker.trackEvent("Banner", "show", "show_quit_banne");
        }
        // show comes last, so the views are already filled and registered when the dialog appears.
        dialog.show();
    }
}
