/*
 * On any message, fills the activity's loading bar to its maximum and schedules progressRunnable
 * on the activity's handler one second later.
 */
package com.mivirex.theme;

import android.os.Handler;
import android.os.Message;

final class ProgressCompleteHandler extends Handler {
    final ThemePreviewActivity activity;

    ProgressCompleteHandler(ThemePreviewActivity themePreviewActivity) {
        activity = themePreviewActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        activity.loadingProgressBar.setProgress(activity.loadingProgressBar.maxProgress);
        activity.handler.postDelayed(activity.progressRunnable, 1000);
    }
}
