/*
 * Handles the check-launcher response for ThemePreviewActivity. The parsed bean is stored on the
 * activity, and when the response code is 100 the listed launcher packages are checked for
 * installation. The bottom button and download tip are then switched between the apply and install
 * states, and the recommended-theme list is refreshed. Errors are only logged.
 */
package com.mivirex.theme;

import android.util.Log;
import android.view.View;

import com.mivirex.bean.CheckLauncherBean;
import com.mivirex.net.RequestCallback;
import com.mivirex.util.PackageChecker;

import java.util.List;

import theme.high.tech.steering.wheel.wallpaper.R;

final class CheckLauncherCallback extends RequestCallback {
    final ThemePreviewActivity activity;

    CheckLauncherCallback(ThemePreviewActivity themePreviewActivity) {
        activity = themePreviewActivity;
    }

    @Override
    public final void onError(Throwable error) {
        Log.e(ThemePreviewActivity.TAG, "check launcher error", error);
    }

    @Override
    public final void onSuccess(Object bean) {
        activity.checkLauncherBean = (CheckLauncherBean) bean;
        // The bean is assigned before this check, so a response with any other code still replaces
        // the activity's previous bean.
        if (activity.checkLauncherBean == null || activity.checkLauncherBean.getData().getCode() != 100) {
            return;
        }
        CheckLauncherBean.DataBean.ResultBean.CheckInstallBean checkInstall = activity.checkLauncherBean.getData().getResult().getCheckInstall();
        boolean installed = false;
        for (CheckLauncherBean.DataBean.ResultBean.CheckApplyBean checkApplyBean : activity.checkLauncherBean.getData().getResult().getCheckApply()) {
            // isAppInstalled is called first, so every listed package is checked even after a
            // match; installed ends true if at least one is present.
            installed = PackageChecker.isAppInstalled(activity, checkApplyBean.getPackageName()) || installed;
        }
        activity.launcherInstalled = installed;
        if (activity.launcherInstalled) {
            activity.downloadTipText.setVisibility(View.GONE);
            activity.bottomButton.setText(R.string.bottom_btn_text_apply);
        } else {
            activity.downloadTipText.setVisibility(View.VISIBLE);
            // The tip text is filled with the app name from the checkInstall entry.
            activity.downloadTipText.setText(String.format(activity.getString(R.string.dialog_download_text), checkInstall.getAppName()));
            activity.bottomButton.setText(R.string.bottom_btn_text_install);
            activity.installLayout.setVisibility(View.VISIBLE);
        }
        List<CheckLauncherBean.DataBean.ResultBean.ThemeRecommendBean> themeRecommend = activity.checkLauncherBean.getData().getResult().getThemeRecommend();
        // With no adapter yet, the items are only appended to the shared list.
        if (activity.themeRecommendAdapter == null) {
            activity.themeRecommendList.addAll(themeRecommend);
            return;
        }
        // Clearing first stops repeated responses from piling up duplicate entries, and the
        // adapter is notified of the empty list before the new items arrive.
        activity.themeRecommendList.clear();
        activity.themeRecommendAdapter.notifyDataSetChanged();
        activity.themeRecommendList.addAll(themeRecommend);
        activity.themeRecommendAdapter.notifyDataSetChanged();
    }
}
