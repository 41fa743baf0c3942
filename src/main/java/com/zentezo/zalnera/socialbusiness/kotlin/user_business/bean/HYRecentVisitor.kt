/*
 * Holds one recent visit, a visit time and the visiting user, as a multi-adapter ItemBean. It is
 * built from a structHYRecentVisitor by copyFromStructHYRecentVisitor.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.user_business.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.temp.user.bean.SimpleUser
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.zalnera.ZalneRaBusiness

class HYRecentVisitor : ItemBean {

    /**
     * 访问时间
     */
    var visitorTime: Long = 0

    /**
     * 用户
     */
    var simpleUser: SimpleUser? = null


    companion object {

        /**
         * 转换
         */
        fun copyFromStructHYRecentVisitor(struct: ZalneRaBusiness.structHYRecentVisitor): HYRecentVisitor {
            MethodTracer.i(20832)
            val hyRecentVisitor = HYRecentVisitor()
            // The user is copied only when the struct has a visit time; otherwise visitorTime
            // stays 0 and simpleUser stays null, even if the struct carries a user.
            if (struct.hasVisitTime()) {
                hyRecentVisitor.visitorTime = struct.visitTime
                hyRecentVisitor.simpleUser = SimpleUser(struct.user)
            }
            MethodTracer.o(20832)
            return hyRecentVisitor
        }

    }
}
