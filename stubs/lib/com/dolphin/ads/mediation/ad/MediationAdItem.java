package com.dolphin.ads.mediation.ad;

import com.mobpower.api.Ad;

/**
 * 替身：Dolphin 广告聚合SDK的一条广告，只有本项目调用到的部分。
 */
public final class MediationAdItem implements Ad {

    private final String source;

    private final String title;

    private final String description;

    private final String iconUrl;

    private final String bannerUrl;

    public MediationAdItem(String source, String title, String description, String iconUrl, String bannerUrl) {
        this.source = source;
        this.title = title;
        this.description = description;
        this.iconUrl = iconUrl;
        this.bannerUrl = bannerUrl;
    }

    public String getAdSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }
}
