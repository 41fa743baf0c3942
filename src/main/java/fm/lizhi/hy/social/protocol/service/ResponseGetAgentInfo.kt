/*
 * Holds the reply to an agent info query: one nullable AIAgent.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.asset.protocol.AIAgent
import kotlin.jvm.JvmField

data class ResponseGetAgentInfo(
    @JvmField var agent: AIAgent?
) : Struct
