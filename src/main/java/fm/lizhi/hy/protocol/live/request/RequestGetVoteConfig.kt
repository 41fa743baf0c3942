/*
 * A request with no fields, so every instance stands for the same value.
 */
package fm.lizhi.hy.protocol.live.request

import com.zentezo.itnet.lthrift.Struct

class RequestGetVoteConfig: Struct {
    override fun equals(other: Any?): Boolean {
        return other is RequestGetVoteConfig
    }

    /**
     * A constant hash keeps all instances consistent with equals.
     */
    override fun hashCode(): Int {
        return RequestGetVoteConfig::class.java.hashCode()
    }

    override fun toString(): String {
        return "RequestGetVoteConfig()"
    }
}
