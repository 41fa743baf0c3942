/*
 * Shares a web link to a platform picked from the page's list and answers in JSON with the
 * platform name and a status of success, failed or canceled. invoke stores the activity through
 * the parent and checks the four link fields. It then passes itself to BasicShareManager as the
 * result listener, so the reply comes later from one of the overridden callbacks. Each callback
 * first runs the parent's, which notifies the activity, and then sends its own JSON.
 */
package app.jsbridge;

import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.share.manager.BasicShareManager;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareLinkFunction extends ShareCallbackFunction {
    @Override
    public void invoke(final BaseActivity baseActivity, LWebView view, JSONObject jsonObj) throws JSONException {
        MethodTracer.i(45619);
        // Must run first so the parent's callbacks have the activity when the share ends.
        super.invoke(baseActivity, view, jsonObj);

        // getString throws for a missing key, so all four keys must be present; the emptiness
        // check below only catches keys that are present but empty.
        String url = jsonObj.getString("url");
        String title = jsonObj.getString("title");
        String desc = jsonObj.getString("desc");
        String imageUrl = jsonObj.getString("image-url");
        JSONArray httpArray = null;

        int[] platforms = null;
        // platforms stays null when the key is missing or the array is empty, and only its first
        // entry is used below, through getFirstValue.
        if(jsonObj.has("platforms") && (httpArray = jsonObj.getJSONArray("platforms")) != null && httpArray.length() > 0) {
            platforms = new int[httpArray.length()];
            for (int index=0; index < httpArray.length(); index++) {
                platforms[index ] = httpArray.getInt(index);
            }
        }

        if(TextUtils.isEmpty(url) || TextUtils.isEmpty(title)
                || TextUtils.isEmpty(desc)
                || TextUtils.isEmpty(imageUrl)) {
            // A fixed failure reply; no share is started.
            sendResponse("{\"platform\":\"none\", \"status\":\"failed\"}");
        } else {
            int platform = BasicShareManager.getInstance().mapPlatform(BasicShareManager.getInstance().getFirstValue(platforms));
            BasicShareManager.getInstance().shareWebUrl(baseActivity, platform, title, desc, url, imageUrl, this);
        }
        MethodTracer.o(45619);
    }

    @Override
    public void onSuccess(int platform) {
        MethodTracer.i(45620);
        super.onSuccess(platform);
        // Built by string concatenation, so the platform name goes into the JSON without escaping.
        sendResponse("{\"platform\":\"" + BasicShareManager.getInstance().getPlatformName(platform) + "\", \"status\":\"success\"}");
        MethodTracer.o(45620);
    }

    @Override
    public void onFailure(int platform, String errorInfo) {
        MethodTracer.i(45622);
        super.onFailure(platform, errorInfo);
        // A platform of 0 or less is reported as "none" instead of a looked-up name.
        sendResponse("{\"platform\":\"" + (platform > 0 ? BasicShareManager.getInstance().getPlatformName(platform) : "none") + "\", \"status\":\"failed\"}");
        MethodTracer.o(45622);
    }

    @Override
    public void onCancel(int platform) {
        MethodTracer.i(45621);
        super.onCancel(platform);
        sendResponse("{\"platform\":\"" + (platform > 0 ? BasicShareManager.getInstance().getPlatformName(platform) : "none") + "\", \"status\":\"canceled\"}");
        MethodTracer.o(45621);
    }
}
