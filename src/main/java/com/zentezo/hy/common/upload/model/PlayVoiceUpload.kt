/*
 * Represents a chat voice clip queued for upload, reported as business type 11. create sets the
 * path, size, creation time in seconds and an expiry seven days ahead in milliseconds, and keeps
 * the duration. getExtraJson serializes that duration as the only extra field.
 */
package com.zentezo.hy.common.upload.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import org.json.JSONException
import org.json.JSONObject

/**
 * 聊天资源-语音
 */
class PlayVoiceUpload : BizBaseUpload() {

    private var duration: Long = 0

    @Throws(JSONException::class)
    override fun getExtraJson(): String {
        MethodTracer.i(43890)
        val json = JSONObject()
        json.put("duration", duration)
        return json.toString().apply {
            MethodTracer.o(43890)
        }
    }

    override fun getType(): Int = BizUploadType.BIZ_TYPE_PLAY_VOICE

    companion object {
        /**
         * The size is passed in by the caller rather than read from the file, and toInt narrows it
         * from Long.
         */
        fun create(filePath: String, duration: Long, size: Long): PlayVoiceUpload {
            MethodTracer.i(43889)
            return PlayVoiceUpload().apply {
                this.duration = duration
                this.uploadPath = filePath
                this.size = size.toInt()
                this.createTime = (System.currentTimeMillis() / 1000).toInt()
                //7天
                this.timeout = System.currentTimeMillis() + 604800000
            }.apply {
                MethodTracer.o(43889)
            }
        }

    }
}
