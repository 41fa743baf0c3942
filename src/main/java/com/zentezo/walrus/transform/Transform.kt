/*
 * Contract for loading a request; load may throw IOException.
 */
package com.zentezo.walrus.transform

import com.zentezo.walrus.request.WalrusRequest
import java.io.IOException

/**
 * 定义加载传输器
 */
interface Transform {

    @Throws(IOException::class)
    fun load(request: WalrusRequest)

}
