/*
 * Looks up the advertising id through AdvertisingIdFetcher on a background thread, stores it in
 * the static AdvertisingIdFetcher.advertisingId and logs it. A non-empty id is also handed to the
 * mediation SDK's phone status info.
 */
package com.mivirex.theme;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dolphin.ads.mediation.ad.MediationAdsManager;

public final class GoogleAdIdThread extends Thread {
    final Context context;

    public GoogleAdIdThread(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            AdvertisingIdFetcher.advertisingId = AdvertisingIdFetcher.getAdvertisingIdInfo(context).label;
            Log.w("GoogleAdvertisingId", "retrieve google adId:" + AdvertisingIdFetcher.advertisingId);
            if (!TextUtils.isEmpty(AdvertisingIdFetcher.advertisingId)) {
                MediationAdsManager.getInstance().getPhoneStatusInfo().setGAID(AdvertisingIdFetcher.advertisingId);
            }
        } catch (Exception e) {
            Log.e("GoogleAdvertisingId", "error retrieve google adId");
        }
    }
}
