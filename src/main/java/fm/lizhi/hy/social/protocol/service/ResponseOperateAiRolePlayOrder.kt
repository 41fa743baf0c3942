package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.CallChannelInfo

/**
 * 呼叫角色打人
 */
data class ResponseOperateAiRolePlayOrder(
        /**
         * 打人跳转h5
         */
        @JvmField
        var report: String?,
        /**
         * 通话气泡 1.呼叫 不在线 2.呼叫 免打扰
         */
        @JvmField
        var remind: String?,
        /**
         * 呼叫方参与的频道
         */
        @JvmField
        var callChannelInfo: CallChannelInfo?,
        /**
         * 呼叫方当前状态
         */
        @JvmField
        var callerMatchState: Int?,
        /**
         * 错误码提示语
         */
        @JvmField
        var prompt: Prompt?
) : Struct
