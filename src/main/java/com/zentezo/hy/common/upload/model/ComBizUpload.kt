/*
 * Builds a generic upload record for a local file by filling size, timestamps, media type and an
 * extra JSON string, and exposes that type and JSON through the base class overrides.
 */
package com.zentezo.hy.common.upload.model

import java.io.File

class ComBizUpload : BizBaseUpload() {

    var mExtraJson: String = ""

    companion object {
        fun create(type: Int, extraJson: String, filePath: String): ComBizUpload {
            val file = File(filePath)
            // A missing file is recorded with size 0.
            val length = if (file.exists()) file.length().toInt() else 0
            val comBizUpload = ComBizUpload()
            comBizUpload.uploadPath = filePath
            comBizUpload.size = length
            // createTime is in epoch seconds, while timeout is an absolute deadline in epoch
            // milliseconds.
            comBizUpload.createTime = (System.currentTimeMillis() / 1000).toInt()
            comBizUpload.timeout = System.currentTimeMillis() + 604800000 //默认七天超时
            comBizUpload.mediaType = type
            comBizUpload.mExtraJson = extraJson
            return comBizUpload
        }
    }

    override fun getType(): Int {
        return mediaType
    }

    override fun getExtraJson(): String {
        return mExtraJson
    }


}
