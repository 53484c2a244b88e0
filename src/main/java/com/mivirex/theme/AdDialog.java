/*
 * Builds a full-screen ad dialog sized to the screen and keeps the most recently built one in a
 * static field, so click listeners can dismiss it without holding their own reference.
 * createAdDialog is the only way to get an instance, because the constructor is private.
 */
package com.mivirex.theme;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.mivirex.util.PackageChecker;

import theme.high.tech.steering.wheel.wallpaper.R;

/**
 * 广告Dialog
 */
public final class AdDialog extends Dialog {

    /**
     * Overwritten by each createAdDialog call, so only the newest dialog is reachable here;
     * DismissClickListener dismisses through this field.
     */
    static AdDialog currentDialog;

    Context dialogContext;

    private AdDialog(Context context) {
        super(context, R.style.Common_Dialog_Style);
        dialogContext = context;
        // Hides the status bar while this dialog's window is showing.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static AdDialog createAdDialog(Context context) {
        currentDialog = new AdDialog(context);
        currentDialog.setContentView(R.layout.ad_dialog_layout);
        // Set after setContentView, so the window covers the full width and height that
        // PackageChecker reports.
        int width = PackageChecker.getScreenWidth(context);
        int height = PackageChecker.getScreenHeight(context);
        final Window window = currentDialog.getWindow();
        final WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = width;
        layoutParams.height = height;
        window.setAttributes(layoutParams);
        return currentDialog;
    }
}
