/*
 * Input for publishing a trend, modelled as a Struct whose fields are all nullable, so any of them
 * may be left unset.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.asset.protocol.SquareTrendAtInfo
import fm.lizhi.hy.asset.protocol.SquareTrendFeedVideoInfo

data class PublishTrendRequest(@JvmField var trendID: Long?, @JvmField var commentID: Long?, @JvmField var operateType: Int?, @JvmField var resourceType: Int?, @JvmField var contentTxt: String?, @JvmField var atInfoList: MutableList<SquareTrendAtInfo>?, @JvmField var imageList: MutableList<String>?, @JvmField var dynamicEmojiList: MutableList<String>?, @JvmField var videoInfo: SquareTrendFeedVideoInfo?, @JvmField var topicID: Long?, @JvmField var targetCommentID: Long?) : Struct
