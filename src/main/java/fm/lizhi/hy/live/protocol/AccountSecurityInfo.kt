/*
 * Carries account security data as a mutable Struct; all six fields, including the nested
 * UserBindPhoneInfo, may be null.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

data class AccountSecurityInfo(

    @JvmField
    var actionType: Int?,

    @JvmField
    var title: String?,

    @JvmField
    var subTitle: String?,

    @JvmField
    var action: String?,

    @JvmField
    var bindPhoneInfo: UserBindPhoneInfo?,

    @JvmField
    var limitBindTime: Long?
) : Struct
