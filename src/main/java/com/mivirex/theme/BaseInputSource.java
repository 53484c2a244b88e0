/*
 * Base for InputStreamSource implementations, which keep the stream they open in a shared field.
 */
package com.mivirex.theme;

import java.io.InputStream;

/**
 * 抽象输入数据源
 */
public abstract class BaseInputSource implements InputStreamSource {
    InputStream stream;
}
