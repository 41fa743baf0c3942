/*
 * Reduces the service's third-party account list to two flags, one for whether WeChat is bound and
 * one for whether QQ is bound, through the companion's from mapper.
 */
package com.zentezo.hy.login.verify.main.network.model

import fm.lizhi.hy.user.protocol.service.ResponseThirdPartyAccountList

class LoginVerifyMainThirdAccountBindBizModel {

    companion object {

        fun from(thirdPartyAccount: ResponseThirdPartyAccountList?): LoginVerifyMainThirdAccountBindBizModel {
            var isWeChatBind = false
            var isQQBind = false
            thirdPartyAccount?.thirdPartyAccountList?.forEach {
                // Only entries with bindState 1 count; type 22 sets the WeChat flag and 24 the QQ
                // flag, other types are ignored, and a null list leaves both false.
                if (it.bindState == 1) {
                    if (it.accountType == 22) {
                        isWeChatBind = true
                    }
                    if (it.accountType == 24) {
                        isQQBind = true
                    }
                }
            }
            return LoginVerifyMainThirdAccountBindBizModel().apply {
                this.webChatBind = isWeChatBind
                this.qqChatBind = isQQBind
            }
        }


    }

    var webChatBind = false // 是否绑定微信

    var qqChatBind = false // 是否绑定QQ

}
