/*
 * Builds personal-sing play-method data from a liveFunData protobuf message. from() starts with
 * status UNKNOWN and replaces it only when the message carries the personal play-method
 * sub-message, mapping that sub-message's singMode through
 * LiveLanmeBexMusicPersonalPlayMethodStatus.getStatus.
 */
package com.zentezo.hy.live.component.lanmeBex.musicPersonal.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.define.LiveLanmeBexMusicPersonalPlayMethodStatus
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

/**
 * 个人K歌播放方式数据
 */
class LiveLanmeBexMusicPersonalPlayMethodInfo {
    companion object {
        private const val TAG = "LiveLanmeBexMusicPersonalPlayMethodInfoBean"

        fun from(
            funData: LZModelsPtlbuf.liveFunData
        ): LiveLanmeBexMusicPersonalPlayMethodInfo {
            MethodTracer.i(8933)
            return LiveLanmeBexMusicPersonalPlayMethodInfo().apply {
                // Both the presence flag and a null check must pass; if either fails, the returned
                // object keeps status UNKNOWN instead of throwing.
                if (funData.hasLiveMusicPersonalPlayMethodInfo() && funData.liveMusicPersonalPlayMethodInfo != null) {
                    this.status =
                        LiveLanmeBexMusicPersonalPlayMethodStatus.getStatus(funData.liveMusicPersonalPlayMethodInfo.singMode)
                }
            }.also {
                MethodTracer.o(8933)
            }
        }
    }

    /**
     * Starts as UNKNOWN, so status comparisons against CHAT_IDLE or SINGING in the data manager
     * are false until from() maps a real singMode.
     */
    var status: LiveLanmeBexMusicPersonalPlayMethodStatus = LiveLanmeBexMusicPersonalPlayMethodStatus.UNKNOWN
        set(value) {
            MethodTracer.i(8934)
            field = value
            MethodTracer.o(8934)
        }
}
