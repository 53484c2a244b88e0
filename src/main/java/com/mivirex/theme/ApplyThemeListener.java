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
        activity.sendStickyBroadcast(intent);
        Intent intent2 = new Intent("android.intent.action.MAIN");
        intent2.addCategory("android.intent.category.LAUNCHER");
        intent2.setPackage(checkApplyBean.getPackageName());
        intent2.setFlags(270532608);
        activity.startActivity(intent2);
        activity.finish();
    }
}
