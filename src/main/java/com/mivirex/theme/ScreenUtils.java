/*
 * Screen helpers: converts dp to pixels using the system display density, read once when the class
 * loads, and starts an activity while reporting whether that worked.
 */
package com.mivirex.theme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

/**
 * 屏幕相关工具类
 */
public final class ScreenUtils {

    /*
     * 当前屏幕密度
     */
    public static float density;

    static {
        density = Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Rounds half away from zero. With density 1.5, dp 3 gives 4.5 + 0.5 = 5, and dp -3 gives -5
     * rather than the -4 that plain truncation would give.
     */
    public static int dpToPx(int dp) {
        return dp < 0 ? -((int) ((-dp * density) + 0.5f)) : (int) ((dp * density) + 0.5f);
    }

    /**
     * Returns true only when context is non-null and startActivity does not throw; any Throwable
     * is swallowed and gives false.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        boolean result = false;

        try {
            if (context != null) {
                if (context instanceof Activity) {
                    context.startActivity(intent);
                } else {
                    // A context that is not an Activity has no task to start into, so NEW_TASK is
                    // added.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                result = true;
            }
        } catch (Throwable e) {
        }

        return result;
    }
}
