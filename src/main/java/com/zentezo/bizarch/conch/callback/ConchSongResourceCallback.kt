/*
 * ConchManager calls these. onProgress can fire many times for one request, and onComplete fires
 * once with the combined result.
 */
package com.zentezo.bizarch.conch.callback

import com.zentezo.bizarch.conch.model.ConchSongResourceProgress
import com.zentezo.bizarch.conch.model.ConchSongResourceResult

/**
 * 歌曲资源获取回调：进度与完成（完成时结果里带各资源的错误码）。
 */
interface ConchSongResourceCallback {

    fun onComplete(result: ConchSongResourceResult)

    fun onProgress(progress: ConchSongResourceProgress)
}
