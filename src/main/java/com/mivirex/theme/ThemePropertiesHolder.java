/*
 * Holds one Properties table, empty until some code loads or sets entries.
 */
package com.mivirex.theme;

import java.util.Properties;

/**
 * 主题配置文件内容
 */
final class ThemePropertiesHolder {

    final Properties props = new Properties();
}
