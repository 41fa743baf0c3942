/*
 * Converts a related-user list response into a plain holder of users, a last-page flag and the
 * performanceId value. The user-info biz model later turns these users into display beans.
 */
package com.zentezo.heiye.mine.inviteFriend.main.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPRelatedUserList
import com.zentezo.zalnera.ZalneRaBusiness.ppUserPlus

class MineInviteFriendMainFanBizModel {
    var users: ArrayList<ppUserPlus> = arrayListOf()
        set(value) {
            MethodTracer.i(26259)
            field = value
            MethodTracer.o(26259)
        }

    var isLastPage = true

    var performanceId = ""
        set(value) {
            MethodTracer.i(26258)
            field = value
            MethodTracer.o(26258)
        }

    companion object {

        /**
         * Adds each response user to a fresh list before filling a new model, so the model holds
         * its own ArrayList rather than the response's collection, in the same order.
         */
        fun from(rsp: ResponsePPRelatedUserList): MineInviteFriendMainFanBizModel {
            MethodTracer.i(26257)
            val users = arrayListOf<ppUserPlus>()
            rsp.usersList.forEach {
                users.add(it)
            }

            return MineInviteFriendMainFanBizModel().apply {
                this.users.addAll(users)
                this.isLastPage = rsp.isLastpage
                this.performanceId = rsp.performanceId
            }.apply {
                MethodTracer.o(26257)
            }
        }
    }
}
