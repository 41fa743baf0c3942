package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

// 离开评委席位
data class ReqeustRoundSingingLeaveJudgeSeat(@JvmField var liveID: Long?) : Struct
