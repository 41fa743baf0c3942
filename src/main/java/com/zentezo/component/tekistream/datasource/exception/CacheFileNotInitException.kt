package com.zentezo.component.tekistream.datasource.exception

/**
 * 缓存文件没有初始化就使用缓存（统一Code：2*1）
 */
class CacheFileNotInitException : DataSourceException(201, "缓存文件未初始化")
