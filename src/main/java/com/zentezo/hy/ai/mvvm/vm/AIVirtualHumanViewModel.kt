/*
 * Loads the agent list from the social service and exposes it through LiveData. loadAgents
 * launches a coroutine that posts state 1, calls agentList and converts each agent. It then posts
 * state 3 with the list, or state 2 on a non-zero code or any exception. The abTest value is
 * published only on success.
 */
package com.zentezo.hy.ai.mvvm.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.ai.bean.AIAgentData
import com.zentezo.hy.ai.bean.AIResultData
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import converter.AiVoiceCallLoopInfoConverter
import fm.lizhi.hy.social.protocol.service.RequestAgentList
import fm.lizhi.hy.social.protocol.service.ResponseAgentList
import fm.lizhi.hy.social.protocol.service.SocialServiceClient
import kotlinx.coroutines.launch

class AIVirtualHumanViewModel : BaseV2ViewModel() {
    private val agentsData = MutableLiveData<AIResultData<List<AIAgentData>>>(AIResultData())
    private val abTestData = MutableLiveData<Int>()
    /**
     * The client is created on first access, which is the first loadAgents call, and is reused
     * after that.
     */
    private val socialService by lazy {
        MethodTracer.i(38973)
        val client = SocialServiceClient().withConfig()
        MethodTracer.o(38973)
        client
    }

    var failedFirst = true

    val agentAbTestLiveData: LiveData<Int>
        get() = abTestData

    val agentsLiveData: LiveData<AIResultData<List<AIAgentData>>>
        get() = agentsData

    /**
     * 加载 AI 员工列表
     */
    fun loadAgents() {
        MethodTracer.i(38976)
        // launch returns at once, so the closing tracer call below runs before the request
        // finishes.
        viewModelScope.launch {
            agentsData.postValue(AIResultData(state = 1))

            try {
                val request = RequestAgentList()
                val response = socialService.agentList(request)

                if (response.code == 0) {
                    val data = response.data as ResponseAgentList?
                    val list = data?.agents?.map {
                        AiVoiceCallLoopInfoConverter.convert(it)
                    }?.toMutableList()
                    agentsData.postValue(
                        AIResultData(
                            data = list,
                            state = 3
                        )
                    )
                    // Unlike postValue, setting value applies at once on the main thread, so
                    // observers can see abTest before the posted list arrives.
                    abTestData.value = data?.abTest

                } else {
                    agentsData.postValue(
                        AIResultData(state = 2)
                    )
                }

            } catch (e: Exception) {
                agentsData.postValue(
                    AIResultData(state = 2)
                )

            }
        }
        MethodTracer.o(38976)
    }
}
