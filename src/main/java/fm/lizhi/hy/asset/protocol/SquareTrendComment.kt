/*
 * Holds one trend comment as a mutable Struct record with all fields nullable; replies nest as
 * further comments of this same type in childCommentList.
 */
package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

data class SquareTrendComment(
    @JvmField var performanceID: String?,
    @JvmField var isLastPage: Int?,
    @JvmField var userInfo: TrendUserInfo?,
    @JvmField var commentID: Long?,
    @JvmField var contentText: String?,
    @JvmField var emojiURL: String?,
    @JvmField var imageURL: String?,
    @JvmField var isMyLike: Int?,
    @JvmField var atInfoList: MutableList<SquareTrendAtInfo>?,
    @JvmField var timestamp: Long?,
    @JvmField var likeCount: Int?,
    @JvmField var contentType: Int?,
    @JvmField var childCommentList: MutableList<SquareTrendComment>?,
    @JvmField var replyCount: Int?,
) : Struct
