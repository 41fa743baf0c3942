/*
 * Sends the user to the app download target taken from server configuration when a web page asks.
 * invoke reads the downloadApp action group from ServerConfigManager as a JSON string and parses
 * it into an Action. It then asks the host module for a matching Intent and starts it from the
 * activity. It never calls callOnFunctionResultInvokedListener, so the page gets no status reply.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.zentezo.hy.basic.bean.action.Action;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.common.manager.ServerConfigManager;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * 展示更新弹窗
 *
 */
public final class ShowUpdateDialogFunction extends JSFunction {
    @NotNull
    public static final String TAG = "ShowUpdateDialogFunction";
    @NotNull

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Companion has no members of its own; its constructors exist only so the static Companion
     * field can be created.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public void invoke(@NotNull BaseActivity baseActivity, @Nullable LWebView lWebView, @Nullable JSONObject params) {
        MethodTracer.enter(94776);
        String downloadUrl = ServerConfigManager.getInstance().getActionGroup("downloadApp");
        Logz.Companion.i(TAG, "ShowUpdateDialogFunction H5下载最新包 地址：" + downloadUrl);
        try {
            // A null or malformed config string makes the JSONObject constructor throw. The catch
            // only prints the stack trace, so no screen opens.
            Action action = Action.parseJson(new JSONObject(downloadUrl), "");
            baseActivity.startActivity(ModuleServiceUtil.HostService.hostModuleService.getActionIntent(action, baseActivity, "", 0, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodTracer.exit(94776);
    }
}
