/*
 * Supplies an input stream to read, opened with the given Context.
 */
package com.mivirex.theme;

import android.content.Context;
import java.io.InputStream;

/**
 * 输入数据源
 */
interface InputStreamSource {

    InputStream openStream(Context context);
}
