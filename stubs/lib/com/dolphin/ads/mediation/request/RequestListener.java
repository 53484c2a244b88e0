package com.dolphin.ads.mediation.request;

import com.dolphin.ads.mediation.ad.MediationAdItem;

import java.util.List;

/**
 * 替身：Dolphin 广告聚合SDK的请求回调，只有本项目调用到的部分。
 */
public interface RequestListener {

    void onFailed(String message);

    void onSuccess(List<MediationAdItem> ads);
}
