/*
 * Builds the close-friend data for a user's page from the protocol response: close friends, simple
 * friends, the CP entry, invite cards and an invite bean. Close friends and the CP entry get their
 * item style and jump action set here. Simple friends keep whatever their own from gives them.
 */
package com.zentezo.heiye.accompany.buddy.main.network.model

import com.zentezo.heiye.accompany.buddy.main.bean.AccompanyBuddMainBuddyInfo
import com.zentezo.heiye.accompany.buddy.main.bean.AccompanyBuddMainBuddyInviteBean
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.social.protocol.service.ResponseCloseFriendInfoWithUserInfoPage

class AccompanyBuddyMainCloseFriendBizModel {

    var prompt: Prompt? = null  // 提示

    /**
     * 亲密关系ID(CP关系)
     */
    var cpRelationId: Long = 0

    /**
     * 亲密好友列表
     */
    var closeFriendList = mutableListOf<AccompanyBuddMainBuddyInfo>()

    /**
     * 普通好友列表
     */
    var simpleFriendList = mutableListOf<AccompanyBuddMainBuddyInfo>()

    /**
     * CP信息
     */
    var cpInfo: AccompanyBuddMainBuddyInfo? = null

    /**
     * 好友邀请的跳转动作
     */
    var action: String = ""

    /**
     * 已经是亲密好友时的跳转动作
     */
    var taskAction: String = ""


    /**
     * 邀请信息
     */
    var inviteBean: AccompanyBuddMainBuddyInviteBean = AccompanyBuddMainBuddyInviteBean()

    /**
     * 关系卡片信息
     */
    var inviteCardList = mutableListOf<AccompanyBuddyMainInviteCardBizModel>()

    /**
     * True when there is no CP, or its userId is null, zero or negative; for example, a CP entry
     * with userId 0 counts as none.
     */
    fun isCpInfoNone() = (cpInfo?.userId ?: 0L) <= 0L

    companion object {
        /**
         * A null response gives an empty model: empty lists, empty actions and a default invite
         * bean. The userId parameter is used only for the invite bean.
         */
        fun from(data: ResponseCloseFriendInfoWithUserInfoPage?, userId: Long): AccompanyBuddyMainCloseFriendBizModel {
            val model = AccompanyBuddyMainCloseFriendBizModel()
            data?.let {
                model.prompt = it.prompt
                model.action = it.action
                model.taskAction = it.taskAction
                model.cpRelationId = it.cpRelationId ?: 0L
                for (i in data.closeFriendList) {
                    model.closeFriendList.add(AccompanyBuddMainBuddyInfo.from(i).apply {
                        style = AccompanyBuddMainBuddyInfo.ItemStyle.ITEM_RELATION_BUDDY
                        // Every close friend jumps to taskAction, the action used once the
                        // relation already exists.
                        action = model.taskAction
                    })
                }
                for (i in data.simpleFriendList) {
                    model.simpleFriendList.add(AccompanyBuddMainBuddyInfo.from(i))
                }
                it.cpInfo?.let { cpInfo ->
                    model.cpInfo = AccompanyBuddMainBuddyInfo.from(cpInfo).apply {
                        style = AccompanyBuddMainBuddyInfo.ItemStyle.ITEM_RELATION_CP
                        cpRelationId = it.cpRelationId ?: 0L
                        // A CP with userId above 0 is an existing relation and gets taskAction.
                        // Otherwise the slot is empty and gets action, the invite jump; for
                        // example, userId 0 leads to action.
                        action = if ((this.userId ?: 0L) > 0L) {
                            it.taskAction
                        } else {
                            it.action
                        }
                    }
                }
                // The response's inviteCardList may be null, and then the model keeps its empty
                // list.
                it.inviteCardList?.forEach {
                    model.inviteCardList.add(AccompanyBuddyMainInviteCardBizModel.from(it))
                }

                AccompanyBuddMainBuddyInviteBean().apply {
                    // Here it is still the response, so the bean takes the response's invite
                    // action, while this.userId takes the page user's id from the parameter.
                    action = it.action
                    this.userId = userId
                }.let {
                    model.inviteBean = it
                }
            }
            return model
        }
    }
}
