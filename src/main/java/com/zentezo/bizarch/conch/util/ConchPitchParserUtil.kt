package com.zentezo.bizarch.conch.util

import com.zentezo.bizarch.conch.constants.ConchPitchType
import com.zentezo.bizarch.conch.model.ConchPitchDataModel
import java.io.File

/**
 * Reads a downloaded pitch file into the model's text; an unreadable or empty file gives null. The
 * pitch file's format is not given in the tree, so the model's pitches, begin time and duration stay
 * empty (the scorer's pitch lines and counts come out empty).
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
