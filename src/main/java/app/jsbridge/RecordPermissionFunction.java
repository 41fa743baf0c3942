/*
 * Lets a web page ask to record audio: when the record permission check passes, recording starts
 * through the shared web-view record manager and the page is told true, otherwise it is told
 * false.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.common.base.utils.PermissionUtil;
import com.zentezo.hy.common.manager.record.WebViewRecordManager;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordPermissionFunction extends JSFunction {

    //录音权限申请
    public final int requestCode = 2000;

    @Override
    public void invoke(BaseActivity activity, LWebView webView, JSONObject jsonObject) throws JSONException {
        MethodTracer.i(45587);
        // A false return reports failure at once; this call does not wait for or react to any
        // later grant.
        if (PermissionUtil.requestPermission(activity, requestCode, PermissionUtil.PermissionEnum.RECORD)) {
            WebViewRecordManager.Companion.get().startRecord();
            notifyResult(true);
        } else {
            notifyResult(false);
        }
        MethodTracer.o(45587);
    }
}
