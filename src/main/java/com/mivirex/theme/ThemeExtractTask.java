/*
 * Runnable that unpacks this app's theme asset into files/launcher_theme and then loads its
 * bitmaps and icon font color into ThemeResourceManager's static fields. When done, it sends empty
 * message 0 to the activity's themeHandler.
 */
package com.mivirex.theme;

import java.io.File;
import java.io.InputStream;

/**
 * 主题解压缩任务
 */

final class ThemeExtractTask implements Runnable {

    final ThemePreviewActivity activity;

    ThemeExtractTask(ThemePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PackageAssetSource packageAssetSource = new PackageAssetSource();
        packageAssetSource.packageName = activity.getPackageName();
        packageAssetSource.assetName = "320.amr";

        // 初始化资源管理器单例
        ThemeResourceManager.getInstance(activity.getApplicationContext());
        InputStream is = packageAssetSource.openStream(activity);
        String themeCacheDirName = "launcher_theme";
        File file = new File(activity.getFilesDir(), themeCacheDirName);

        if (!file.exists()) {
            file.mkdir();
        }
        // Empties the cache directory but keeps it, so files from an earlier run do not survive
        // the new unzip.
        ThemeResourceManager.clearDirectory(file, false);
        ThemeResourceManager.unzip(is, file.getAbsolutePath());

        // Order matters: unzip records the icon paths that loadIcons then decodes.
        ThemeResourceManager.loadIcons();
        ThemeResourceManager.getInstance(activity.getApplicationContext()).readIconFontColor(activity.getPackageName());
        activity.themeHandler.sendEmptyMessage(0);
    }
}
