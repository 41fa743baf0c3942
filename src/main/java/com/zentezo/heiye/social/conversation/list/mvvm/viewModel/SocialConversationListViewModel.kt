/*
 * Keeps a conversation list in a StateFlow and batch user info in a LiveData for a screen to
 * observe. The main-tab and stranger loaders both write the same conversations state, so the
 * latest emission from either replaces the list. All work runs in viewModelScope and stops when
 * the view model is cleared.
 */
package com.zentezo.heiye.social.conversation.list.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zentezo.heiye.social.conversation.list.repository.SocialConversationListRepository
import com.zentezo.hy.basic.bean.Conversation
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.bean.UserSimpleInfoBean

import fm.lizhi.hy.user.protocol.service.RequestBatchGetUserSimpleInfo
import fm.lizhi.hy.user.protocol.service.UserServiceClient

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 会话列表 ViewModel
 *
 * 职责：
 * 1. 收集会话列表 Flow（在 viewModelScope 中，ViewModel 清除时自动取消协程）
 * 2. 暴露 conversations StateFlow 供界面观察
 * 3. 批量请求用户简略信息
 */
class SocialConversationListViewModel : BaseV2ViewModel() {

    companion object {}

    /** Repository 实例，处理数据获取 */
    private val repository = SocialConversationListRepository()

    /** 会话列表 StateFlow */
    private val _conversations = MutableStateFlow<List<Conversation>>(emptyList())
    val conversations: StateFlow<List<Conversation>> = _conversations.asStateFlow()

    /**
     * Exposed only as read-only LiveData through its getter.
     */
    private val userSimpleInfoLiveData: MutableLiveData<List<UserSimpleInfoBean>> = MutableLiveData()

    /**
     * userService client instance
     */
    private val userServiceClient: UserServiceClient by lazy { UserServiceClient().withConfig() }

    /**
     * 开始收集主 Tab 会话列表
     */
    fun collectConversationListForMainTab() {


        // Each call starts a new collector without cancelling earlier ones, so repeated calls
        // leave several collectors writing the list.
        viewModelScope.launch {
            // catch handles only upstream errors; the flow then ends and the list keeps its last
            // value.
            repository.conversationListFlow()
                .catch { e ->
                    e.printStackTrace()
                }
                .collect { list ->
                    _conversations.value = list
                }
        }
    }

    fun getUserSimpleInfoInfoLiveData(): LiveData<List<UserSimpleInfoBean>> {
        return userSimpleInfoLiveData
    }

    /**
     * 加载陌生人会话
     */
    fun loadStrangerConversations() {
        // If both loaders are running, whichever flow emits last decides what the list shows.
        viewModelScope.launch {
            repository.strangerConversationListFlow()
                .catch { e ->
                    e.printStackTrace()
                }
                .collect { list ->
                    _conversations.value = list
                }
        }
    }

    /**
     * 批量请求用户简略信息
     */
    fun requestBatchGetUserSimpleInfo(userIds: List<Long>) {
        viewModelScope.launch {
            val response = userServiceClient.batchGetUserSimpleInfo(RequestBatchGetUserSimpleInfo(userIds))
            // Only code 0 counts as success; any other code shows the prompt carried in the
            // response data.
            if (response.code == 0) {
                // With code 0 but null data, the LiveData is left unchanged.
                response.data?.let {
                    val result = buildList {
                        // A null or empty user list still posts an empty list, which replaces any
                        // earlier result.
                        it.userList?.takeIf { users -> users.isNotEmpty() }?.forEach { item ->
                            add(UserSimpleInfoBean.copyFrom(item))
                        }
                    }
                    // Setting value directly works because viewModelScope runs on the main
                    // dispatcher.
                    userSimpleInfoLiveData.value = result
                }
            } else {
                PromptUtil.getInstance().showPromptFromProto(response.data?.prompt)
            }
        }
    }
}
