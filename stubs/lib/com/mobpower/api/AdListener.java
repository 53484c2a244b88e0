package com.mobpower.api;

import java.util.List;

/**
 * 替身：MobPower 广告SDK的广告监听，只有本项目调用到的部分。
 */
public interface AdListener {

    void onAdLoaded(List<Ad> list);

    void onAdfilled();

    void onLoadError(AdError error);

    void onAdClicked(Ad ad);

    void onAdClickStart(Ad ad);

    void onAdClickEnd(Ad ad);
}
