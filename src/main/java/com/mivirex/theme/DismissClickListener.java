/*
 * Closes the ad dialog on click by dismissing the one that AdDialog.createAdDialog last stored in
 * currentDialog.
 */
package com.mivirex.theme;

import android.view.View;

/**
 * 广告关闭的点击响应
 */
final class DismissClickListener implements View.OnClickListener {

    final AdDialog dialog;

    DismissClickListener(AdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AdDialog.currentDialog.dismiss();
    }
}
