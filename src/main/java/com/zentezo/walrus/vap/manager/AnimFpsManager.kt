/*
 * Maps file paths to their frame rate and returns 30 for unknown paths.
 */
package com.zentezo.walrus.vap.manager

import android.text.TextUtils
import com.tencent.qgame.animplayer.util.ALog

object AnimFpsManager {
    private const val TAG = "AnimFpsManager"
    private val originalFileFps = HashMap<String, Int>()

    fun getFps(path: String): Int {
        // An empty path always gets 30, even if putFps stored a value for it.
        val result = if (!TextUtils.isEmpty(path) && originalFileFps.containsKey(path)) {
            originalFileFps[path]!!
        } else {
            30
        }
        ALog.i(TAG, "getFps $result")
        return result
    }

    fun putFps(path: String, originalFps: Int) {
        // The first value wins: putFps(p, 24) followed by putFps(p, 60) leaves 24.
        if (!originalFileFps.containsKey(path)) {
            originalFileFps[path] = originalFps
            ALog.i(TAG, "putFps $originalFps")
        }
    }
}
