/*
 * Struct pairing a nullable list of AIAgent with a nullable abTest integer, both exposed as public
 * JVM fields.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.asset.protocol.AIAgent

data class ResponseAgentList(
    @JvmField var agents: MutableList<AIAgent>?,
    @JvmField var abTest: Int?
): Struct
