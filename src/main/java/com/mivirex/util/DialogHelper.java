/*
 * Asks the user to confirm quitting; confirming finishes the given activity.
 */
package com.mivirex.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import theme.high.tech.steering.wheel.wallpaper.R;

/**
 * 对话框工具
 */
public final class DialogHelper {

    public static void showQuitDialog(final Activity activity) {
        // Cancel passes no listener, so it only closes the dialog and the activity stays open.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.quit_text)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Ends only the activity passed in.
                        activity.finish();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
