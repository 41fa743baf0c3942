/*
 * Builds the single list model the invite-friend page works with, from one of three sources: a
 * fan-list biz model, a recommendation biz model, or a list of user status beans. Each factory
 * sets isRefresh from its argument and fills users with info beans. Only the fan-list path copies
 * a real last-page flag; the other two leave isLastPage at its default of true.
 */
package com.zentezo.heiye.mine.inviteFriend.main.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.inviteFriend.main.bean.MineInviteFriendInfoBean
import com.zentezo.hy.common.common.user.bean.UserStatusBean

/**
 * @desc 邀请好友用户信息 BizModel
 */
class MineInviteFriendMainUserInfoBizModel {

    var users: ArrayList<MineInviteFriendInfoBean> = arrayListOf()
        set(value) {
            MethodTracer.i(26268)
            field = value
            MethodTracer.o(26268)
        }

    var isLastPage = true

    var isRefresh = true

    override fun toString(): String {
        MethodTracer.i(26269)
        return "MineInviteFriendMainUserInfoBizModel(isLastPage=$isLastPage, isRefresh=$isRefresh, users=$users)".apply {
            MethodTracer.o(26269)
        }
    }

    companion object {

        /**
         * With a null model the result has no users and isLastPage stays true; otherwise each
         * ppUserPlus is converted in order.
         */
        fun from(bizModel: MineInviteFriendMainFanBizModel?, isRefresh: Boolean = true): MineInviteFriendMainUserInfoBizModel {
            MethodTracer.i(26262)

            return MineInviteFriendMainUserInfoBizModel().apply {
                this.isRefresh = isRefresh
                bizModel?.let { model ->
                    this.isLastPage = model.isLastPage
                    model.users.forEach {
                        this.users.add(MineInviteFriendInfoBean.from(it))
                    }
                }
            }.apply {
                MethodTracer.o(26262)
            }
        }

        /**
         * These beans are already converted, so they are added as they are; isLastPage is never
         * set here, so it stays true.
         */
        fun from(bizModel: MineInviteFriendMainRecommendUserBizModel?, isRefresh: Boolean = true): MineInviteFriendMainUserInfoBizModel {
            MethodTracer.i(26264)

            return MineInviteFriendMainUserInfoBizModel().apply {
                this.isRefresh = isRefresh
                bizModel?.let { model ->
                    model.inviteRecommendList.forEach {
                        this.users.add(it)
                    }
                }
            }.apply {
                MethodTracer.o(26264)
            }
        }

        fun from(userStatusBeans: List<UserStatusBean>, isRefresh: Boolean = true): MineInviteFriendMainUserInfoBizModel {
            MethodTracer.i(26266)
            val users = arrayListOf<MineInviteFriendInfoBean>()
            userStatusBeans.forEach {
                // Status beans whose conversion returns null are dropped, so users can end up
                // shorter than the input list.
                MineInviteFriendInfoBean.from(it)?.let { bean ->
                    users.add(bean)
                }
            }

            return MineInviteFriendMainUserInfoBizModel().apply {
                this.isRefresh = isRefresh
                this.users.addAll(users)
            }.apply {
                MethodTracer.o(26266)
            }
        }
    }
}
