/*
 * Pairs bind-phone info with a bandId string in a mutable request value implementing Struct.
 */
package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct

import fm.lizhi.hy.live.protocol.UserBindPhoneInfo

import kotlin.jvm.JvmField

data class RequestGetAccountChangeInfo(
    @JvmField
    var bindPhoneInfo: UserBindPhoneInfo?,
    @JvmField
    var bandId: String?
) : Struct
