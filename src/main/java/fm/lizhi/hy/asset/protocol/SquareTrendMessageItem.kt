package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

/**
* 广场动态评论消息
* @property messageID 消息ID
* @property userID 用户ID
* @property avatarURL 头像
* @property nickName 昵称
* @property time 时间
* @property content 评论内容
* @property commentID 评论ID
* @property trendSimpleDetail 动态信息
*/
data class SquareTrendMessageItem(
    @JvmField var messageID: kotlin.Long?,
    @JvmField var userID: kotlin.Long?,
    @JvmField var avatarURL: kotlin.String?,
    @JvmField var nickName: kotlin.String?,
    @JvmField var time: kotlin.String?,
    @JvmField var content: kotlin.String?,
    @JvmField var commentID: kotlin.Long?,
    @JvmField var trendSimpleDetail: SquareTrendSimpleDetail?
) : Struct
