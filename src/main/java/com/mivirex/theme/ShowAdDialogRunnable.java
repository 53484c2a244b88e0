/*
 * Shows the quit dialog through DialogHelper for the listener's activity; it is meant to be posted
 * to the UI thread.
 */
package com.mivirex.theme;

import com.mivirex.util.DialogHelper;

final class ShowAdDialogRunnable implements Runnable {
    final AdRequestListener parent;

    ShowAdDialogRunnable(AdRequestListener adRequestListener) {
        parent = adRequestListener;
    }

    @Override
    public final void run() {
        DialogHelper.showQuitDialog(parent.activity);
    }
}
