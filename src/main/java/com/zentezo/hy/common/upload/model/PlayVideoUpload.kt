/*
 * Represents a chat video queued for upload. The constructor fills the base upload fields, and
 * getExtraJson sends the duration and the base64 thumbnail as JSON extras.
 */
package com.zentezo.hy.common.upload.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import org.json.JSONException
import org.json.JSONObject

/**
 * 聊天资源-视频
 */
class PlayVideoUpload(
    filePath: String,
    val duration: Int,
    private val thumbnailBase64: String, fileSize: Int
) : BizBaseUpload() {

    /**
     * This init runs after BizBaseUpload's init has already set platform and mediaType.
     */
    init {
        this.uploadPath = filePath
        this.size = fileSize
        this.createTime = (System.currentTimeMillis() / 1000).toInt()
        //7天
        this.timeout = System.currentTimeMillis() + 604800000
    }

    @Throws(JSONException::class)
    override fun getExtraJson(): String {
        MethodTracer.i(43888)
        val json = JSONObject()
        json.put("duration", duration)
        // The whole base64 thumbnail goes into the extra JSON, so its length grows with the
        // thumbnail size.
        json.put("thumbnailBase64", thumbnailBase64)
        return json.toString().apply {
            MethodTracer.o(43888)
        }
    }


    override fun getType(): Int = BizUploadType.BIZ_TYPE_PLAY_VIDEO

}
