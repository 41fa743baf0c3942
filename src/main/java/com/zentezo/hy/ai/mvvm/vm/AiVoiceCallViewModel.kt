/*
 * Loads AI role-play voice-call data through the social service client and the user repository,
 * and hands the results to the UI through private UnPeekLiveData fields exposed as read-only
 * LiveData. Each public method starts its own coroutine with launchMain, checks the response code
 * and data, and then either sets a converted bean or shows a prompt or toast. The role-play fetch
 * sends two requests one after the other. Only when both succeed are the config and agent LiveData
 * set; otherwise the error LiveData receives true.
 */
package com.zentezo.hy.ai.mvvm.vm

import androidx.lifecycle.LiveData
import com.zentezo.hy.ai.bean.AIAgentData
import com.zentezo.hy.ai.bean.AiRolePlayerConfig
import com.zentezo.hy.ai.bean.AiVoiceCallSettleInfo
import com.zentezo.hy.ai.mvvm.repository.AiUserInfoRepository
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.mvvm.livedata.UnPeekLiveData
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.spider.toast.manager.toastShort
import fm.lizhi.hy.social.protocol.service.RequestGetAgentInfo
import fm.lizhi.hy.social.protocol.service.RequestGetAiRolePlaySettleInfo
import fm.lizhi.hy.social.protocol.service.RequestGetAiRolePlayValue
import fm.lizhi.hy.social.protocol.service.SocialServiceClient
import converter.AiVoiceCallLoopInfoConverter
import com.zentezo.hy.common.idl.withConfig

/**
 * ai语音通话vm
 */
class AiVoiceCallViewModel : BaseV2ViewModel() {

    /**
     * Created on first use, so a view model that never fetches never builds the client.
     */
    private val mSocialService by lazy { SocialServiceClient().withConfig() }

    private val repository by lazy { AiUserInfoRepository() }

    /**
     * ai角色扮演数据
     */
    private val _aiRolePlayerConfigLiveData by lazy { UnPeekLiveData.Builder<AiRolePlayerConfig?>().build() }

    /**
     * agent数据
     */
    private val _aiAgentConfigLiveData by lazy { UnPeekLiveData.Builder<AIAgentData?>().build() }

    /**
     * 角色扮演推荐数据拉取失败
     */
    private val _aiAgentConfigErrorLiveData by lazy { UnPeekLiveData.Builder<Boolean?>().build() }

    /**
     * 语音通话结算数据
     */
    private val _aiVoiceCallSettleInfoLiveData by lazy { UnPeekLiveData.Builder<AiVoiceCallSettleInfo?>().build() }

    /**
     * 关注对方结果
     */
    private val _followUserResult by lazy { UnPeekLiveData.Builder<Boolean?>().build() }

    /**
     * ai角色扮演数据推荐配置livedata
     */
    val aiRolePlayerConfigLiveData: LiveData<AiRolePlayerConfig?> get() = _aiRolePlayerConfigLiveData

    /**
     * ai角色扮演推荐agent信息配置livedata
     */
    val aiAgentConfigLiveData: LiveData<AIAgentData?> get() = _aiAgentConfigLiveData

    /**
     * ai角色扮演推荐数据拉取失败
     */
    val aiAgentConfigErrorLiveData: LiveData<Boolean?> get() = _aiAgentConfigErrorLiveData

    /**
     * ai语音通话结算数据
     */
    val aiVoiceCallSettleInfoLiveData: LiveData<AiVoiceCallSettleInfo?> get() = _aiVoiceCallSettleInfoLiveData

    /**
     * 关注操作结果，true为关注
     */
    val followUserResult: LiveData<Boolean?> get() = _followUserResult

    /**
     * 拉取角色扮演配置
     */
    fun fetchAiRolePlayerAgentConfig(agentId: Long) {
        launchMain {
            // The two requests run one after the other, agent info first, so the role-play value
            // request waits for the agent info response.
            val responseAgentInfo = mSocialService.getAgentInfo(RequestGetAgentInfo(agentId))
            val response = mSocialService.getAiRolePlayValue(RequestGetAiRolePlayValue(agentId))
            // A failure in either request, or missing data in either, fails the whole fetch. For
            // example, agent info code 0 with a role-play code of 1 still goes to the error
            // branch.
            if (response.code != 0
                || responseAgentInfo.code != 0
                || response.data == null
                || responseAgentInfo.data?.agent == null
            ) {
                _aiAgentConfigErrorLiveData.value = true
                // The prompt comes only from the role-play response, so a failure that only the
                // agent info request reports shows that response's prompt, not the agent info one.
                PromptUtil.getInstance().showPromptFromProto(response.data?.prompt)
                return@launchMain
            }
            // The role-play config is set before the agent data, so observers of the config run
            // before the agent LiveData holds the new value.
            _aiRolePlayerConfigLiveData.value = AiVoiceCallLoopInfoConverter.toAiRolePlayerConfig(response?.data!!)
            _aiAgentConfigLiveData.value = AiVoiceCallLoopInfoConverter.toAIAgentData(responseAgentInfo?.data?.agent)
        }
    }

    /**
     * 拉取聊天结算数据
     */
    fun fetchVoiceCallSettleInfo(callId: Long) {
        launchMain {
            val response = mSocialService.getAiRolePlaySettleInfo(RequestGetAiRolePlaySettleInfo(callId))
            if (response.code != 0 || response.data == null) {
                // A toast appears only when msg is not null, and no LiveData is set, so observers
                // get no signal of the failure.
                response.msg?.let { toastShort(it) }
                return@launchMain
            }
            _aiVoiceCallSettleInfoLiveData.value = AiVoiceCallLoopInfoConverter.toAiVoiceCallSettleInfo(response.data!!)
        }
    }

    /**
     * 关注用户
     */
    fun followUser(userId: Long, operate: Int) {
        launchMain {
            val response = repository.fetchFollowUser(operate, userId)
            // A null response counts as a failure, and its prompt is passed on as null.
            if (response == null || response.rcode != 0) {
                PromptUtil.getInstance().showPromptSimple(response?.prompt)
                return@launchMain
            }
            // Any operate other than 1 posts false; for example, operate 2 gives false.
            _followUserResult.value = operate == 1
        }
    }
}
