/*
 * Each call returns a new UploadStat built by its Factory.
 */
package com.dorvinia.cylavik.lzlogan

import com.dorvinia.cylavik.lzlogan.upload.stat.UploadStat

object UploadStatProvider : () -> UploadStat {
    override fun invoke(): UploadStat = UploadStat.Factory.create()
}
