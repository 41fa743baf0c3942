/*
 * Carries heart-beat match anchors along with an introduction text, a slip limit count, a
 * next-request duration limit, a result code and a prompt.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.asset.protocol.HeartBeatMatchAnchor
import fm.lizhi.hy.common.protocol.Prompt

data class ResponseGetHeartBeatMatchAnchorList(
    @JvmField var anchors: List<HeartBeatMatchAnchor>?,
    @JvmField var introduction: String?,
    @JvmField var slipLimitCount: Int?,
    @JvmField var nextRequestDurationLimit: Int?,
    @JvmField var code: Int?,
    @JvmField var prompt: Prompt?
) : Struct
