package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

/**
 * 麦上通话状态信息
 */
data class VoiceCallInfo (
  /**
   * 通话状态
   */
  @JvmField var status: Int?,
  /**
   * 倒计时
   */
  @JvmField var countDown: Int?,
  /**
   * 服务端心跳间隔
   */
  @JvmField var heartBeatInterval: Int?,
  /**
   * 通话对象信息
   */
  @JvmField var targetUser: SimpleUser?
) : Struct
