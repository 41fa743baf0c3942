package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.router.provider.norvirio.BasicIHYCallModuleService;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import kotlin.Result;

import kotlin.Metadata;
import kotlin.ResultKt;

import org.json.JSONObject;

import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\u0000$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\u0018\u00002\u00020\u0001B\u0005¢\u0006\u0002\u0010\u0002J'\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\b2\b\u0010\t\u001a\u0004\u0018\u00010\nH\u0096\u0002¨\u0006\u000b"}, d2 = {"Lcom/dorvinia/cylavik/commonbusiness/webview/json/js/functions/CommonStartAccompanyCallFunction;", "Lcom/dorvinia/cylavik/common/base/models/js/JSFunction;", "()V", "invoke", "", "activity", "Lcom/dorvinia/cylavik/common/base/views/activitys/BaseActivity;", "lWebView", "Lcom/dorvinia/cylavik/sdk/webview/LWebView;", "params", "Lorg/json/JSONObject;", "common_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class CommonStartAccompanyCallFunction extends JSFunction {
    @Override
    public void invoke(@Nullable BaseActivity activity, @Nullable LWebView lWebView, @Nullable JSONObject params) {
        MethodTracer.enter(87969);
        if (params != null) {
            try {
                Result.Companion companion = Result.Companion;
                String bizTypeValue = params.optString("bizType");
                String callIdValue = params.optString("callId");
                String fromUidValue = params.optString("fromUid");
                String toUidValue = params.optString("toUid");
                Logz.Companion.tag("CommonStartAccompanyCallFunction").d("callId = " + callIdValue);
                BasicIHYCallModuleService service = ModuleServiceUtil.NorviRioService.norviRioModuleService;

                int bizType;
                if (bizTypeValue == null || bizTypeValue.length() == 0) {
                    bizType = 0;
                } else {
                    bizType = Integer.parseInt(bizTypeValue);
                }

                long callId;
                if (callIdValue == null || callIdValue.length() == 0) {
                    callId = 0L;
                } else {
                    callId = Long.parseLong(callIdValue);
                }

                long fromUid;
                if (fromUidValue == null || fromUidValue.length() == 0) {
                    fromUid = 0L;
                } else {
                    fromUid = Long.parseLong(fromUidValue);
                }

                long toUid;
                if (toUidValue == null || toUidValue.length() == 0) {
                    toUid = 0L;
                } else {
                    toUid = Long.parseLong(toUidValue);
                }

                service.startCallOutPage(activity, bizType, callId, fromUid, toUid);
            } catch (Throwable e) {
                Result.Companion companion = Result.Companion;
                ResultKt.createFailure(e);
            }
        }

        MethodTracer.exit(87969);
    }
}
