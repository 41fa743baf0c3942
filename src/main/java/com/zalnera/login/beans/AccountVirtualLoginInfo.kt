/*
 * Holds a ban description, a virtual-login user token and a jump link taken from a
 * ZalneRaBusiness.structUserBanVirtualLogin, with each field an empty string until copyFrom fills
 * it.
 */
package com.zalnera.login.beans

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.zalnera.ZalneRaBusiness

class AccountVirtualLoginInfo {
    //禁止登录的描述
    var banDesc:String = ""
    //虚拟登录用户Token
    var appUserToken:String = ""
    //跳转链接
    var action:String = ""

    companion object {
        fun copyFrom(struct: ZalneRaBusiness.structUserBanVirtualLogin): AccountVirtualLoginInfo {
            MethodTracer.i(25009)
            val userInfoCfg = AccountVirtualLoginInfo().apply {
                this.banDesc = struct.banDesc
                this.appUserToken = struct.appUserToken
                this.action = struct.action
            }
            MethodTracer.o(25009)
            return userInfoCfg
        }
    }
}
