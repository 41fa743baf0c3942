/*
 * PK time reply: an optional prompt and a nullable list of LivePKTimes entries.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.LivePKTimes

data class ResponseGetLivePkTime(@JvmField var prompt: Prompt?, @JvmField var pkTimes: List<LivePKTimes>?) : Struct {
}
