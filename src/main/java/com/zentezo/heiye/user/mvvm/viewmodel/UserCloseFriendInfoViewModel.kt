/*
 * Loads a user's close-friend page from the social service, turns it into adapter items, and
 * exposes request results through read-only LiveData views. Each request method launches a
 * coroutine in viewModelScope and calls the shared, lazily configured client. On code 0 with
 * non-null data it sets the matching LiveData; on any other code it shows the response prompt. The
 * three requests share no state besides the client, so they can be called in any order.
 */
package com.zentezo.heiye.user.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zentezo.hy.common.idl.withConfig
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager as UserSessionManager
import com.zentezo.heiye.mine.bean.BuddyInfo
import com.zentezo.heiye.mine.bean.UserBuddyAcolyteInfo
import com.zentezo.heiye.mine.bean.UserBuddyDividerBean
import com.zentezo.heiye.mine.bean.UserBuddyInviteBean
import com.zentezo.heiye.mine.bean.UserBuddyOperationResponse
import com.zalnera.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import fm.lizhi.hy.social.protocol.service.RequestCloseFriendInfoWithUserInfoPage
import fm.lizhi.hy.social.protocol.service.RequestOperateCloseFriendRelation
import fm.lizhi.hy.social.protocol.service.RequestSaveDeclaration
import fm.lizhi.hy.social.protocol.service.SocialServiceClient
import kotlinx.coroutines.launch

class UserCloseFriendInfoViewModel : BaseV2ViewModel() {

    private val mCloseFriendInfoLiveData = MutableLiveData<MutableList<ItemBean>>()
    private val mSaveDeclarationLiveData = MutableLiveData<Boolean>()
    private val mOperationRelationLiveData = MutableLiveData<UserBuddyOperationResponse>()
    /**
     * Holds taskAction from the latest successful page response, set before the item list is
     * built.
     */
    private val mActionLiveData = MutableLiveData<String>()

    val actionLiveData: LiveData<String>
        get() = mActionLiveData

    /**
     * Built and configured with withConfig on first use, then reused by every request in this
     * ViewModel.
     */
    private val socialServiceClient by lazy {
        SocialServiceClient().apply {
            withConfig()
        }
    }

    val closeFriendInfoLiveData: LiveData<MutableList<ItemBean>>
        get() = mCloseFriendInfoLiveData

    val operationRelationData: LiveData<UserBuddyOperationResponse>
        get() = mOperationRelationLiveData

    val saveDeclarationData: LiveData<Boolean>
        get() = mSaveDeclarationLiveData

    /**
     * 请求密友信息页
     */
    fun requestCloseFriendInfoPage(userId: Long) {
        viewModelScope.launch {
            val responseStruct = socialServiceClient.closeFriendInfoWithUserInfoPage(
                RequestCloseFriendInfoWithUserInfoPage(
                    userId
                )
            )
            // A non-zero code leaves the page list untouched and only shows a prompt. A zero code
            // with null data does nothing at all.
            if (responseStruct.code == 0) {
                responseStruct.data?.let { response ->
                    mActionLiveData.value = response.taskAction
                    val beans = ArrayList<ItemBean>()
                    if (response.cpInfo != null) {
                        val isFromMySelf =
                            userId == UserSessionManager.getInstance().getSessionUid()
                        // A null cpInfo id counts as 0. On another user's page with cp id 0, no CP
                        // item is added. On the viewer's own page the CP item is added even
                        // without a partner.
                        if ((response.cpInfo?.userId ?: 0) > 0 || isFromMySelf) {
                            val buddyInfo = BuddyInfo.copyFrom(response.cpInfo)
                            buddyInfo.setStyle(BuddyInfo.ItemStyle.ITEM_RELATION_CP)
                            beans.add(buddyInfo)
                        }
                        // Runs only when cpInfo is non-null. A divider is added only when there is
                        // no CP partner, no simple friends and no close friends, so an empty own
                        // page still gets a separator.
                        if (isFromMySelf) {
                            if ((response.cpInfo?.userId ?: 0) > 0 || response.simpleFriendList.isNotEmpty() || response.closeFriendList.isNotEmpty()) {

                            } else {
                                beans.add(UserBuddyDividerBean())
                            }
                        }
                    }
                    //修为
                    val acolyteInfo = UserBuddyAcolyteInfo()
                    val list = ArrayList<BuddyInfo>()
                    // All simple friends are folded into one group item, which is added only when
                    // at least one friend was copied.
                    response.simpleFriendList.takeUnless { it.isEmpty() }?.forEach {
                        list.add(BuddyInfo.copyFrom(it))
                    }
                    acolyteInfo.buddyAcolyteInfoList.addAll(list)
                    if (list.isNotEmpty()) {
                        beans.add(acolyteInfo)
                    }
                    //密友
                    response.closeFriendList.takeUnless { it.isNullOrEmpty() }?.forEach {
                        val copyFrom = BuddyInfo.copyFrom(it)
                        copyFrom.setStyle(BuddyInfo.ItemStyle.ITEM_RELATION_BUDDY)
                        beans.add(copyFrom)
                    }
                    // The invite item is always added last, even when every list is empty. It
                    // carries the page action and the requested userId, not the session uid.
                    val buddyInviteBean = UserBuddyInviteBean()
                    buddyInviteBean.action = response.action
                    buddyInviteBean.userId = userId
                    beans.add(buddyInviteBean)
                    // Final order is CP item, divider, simple-friend group, close friends, then
                    // the invite item; each page load replaces the previous list.
                    mCloseFriendInfoLiveData.value = beans
                }
            } else {
                val response = responseStruct.data
                PromptUtil.getInstance().showPrompt(response?.prompt)
            }
        }
    }

    /**
     * 保存宣言
     */
    fun requestSaveDeclaration(closeFriendRelationId: Long, declaration: String) {
        viewModelScope.launch {
            val responseStruct = socialServiceClient.saveDeclaration(
                RequestSaveDeclaration(
                    closeFriendRelationId, declaration
                )
            )
            // The save result is posted only when the code is 0 and data is present; observers get
            // nothing otherwise.
            if (responseStruct.code == 0) {
                responseStruct.data?.let { response ->
                    mSaveDeclarationLiveData.value = response.result
                }
            } else {
                val response = responseStruct.data
                PromptUtil.getInstance().showPrompt(response?.prompt)
            }
        }
    }

    /**
     * 密友操作
     */
    fun requestOperateCloseFriendRelation(
        closeFriendRelationId: Long,
        @UserCloseFriendInfoViewModel.OperateCloseFriendType type: Int
    ) {
        viewModelScope.launch {
            val responseStruct = socialServiceClient.operateCloseFriendRelation(
                RequestOperateCloseFriendRelation(
                    closeFriendRelationId, type
                )
            )
            if (responseStruct.code == 0) {
                responseStruct.data?.let { response ->
                    mOperationRelationLiveData.value = UserBuddyOperationResponse(response, type)
                }
            } else {
                val response = responseStruct.data
                PromptUtil.getInstance().showPrompt(response?.prompt)
            }
        }
    }


    /**
     * 密友操作类型
     */
    annotation class OperateCloseFriendType {
        /**
         * These four Int codes are the values meant for the type argument of
         * requestOperateCloseFriendRelation, which echoes them back in UserBuddyOperationResponse.
         */
        companion object {
            var typeOne = 1

            var typeTwo = 2

            var typeThree = 3

            var typeFour = 4
        }
    }

}
