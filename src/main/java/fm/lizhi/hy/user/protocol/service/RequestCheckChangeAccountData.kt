/*
 * Groups a user's identity info, a list of recharge orders and bind-phone info into one request
 * value implementing Struct.
 */
package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct

import fm.lizhi.hy.live.protocol.RechargeOrder
import fm.lizhi.hy.live.protocol.UserBindPhoneInfo
import fm.lizhi.hy.live.protocol.UserIdentityInfo

import kotlin.jvm.JvmField

/**
 * Every field is nullable, so any of them may be left unset.
 */
data class RequestCheckChangeAccountData(
    @JvmField
    var userIdentity: UserIdentityInfo?,
    @JvmField
    var rechargeOrderList: List<RechargeOrder>?,
    @JvmField
    var bindPhoneInfo: UserBindPhoneInfo?
) : Struct
