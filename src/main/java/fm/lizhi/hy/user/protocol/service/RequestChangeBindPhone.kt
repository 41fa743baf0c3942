/*
 * Carries bind-phone info, a user id and an auth code in one request value implementing Struct.
 */
package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct

import fm.lizhi.hy.live.protocol.UserBindPhoneInfo

import kotlin.jvm.JvmField

data class RequestChangeBindPhone(
    @JvmField
    var bindPhoneInfo: UserBindPhoneInfo?,
    @JvmField
    var userId: Long?,
    @JvmField
    var authCode: String?
) : Struct
