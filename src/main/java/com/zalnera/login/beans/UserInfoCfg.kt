/*
 * Carries the boy and girl name and avatar lists of a ZalneRaBusiness.ResponseUserInfoCfg in a
 * plain object whose four lists may be null.
 */
package com.zalnera.login.beans

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.zalnera.ZalneRaBusiness

class UserInfoCfg(var boyNameList: List<String>? = null,
                  var girlNameList: List<String>? = null,
                  var boyAvatarList: List<String>? = null,
                  var girlAvatarList: List<String>? = null
){
    companion object {
        @JvmStatic
        fun parseUserInfoCfg(data: ZalneRaBusiness.ResponseUserInfoCfg) : UserInfoCfg {
            MethodTracer.i(25013)
            val userInfoCfg = UserInfoCfg().apply {
                this.boyNameList = data.boyNameList
                this.girlNameList = data.girlNameList
                this.boyAvatarList = data.boyAvatarList
                this.girlAvatarList = data.girlAvatarList
            }
            MethodTracer.o(25013)
            return userInfoCfg
        }
    }
}
