/*
 * Logs each event to Android's log under tag EventTracker as category/action/label.
 */
package com.mivirex.analytics;

import android.util.Log;

/**
 * 事件统计。这里没有统计服务，事件只写入日志。
 */
public final class EventTracker {

    public static void trackEvent(String category, String action, String label) {
        Log.i("EventTracker", category + "/" + action + "/" + label);
    }
}
