package u2bd.u2bb.u2bb;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import u2bd.u2bb.u2bb.u2c8.u2bb_2;
import u2bd.u2bb.u2bb.u2c8.u2bc_2;

/**
 * 替身：FileDownloader（混淆名，无法从仓库获取）的入口，只有本项目调用到的部分。
 * 用HTTP探测和下载文件，记住创建过的下载。
 */
public final class u640 {

    private static final Map<String, File> downloads = new ConcurrentHashMap<>();

    /**
     * 探测文件：新文件回调文件名和保存目录，已有的下载回调url，出错回调失败原因
     */
    public static void ʻ(final String url, final String saveDir, final u2bb_2 listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (downloads.containsKey(url)) {
                    listener.ʻ(url);
                    return;
                }
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.getInputStream().close();
                    connection.disconnect();
                    listener.ʻ(url, url.substring(url.lastIndexOf('/') + 1), saveDir);
                } catch (IOException e) {
                    listener.ʻ(url, new u2bc_2(e));
                }
            }
        }).start();
    }

    /**
     * 创建下载并在子线程下载到 saveDir/fileName
     */
    public static void ʻ(String url, String saveDir, String fileName) {
        File file = new File(saveDir, fileName);
        downloads.put(url, file);
        download(url, file);
    }

    /**
     * 重新下载已有的下载
     */
    public static void ʻ(String url) {
        download(url, downloads.get(url));
    }

    private static void download(final String url, final File file) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                file.getParentFile().mkdirs();
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int length;
                    while ((length = in.read(buffer)) != -1) {
                        out.write(buffer, 0, length);
                    }
                } catch (IOException e) {
                    Log.e("FileDownloader", "download failed: " + url, e);
                }
            }
        }).start();
    }
}
