/*
 * Loads a profile's close-friend relations from the social service and flattens them into an
 * ordered list of adapter items. It also saves declarations and applies relation operations. Each
 * request runs in viewModelScope, so it is cancelled with the view model, and results go to
 * private MutableLiveData exposed only as read-only LiveData. A response code of 0 with data
 * publishes a result, code 0 with null data publishes nothing, and any other code only shows the
 * response's prompt. Nothing orders the three requests, so a later response simply overwrites the
 * earlier one in its LiveData.
 */
package com.zentezo.heiye.mine.profile.buddy.mvvm.viewModel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zentezo.heiye.mine.bean.BuddyInfo
import com.zentezo.heiye.mine.bean.UserBuddyAcolyteInfo
import com.zentezo.heiye.mine.bean.UserBuddyDividerBean
import com.zentezo.heiye.mine.bean.UserBuddyInviteBean
import com.zentezo.heiye.mine.bean.UserBuddyOperationResponse
import com.zentezo.heiye.mine.profile.buddy.define.MineProfileBuddyOperateCloseFriendType
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager

import fm.lizhi.hy.social.protocol.service.RequestCloseFriendInfoWithUserInfoPage
import fm.lizhi.hy.social.protocol.service.RequestOperateCloseFriendRelation
import fm.lizhi.hy.social.protocol.service.RequestSaveDeclaration
import fm.lizhi.hy.social.protocol.service.SocialServiceClient

import kotlinx.coroutines.launch

/**
 * 搭子主界面 viewModel
 */
@StabilityInferred(parameters = 0)
class MineProfileBuddyMainViewModel : BaseV2ViewModel() {

    /**
     * 关系数据源
     */
    private val closeFriendInfoList = MutableLiveData<List<ItemBean>?>()

    /**
     * 宣言结果
     */
    private val saveDeclarationResult = MutableLiveData<Boolean?>()

    /**
     * 操作关系结果
     */
    private val operationRelationResult = MutableLiveData<UserBuddyOperationResponse>()

    /**
     * 邀约
     */
    private val actionResult = MutableLiveData<String?>()

    val actionLiveData: LiveData<String?>
        get() {
            return actionResult
        }

    val closeFriendInfoLiveData: LiveData<List<ItemBean>?>
        get() {
            return closeFriendInfoList
        }

    val operationRelationData: LiveData<UserBuddyOperationResponse>
        get() {
            return operationRelationResult
        }

    val saveDeclarationData: LiveData<Boolean?>
        get() {
            return saveDeclarationResult
        }

    /**
     * 社交sdk
     */
    private val socialServiceClient by lazy {
        // Built lazily on first request and reused for all three calls, so withConfig is applied
        // once to that shared client.
        SocialServiceClient().withConfig()
    }

