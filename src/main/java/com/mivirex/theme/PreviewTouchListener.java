/*
 * Turns raw touch events on the preview into drag-start and drag-end notifications for
 * ThemePreviewActivity. A start is reported once per gesture.
 */
package com.mivirex.theme;

import android.view.MotionEvent;
import android.view.View;

/**
 * 主题预览相关的触屏监听
 */
final class PreviewTouchListener implements View.OnTouchListener {

    final ThemePreviewActivity activity;

    /**
     * Set on the first move so later moves in the same gesture do not call onPreviewDragStart
     * again; cleared on up.
     */
    boolean dragging;

    PreviewTouchListener(ThemePreviewActivity activity) {
        this.activity = activity;
        dragging = false;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = true;
                    activity.onPreviewDragStart();
                }
                break;

            case MotionEvent.ACTION_UP:
                dragging = false;
                // Called on every up, even after a tap with no move.
                activity.onPreviewDragEnd();
                break;

            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the view still handles it too.
        return false;
    }
}
