package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

/**
 * 上麦前是否需要真人认证鉴权
 */
data class RequestCheckSeatUserVerify (
  @JvmField var liveId: Long?
) : Struct
