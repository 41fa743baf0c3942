/*
 * Asks the AI module to start a voice call, using numeric agentId and toUserId strings supplied by
 * the page.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * 接通AI语音 h5 js
 *
 */
public final class StartAiVoiceCallFunction extends JSFunction {
    @Override
    public void invoke(@Nullable BaseActivity baseActivity, @Nullable LWebView lWebView, @Nullable JSONObject params) {
        MethodTracer.enter(77671);
        if (params != null) {
            // Parse failures and any error from startVoiceCall are swallowed by the catch. No
            // status is ever sent back to the page.
            try {
                boolean isToUserIdEmpty = false;
                String agentId = params.optString("agentId");
                String toUserId = params.optString("toUserId");
                // An empty agentId or toUserId becomes 0. For example, {"agentId":"12"} starts a
                // call with agent 12 and target user 0, while "12a" throws and no call starts.
                boolean isEmpty = agentId == null || agentId.length() == 0;
                long targetUserId = 0;
                long agentIdValue = isEmpty ? 0 : Long.parseLong(agentId);
                if (toUserId == null || toUserId.length() == 0) {
                    isToUserIdEmpty = true;
                }
                if (!isToUserIdEmpty) {
                    targetUserId = Long.parseLong(toUserId);
                }
                ModuleServiceUtil.AIService.aiModuleService.startVoiceCall(agentIdValue, targetUserId);
            } catch (Throwable throwable) {
            }
        }
        MethodTracer.exit(77671);
    }
}
