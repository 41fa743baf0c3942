/*
 * Manages a user's close-friend page by loading it from the network contract, turning it into an
 * ordered list of display items and publishing that list and the other results through read-only
 * LiveData views. requestCloseFriendInfoPage sets the shared closeFriendList field and then calls
 * checkCloseFriendDragSortEntranceStatus, which reads that field to decide whether the sort
 * entrance stays visible. Relation operations and declaration saves go through the lazily built
 * SocialServiceClient. Drag-sort checks and sorting use callbacks on the network contract rather
 * than coroutines.
 */
package com.zentezo.heiye.accompany.buddy.main.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.session.SessionUserChecker
import com.zentezo.heiye.accompany.buddy.main.bean.AccompanyBuddMainBuddyDividerBean
import com.zentezo.heiye.accompany.buddy.main.bean.AccompanyBuddMainBuddyInfo
import com.zentezo.heiye.accompany.buddy.main.bean.AccompanyBuddMainBuddyOperationResponse
import com.zentezo.heiye.accompany.buddy.main.network.AccompanyBuddyMainNetworkService
import com.zentezo.heiye.accompany.buddy.main.network.contract.AccompanyBuddyMainNetworkContract
import com.zentezo.heiye.accompany.buddy.main.network.model.AccompanyBuddyMainCheckDragSortPermissionBizModel
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.bean.CommonEmptyItemBean
import com.zentezo.hy.common.event.CommonBuddyListRefreshEvent
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import fm.lizhi.hy.social.protocol.service.RequestOperateCloseFriendRelation
import fm.lizhi.hy.social.protocol.service.RequestSaveDeclaration
import fm.lizhi.hy.social.protocol.service.SocialServiceClient
import kotlinx.coroutines.launch

class AccompanyBuddMainViewModel : BaseV2ViewModel() {

    /**
     * The codes 1 to 4 travel unchanged as the type of RequestOperateCloseFriendRelation and come
     * back in AccompanyBuddMainBuddyOperationResponse, so observers can tell which operation
     * finished.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class OperateCloseFriendType {
        companion object {
            var RELATION_RECOVER: Int = 1  //恢复关系
            var RELATION_LIFT: Int = 2     //解除关系
            var RELATION_HIDE: Int = 3     //隐藏关系
            var RELATION_SHOW: Int = 4     //显示关系
        }
    }

    private val _closeFriendInfoLiveData = MutableLiveData<List<ItemBean>>()
    private val _saveDeclarationData = MutableLiveData<Boolean>()
    private val _operationRelationData = MutableLiveData<AccompanyBuddMainBuddyOperationResponse>()
    private val _actionLiveData = MutableLiveData<String>()
    private val _checkDragSortPermissionBizModelLiveData =
        MutableLiveData<AccompanyBuddyMainCheckDragSortPermissionBizModel>()
    private val _checkDragSortEntranceStatusLiveData =
        MutableLiveData<AccompanyBuddyMainCheckDragSortPermissionBizModel>()
    private val _sortCloseFriendListLiveData = MutableLiveData<List<AccompanyBuddMainBuddyInfo>>()

    val closeFriendInfoLiveData: LiveData<List<ItemBean>>
        get() = _closeFriendInfoLiveData
    val saveDeclarationData: LiveData<Boolean>
        get() = _saveDeclarationData
    val operationRelationData: LiveData<AccompanyBuddMainBuddyOperationResponse>
        get() = _operationRelationData
    val actionLiveData: LiveData<String>
        get() = _actionLiveData
    val checkDragSortPermissionBizModelLiveData: LiveData<AccompanyBuddyMainCheckDragSortPermissionBizModel>
        get() = _checkDragSortPermissionBizModelLiveData
    val checkDragSortEntranceStatusLiveData: LiveData<AccompanyBuddyMainCheckDragSortPermissionBizModel>
        get() = _checkDragSortEntranceStatusLiveData
    val sortCloseFriendListLiveData: LiveData<List<AccompanyBuddMainBuddyInfo>>
        get() = _sortCloseFriendListLiveData

    /**
     * Holds the friend list from the last page load. It starts as an empty list, so an entrance
     * check made before any load hides the sort button.
     */
    private var closeFriendList: List<AccompanyBuddMainBuddyInfo>? = ArrayList()

    /**
     * Built on first use, so the client and its withConfig setup are created only if a relation or
     * declaration request is made.
     */
    private val socialServiceClientLazy: Lazy<SocialServiceClient> = lazy {
        SocialServiceClient().withConfig()
    }

    private val accompanyBuddyMainNetworkServiceLazy: Lazy<AccompanyBuddyMainNetworkContract> =
        lazy { AccompanyBuddyMainNetworkService() }

    private fun getSocialServiceClient(): SocialServiceClient {
        return socialServiceClientLazy.value
    }

    private fun getAccompanyBuddyMainNetworkContract(): AccompanyBuddyMainNetworkContract {
        return accompanyBuddyMainNetworkServiceLazy.value
    }

