/*
 * Callback that receives the launcher the user picked from the choice list.
 */
package com.mivirex.theme;

import com.mivirex.bean.CheckLauncherBean;

/**
 * 选择Launcher的监听
 */
public interface LauncherSelectListener {

    void onSelected(CheckLauncherBean.DataBean.ResultBean.CheckApplyBean launcher);
}
