package com.mobpower.api;

/**
 * 替身：MobPower 广告SDK的加载错误，只有本项目调用到的部分。
 */
public final class AdError {
}
