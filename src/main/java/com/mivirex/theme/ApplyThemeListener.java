/*
 * When a launcher is picked in LauncherChooseDialog, the dialog is closed and a sticky broadcast
 * goes to that launcher's package. The broadcast carries this app's package name, a file name, a
 * properties name and the activity's preview value. The launcher's main activity is then started
 * in a new task, and the preview activity finishes.
 */
package com.mivirex.theme;

import android.content.Intent;

import com.mivirex.bean.CheckLauncherBean;

final class ApplyThemeListener implements LauncherSelectListener {
    final LauncherChooseDialog dialog;
    final ThemePreviewActivity activity;

    ApplyThemeListener(ThemePreviewActivity themePreviewActivity, LauncherChooseDialog dialog) {
        activity = themePreviewActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onSelected(CheckLauncherBean.DataBean.ResultBean.CheckApplyBean checkApplyBean) {
        dialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra("package", activity.getPackageName());
        intent.putExtra("filename", "320.amr");
        intent.putExtra("property", "customize_theme.properties");
        intent.putExtra("preview", activity.preview);
        intent.setPackage(checkApplyBean.getPackageName());
        intent.setAction("cyou.cma.clauncher.theme.apply.active");
        // The broadcast is sent before the launcher starts, and being sticky it stays available to
        // a receiver that registers afterwards.
        activity.sendStickyBroadcast(intent);
        Intent launch = new Intent(Intent.ACTION_MAIN);
        launch.addCategory(Intent.CATEGORY_LAUNCHER);
        launch.setPackage(checkApplyBean.getPackageName());
        launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        activity.startActivity(launch);
        activity.finish();
    }
}
