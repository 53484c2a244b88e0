/*
 * Robolectric tests of ThemeResourceManager: unzipping a stream into a folder and collecting app
 * icons, and falling back to white when a package has no icon font colour.
 */
package com.mivirex.theme;

import android.content.pm.PackageInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 主题资源管理器的规则
 */
@RunWith(RobolectricTestRunner.class)
public final class ThemeResourceManagerTest {

    /**
     * Gives each test a fresh folder, deleted afterwards.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void unzipCreatesNestedFoldersAndCollectsTheAppIcons() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // A directory entry plus a file whose parent folders have no entries of their own, so
            // unzip must create both; each file's content is its own name, which makes the
            // read-back check exact.
            zip.putNextEntry(new ZipEntry("extra/empty/"));
            for (String name : new String[]{"app_icon/drawable/a.png", "app_icon/drawable/b.png", "extra/deep/nested/c.txt"}) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(name.getBytes("UTF-8"));
            }
        }

        assertTrue(ThemeResourceManager.unzip(new ByteArrayInputStream(bytes.toByteArray()), folder.getRoot().getPath()));
        // Takes no folder, so it works from the state the unzip above left; the two icons come
        // from app_icon/drawable/.
        ThemeResourceManager.loadIcons();

        assertTrue(new File(folder.getRoot(), "extra/empty").isDirectory());
        assertArrayEquals("extra/deep/nested/c.txt".getBytes("UTF-8"),
                Files.readAllBytes(new File(folder.getRoot(), "extra/deep/nested/c.txt").toPath()));
        assertEquals(2, ThemeResourceManager.getAppIcons().size());
    }

    @Test
    public void aThemeWithoutIconFontColourFallsBackToWhite() {
        PackageInfo theme = new PackageInfo();
        theme.packageName = "theme.without.properties";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(theme);

        // The returned colour is also what the static getter gives afterwards.
        assertEquals("#ffffff", ThemeResourceManager.getInstance(RuntimeEnvironment.getApplication()).readIconFontColor(theme.packageName));
        assertEquals("#ffffff", ThemeResourceManager.getIconFontColor());
    }
}
