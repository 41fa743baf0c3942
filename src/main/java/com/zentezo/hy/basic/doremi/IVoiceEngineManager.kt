/*
 * Contract for a voice channel engine: two overloads create the engine and join a channel
 * described by a call-channel struct, and the longer overload also takes a player flag and an
 * engine listener. The mute and speakerphone switches report a Boolean result, and destroyEngine
 * tears the engine down.
 */
package com.zentezo.hy.basic.doremi

import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.audio.IRtcEngineListener

interface IVoiceEngineManager {

    /**
     * 创建引擎并加入频道
     */
    fun initEngineAndJoinChannel(callChannelInfo: ZalneRaBusiness.structPPCallChannelInfo)

    /**
     * 创建引擎并加入频道
     */
    fun initEngineAndJoinChannel(
        callChannelInfo: ZalneRaBusiness.structPPCallChannelInfo,
        isPlayer: Boolean,
        linkListener: IRtcEngineListener
    )

    fun onOtherUserMuteAudio(muted: Boolean)

    /**
     * 静音和取消静音
     */
    fun muteLocalAudioStream(mute: Boolean): Boolean

    /**
     * 设置扬声器作为音频路由
     */
    fun setEnableSpeakerphone(enable: Boolean): Boolean

    /**
     * 销毁引擎
     */
    fun destroyEngine()

    /**
     * 显示异步信息
     */
    fun onVoiceEngineError(error: String)

    fun setEarMonitor(enable: Boolean)
}
