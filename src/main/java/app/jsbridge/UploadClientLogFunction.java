/*
 * Asks the host service to upload the app log to the server. No result is sent back to the page.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class UploadClientLogFunction extends JSFunction {
    @Override
    public void invoke(@Nullable BaseActivity activity, @Nullable LWebView webView, @Nullable JSONObject params) {
        MethodTracer.i(44322);
        try {
            // Catching Throwable also covers Errors thrown by the host service, so nothing from
            // the upload reaches the bridge.
            ModuleServiceUtil.HostService.service.pushAppLogToServer();
        } catch (Throwable e) {
            // 上传失败时忽略
        }
        MethodTracer.o(44322);
    }
}
