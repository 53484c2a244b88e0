/*
 * Opens the privacy policy page by starting LauncherPrivacyActivity and passing the page address
 * in the "url" extra.
 */
package com.mivirex.theme;

import android.content.Intent;
import android.view.View;

/**
 * 主题隐私协议打开监听
 */
final class PrivacyClickListener implements View.OnClickListener {

    final ThemePreviewActivity activity;

    PrivacyClickListener(ThemePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final Intent privacyIntent = new Intent();
        // The target class is explicit, so the intent goes straight to that activity.
        privacyIntent.setClass(activity, LauncherPrivacyActivity.class);
        privacyIntent.putExtra("url", "http://api.app-vendor.example/client/v2/theme/privacy.html");
        activity.startActivity(privacyIntent);
    }
}
