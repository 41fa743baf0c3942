/*
 * Response pairing a nullable code with a nullable LiveRoundSingingPKConfigInfo, so callers must
 * null-check both before use.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.asset.protocol.LiveRoundSingingPKConfigInfo

data class ResponseFetchRoundSingingPKConfigInfo(
    @JvmField
    var code: Int?,
    @JvmField
    var configInfo: LiveRoundSingingPKConfigInfo?
) : Struct
