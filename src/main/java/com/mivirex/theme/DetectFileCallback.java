package com.mivirex.theme;

import android.text.TextUtils;
import android.util.Log;

final class DetectFileCallback implements u2bd.u2bb.u2bb.u2c8.u2bb_2 {
    final ThemePreviewActivity activity;

    DetectFileCallback(ThemePreviewActivity themePreviewActivity) {
        activity = themePreviewActivity;
    }

    @Override
    public final void ʻ(String str, String str2, String str3) {
        u2bd.u2bb.u2bb.u640.ʻ(str, str3, str2);
    }

    @Override
    public final void ʻ(String str) {
        u2bd.u2bb.u2bb.u640.ʻ(str);
    }

    @Override
    public final void ʻ(String str, u2bd.u2bb.u2bb.u2c8.u2bc_2 u2bc) {
        String message = u2bc != null ? u2bc.getMessage() : null;
        if (TextUtils.isEmpty(message)) {
            Throwable cause = u2bc != null ? u2bc.getCause() : null;
            if (cause != null) {
                message = cause.getLocalizedMessage();
            }
        }
        Log.e("wlf", "出错回调，探测文件出错：" + message + "," + str);
    }
}
