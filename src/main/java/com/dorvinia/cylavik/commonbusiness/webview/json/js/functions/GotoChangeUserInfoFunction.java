package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;

import kotlin.Metadata;

import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
    d1 = {"\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J'\u0010\u0005\u001a\u00020\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\b2\b\u0010\t\u001a\u0004\u0018\u00010\n2\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0096\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082D\u00a2\u0006\u0002\n\0\u00a8\u0006\r"},
    d2 = {"Lcom/dorvinia/cylavik/commonbusiness/webview/json/js/functions/GotoChangeUserInfoFunction;", "Lcom/dorvinia/cylavik/common/base/models/js/JSFunction;", "()V", "TAG", "", "invoke", "", "activity", "Lcom/dorvinia/cylavik/common/base/views/activitys/BaseActivity;", "lWebView", "Lcom/dorvinia/cylavik/sdk/webview/LWebView;", "params", "Lorg/json/JSONObject;", "common_release"},
    k = 1,
    mv = {1, 5, 1},
    xi = 48
)
public final class GotoChangeUserInfoFunction extends JSFunction {

    @NotNull
    public final String TAG = "GotoChangeUserInfoFunct";

    @Override
    public void invoke(@Nullable BaseActivity baseActivity,
                       @Nullable LWebView lWebView, @Nullable JSONObject params) {
        MethodTracer.enter(88512);

        Logz.Companion.i(TAG, "invoke: GotoChangeUserInfoFunction H5 编辑资料页");
        ModuleServiceUtil.UserService.INSTANCE.startChangeUserInfoActivity(baseActivity, new ArrayList<>());

        MethodTracer.exit(88512);
    }
}
