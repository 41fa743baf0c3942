package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import common.StringUtils;
import app.main.modules.base.utils.AppLogger;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lets the page show or hide the comment input bar and set which target the comments go to.
 */
public class ShowOrHideBottomInputFunction extends JSFunction {

    @Override
    public void invoke(BaseActivity activity, LWebView lWebView, JSONObject params) throws JSONException {
        MethodTracer.enter(94353);
        try {
            if (activity != null) {
                // 是否显示BottomInputView
                boolean isShowBottomInput =false;
                if(params.has("isShow")){
                    // Only "true" in any letter case turns the bar on. Any other string, or a
                    // missing key, leaves it off.
                    isShowBottomInput = Boolean.valueOf(params.getString("isShow"));
                }

                // 评论的目标类型
                int type = 0;
                if(params.has("type")){
                    String typeStr = params.getString("type");
                    if(!StringUtils.isBlank(typeStr)){
                        // A non-numeric type or id throws NumberFormatException. The catch below
                        // turns that into a failed status.
                        type = Integer.valueOf(typeStr);
                    }
                }

                // 评论目标ID
                long id = 0;
                if(params.has("id")){
                    String idStr = params.getString("id");
                    if(!StringUtils.isBlank(idStr)){
                        id = Long.valueOf(idStr);
                    }
                }

                // Values are applied only to a WebViewActivity, but other activities still get
                // success. Id, type and flag are set before renderCommentView so the redraw uses
                // them.
                if (activity instanceof WebViewActivity) {
                    ((WebViewActivity)activity).setTargetId(id);
                    ((WebViewActivity)activity).setType(type);
                    ((WebViewActivity)activity).setNeedComment(isShowBottomInput);
                    ((WebViewActivity)activity).renderCommentView();
                }
                AppLogger.debug("ShowOrHideBottomInputFunction invoke id=%s,type=%s,needComment=%s",id,type,isShowBottomInput);
                callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
            } else {
                callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
            }
        } catch (Exception e) {
            // Parse errors and a null params both end here and report failed.
            AppLogger.error(e);
            callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
        }
        MethodTracer.exit(94353);
    }
}
