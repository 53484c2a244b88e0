/*
 * Robolectric tests that the extracted theme fills the preview with one view per zip icon, the
 * properties' font colour, a dock icon and a wallpaper, and that dragging the preview hides the
 * bottom bar until the finger lifts.
 */
package com.mivirex.theme;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import host.Phone;
import theme.high.tech.steering.wheel.wallpaper.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * 主题解压与预览
 */
@RunWith(RobolectricTestRunner.class)
public final class ThemePreviewActivityTest {

    @Test
    public void previewShowsEachIconOfTheZipInTheThemeFontColour() throws Exception {
        // 同一进程里第二次启动，每个图标仍只显示一次
        Phone.launch();
        ThemePreviewActivity activity = (ThemePreviewActivity) Phone.launch().get();

        int iconsInZip = 0;
        // Counts files under app_icon/drawable/ in the bundled asset zip, skipping directory
        // entries, to compare with the icon views shown.
        try (ZipInputStream zip = new ZipInputStream(activity.getAssets().open("320.amr"))) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                if (!entry.isDirectory() && entry.getName().startsWith("app_icon/drawable/")) {
                    iconsInZip++;
                }
            }
        }
        Properties properties = new Properties();
        try (InputStream in = activity.getAssets().open("customize_theme.properties")) {
            properties.load(in);
        }
        // 100 means extraction completed before launch returned.
        assertEquals(100, activity.loadingProgressBar.progressView.getProgress());
        assertEquals(iconsInZip, ((ViewGroup) activity.findViewById(R.id.app_icon_layout)).getChildCount());
        // The property is stored without a leading #, which is added here for Color.parseColor.
        assertEquals(Color.parseColor("#" + properties.getProperty("icon_font_color")),
                ((TextView) activity.findViewById(R.id.theme_title_tv)).getCurrentTextColor());
        assertNotNull(ThemeResourceManager.getDockIcon());
        assertNotNull(ThemeResourceManager.getWallpaper());
    }

    @Test
    public void draggingThePreviewHidesTheBottomBarUntilLifted() throws Exception {
        ThemePreviewActivity activity = (ThemePreviewActivity) Phone.launch().get();
        View preview = activity.findViewById(R.id.preview_layout);
        View bottomBar = activity.findViewById(R.id.bottom_layout);
        long now = SystemClock.uptimeMillis();

        // A down, then a 100-pixel vertical move, counts as a drag and hides the bar; lifting
        // shows it again.
        preview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        preview.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        assertEquals(View.GONE, bottomBar.getVisibility());
        preview.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 200, 0));
        assertEquals(View.VISIBLE, bottomBar.getVisibility());
    }
}
