/*
 * Parcelable model for a user's bound phone, mapped from the protocol UserBindPhoneInfo and shown
 * as a string of area code and number joined by a dash.
 */
package com.zentezo.hy.login.verify.main.network.model

import android.os.Parcelable
import androidx.annotation.Keep
import fm.lizhi.hy.live.protocol.UserBindPhoneInfo
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class LoginVerifyMainBindPhoneInfo(
    var areaCode: Int = -1,     // 区号
    var userBindPhone: Long = 0L, // 用户已绑定手机号

) : Parcelable {


    companion object{

        fun from(bindPhoneInfo: UserBindPhoneInfo?) : LoginVerifyMainBindPhoneInfo {
            val loginBindPhoneInfo = LoginVerifyMainBindPhoneInfo()
            runCatching {
                // Missing values keep the defaults -1 and 0, and a failing conversion inside
                // runCatching leaves that field and any later one at its default.
                loginBindPhoneInfo.areaCode = bindPhoneInfo?.areaCode?.toInt() ?: -1
                loginBindPhoneInfo.userBindPhone = bindPhoneInfo?.userBindPhone?.toLong() ?: 0L
            }
            return loginBindPhoneInfo
        }
    }

    val phoneNumber: String
        get() {
            // Example: areaCode 86 and number 123 give "86-123"; the defaults give "-1-0".
            return "${areaCode}-${userBindPhone}"
        }


    override fun describeContents(): Int {
        return 0
    }

}
