/*
 * Opens a named asset from an installed package, including this app's own, by creating a package
 * context for packageName and reading that context's assets.
 */
package com.mivirex.theme;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * 用于从程序包中资源获取输入流
 */
public final class PackageAssetSource extends BaseInputSource {

    /**
     * 程序包名
     */
    String packageName = null;

    /**
     * 资源文件名，如"320.amr"
     */
    String assetName = null;

    /**
     * Both fields must be set first. A missing package or asset is logged and gives null. The
     * opened stream is also kept in the inherited field.
     */
    @Override
    public final InputStream openStream(Context context) {
        try {
            final AssetManager assetManager = context.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY).getAssets();
            stream = assetManager.open(assetName);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        return stream;
    }
}