    /**
     * 查询 cp 信息，及所有关系数据
     */
    fun requestCloseFriendInfoPage(userId: Long) {
        viewModelScope.launch {
            val requestData = RequestCloseFriendInfoWithUserInfoPage(userId)
            val response = socialServiceClient.closeFriendInfoWithUserInfoPage(requestData)
            if (response.code == 0) {
                // The items are built in this order: the cp row or divider, one grouped acolyte
                // item, each buddy row, and finally the invite item.
                response.data?.let { responseCloseFriendInfoWithUserInfoPage ->
                    // 添加邀约信息
                    actionResult.value = responseCloseFriendInfoWithUserInfoPage.taskAction

                    // 关系数据刷新
                    val dataSource = mutableListOf<ItemBean>()

                    // cp 信息
                    responseCloseFriendInfoWithUserInfoPage.cpInfo?.let { closeFriendInfo ->
                        // 添加 cp 信息
                        val isSelf = (userId == SessionManager.getSessionHelper().sessionUid)
                        // A missing or non-positive cp user id counts as no cp.
                        val hasCp = (closeFriendInfo.userId ?: 0L) > 0

                        // Example: viewing another user whose cp userId is 0 gives no cp row,
                        // while viewing one's own profile always adds it, even when it is empty.
                        if (hasCp || isSelf) {
                            // 己方，始终显示。他方，有 cp 时才显示
                            val cpInfo = BuddyInfo.copyFrom(closeFriendInfo)
                            cpInfo.style = BuddyInfo.ItemStyle.ITEM_RELATION_CP
                            dataSource.add(cpInfo)
                        }

                        // 己方，cp 为空时，需要展示分割线
                        // 精友列表和搭子列表都为空时才展示
                        if (isSelf && !hasCp) {
                            // Example: own profile with no cp, no simple friends and no close
                            // friends yields exactly [divider, invite].
                            if (responseCloseFriendInfoWithUserInfoPage.simpleFriendList.isEmpty()
                                && responseCloseFriendInfoWithUserInfoPage.closeFriendList.isEmpty()) {
                                dataSource.add(UserBuddyDividerBean())
                            }
                        }
                    }

                    // 添加精友列表
                    val acolyteInfo = UserBuddyAcolyteInfo()
                    val acolyteList = mutableListOf<BuddyInfo>()
                    responseCloseFriendInfoWithUserInfoPage.simpleFriendList
                        .takeIf { it.isNotEmpty() }?.forEach { info ->
                            val buddyInfo = BuddyInfo.copyFrom(info)
                            acolyteList.add(buddyInfo)
                        }
                    // All simple friends are folded into a single acolyte item, added only when at
                    // least one exists. These keep the style copyFrom gives them.
                    acolyteInfo.buddyAcolyteInfoList.addAll(acolyteList)
                    if (acolyteList.isNotEmpty()) dataSource.add(acolyteInfo)

                    // 添加精友搭子列表
                    responseCloseFriendInfoWithUserInfoPage.closeFriendList
                        .takeIf { it.isNotEmpty() }?.forEach { info ->
                            val buddyInfo = BuddyInfo.copyFrom(info)
                            buddyInfo.style = BuddyInfo.ItemStyle.ITEM_RELATION_BUDDY
                            dataSource.add(buddyInfo)
                        }

                    // 添加邀约信息
                    dataSource.add(UserBuddyInviteBean().apply {
                        this.action = responseCloseFriendInfoWithUserInfoPage.action
                        this.userId = userId
                    })

                    // 发布
                    closeFriendInfoList.value = dataSource
                }
            }
            else {
                // Only the response's prompt, if any, is shown. No LiveData changes on failure, so
                // observers get no failure signal.
                PromptUtil.getInstance().showPromptFromProto(response.data?.prompt)
            }
        }
    }

    /**
     * 操作关系
     */
    fun requestOperateCloseFriendRelation(closeFriendRelationId: Long,
                                          @MineProfileBuddyOperateCloseFriendType type: Int) {
        viewModelScope.launch {
            val requestData = RequestOperateCloseFriendRelation(closeFriendRelationId, type)
            val response = socialServiceClient.operateCloseFriendRelation(requestData)
            if (response.code == 0) {
                response.data?.let { responseOperateCloseFriendRelation ->
                    // 拼装类型
                    operationRelationResult.value = UserBuddyOperationResponse(
                        responseOperateCloseFriendRelation, type
                    )
                }
            }
            else {
                PromptUtil.getInstance().showPromptFromProto(response.data?.prompt)
            }
        }
    }

    /**
     * 保存宣言
     */
    fun requestSaveDeclaration(closeFriendRelationId: Long, declaration: String) {
        viewModelScope.launch {
            val requestData = RequestSaveDeclaration(closeFriendRelationId, declaration)
            val response = socialServiceClient.saveDeclaration(requestData)
            if (response.code == 0) {
                // Publishes the server's result flag as is, so code 0 alone does not mean the save
                // succeeded.
                response.data?.let { responseSaveDeclaration ->
                    saveDeclarationResult.value = responseSaveDeclaration.result
                }
            }
            else {
                PromptUtil.getInstance().showPromptFromProto(response.data?.prompt)
            }
        }
    }
}
