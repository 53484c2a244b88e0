/*
 * Gets the device's advertising ID and its ad-tracking flag by binding to the Google Play services
 * identifier service, reading both over the binder, then unbinding.
 */
package com.mivirex.theme;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;

/**
 * 通过Google Play服务获取广告ID
 */
final class AdvertisingIdFetcher {

    /**
     * Shared by the whole process; stays null until a fetch stores a value, which the tests wait
     * on.
     */
    static String advertisingId;

    static StringBoolPair getAdvertisingIdInfo(Context context) throws Exception {
        BinderQueueConnection connection = new BinderQueueConnection();
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            throw new IOException("Google Play services not available");
        }
        try {
            AdvertisingIdInterface advertisingIdInterface = new AdvertisingIdInterface(connection.binderQueue.take());
            return new StringBoolPair(advertisingIdInterface.getAdvertisingId(), advertisingIdInterface.isAdTrackingEnabled());
        } finally {
            // Unbinding in finally releases the service even when reading the ID throws.
            context.unbindService(connection);
        }
    }
}
