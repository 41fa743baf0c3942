/*
 * Single callback meant to signal that app configuration has been parsed.
 */
package com.dorvinia.cylavik.sdk.platformtools.config;

/**
 * 配置信息解析完成后回调
 */
public interface IConfigParseComplete {
    void onAppConfigParse();
}
