/*
 * Exposes a single RomeUploadLogProvider, created lazily on first logProvider access and then
 * reused.
 */
package com.zentezo.hy.rome.upload.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object BasicRomeUploadLogUtil {

    private val romeUploadLogLazy = lazy { RomeUploadLogProvider() }

    val logProvider: BasicAbstractLogProvider
        get() = romeUploadLogLazy.value

}