    /**
     * Builds the page in a fixed order: the CP card, an optional divider, then either the friends
     * plus one invite entry or the invite cards, then a trailing placeholder. It then posts the
     * relation count and refreshes the sort entrance.
     */
    fun requestCloseFriendInfoPage(userId: Long) {
        viewModelScope.launch {
            val networkService = getAccompanyBuddyMainNetworkContract()
            networkService.getCloseFriendInfoWithUserInfoPage(userId).let { bizModel ->
                _actionLiveData.value = bizModel.taskAction
                val itemList: MutableList<ItemBean> = ArrayList()
                val isCurUser: Boolean = SessionUserChecker.isCurrentUser(userId)
                bizModel.cpInfo?.let {
                    // A null CP userId counts as 0. The card is shown when it has a real user, or
                    // always on the viewer's own page so they see the empty CP slot.
                    if ((it.userId ?: 0) > 0L || isCurUser) {
                        itemList.add(it)
                    }
                }
                // The divider is added only on the viewer's own page while no CP is set.
                if (bizModel.isCpInfoNone() && isCurUser) { // 未添加CP且为当前登录用户时，添加分割线
                    itemList.add(AccompanyBuddMainBuddyDividerBean())
                }
                closeFriendList = bizModel.closeFriendList
                // With friends present, a single invite bean follows them. With no friends, the
                // invite cards take their place.
                if (bizModel.closeFriendList.isNotEmpty()) { //密友不为空
                    itemList.addAll(bizModel.closeFriendList)
                    itemList.add(bizModel.inviteBean)
                } else { //密友为空时处理
                    itemList.addAll(bizModel.inviteCardList)
                }
                //增加占位布局
                itemList.add(CommonEmptyItemBean());
                // The list is published before the event below, so observers receive the items
                // first.
                _closeFriendInfoLiveData.value = itemList
                // The count includes only friends with a real CP. For example, 3 friends and a CP
                // with userId 5 give 4, while the same friends with a CP whose userId is 0 or null
                // give 3.
                var before = bizModel.closeFriendList.size
                if (bizModel.cpInfo != null) {
                    if ((bizModel.cpInfo?.userId ?: 0) > 0L) {
                        before += 1
                    }
                }
                CommonBuddyListRefreshEvent.post(before)

                // This runs after closeFriendList is assigned, so the emptiness check sees this
                // load's list.
                checkCloseFriendDragSortEntranceStatus()
            }
        }
    }

    fun checkCloseFriendDragSortEntranceStatus() {
        val networkService = getAccompanyBuddyMainNetworkContract()
        networkService.checkCloseFriendDragSortPermission {
            // A null list fails the "== true" test, so the server's sortVisibility is kept. Only
            // an empty list forces it to 2.
            if (closeFriendList?.isEmpty() == true) { // 密友为空时，切换按钮不显示
                it.sortVisibility = 2
            }
            _checkDragSortEntranceStatusLiveData.value = it
        }
    }

    /**
     * Makes the same network check as the entrance status, but publishes the model unchanged to a
     * separate LiveData.
     */
    fun checkCloseFriendDragSortPermission() {
        val networkService = getAccompanyBuddyMainNetworkContract()
        networkService.checkCloseFriendDragSortPermission {
            _checkDragSortPermissionBizModelLiveData.value = it
        }
    }

    /**
     * 触发密友之间的操作
     */
    fun requestOperateCloseFriendRelation(
        closeFriendRelationId: Long,
        @OperateCloseFriendType type: Int
    ) {
        viewModelScope.launch {
            val requestOperateCloseFriendRelation = RequestOperateCloseFriendRelation(
                closeFriendRelationId,
                type
            )
            val response = getSocialServiceClient().operateCloseFriendRelation(
                requestOperateCloseFriendRelation
            )
            // Code 0 means success. A successful response with null data publishes nothing, and a
            // failure shows the prompt carried in data, if there is one.
            if (response.code == 0) {
                response.data?.let {
                    // The requested type is paired with the returned data so the observer knows
                    // which operation this result belongs to.
                    _operationRelationData.value =
                        AccompanyBuddMainBuddyOperationResponse(
                            it,
                            type
                        )
                }
            } else {
                PromptUtil.getInstance().showPromptFromProto(response.data?.prompt)
            }
        }
    }

    /**
     * 编辑伴友宣言
     */
    fun requestSaveDeclaration(closeFriendRelationId: Long, declaration: String) {
        viewModelScope.launch {
            val requestSaveDeclaration = RequestSaveDeclaration(closeFriendRelationId, declaration)
            val response = getSocialServiceClient().saveDeclaration(requestSaveDeclaration)
            // Follows the same rule: code 0 with data publishes its result flag, and any other
            // code shows the response prompt.
            if (response.code == 0) {
                response.data?.let {
                    _saveDeclarationData.value =
                        it.result
                }
            } else {
                PromptUtil.getInstance().showPromptFromProto(response.data?.prompt)
            }
        }
    }

    /**
     * 密友排序
     */
    fun sortCloseFriend(userCloseRelationIds: List<Long>) {
        // The ids are passed on in the order given, and the list returned by the callback is
        // published as is.
        getAccompanyBuddyMainNetworkContract().sortCloseFriend(userCloseRelationIds) {
            _sortCloseFriendListLiveData.value = it
        }
    }
}
