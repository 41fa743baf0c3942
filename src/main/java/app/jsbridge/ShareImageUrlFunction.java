/*
 * Lets an H5 page share either a web link or an image through BasicShareManager, and answers the
 * page with a JSON text that names the platform and a status of success, canceled or failed.
 * invoke reads the parameters, turns the optional platforms array into an int array and uses
 * showType to pick the link path or the image path. Each path checks its required fields and
 * either answers failed at once or passes this object to the manager as its callback. The
 * onSuccess, onCancel and onFailure overrides then answer the page.
 */
package app.jsbridge;

import com.zentezo.hy.base.share.manager.BasicShareManager;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import common.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json js 分享图片
 * 参数：{"url":"","title":"","desc":"","image-url":"","showType":0,"platforms":[]}
 */
public class ShareImageUrlFunction extends ShareCallbackFunction {

    @Override
    public void invoke(BaseActivity activity, LWebView lWebView, JSONObject params) throws JSONException {
        super.invoke(activity, lWebView, params);

        String url = params.optString("url");
        String title = params.optString("title");
        String desc = params.optString("desc");
        String imageUrl = params.optString("image-url");
        int shareType = params.optInt("showType");// 0分享链接，1直接分享图片
        JSONArray platforms = params.optJSONArray("platforms");
        // types stays null when platforms is absent or empty, so getPlatformType receives null in
        // that case. For example, [1,3] gives int[]{1,3}. An entry that is not a number makes
        // getInt throw JSONException out of invoke before any share starts.
        int[] types = null;
        if (null != platforms && platforms.length() > 0) {
            types = new int[platforms.length()];
            for (int i = 0; i < platforms.length(); i++) {
                types[i] = platforms.getInt(i);
            }
        }
        // A missing showType reads as 0, so it shares the link. Any value other than 0 or 1
        // matches no case, so nothing is shared and no response is sent.
        switch (shareType) {
            case 0:
                shareURL(activity, url, title, desc, imageUrl, types);
                break;
            case 1:
                shareImageURL(activity, title, desc, imageUrl, types);
                break;
        }
    }

    private void shareImageURL(BaseActivity activity, String title, String desc, String image, int[] types) {
        // The image path fails only when desc and image are both empty. A title is not required.
        if (StringUtils.isEmpty(desc) && StringUtils.isEmpty(image)) {
            sendResponse("{\"platform\":\"none\", \"status\":\"failed\"}");
        } else {
            BasicShareManager manager = BasicShareManager.getInstance();
            // The page's platform codes go through getPlatformType first and are then converted to
            // the share SDK's code.
            int platform = manager.transformPlatformTypeWithLowShareSDK(manager.getPlatformType(types));
            manager.shareImage(activity, platform, title, desc, image, null, this);
        }
    }

    private void shareURL(BaseActivity activity, String url, String title, String desc, String imageUrl, int[] types) {
        // The link path needs all four of url, title, desc and imageUrl. Because optString gives
        // "" for a missing key, a missing field counts as empty and produces the failed response
        // with platform none.
        if (StringUtils.isEmpty(url) || StringUtils.isEmpty(title)
                || StringUtils.isEmpty(desc) || StringUtils.isEmpty(imageUrl)) {
            sendResponse("{\"platform\":\"none\", \"status\":\"failed\"}");
        } else {
            BasicShareManager manager = BasicShareManager.getInstance();
            int platform = manager.transformPlatformTypeWithLowShareSDK(manager.getPlatformType(types));
            manager.shareWebUrl(activity, platform, title, desc, url, imageUrl, this);
        }
    }

    @Override
    public void onSuccess(int platform) {
        super.onSuccess(platform);
        sendResponse("{\"platform\":\""
                + BasicShareManager.getInstance().getPlatformName(platform) + "\", \"status\":\"success\"}");
    }

    @Override
    public void onCancel(int platform) {
        super.onCancel(platform);
        // A platform of 0 or less is reported as none instead of being looked up, while onSuccess
        // always looks up the name.
        sendResponse("{\"platform\":\""
                + (platform > 0 ? BasicShareManager.getInstance().getPlatformName(platform) : "none")
                + "\", \"status\":\"canceled\"}");
    }

    @Override
    public void onFailure(int platform, String errorMsg) {
        super.onFailure(platform, errorMsg);
        sendResponse("{\"platform\":\""
                + (platform > 0 ? BasicShareManager.getInstance().getPlatformName(platform) : "none")
                + "\", \"status\":\"failed\"}");
    }
}
