/*
 * Loads and edits a user's close-friend data through SocialServiceClient and hands the results to
 * the UI as LiveData. Each request method launches a coroutine, calls one service endpoint, and on
 * a zero result code publishes into its matching LiveData. On any other code it only shows the
 * response's prompt and leaves the LiveData unchanged. The page request flattens the response into
 * an ordered list of item beans for a multi-type adapter. The relation and declaration calls
 * report their outcomes through separate fields, read via the getters as read-only LiveData.
 */
package com.zentezo.heiye.mine.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zentezo.heiye.mine.bean.BuddyInfo
import com.zentezo.heiye.mine.bean.UserBuddyAcolyteInfo
import com.zentezo.heiye.mine.bean.UserBuddyDividerBean
import com.zentezo.heiye.mine.bean.UserBuddyInviteBean
import com.zentezo.heiye.mine.bean.UserBuddyOperationResponse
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

class UserCloseFriendInfoViewModel : BaseV2ViewModel() {

    /**
     * Ordered adapter rows built by requestCloseFriendInfoPage, replaced as a whole on each
     * successful load.
     */
    internal val items: MutableLiveData<List<ItemBean>> = MutableLiveData()
    /**
     * Private, so outside code can only observe it through getSaveResult.
     */
    private val saveResult: MutableLiveData<Boolean> = MutableLiveData()
    internal val operationResult: MutableLiveData<UserBuddyOperationResponse> = MutableLiveData()
    internal val taskAction: MutableLiveData<String> = MutableLiveData()

    /**
     * Created on first use, so constructing the view model does not build the client.
     */
    val socialServiceClient: SocialServiceClient by lazy {
        SocialServiceClient().withConfig()
    }

    fun getTaskAction(): LiveData<String> {
        return taskAction
    }

    fun getItems(): LiveData<List<ItemBean>> {
        return items
    }

    fun getOperationResult(): LiveData<UserBuddyOperationResponse> {
        return operationResult
    }

    fun getSaveResult(): LiveData<Boolean> {
        return saveResult
    }

    fun requestCloseFriendInfoPage(userId: Long) {
        // viewModelScope runs on the main dispatcher, which lets the LiveData fields below be set
        // through value rather than postValue.
        viewModelScope.launch {
            val result = socialServiceClient.closeFriendInfoWithUserInfoPage(
                RequestCloseFriendInfoWithUserInfoPage(userId)
            )
            if (result.code == 0) {
                result.data?.run {
                    // The qualified receiver is required because, inside run, the bare name
                    // taskAction resolves to the response's own property.
                    this@UserCloseFriendInfoViewModel.taskAction.value = taskAction
                    val wrapList = ArrayList<ItemBean>()
                    // The CP row is added when the partner's userId is positive, or always on
                    // one's own page; a null userId counts as 0.
                    cpInfo?.let {
                        val isSelf: Boolean =
                            userId == SessionManager.getSessionHelper().getSessionUid()
                        if ((it.userId ?: 0) > 0 || isSelf) {
                            val buddyInfo = BuddyInfo.copyFrom(it)
                            buddyInfo.setStyle(BuddyInfo.ItemStyle.ITEM_RELATION_CP)
                            wrapList.add(buddyInfo)
                        }
                        // Example: on one's own page with a null cpInfo.userId and both friend
                        // lists empty, the result is [CP row, divider, invite row].
                        if (isSelf && (it.userId ?: 0) <= 0 && simpleFriendList.isEmpty() && closeFriendList.isEmpty()) {
                            wrapList.add(UserBuddyDividerBean())
                        }
                    }

                    // All simple friends share one grouped row, which is added only when at least
                    // one friend was copied.
                    val buddyAcolyteInfo = UserBuddyAcolyteInfo()
                    val buddyList = ArrayList<BuddyInfo>()
                    simpleFriendList.takeIf { it.isNotEmpty() }?.forEach {
                        buddyList.add(BuddyInfo.copyFrom(it))
                    }
                    buddyAcolyteInfo.buddyAcolyteInfoList.addAll(buddyList)
                    if (buddyList.isNotEmpty()) {
                        wrapList.add(buddyAcolyteInfo)
                    }

                    // Each close friend gets its own row, placed after the grouped row and styled
                    // as a buddy relation.
                    closeFriendList?.takeIf { it.isNotEmpty() }?.forEach {
                        val buddy = BuddyInfo.copyFrom(it)
                        buddy.setStyle(BuddyInfo.ItemStyle.ITEM_RELATION_BUDDY)
                        wrapList.add(buddy)
                    }

                    // The invite row is appended last on every successful load that has data, even
                    // when no other row was added.
                    val buddyInviteBean = UserBuddyInviteBean()
                    buddyInviteBean.action = action
                    buddyInviteBean.userId = userId
                    wrapList.add(buddyInviteBean)

                    items.value = wrapList
                }
            } else {
                // On failure the items LiveData keeps its previous list.
                PromptUtil.getInstance().showPrompt(result.data?.prompt)
            }
        }
    }

    fun requestOperateCloseFriendRelation(
        closeFriendRelationId: Long,
        @OperateCloseFriendType type: Int
    ) {
        viewModelScope.launch {
            val result = socialServiceClient.operateCloseFriendRelation(
                RequestOperateCloseFriendRelation(
                    closeFriendRelationId,
                    type
                )
            )
            if (result.code == 0) {
                result.data?.let {
                    // Pairs the response with the requested type so observers can tell which
                    // operation finished.
                    operationResult.value = UserBuddyOperationResponse(it, type)
                }
            } else {
                PromptUtil.getInstance().showPrompt(result.data?.prompt)
            }
        }
    }

    fun requestSaveDeclaration(closeFriendRelationId: Long, declaration: String) {
        viewModelScope.launch {
            val result = socialServiceClient.saveDeclaration(
                RequestSaveDeclaration(
                    closeFriendRelationId,
                    declaration
                )
            )
            if (result.code == 0) {
                result.data?.let {
                    // Publishes the result flag carried in the response body, so a successful call
                    // can still report false.
                    saveResult.value = it.result
                }
            } else {
                PromptUtil.getInstance().showPrompt(result.data?.prompt)
            }
        }
    }

    /**
     * Runtime-retained marker for the type parameter; its companion holds the four codes 1 to 4.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class OperateCloseFriendType {
        companion object {
            var TYPE_ONE: Int = 1
            var TYPE_TWO: Int = 2
            var TYPE_THREE: Int = 3
            var TYPE_FOUR: Int = 4
        }
    }
}
