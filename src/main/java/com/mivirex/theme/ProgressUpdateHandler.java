package com.mivirex.theme;

import android.os.Handler;
import android.os.Message;

final class ProgressUpdateHandler extends Handler {
    final CustomProgressBar progressBar;

    ProgressUpdateHandler(CustomProgressBar customProgressBar) {
        progressBar = customProgressBar;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        int abs = Math.abs(progressBar.progress);
        if (abs >= progressBar.maxProgress) {
            abs = progressBar.maxProgress;
        }
        progressBar.progressView.setProgress(abs);
    }
}
