/*
 * Local copy of a user's identity record, filled from the protocol UserIdentityInfo by the
 * companion's from mapper.
 */
package com.zentezo.hy.login.verify.main.network.model

import fm.lizhi.hy.live.protocol.UserIdentityInfo


class LoginVerifyMainUserIdentityInfo {

    companion object {

        fun from(identityInfo: UserIdentityInfo?): LoginVerifyMainUserIdentityInfo {
            val loginVerifyMain = LoginVerifyMainUserIdentityInfo()
            // A null source leaves every field at its empty-string or zero default.
            loginVerifyMain.name = identityInfo?.name ?: ""
            loginVerifyMain.userID = identityInfo?.userId ?: 0
            loginVerifyMain.idType = identityInfo?.IDType ?: 0
            loginVerifyMain.idNumber = identityInfo?.IDNumber ?: ""
            return loginVerifyMain
        }


    }

    var name = "" // 用户名

    var userID = 0L // 用户ID

    var idType = 0 // 证件类型

    var idNumber = "" //证件号码

}
