/*
 * Log provider whose only override returns a fixed tag string.
 */
package com.zentezo.hy.rome.upload.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

class RomeUploadLogProvider : BasicAbstractLogProvider() {
    override fun getLogTag() = "【罗马上传】"
}
