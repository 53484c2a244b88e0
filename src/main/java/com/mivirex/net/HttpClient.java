/*
 * Runs an HTTP GET on a new thread, parses the response body with Gson into the given class, and
 * hands the bean or any exception to the callback on the main thread.
 */
package com.mivirex.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络请求工具：子线程GET，Gson解析，主线程回调
 */
public final class HttpClient {

    /**
     * Bound to the main looper, so both onSuccess and onError run on the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void get(final String url, final Class beanClass, final RequestCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // Reads the body as UTF-8; the reader is closed before the finally block
                    // disconnects.
                    try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                        final Object bean = new Gson().fromJson(reader, beanClass);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(bean);
                            }
                        });
                    } finally {
                        connection.disconnect();
                    }
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e);
                        }
                    });
                }
            }
        }).start();
    }
}
