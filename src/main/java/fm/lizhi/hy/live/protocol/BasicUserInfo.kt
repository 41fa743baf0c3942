/*
 * Carries a user's basic profile as a mutable Struct; all five fields may be null.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

data class BasicUserInfo(

    @JvmField
    var userId: Long?,

    @JvmField
    var nickname: String?,

    @JvmField
    var avatarURL: String?,

    @JvmField
    var gender: Int?,

    @JvmField
    var age: Int?
) : Struct
