package com.dolphin.ads.mediation.ad;

import android.content.Context;

import com.dolphin.ads.mediation.request.RequestListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 替身：Dolphin 广告聚合SDK的广告管理，只有本项目调用到的部分。
 * 没有广告网络：只返回启动程序或测试放进 ads 的广告，没有就回调 onFailed。
 */
public final class MediationAdsManager {

    private static final MediationAdsManager instance = new MediationAdsManager();

    public final List<MediationAdItem> ads = new ArrayList<>();

    private final PhoneStatusInfo phoneStatusInfo = new PhoneStatusInfo();

    public static MediationAdsManager getInstance() {
        return instance;
    }

    public PhoneStatusInfo getPhoneStatusInfo() {
        return phoneStatusInfo;
    }

    public void loadAds(Context context, RequestListener listener) {
        if (ads.isEmpty()) {
            listener.onFailed("no fill");
        } else {
            listener.onSuccess(new ArrayList<>(ads));
        }
    }

    /**
     * 设备信息，广告请求时带上
     */
    public static final class PhoneStatusInfo {

        String gaid;

        public void setGAID(String gaid) {
            this.gaid = gaid;
        }
    }
}
