package com.zentezo.bizarch.conch.util

import com.zentezo.bizarch.conch.constants.ConchPitchType
import com.zentezo.bizarch.conch.model.ConchPitchDataModel
import java.io.File

/**
 * Reads a downloaded pitch file. The scorer and the music player take the file text as it is, so
 * the model carries the text; an unreadable or empty file gives null.
 */
object ConchPitchParserUtil {
    private const val TAG = "ConchPitchParserUtil"

    fun parsePitch(file: File, type: ConchPitchType, traceID: String): ConchPitchDataModel? {
        return try {
            val content = file.readText()
            if (content.isBlank()) {
                logE(TAG, "[TraceID:$traceID] parsePitch: empty file | path=${file.path}, type=$type")
                null
            } else {
                ConchPitchDataModel(type, content)
            }
        } catch (e: Exception) {
            logE(TAG, "[TraceID:$traceID] parsePitch: failed | path=${file.path}, type=$type", e)
            null
        }
    }
}
