package com.dorvinia.cylavik.sdk.platformtools.http;

/**
 * Url替换规则
 *
 */
public class UrlReplace {
    /**
     * 匹配规则
     */
    public String pattern;
    /**
     * 替换后的内容
     */
    public String to;
}
