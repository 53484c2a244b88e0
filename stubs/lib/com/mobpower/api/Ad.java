package com.mobpower.api;

/**
 * 替身：MobPower 广告SDK的广告，只有本项目调用到的部分。
 */
public interface Ad {
}
