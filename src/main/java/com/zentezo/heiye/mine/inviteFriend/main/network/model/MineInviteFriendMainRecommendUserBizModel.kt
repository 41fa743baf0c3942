/*
 * Wraps the invite-recommendation response as a list of invite-friend info beans, converting each
 * recommended user through MineInviteFriendInfoBean.from. The user-info biz model later copies
 * these beans as they are.
 */
package com.zentezo.heiye.mine.inviteFriend.main.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.inviteFriend.main.bean.MineInviteFriendInfoBean
import fm.lizhi.hy.user.protocol.service.ResponseInviteRecommendList

class MineInviteFriendMainRecommendUserBizModel {

    var inviteRecommendList: ArrayList<MineInviteFriendInfoBean> = arrayListOf()
        set(value) {
            MethodTracer.i(26261)
            field = value
            MethodTracer.o(26261)
        }

    companion object {

        /**
         * Keeps the response order; an empty recommendUserList yields a model with an empty,
         * non-null list.
         */
        fun from(rsp: ResponseInviteRecommendList): MineInviteFriendMainRecommendUserBizModel {
            MethodTracer.i(26260)
            val users = arrayListOf<MineInviteFriendInfoBean>()
            rsp.recommendUserList.forEach {
                users.add(MineInviteFriendInfoBean.from(it))
            }

            return MineInviteFriendMainRecommendUserBizModel().apply {
                this.inviteRecommendList.addAll(users)
            }.apply {
                MethodTracer.o(26260)
            }
        }
    }
}
