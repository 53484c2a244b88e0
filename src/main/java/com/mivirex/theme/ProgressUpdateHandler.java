package com.mivirex.theme;

import android.os.Handler;
import android.os.Message;

/**
 * On any message, copies the bar's progress to its progressView, taking the absolute value and
 * capping it at maxProgress.
 */
final class ProgressUpdateHandler extends Handler {
    final CustomProgressBar progressBar;

    ProgressUpdateHandler(CustomProgressBar customProgressBar) {
        progressBar = customProgressBar;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // For example, with a max of 100 a progress of -30 shows 30 and a progress of 150 shows
        // 100.
        int progress = Math.abs(progressBar.progress);
        if (progress >= progressBar.maxProgress) {
            progress = progressBar.maxProgress;
        }
        progressBar.progressView.setProgress(progress);
    }
}
