/*
 * Response data bundling a Prompt, a needChargeOrder flag, action and chargeHelpAction strings,
 * user and identity info, a bind time limit and an Int auth state.
 */
package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.SimpleUser
import fm.lizhi.hy.live.protocol.UserIdentityInfo
import kotlin.jvm.JvmField

/**
 * Every field is nullable, so any value can be absent.
 */
data class ResponseGetAccountChangeInfo(
    @JvmField var prompt: Prompt?,
    @JvmField var needChargeOrder: Boolean?,
    @JvmField var action: String?,
    @JvmField var userInfo: SimpleUser?,
    @JvmField var userIdentity: UserIdentityInfo?,
    @JvmField var limitBindTime: Long?,
    @JvmField var chargeHelpAction: String?,
    @JvmField var accountAuthState: Int?
) : Struct
