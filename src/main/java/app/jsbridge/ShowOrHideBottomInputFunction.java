/*
 * Sets up the comment input of a WebViewActivity from the page's isShow, type and id parameters
 * and then renders it. Each value is read as a string and converted, with false, 0 and 0 as
 * defaults. The three setters run before renderCommentView so that the render sees the new values.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.Logger2;
import common.StringUtils;

public class ShowOrHideBottomInputFunction extends JSFunction {
    @Override
    public void invoke(BaseActivity baseActivity, LWebView webView, JSONObject params) throws JSONException {
        MethodTracer.i(45626);
        if (baseActivity != null) {
            try {
                long id = 0;
                int type = 0;
                boolean needComment = false;
                if (params.has("isShow")) {
                    String isShowString = params.getString("isShow");
                    // Boolean.valueOf is true only for the text true, in any case, and any other
                    // value leaves needComment false.
                    if (Boolean.valueOf(isShowString)) {
                        needComment = true;
                    }
                }
                if (params.has("type")) {
                    String typeString = params.getString("type");
                    if (!StringUtils.isBlank(typeString)) {
                        // A non-numeric type or id throws NumberFormatException, which is caught
                        // below and answered with false. For example,
                        // {"isShow":"true","type":"2","id":"100"} gives id 100, type 2 and
                        // needComment true.
                        type = Integer.valueOf(typeString);
                    }
                }
                if (params.has("id")) {
                    String idString = params.getString("id");
                    if (!StringUtils.isBlank(idString)) {
                        id = Long.valueOf(idString);
                    }
                }
                // Other activities are left unchanged but still receive true.
                if (baseActivity instanceof WebViewActivity) {
                    ((WebViewActivity) baseActivity).setTargetId(id);
                    ((WebViewActivity) baseActivity).setType(type);
                    ((WebViewActivity) baseActivity).setNeedComment(needComment);
                    ((WebViewActivity) baseActivity).renderCommentView();
                }
                Logger2.info("ShowOrHideBottomInputFunction invoke id=%s,type=%s,needComment=%s", id, type, needComment);
                sendStatus(true);
            } catch (Exception e) {
                Logger2.error(e);
                sendStatus(false);
            }
        } else {
            sendStatus(false);
        }

        MethodTracer.o(45626);
    }
}
