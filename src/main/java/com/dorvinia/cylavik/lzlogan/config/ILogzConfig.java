package com.dorvinia.cylavik.lzlogan.config;

/**
 * 日志配置信息
 */
@Deprecated
public interface ILogzConfig {

    /**
     * 获得mim的logLevel
     */
    int getMimLogLevel();

}
