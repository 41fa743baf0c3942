/*
 * Response struct holding a code, Prompt, trend ID and comment detail, all nullable and publicly
 * mutable.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.asset.protocol.SquareTrendComment
import fm.lizhi.hy.common.protocol.Prompt

data class PublishTrendResponse(@JvmField var code: Int?, @JvmField var prompt: Prompt?, @JvmField var trendID: Long?, @JvmField var commentDetail: SquareTrendComment?) : Struct
