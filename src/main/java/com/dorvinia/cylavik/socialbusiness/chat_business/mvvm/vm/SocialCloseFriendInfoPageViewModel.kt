/*
 * Loads a user's close-friend page and runs declaration saves and relation operations through one
 * lazily built SocialServiceClient, publishing results to the UI through LiveData. Each request
 * method launches a coroutine in viewModelScope and calls the client. On code 0 with non-null
 * data, it posts to its own MutableLiveData; on any other code, it passes the response's prompt to
 * PromptUtil. Only read-only LiveData views of those private fields are exposed, so observers
 * cannot push values themselves.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.bean.SocialBuddyInfo

import fm.lizhi.hy.social.protocol.service.RequestCloseFriendInfoWithUserInfoPage
import fm.lizhi.hy.social.protocol.service.RequestOperateCloseFriendRelation
import fm.lizhi.hy.social.protocol.service.RequestSaveDeclaration
import fm.lizhi.hy.social.protocol.service.SocialServiceClient

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import app.module.network.service.common.CommonHeaderProvider
import app.module.network.service.common.CommonInterceptor
import app.module.social.buddy.relation.item.bean.CloseFriendActionItem
import app.module.social.buddy.relation.item.bean.CloseFriendEmptyItem
import app.module.social.buddy.relation.item.bean.RelationEvent
import app.module.social.buddy.relation.item.bean.SimpleFriendGroupItem

import kotlinx.coroutines.launch

class SocialCloseFriendInfoPageViewModel : BaseV2ViewModel() {

    private val mCloseFriendInfoLiveData = MutableLiveData<MutableList<ItemBean>>()
    private val mSaveDeclarationLiveData = MutableLiveData<Boolean>()
    private val mOperationRelationLiveData = MutableLiveData<RelationEvent>()
    private val mActionLiveData = MutableLiveData<String>()

    /**
     * Built once, on first access, with CommonInterceptor and the shared common header provider
     * attached, so every request carries the same interceptor and headers.
     */
    private val socialServiceClientLazy: Lazy<SocialServiceClient> = lazy {
        MethodTracer.enter(109238)
        SocialServiceClient().apply {
            interceptors(CommonInterceptor())
            headerProvider(CommonHeaderProvider.getInstance())
        }.also {
            MethodTracer.exit(109238)
        }
    }

    /**
     * Every request goes through this getter, so the client is only constructed when the first
     * request actually runs.
     */
    private val socialServiceClient: SocialServiceClient
        get() {
            MethodTracer.enter(106452)
            return socialServiceClientLazy.value.also {
                MethodTracer.exit(106452)
            }
        }

    val saveDeclarationData: LiveData<Boolean>
        get() = mSaveDeclarationLiveData

    val operationRelationData: LiveData<RelationEvent>
        get() = mOperationRelationLiveData

    val closeFriendInfoLiveData: LiveData<MutableList<ItemBean>>
        get() = mCloseFriendInfoLiveData

    val actionLiveData: LiveData<String>
        get() = mActionLiveData

    /**
     * Row order is fixed: CP entry, optional empty placeholder, one simple-friend group, close
     * friends, then the action item. For example, a CP with parentId 5, two simple friends and one
     * close friend yields [cp, group(2), closeFriend, action]. A CP with null parentId and both
     * lists empty yields [cp, empty, action].
     */
    fun requestCloseFriendInfoPage(userId: Long) {
        MethodTracer.enter(106453)
        viewModelScope.launch {
            MethodTracer.enter(106614)
            val response =
                socialServiceClient.closeFriendInfoWithUserInfoPage(RequestCloseFriendInfoWithUserInfoPage(userId))
            // A success code with null data posts nothing, so observers keep whatever value they
            // last received.
            if (response.code == 0) {
                response.data?.let { data ->
                    mActionLiveData.setValue(data.taskAction)
                    val mutableList = mutableListOf<ItemBean>()
                    // The empty-placeholder check lives inside this block, so a response without
                    // cpInfo never gets a placeholder, even when both friend lists are empty.
                    data.cpInfo?.let { cpInfo ->
                        val cpBuddy = SocialBuddyInfo.convert(cpInfo).apply {
                            itemStyle = SocialBuddyInfo.ItemStyle.ITEM_RELATION_CP
                        }
                        mutableList.add(cpBuddy)
                        // No bound relation and no friends at all: show the empty placeholder
                        if ((cpBuddy.parentId ?: 0L) <= 0L && data.simpleFriendList.isEmpty()
                            && data.closeFriendList.isEmpty()
                        ) {
                            mutableList.add(CloseFriendEmptyItem())
                        }
                    }
                    // All simple friends collapse into a single group row, which is added only
                    // when at least one friend was converted.
                    val groupItem = SimpleFriendGroupItem()
                    val mutableListOf = mutableListOf<SocialBuddyInfo>()
                    data.simpleFriendList.takeIf { it.isNotEmpty() }?.forEach {
                        mutableListOf.add(SocialBuddyInfo.convert(it))
                    }
                    groupItem.list.addAll(mutableListOf)
                    if (mutableListOf.isNotEmpty()) {
                        mutableList.add(groupItem)
                    }
                    // Each close friend becomes its own row styled ITEM_RELATION_BUDDY, placed
                    // after the group row.
                    data.closeFriendList.takeIf { it.isNotEmpty() }?.forEach {
                        mutableList.add(SocialBuddyInfo.convert(it).apply {
                            itemStyle = SocialBuddyInfo.ItemStyle.ITEM_RELATION_BUDDY
                        })
                    }
                    // Always appended last, carrying the server's action and the userId that was
                    // requested.
                    mutableList.add(CloseFriendActionItem().apply {
                        setAction(data.action)
                        userId(userId)
                    })

                    // setValue must run on the main thread, which holds here because
                    // viewModelScope dispatches on Dispatchers.Main.
                    mCloseFriendInfoLiveData.setValue(mutableList)
                }
            } else {
                // The prompt is read from response.data, so a failure response without data passes
                // null to handlePrompt.
                PromptUtil.getInstance().handlePrompt(response.data?.prompt)
            }
            MethodTracer.exit(106614)
        }
        MethodTracer.exit(106453)
    }

    /**
     * Posts only the server's result flag; callers observe saveDeclarationData rather than
     * receiving a return value.
     */
    fun requestSaveDeclaration(
        closeFriendRelationId: Long,
        declaration: String
    ) {
        MethodTracer.enter(106454)
        viewModelScope.launch {
            MethodTracer.enter(107965)
            val response = socialServiceClient.saveDeclaration(
                RequestSaveDeclaration(closeFriendRelationId, declaration)
            )
            if (response.code == 0) {
                response.data?.let {
                    mSaveDeclarationLiveData.setValue(it.result)
                }
            } else {
                PromptUtil.getInstance()
                    .handlePrompt(response.data?.prompt)
            }
            MethodTracer.exit(107965)
        }
        MethodTracer.exit(106454)
    }

    fun requestOperateCloseFriendRelation(
        closeFriendRelationId: Long,
        @OperateCloseFriendType type: Int
    ) {
        MethodTracer.enter(106455)
        viewModelScope.launch {
            MethodTracer.enter(107410)
            val response = socialServiceClient.operateCloseFriendRelation(
                RequestOperateCloseFriendRelation(
                    closeFriendRelationId,
                    type
                )
            )
            if (response.code == 0) {
                response.data?.let {
                    // The requested type is paired with the response data, so observers can tell
                    // which operation finished.
                    mOperationRelationLiveData.setValue(
                        RelationEvent(
                            it,
                            type
                        )
                    )
                }
            } else {
                PromptUtil.getInstance()
                    .handlePrompt(response.data?.prompt)
            }
            MethodTracer.exit(107410)
        }
        MethodTracer.exit(106455)
    }

    /**
     * Runtime retention keeps the annotation visible to reflection. It marks the type parameter
     * but does not restrict the Int passed in.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class OperateCloseFriendType {

        /**
         * The companion holds the values 1 to 4 that callers pass as the operation type.
         */
        companion object {
            var operateTypeOne = 1

            var operateTypeTwo = 2

            var operateTypeThree = 3

            var operateTypeFour = 4
        }
    }

}
