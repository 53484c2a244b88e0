/*
 * Implements the u2bd.u2bb.u2bb.u2c8.u2bb_2 callbacks for ThemePreviewActivity. Two of them pass
 * their arguments on to u2bd.u2bb.u2bb.u640.ʻ, and the third logs a failure.
 */
package com.mivirex.theme;

import android.text.TextUtils;
import android.util.Log;

final class DetectFileCallback implements u2bd.u2bb.u2bb.u2c8.u2bb_2 {
    final ThemePreviewActivity activity;

    DetectFileCallback(ThemePreviewActivity themePreviewActivity) {
        activity = themePreviewActivity;
    }

    @Override
    public final void ʻ(String url, String fileName, String saveDir) {
        // The arguments go on as url, saveDir, fileName, which is not the order of this method's
        // parameters.
        u2bd.u2bb.u2bb.u640.ʻ(url, saveDir, fileName);
    }

    @Override
    public final void ʻ(String url) {
        u2bd.u2bb.u2bb.u640.ʻ(url);
    }

    @Override
    public final void ʻ(String url, u2bd.u2bb.u2bb.u2c8.u2bc_2 failReason) {
        // The message comes from failReason and falls back to its cause's localized message when
        // empty; a null failReason logs null.
        String message = failReason != null ? failReason.getMessage() : null;
        if (TextUtils.isEmpty(message)) {
            Throwable cause = failReason != null ? failReason.getCause() : null;
            if (cause != null) {
                message = cause.getLocalizedMessage();
            }
        }
        Log.e("wlf", "出错回调，探测文件出错：" + message + "," + url);
    }
}
