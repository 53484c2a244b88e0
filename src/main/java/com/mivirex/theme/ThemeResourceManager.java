/*
 * Holds the unpacked theme's resources in static fields. unzip writes a theme archive to disk,
 * records where the app icon, dock icon and wallpaper images landed, and decodes the wallpaper and
 * a blurred copy at once. loadIcons then decodes the recorded icon paths, and readIconFontColor
 * reads the icon text color from the theme package's properties asset. unzip must run before
 * loadIcons. readIconFontColor is the only member that uses the instance, so getInstance must
 * first be given a context.
 */
package com.mivirex.theme;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 主题资源管理器
 */
public final class ThemeResourceManager {

    /**
     * Absolute path of the extracted wallpaper file; set by unzip and left unchanged when an
     * archive has no wallpaper entry.
     */
    public static String wallpaperPath;

    /**
     * 模糊后的壁纸
     */
    public static Bitmap wallpaper;

    /**
     * 原始壁纸
     */
    public static Bitmap rawWallpaper;

    /**
     * Decoded by loadIcons from dockIconPath; null when that path is unset or fails to decode.
     */
    public static Bitmap dockIcon;

    /**
     * Lazily created singleton; getInstance keeps the first context it is given and ignores later
     * ones.
     */
    private static ThemeResourceManager instance;

    private Context context;

    /**
     * 图标文件路径列表
     */
    private static ArrayList<String> appIconPaths = new ArrayList<>();

    /**
     * 应用列表中的图标列表
     */
    public static ArrayList<Bitmap> appIcons = new ArrayList<>();

    /**
     * Last dock icon entry that unzip saw; it is not reset between runs, so a theme without a dock
     * icon keeps the previous path.
     */
    private static String dockIconPath;

    /**
     * White by default; readIconFontColor replaces it when it reaches the end of its try block.
     */
    public static String iconFontColor = "#ffffff";

    private ThemeResourceManager(Context context) {
        this.context = context;
    }

    public static ThemeResourceManager getInstance(Context context) {
        if (instance == null) {
            instance = new ThemeResourceManager(context);
        }
        return instance;
    }

    public static String getIconFontColor() {
        return iconFontColor;
    }

    /**
     * Recursively deletes every file under rootDir. Subdirectories are always removed with their
     * contents, while rootDir itself is removed only when deleteRoot is true. A plain file passed
     * as rootDir is deleted only when deleteRoot is true; a null rootDir does nothing.
     */
    public static void clearDirectory(File rootDir, boolean deleteRoot) {
        if (rootDir == null) {
            return;
        }
        if (!rootDir.isFile()) {
            File[] files = rootDir.listFiles();
            // listFiles gives null for a missing or unreadable directory, so the loop is skipped.
            if (files != null) {
                for (File file : files) {
                    if (file != null) {
                        if (file.isFile()) {
                            file.delete();
                        } else {
                            clearDirectory(file, true);
                        }
                    }
                }
            }
        }
        if (deleteRoot) {
            rootDir.delete();
        }
    }

