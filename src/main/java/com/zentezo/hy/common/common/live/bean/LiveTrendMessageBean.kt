/*
 * Holds a user, a description and an action string built from a structPPUserMsgAction through
 * copyFrom, with private fields read and written through explicit getters and setters.
 */
package com.zentezo.hy.common.common.live.bean

import androidx.compose.runtime.internal.StabilityInferred
import com.zentezo.hy.basic.temp.user.bean.SimpleUser
import com.zentezo.zalnera.ZalneRaBusiness.structPPUserMsgAction

@StabilityInferred(parameters = 0)
class LiveTrendMessageBean {

    fun getSimpleUser(): SimpleUser?{
        return simpleUser
    }

    fun setSimpleUser(user: SimpleUser?){
        this.simpleUser = user
    }

    fun getDesc(): String{
        return desc
    }

    fun setDesc(desc: String){
        this.desc = desc
    }

    fun getAction(): String{
        return action
    }

    fun setAction(action: String){
        this.action = action
    }

    private var simpleUser: SimpleUser? = null
    /**
     * Empty-string defaults mean getDesc and getAction return "" when the struct lacks that field.
     */
    private var desc: String = ""
    private var action: String = ""

    companion object{
        fun copyFrom(struct: structPPUserMsgAction): LiveTrendMessageBean{
            val bean = LiveTrendMessageBean()
            // Each has-check guards its copy, so absent struct fields leave the bean's defaults
            // unchanged.
            if(struct.hasAction()){
                bean.setAction(struct.action)
            }
            if(struct.hasDesc()){
                bean.setDesc(struct.desc)
            }
            if(struct.hasUser()){
                // Without a user, simpleUser stays null, so callers of getSimpleUser must handle
                // null.
                bean.setSimpleUser(SimpleUser(struct.user))
            }
            return bean
        }
    }


}
