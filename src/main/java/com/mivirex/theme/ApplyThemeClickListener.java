/*
 * Handles the apply button on the theme preview screen. Clicks within one second of the last
 * accepted one are ignored, and if no launcher is installed the activity is asked to install one.
 * Otherwise it works out which supported launchers are installed. With more than one, it opens
 * LauncherChooseDialog and leaves the choice to ApplyThemeListener. With one, it sends a sticky
 * broadcast describing this theme to that launcher, starts the launcher and finishes the preview
 * activity. The click time and the launcher flag live on ThemePreviewActivity and are shared with
 * it.
 */
package com.mivirex.theme;

import android.content.Intent;
import android.view.View;

import com.mivirex.bean.CheckLauncherBean;
import com.mivirex.util.PackageChecker;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用主题点击监听
 */
final class ApplyThemeClickListener implements View.OnClickListener {
    final ThemePreviewActivity activity;

    ApplyThemeClickListener(ThemePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Debounce: a click at 1400 ms after one accepted at 500 ms is 900 ms apart, under 1000,
        // so it is dropped.
        if (System.currentTimeMillis() - activity.lastClickTime < 1000) {
            return;
        }
        // Stamped only for accepted clicks, so a burst of quick taps is measured from the first
        // accepted tap.
        activity.lastClickTime = System.currentTimeMillis();
        if (activity.launcherInstalled) {
            // 获取Launcher列表
            List<CheckLauncherBean.DataBean.ResultBean.CheckApplyBean> lists = new ArrayList<>();
            List<CheckLauncherBean.DataBean.ResultBean.CheckApplyBean> applyList = new ArrayList<>();

            // The server list is used only when it was fetched and its data code is 100; otherwise
            // a fixed list of three launcher packages is checked instead.
            if (activity.checkLauncherBean != null && activity.checkLauncherBean.getData().getCode() == 100) {
                for (CheckLauncherBean.DataBean.ResultBean.CheckApplyBean check : activity.checkLauncherBean.getData().getResult().getCheckApply()) {
                    if (PackageChecker.isAppInstalled(activity, check.getPackageName())) {
                        applyList.add(check);
                    }
                }
            } else {
                CheckLauncherBean.DataBean.ResultBean.CheckApplyBean launcher = new CheckLauncherBean.DataBean.ResultBean.CheckApplyBean();
                launcher.setAppName("U Launcher Lite");
                launcher.setPackageName("com.phone.launcher.lite");
                CheckLauncherBean.DataBean.ResultBean.CheckApplyBean launcher2 = new CheckLauncherBean.DataBean.ResultBean.CheckApplyBean();
                launcher2.setAppName("U Launcher 3D");
                launcher2.setPackageName("com.phone.launcher.android");
                CheckLauncherBean.DataBean.ResultBean.CheckApplyBean launcher3 = new CheckLauncherBean.DataBean.ResultBean.CheckApplyBean();
                launcher3.setAppName("ios Launcher Prime");
                launcher3.setPackageName("iphone.x.launcher.pro.stylish.iphonex.no_ad.iphone7.iphone8.ios11.ios10themes.wallpaper.iphone6s.iphone8plus.apple");
                lists.add(launcher);
                lists.add(launcher2);
                lists.add(launcher3);

                for (CheckLauncherBean.DataBean.ResultBean.CheckApplyBean check : lists) {
                    if (PackageChecker.isAppInstalled(activity, check.getPackageName())) {
                        applyList.add(check);
                    }
                }
            }

            // With two or more installed candidates the user picks one, and ApplyThemeListener
            // receives the choice through the dialog's selectListener.
            if (applyList.size() > 1) {
                LauncherChooseDialog launcherChooseDialog = new LauncherChooseDialog(activity, applyList);
                launcherChooseDialog.selectListener = new ApplyThemeListener(activity, launcherChooseDialog);
                launcherChooseDialog.show();
            } else {
                // The broadcast names this package, the theme asset and properties file names, and
                // the preview, and setPackage limits it to the first installed launcher.
                Intent appliedTheme = new Intent();
                appliedTheme.putExtra("package", activity.getPackageName());
                appliedTheme.putExtra("filename", "320.amr");
                appliedTheme.putExtra("property", "customize_theme.properties");
                appliedTheme.putExtra("preview", activity.preview);
                appliedTheme.setPackage(applyList.get(0).getPackageName());
                appliedTheme.setAction("cyou.cma.clauncher.theme.apply.active");
                // Sticky, so the intent stays available to a receiver that registers after it is
                // sent.
                activity.sendStickyBroadcast(appliedTheme);
                final Intent launch = new Intent(Intent.ACTION_MAIN);
                launch.addCategory(Intent.CATEGORY_LAUNCHER);
                launch.setPackage(applyList.get(0).getPackageName());
                // Opens the launcher's main entry in its own task, resetting that task if it is
                // already running.
                launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                activity.startActivity(launch);
                activity.finish();
            }
        } else {
            // No launcher is available, so the activity handles installing one.
            activity.installLauncher();
        }
    }
}