    /**
     * Extracts every entry of the stream under targetDir. Returns true only if the whole archive
     * was read without an Exception or Error. A failure is logged and leaves the files already
     * written in place. The zip stream is closed before returning.
     */
    public static boolean unzip(InputStream input, String targetDir) {
        boolean result = false;
        ZipInputStream zis = new ZipInputStream(new BufferedInputStream(input));
        // The icon path list is rebuilt for each archive, unlike the dock icon and wallpaper
        // paths.
        appIconPaths.clear();
        try {
            ZipEntry ze = zis.getNextEntry();
            File unzipFile;
            while (ze != null) {
                String fileNameToUnzip = ze.getName();
                if (ze.isDirectory()) {
                    // Entry names are joined to targetDir, so "app_icon/drawable/a.png" lands at
                    // targetDir/app_icon/drawable/a.png.
                    unzipFile = new File(targetDir + File.separator + fileNameToUnzip);
                    unzipFile.mkdirs();
                } else {
                    unzipFile = new File(targetDir + File.separator + fileNameToUnzip);
                    File parentDir = unzipFile.getParentFile();
                    // Parent folders are made here because an archive may list a file before its
                    // directory entry, or with none.
                    if (!parentDir.exists()) {
                        parentDir.mkdirs();
                    }
                    FileOutputStream fout = new FileOutputStream(unzipFile);
                    try {
                        byte[] buffer = new byte[1024];
                        int length;
                        // read returns -1 at the end of the current entry, not the archive, so
                        // this copies exactly one entry in 1024-byte chunks.
                        while ((length = zis.read(buffer)) != -1) {
                            fout.write(buffer, 0, length);
                        }
                    } finally {
                        fout.flush();
                        try {
                            // sync forces the bytes to storage before close; a failure here is
                            // only logged, so extraction goes on.
                            fout.getFD().sync();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } catch (Error e) {
                            e.printStackTrace();
                        }
                        fout.close();
                    }

                    // Entries are sorted by path prefix: app icons add up in archive order, while
                    // a later dock icon or wallpaper entry replaces an earlier one.
                    if (fileNameToUnzip.startsWith("app_icon/drawable/")) {
                        appIconPaths.add(unzipFile.toString());
                    }
                    if (fileNameToUnzip.startsWith("dock_icon/drawable/")) {
                        dockIconPath = unzipFile.toString();
                    }
                    if (fileNameToUnzip.startsWith("wallpaper/drawable/")) {
                        wallpaperPath = unzipFile.toString();
                        // The wallpaper is decoded and passed to StackBlur.blur with 5 as soon as
                        // it is written, so both bitmaps are ready when unzip returns.
                        rawWallpaper = loadBitmap(wallpaperPath);
                        wallpaper = StackBlur.blur(rawWallpaper, 5);
                    }
                }

                ze = zis.getNextEntry();
            }

            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing the entry and closing the stream are tried separately, so a failure in
                // one still lets the other run.
                zis.closeEntry();
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error e) {
                e.printStackTrace();
            }

            try {
                zis.close();
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returns null when the file cannot be opened or decoded, including a null path. An Error such
     * as running out of memory is caught as well.
     */
    private static Bitmap loadBitmap(String targetFileName) {
        Bitmap bitmap = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(targetFileName);
            bitmap = BitmapFactory.decodeStream(fis);
        } catch (Exception e) {
            Log.e("app", "targetFileName error-->", e);
        } catch (Error e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * Returns the shared list itself; loadIcons clears and refills it in place.
     */
    public static ArrayList<Bitmap> getAppIcons() {
        return appIcons;
    }

    public static Bitmap getWallpaper() {
        return wallpaper;
    }

    public static Bitmap getRawWallpaper() {
        return rawWallpaper;
    }

    public static Bitmap getDockIcon() {
        return dockIcon;
    }

    /**
     * Decodes each recorded icon path in order, so appIcons lines up index for index with the
     * archive's app icon entries, with null for any icon that fails to decode.
     */
    static void loadIcons() {
        appIcons.clear();
        for (String appIconPath : appIconPaths) {
            Bitmap bitmap = loadBitmap(appIconPath);
            appIcons.add(bitmap);
        }

        dockIcon = loadBitmap(dockIconPath);
    }

    /**
     * Reads icon_font_color from the given package's customize_theme.properties asset and adds a
     * '#' prefix, so ff0000 becomes #ff0000. A missing asset or key gives a bare '#', which falls
     * back to #ffffff. If the package cannot be found, white is returned and the static field
     * keeps its old value.
     */
    public final String readIconFontColor(String packagename) {
        String iconFontColor = "#ffffff";

        try {
            Context packContext =
                    context.createPackageContext(packagename,
                            Context.CONTEXT_IGNORE_SECURITY);
            AssetManager assetManager = packContext.getAssets();
            ThemePropertiesHolder properties = new ThemePropertiesHolder();
            InputStream in;
            try {
                in = assetManager.open("customize_theme.properties");
                InputStreamReader reader = new InputStreamReader(in, "UTF-8");
                properties.props.load(reader);
                in.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            String fontColor = properties.props.getProperty("icon_font_color");
            iconFontColor = "#" + (fontColor == null ? "" : fontColor);

            // The value is trimmed before the compare, so a value of only spaces also becomes a
            // bare '#' and falls back to white; any other value is kept as read.
            if ("#".equalsIgnoreCase(iconFontColor.trim())) {
                iconFontColor = "#ffffff";
            }

            ThemeResourceManager.iconFontColor = iconFontColor;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return iconFontColor;
    }
}
