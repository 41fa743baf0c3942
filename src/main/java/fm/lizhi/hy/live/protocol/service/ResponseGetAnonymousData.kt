/*
 * Carries a mutable list of anonymous user info entries, a prompt and an integer code, all
 * nullable.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.LiveAnonymousUserInfo

data class ResponseGetAnonymousData(
    @JvmField var userInfoList: MutableList<LiveAnonymousUserInfo>?,
    @JvmField var prompt: Prompt?,
    @JvmField var code: Int?
) : Struct
