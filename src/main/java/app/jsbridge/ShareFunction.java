package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.share.manager.BasicShareManager;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareFunction extends ShareCallbackFunction {

    @Override
    public void invoke(BaseActivity activity, LWebView webView, final JSONObject paramObj) throws JSONException {
        MethodTracer.i(45591);
        super.invoke(activity, webView, paramObj);
        int orgPlatform = paramObj.optInt("platform", 0);
        int platform = BasicShareManager.getInstance().mapPlatform(orgPlatform);
        String title = paramObj.optString("title", "");
        String imgUrl = paramObj.optString("thumb", "");
        String description = paramObj.optString("description", "");
        JSONObject media = paramObj.optJSONObject("media");
        String webUrl = null;
        if (media != null) {
            webUrl = media.optString("webUrl");
        }
        Logz.tag("RequestToShareFunction").i("invoke platform:%s", platform);
        BasicShareManager.getInstance().shareWebUrl(activity, platform, title, description, webUrl, imgUrl, this);
        sendStatus(true);
        MethodTracer.o(45591);
    }

}
