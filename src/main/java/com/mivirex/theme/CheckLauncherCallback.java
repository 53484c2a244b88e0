package com.mivirex.theme;

import android.util.Log;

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
    public final void onError(Throwable th) {
        Log.e(ThemePreviewActivity.TAG, "check launcher error", th);
    }

    @Override
    public final void onSuccess(Object obj) {
        CheckLauncherBean checkLauncherBean = (CheckLauncherBean) obj;
        activity.checkLauncherBean = checkLauncherBean;
        if (activity.checkLauncherBean == null || activity.checkLauncherBean.getData().getCode() != 100) {
            return;
        }
        CheckLauncherBean.DataBean.ResultBean.CheckInstallBean checkInstall = activity.checkLauncherBean.getData().getResult().getCheckInstall();
        boolean z = false;
        for (CheckLauncherBean.DataBean.ResultBean.CheckApplyBean checkApplyBean : activity.checkLauncherBean.getData().getResult().getCheckApply()) {
            z = PackageChecker.isAppInstalled(activity, checkApplyBean.getPackageName()) ? true : z;
        }
        activity.launcherInstalled = z;
        if (activity.launcherInstalled) {
            activity.downloadTipText.setVisibility(8);
            activity.bottomButton.setText(R.string.bottom_btn_text_apply);
        } else {
            activity.downloadTipText.setVisibility(0);
            activity.downloadTipText.setText(String.format(activity.getString(R.string.dialog_download_text), checkInstall.getAppName()));
            activity.bottomButton.setText(R.string.bottom_btn_text_install);
            activity.installLayout.setVisibility(0);
        }
        List<CheckLauncherBean.DataBean.ResultBean.ThemeRecommendBean> themeRecommend = activity.checkLauncherBean.getData().getResult().getThemeRecommend();
        if (activity.themeRecommendList.size() <= 0 || activity.themeRecommendAdapter == null) {
            activity.themeRecommendList.addAll(themeRecommend);
            if (activity.themeRecommendAdapter != null) {
                activity.themeRecommendAdapter.notifyDataSetChanged();
            }
            return;
        }
        activity.themeRecommendList.clear();
        activity.themeRecommendAdapter.notifyDataSetChanged();
        activity.themeRecommendList.addAll(themeRecommend);
        activity.themeRecommendAdapter.notifyDataSetChanged();
    }
}
