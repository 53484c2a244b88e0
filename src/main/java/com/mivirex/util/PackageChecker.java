/*
 * Reads the screen size in pixels from the context's display metrics and checks whether a package
 * is installed.
 */
package com.mivirex.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用安装检查与屏幕尺寸工具
 */
public final class PackageChecker {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, which maps to false;
     * flags 0 asks for no extra details.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
