/*
 * Implementers supply maxConcurrentCount, a read-only Int limit on concurrent downloads.
 */
package com.zentezo.walrus.download.bean

/**
 *
 * 最大下载数接口
 */
interface IMaxConcurrentDown {

    val maxConcurrentCount: Int
}
