package com.zentezo.hy.common.utils.video

import android.content.Context
import android.net.Uri
import com.dorvinia.cylavik.rds.RdsAgentFactory
import org.json.JSONObject

/**
 * Reports how a video transcode before upload ended.
 */
object TranscodeReporter {

    // event key not given in the tree
    private const val EVENT_TRANSCODE_RESULT = ""

    /**
     * @param transcoded whether the video needed transcoding
     * @param success whether the transcode succeeded
     */
    @JvmStatic
    fun reportTranscodeResult(context: Context, uri: Uri, transcoded: Boolean, success: Boolean) {
        val json = JSONObject().apply {
            put("uri", uri.toString())
            put("transcoded", if (transcoded) 1 else 0)
            put("success", if (success) 1 else 0)
        }
        RdsAgentFactory.getRdsAgent().postEvent(context, EVENT_TRANSCODE_RESULT, json.toString(), 0)
    }
}
