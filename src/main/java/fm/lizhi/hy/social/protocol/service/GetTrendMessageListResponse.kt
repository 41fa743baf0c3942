/*
 * Holds one page of trend messages of a single message type, along with the error code, the prompt
 * and separate unread counts for likes, comments and mentions.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.asset.protocol.SquareTrendMessageItem
import fm.lizhi.hy.common.protocol.Prompt

/**
 * Every field is nullable, so readers must handle absent values, and isLastPage is an Int rather
 * than a Boolean.
 */
data class GetTrendMessageListResponse(
    // 错误码
    @JvmField var code: Int?,
    // 提示
    @JvmField var prompt: Prompt?,
    // 性能ID
    @JvmField var performanceID: String?,
    // 是否最后一页
    @JvmField var isLastPage: Int?,
    // 消息类型
    @JvmField var messageType: Int?,
    // 消息列表
    @JvmField var messageList: List<SquareTrendMessageItem>?,
    // 喜欢消息未读数
    @JvmField var likeUnreadCount: Long?,
    // 评论消息未读数量
    @JvmField var commentUnreadCount: Long?,
    // @消息未读数量
    @JvmField var mentionUnreadCount: Long?
) : Struct
