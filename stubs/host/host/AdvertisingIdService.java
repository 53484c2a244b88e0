/*
 * Never reads the request Parcel, unlike the real Play services binder, which checks its interface
 * token first.
 */
package host;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Parcel;

import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * 替身：Google Play 服务的广告ID binder。code 1 返回本次运行生成的广告ID，code 2 返回限制广告跟踪标志（0，不限制）。
 */
public final class AdvertisingIdService extends Binder {

    public static final String ADVERTISING_ID = UUID.randomUUID().toString();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        reply.writeNoException();
        if (code == 1) {
            reply.writeString(ADVERTISING_ID);
        } else {
            reply.writeInt(0);
        }
        return true;
    }

    /**
     * 注册到 Robolectric 的 bindService
     */
    public static void register(Application application) {
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms");
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.google.android.gms", "com.google.android.gms.ads.identifier.service.AdvertisingIdService"),
                new AdvertisingIdService());
    }
}
