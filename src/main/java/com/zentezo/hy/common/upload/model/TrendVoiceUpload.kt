/*
 * Represents a voice clip for a published post, queued for upload as business type 14. create
 * reads the file length and sets the path, the creation time in seconds, a seven-day expiry in
 * milliseconds and the caller's extra JSON. getExtraJson hands that string back unchanged.
 */
package com.zentezo.hy.common.upload.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.io.File

/**
 * 发布动态语音
 */
class TrendVoiceUpload : BizBaseUpload() {

    private var duration: Int = 0

    private var extraJson = ""

    override fun getExtraJson(): String {
        return extraJson
    }

    override fun getType(): Int {
        return BizUploadType.BIZ_TYPE_TREND_VOICE
    }

    companion object {
        fun create(filePath: String, duration: Int, extraJson: String): TrendVoiceUpload {
            MethodTracer.i(43892)
            // If the file does not exist the size becomes 0; otherwise length() is narrowed to
            // Int.
            val fileSize = File(filePath).let {
                if (it.exists()) it.length().toInt()
                else 0
            }
            return TrendVoiceUpload().apply {
                this.duration = duration
                this.uploadPath = filePath
                this.size = fileSize
                this.createTime = (System.currentTimeMillis() / 1000).toInt()
                //7天
                this.timeout = System.currentTimeMillis() + 604800000
                // No validation is done here, so malformed JSON from the caller reaches the upload
                // as is.
                this.extraJson = extraJson
            }.apply {
                MethodTracer.o(43892)
            }
        }
    }
}
