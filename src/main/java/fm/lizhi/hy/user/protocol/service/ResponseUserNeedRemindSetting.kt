package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct

import fm.lizhi.hy.common.protocol.Prompt

/**
 * 用户座驾赠送提示配置
 * @property prompt 请求结果国际化ID
 * @property remindSetVoiceLine true-提示设置声优见面入口；false-不提示设置声优见面入口
 */
@JvmSuppressWildcards
data class ResponseUserNeedRemindSetting(
        @JvmField var prompt: Prompt?,
        @JvmField var remindSetVoiceLine: Boolean
) : Struct
