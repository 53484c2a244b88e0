/*
 * A frame holding one horizontal ProgressBar with a maximum of 100; setProgress records the value
 * and signals a handler built with this view.
 */
package com.mivirex.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 加载进度条
 */
public final class CustomProgressBar extends FrameLayout {

    int progress;

    final int maxProgress = 100;

    final ProgressBar progressView;

    private final ProgressUpdateHandler updateHandler = new ProgressUpdateHandler(this);

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The horizontal style attribute gives a determinate bar instead of the default spinner.
        progressView = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressView.setMax(maxProgress);
        addView(progressView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Stores the value and sends an empty message with what 0 instead of touching progressView; no
     * range check against maxProgress is made.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        updateHandler.sendEmptyMessage(0);
    }
}
