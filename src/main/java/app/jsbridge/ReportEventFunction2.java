/*
 * Bridge handler that forwards a page event to the tracking manager: it reads eventName and
 * reportData, parses reportData as a JSON object, and passes both, along with true, to trackEvent.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportEventFunction2 extends JSFunction {

    @Override
    public void invoke(BaseActivity activity, LWebView webView, JSONObject paramsObject) throws JSONException {
        MethodTracer.i(45642);
        try {
            if (paramsObject != null) {
                String eventName = "";
                // A missing eventName is passed on as an empty string.
                if (paramsObject.has("eventName")) {
                    eventName = paramsObject.getString("eventName");
                }
                String reportData = "";
                if (paramsObject.has("reportData")) {
                    reportData = paramsObject.getString("reportData");
                }
                // reportData must parse as a JSON object. Any parse or tracking exception is
                // caught below and reported as failure, as is a null parameter object.
                SpiderLanvoTixManager.getInstance().trackEvent(eventName, new JSONObject(reportData), true);
                sendStatus(true);
            } else {
                sendStatus(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendStatus(false);
        }
        MethodTracer.o(45642);
    }

}
