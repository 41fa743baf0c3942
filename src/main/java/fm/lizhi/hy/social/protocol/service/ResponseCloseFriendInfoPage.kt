package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.asset.protocol.CloseFriendRelationGroupInfo
import fm.lizhi.hy.asset.protocol.CloseFriendRelationInfo
import fm.lizhi.hy.asset.protocol.RecommendCloseFriendInfo
import fm.lizhi.hy.common.protocol.Prompt

/**
 * 密友信息 响应
 */
data class ResponseCloseFriendInfoPage(
    @JvmField var prompt: Prompt?,
    @JvmField var closeFriendRelationGroupList: MutableList<CloseFriendRelationGroupInfo>?,
    @JvmField var simpleFriendList: MutableList<CloseFriendRelationInfo>?,
    @JvmField var recommendList: MutableList<RecommendCloseFriendInfo>?,
) : Struct
