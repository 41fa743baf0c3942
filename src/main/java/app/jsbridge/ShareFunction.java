/*
 * Bridge handler that shares a link from the page's parameters and reports the outcome back as a
 * small JSON text. After the parent ShareCallbackFunction handles the call, showType picks the
 * path: 0 shares a custom web URL, 1 shares an image with a fixed page address, and any other
 * value does nothing. Both paths pass this object to BasicShareManager as the callback. The result
 * later arrives in onSuccess, onFailure or onCancel; each calls its parent first and then sends
 * {"platform": name, "status": ...}. Missing required fields fail at once with platform "none".
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.share.manager.BasicShareManager;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONArray;
import common.StringUtils;

public class ShareFunction extends ShareCallbackFunction {

    @Override
    public void invoke(final BaseActivity baseActivity, LWebView view, JSONObject jsonObj) throws JSONException {
        MethodTracer.i(45613);
        super.invoke(baseActivity, view, jsonObj);

        String url = jsonObj.optString("url");
        String title = jsonObj.optString("title");
        String desc = jsonObj.optString("desc");
        String imageUrl = jsonObj.optString("image-url");
        int type = jsonObj.optInt("showType");
        // platforms is optional; when it is absent or empty the array stays null and each share
        // path picks its own default.
        final JSONArray httpArray = jsonObj.optJSONArray("platforms");

        int[] platforms = null;
        if(httpArray != null && httpArray.length() > 0) {
            platforms = new int[httpArray.length()];
            for (int index=0; index < httpArray.length(); index++) {
                // getInt throws JSONException for a non-numeric entry, and that exception
                // propagates out of invoke.
                platforms[index ] = httpArray.getInt(index);
            }
        }

        switch (type) {
            case 0:
                shareCustomLink(baseActivity, url, title, desc, imageUrl, platforms);
                break;
            case 1:
                shareDefaultLink(baseActivity, title, desc, imageUrl, platforms);
                break;
            default:
                break;
        }
        MethodTracer.o(45613);
    }

    @Override
    public void onSuccess(int platform) {
        MethodTracer.i(45616);
        super.onSuccess(platform);
        sendResponse("{\"platform\":\"" + BasicShareManager.getInstance().getPlatformName(platform) + "\", \"status\":\"success\"}");
        MethodTracer.o(45616);
    }

    @Override
    public void onFailure(int platform, String errorInfo) {
        MethodTracer.i(45618);
        super.onFailure(platform, errorInfo);
        // A platform of 0 or below is reported as "none" instead of looking up a name, whereas
        // onSuccess always looks the name up.
        sendResponse("{\"platform\":\"" + (platform > 0 ? BasicShareManager.getInstance().getPlatformName(platform) : "none") + "\", \"status\":\"failed\"}");
        MethodTracer.o(45618);
    }

    @Override
    public void onCancel(int platform) {
        MethodTracer.i(45617);
        super.onCancel(platform);
        sendResponse("{\"platform\":\"" + (platform > 0 ? BasicShareManager.getInstance().getPlatformName(platform) : "none") + "\", \"status\":\"canceled\"}");
        MethodTracer.o(45617);
    }

    public final void shareDefaultLink(final BaseActivity activity, String title, String desc, String imageUrl,
                                  int[] platforms) {
        MethodTracer.i(45614);
        // Fails only when both desc and imageUrl are empty; a title alone is not enough to fail or
        // to share.
        if(StringUtils.isEmpty(desc) && StringUtils.isEmpty(imageUrl)) {
            sendResponse("{\"platform\":\"none\", \"status\":\"failed\"}");
        } else {
            // -2 is the value used when no platforms were given. Otherwise only the first entry
            // counts, e.g. [3, 5] passes 3 to mapPlatform and ignores 5.
            int platform = -2;
            if(platforms != null && platforms.length > 0) {
                platform = platforms[0];
            }
            BasicShareManager.getInstance().shareImage(activity, BasicShareManager.getInstance().mapPlatform(platform), title,
                    desc, imageUrl, "http://www.share-page.example/xpb/#/", this);
        }

        MethodTracer.o(45614);
    }

    public final void shareCustomLink(final BaseActivity activity, String url, String title, String desc,
                                 String imageUrl, int[] platforms) {
        MethodTracer.i(45615);
        // Each of url, title, desc and imageUrl is required here, unlike the image path.
        if(StringUtils.isEmpty(url) || StringUtils.isEmpty(title) || StringUtils.isEmpty(desc) || StringUtils.isEmpty(imageUrl)) {
            sendResponse("{\"platform\":\"none\", \"status\":\"failed\"}");
        } else {
            // platforms may still be null when it reaches getFirstValue.
            int p = BasicShareManager.getInstance().mapPlatform(BasicShareManager.getInstance().getFirstValue(platforms));
            BasicShareManager.getInstance().shareWebUrl(activity, p, title, desc, url, imageUrl, this);
        }
        MethodTracer.o(45615);
    }

}
