/*
 * Configures the chat config service: prompts are converted by GroupProtocolMapper and shown
 * through PromptUtil, the IDL header and interceptors are supplied through lambdas, and the
 * application context is set last.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.task

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.hychat.manager.HYChatServiceManager
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.idl.defaultHeader
import com.zentezo.hy.common.idl.idlInterceptors
import app.common.AppContextHolder
import app.groupchat.GroupProtocolMapper

object SocialHYChatInitTaskHelper {
    fun initTask() {
        MethodTracer.i(21604)
        // The !! throws a NullPointerException when no config service is available, so initTask
        // stops before any setter runs.
        val configService = HYChatServiceManager.get().getConfigServiceOrNull()!!
        configService.setPromptHandler {
            MethodTracer.i(21598)
            PromptUtil.getInstance().showPrompt(GroupProtocolMapper.toChatPromptProto(it))
            MethodTracer.o(21598)
        }
        // The lambda reads defaultHeader each time it runs rather than capturing it here, so later
        // changes to it are seen; the interceptor lambda below works the same way.
        configService.setIDLHeader {
            MethodTracer.i(21600)
            val header = defaultHeader
            MethodTracer.o(21600)
            return@setIDLHeader header
        }
        configService.setInterceptor {
            MethodTracer.i(21602)
            val interceptors = idlInterceptors
            MethodTracer.o(21602)
            return@setInterceptor interceptors
        }
        configService.setContext(AppContextHolder.getContext())
        MethodTracer.o(21604)
    }
}
