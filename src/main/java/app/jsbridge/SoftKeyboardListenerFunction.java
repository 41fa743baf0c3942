/*
 * Bridge handler that adds or removes a full-soft-keyboard helper listener on the hosting web view
 * activity. Only a JSWebViewActivity is accepted. Within it, WebViewActivity and
 * H5DialogWebViewActivity are the two types acted on, and any other subtype is left untouched. A
 * JSWebViewActivity always gets a success status, even when it is finishing or is of another
 * subtype; anything else gets failure.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.common.base.views.activitys.JSWebViewActivity;
import com.zentezo.hy.common.webview.H5DialogWebViewActivity;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class SoftKeyboardListenerFunction extends JSFunction{

    @Override
    public void invoke(BaseActivity activity, LWebView webView, JSONObject paramsObject) throws JSONException {
        MethodTracer.i(45512);
        if(activity != null && activity instanceof JSWebViewActivity){
            if(!activity.isFinishing()){
                boolean isLimit = false;
                if(paramsObject.has("limitKeyBoardMargin")){
                    // limitKeyBoardMargin defaults to false and only matters when adding.
                    isLimit = paramsObject.optBoolean("limitKeyBoardMargin");
                }
                // the listener is added unless "remove" is given with a non-zero value
                boolean isAdd = true;
                if(paramsObject.has("remove")){
                    // A value that is not a number falls back to 0 and so adds.
                    isAdd = paramsObject.optInt("remove", 0) == 0;
                }

                if(activity instanceof WebViewActivity){
                    if(isAdd){
                        ((WebViewActivity)activity).addFullSoftHelperListener(isLimit);
                    }else{
                        ((WebViewActivity)activity).removeFullSoftHelperListener();
                    }
                }else if(activity instanceof H5DialogWebViewActivity){
                    if(isAdd){
                        ((H5DialogWebViewActivity)activity).addFullSoftHelperListener(isLimit);
                    }else{
                        ((H5DialogWebViewActivity)activity).removeFullSoftHelperListener();
                    }
                }

            }
            // Sent even when the activity was finishing and nothing was changed.
            sendStatus(true);
        }else{
            sendStatus(false);
        }
        MethodTracer.o(45512);
    }

}
