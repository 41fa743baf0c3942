/*
 * Builds the parameter map used to share a live room from cached Live and user data, plus an
 * optional LiveShareInfoBean. A static base64 copy of a default image is shared by all instances
 * and is loaded at construction while still empty. It is the fallback for the per-instance
 * imageData that setShareInfo loads. getShareParams fills the inherited params map only while it
 * is empty: fillShareData sets base values, applyShareInfo overrides them and tags the URL, and
 * encryptParams runs last. clear drops the Context, after which filling returns early.
 */
package live.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.live.bean.Live;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.hy.basic.temp.user.bean.UserPlus;
import com.zentezo.hy.basic.utils.image.BasicImageUtils;
import com.zentezo.hy.common.utils.TeamMember;
import com.zentezo.hy.live.service.roomInfo.bean.LiveShareInfoBean;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.util.HashMap;

import common.StringUtils;

import app.cdn.params.CdnParams;

import role.LiveRoomRoleChecker;

import app.share.ShareKeys;

import app.effect3.ImageLoaderHelper;

import app.storage2.UserPlusStorage;

import app.user2.LiveCache;

public class LiveRoomShareDataProvider extends CdnParams {

    public static String TAG = "LiveRoomShareDataProvider";
    /**
     * Shared by all instances: base64 of the default image, empty until the first successful load.
     */
    public static String cachedImage = "";
    /**
     * Base64 of the share-info image, or cachedImage if that load fails; it stays empty until the
     * load started by setShareInfo ends.
     */
    public String imageData = "";

    public long liveId;
    public Context context;

    /**
     * Set only by setShareInfo with a non-null value; read by getShareDescription and
     * applyShareInfo.
     */
    public LiveShareInfoBean shareInfo;
    /**
     * Filled from shareInfo in applyShareInfo when non-empty; otherwise stays null.
     */
    public String showTitle = null;
    public String showSubtitle = null;

    public String defaultImageUrl = TeamMember.replaceUrl("https://cdn.sharehost.example/web_res/share/logo320.jpg");

    /**
     * Starts the default image load at once so cachedImage can be ready before sharing.
     */
    public LiveRoomShareDataProvider(Context context, long liveId) {
        this.context = context;
        this.liveId = liveId;
        loadShareImage();
    }

    /**
     * Clears the inherited state and drops the Context; fillShareData then returns early and
     * leaves params empty.
     */
    @Override
    public void clear() {
        MethodTracer.i(15683);
        super.clear();
        context = null;
        MethodTracer.o(15683);
    }

    /**
     * Fills only while params is empty, so the shareType of the first filling call sets the URL
     * suffix kept in later results. The result is a new HashMap copy, so edits to it leave params
     * unchanged.
     */
    public HashMap getShareParams(int shareType) {
        MethodTracer.i(15682);
        if (params.isEmpty()) {
            fillShareData(shareType);
        }
        HashMap result = new HashMap(params);
        MethodTracer.o(15682);
        return result;
    }

    /**
     * Empty string for the jockey role, USER for everyone else.
     */
    public final String getAuthorType() {
        MethodTracer.i(15688);
        String type = LiveRoomRoleChecker.isJockey() ? "" : "USER";
        MethodTracer.o(15688);
        return type;
    }

    /**
     * Maps share-type codes to names; 8, for example, gives WEIXIN_TIMELINE, and codes other than
     * 0, 1, 4, 8 and 10 get the default name.
     */
    public final String getShareTypeName(int shareType) {
        switch (shareType) {
            case 0:
                return "QQ";
            case 4:
                return "QZONE";
            case 1:
                return "WEIXIN";
            case 8:
                return "WEIXIN_TIMELINE";
            case 10:
                return "LINK";
            default:
                return "UNKONW";
        }
    }

    public final String getShareUrl(int shareType) {
        MethodTracer.i(15687);
        // Appends the names joined with & rather than ?: with url X, type 1 and a non-jockey user
        // the result is X&shareType=WEIXIN&anthorType=USER. An empty or missing url is returned as
        // is.
        String url = (String) params.get(ShareKeys.KEY_URL);
        if (!TextUtils.isEmpty(url)) {
            String result = String.format("%s&shareType=%s&anthorType=%s", url, getShareTypeName(shareType), getAuthorType());
            Logz.d("onDisplayShareFillingPoint result :%s", result);
            MethodTracer.o(15687);
            return result;
        }
        MethodTracer.o(15687);
        return url;
    }

    public final void fillShareData(int shareType) {
        MethodTracer.i(15680);
        // Without a positive id, a Context or a cached Live, params stays empty and the next
        // getShareParams call tries filling again.
        if (liveId <= 0 || context == null) {
            MethodTracer.o(15680);
            return;
        }
        Live live = LiveCache.getInstance().getLive(liveId);
        if (live == null) {
            MethodTracer.o(15680);
            return;
        }
        // Missing user data yields an empty jockey name and no jockey image.
        UserPlus userPlus = UserPlusStorage.getInstance().getUserPlus(live.jockey);
        SimpleUser jockey = userPlus != null ? userPlus.user : null;
        String jockeyName = jockey != null ? jockey.name : "";

        String shareTitle;
        // Pay lives get a title naming the jockey and the live; other lives name only the jockey.
        if (live.isPayLive()) {
            shareTitle = context.getResources().getString(R.string.live_share_pay_live_title, jockeyName, live.name);
        } else {
            shareTitle = context.getResources().getString(R.string.live_share_new_live_playing, jockeyName);
        }

        String shareText = getShareDescription(live, userPlus);

        // Base values; applyShareInfo below may overwrite the image, title, text, URL and intro.
        params.put(ShareKeys.KEY_KEYSHARE_TYPE, ShareKeys.KEY_KEYSHARE_URL);
        params.put(ShareKeys.KEY_SHARE_TYPE, ShareKeys.KEY_WEB);
        params.put(ShareKeys.KEY_TITLE, shareTitle);
        params.put(ShareKeys.KEY_TITLE_URL, live.shareUrl);
        params.put(ShareKeys.KEY_COMMENT, shareText);
        params.put(ShareKeys.KEY_TEXT, shareTitle);

        // Image priority here is the cover for pay lives, else the jockey image if non-empty;
        // otherwise no image key is set unless shareInfo adds one.
        if (live.isPayLive()) {
            params.put(ShareKeys.KEY_IMAGE_URL, live.getCover());
        } else if (jockey != null && !StringUtils.isEmpty(jockey.getImage())) {
            params.put(ShareKeys.KEY_IMAGE_URL, jockey.getImage());
        }

        params.put(ShareKeys.KEY_URL, live.shareUrl);
        params.put(ShareKeys.KEY_RADIO_INTRO, live.text);
        params.put(ShareKeys.KEY_SITE, context.getString(R.string.app_name));
        params.put(ShareKeys.KEY_SITE_URL, context.getString(R.string.website));
        params.put(ShareKeys.KEY_ID, String.valueOf(liveId));

        // Overrides are applied before encryptParams so that it receives the final values.
        applyShareInfo(shareInfo, shareType);

        encryptParams(params);
        MethodTracer.o(15680);
    }

    /**
     * Description priority is the shareInfo description, then pay-live text, then the jockey's
     * waveband, then a string resource; the last case needs a non-null context.
     */
    public final String getShareDescription(Live live, UserPlus jockeyWrapper) {
        MethodTracer.i(15681);
        if (shareInfo != null && !StringUtils.isEmpty(shareInfo.description)) {
            MethodTracer.o(15681);
            return shareInfo.description;
        } else if (live != null && live.isPayLive() && !StringUtils.isEmpty(live.text)) {
            MethodTracer.o(15681);
            return live.text;
        } else if (jockeyWrapper != null && !StringUtils.isEmpty(jockeyWrapper.waveband)) {
            MethodTracer.o(15681);
            return "" + jockeyWrapper.waveband;
        } else {
            MethodTracer.o(15681);
            return context.getResources().getString(R.string.share_from_lizhi);
        }
    }


    /**
     * A null argument keeps the previous shareInfo and starts no load.
     */
    public void setShareInfo(LiveShareInfoBean _shareInfo) {
        MethodTracer.i(15684);
        if (_shareInfo != null) {
            shareInfo = _shareInfo;
            // Falls back to the default image URL; the load is asynchronous, so imageData may
            // still be empty when params are read.
            String url = StringUtils.isEmpty(shareInfo.imageUrl) ? defaultImageUrl : shareInfo.imageUrl;
            Logz.tag(TAG).d("", url);
            ImageLoaderHelper.newBuilder().url(url).loadImage(new ImageLoaderHelper.EmptyLoadingListener() {
                @Override
                public void onException(String imageUri, View view, Exception e) {
                    MethodTracer.i(15677);
                    super.onException(imageUri, view, e);
                    Logz.tag(TAG).d("", imageUri, e == null ? "" : e.getMessage());
                    // On failure imageData takes the shared default, which may itself still be
                    // empty.
                    imageData = cachedImage;
                    MethodTracer.o(15677);
                }

                @Override
                public void onResourceReady(String imageUri, View view, Bitmap bitmap) {
                    MethodTracer.i(15676);
                    super.onResourceReady(imageUri, view, bitmap);
                    // Converts the bitmap to JPEG bytes, then to base64 through compressToBase64
                    // with a 1024 * 1024 argument.
                    imageData = BasicImageUtils.compressToBase64(imageUri, BasicImageUtils.bitmapToJpegBytes(bitmap), 1024 * 1024);
                    Logz.tag(TAG).d("", imageData);
                    MethodTracer.o(15676);
                }
            });
        }
        MethodTracer.o(15684);
    }

    /**
     * Only non-empty fields override; a title sets both KEY_TITLE and KEY_TEXT.
     */
    public void applyShareInfo(LiveShareInfoBean info, int shareType) {
        MethodTracer.i(15686);
        if (info != null) {
            if (!StringUtils.isEmpty(info.imageUrl)) {
                params.put(ShareKeys.KEY_IMAGE_URL, info.imageUrl);
            }
            if (!StringUtils.isEmpty(info.title)) {
                params.put(ShareKeys.KEY_TITLE, info.title);
                params.put(ShareKeys.KEY_TEXT, info.title);
            }
            if (!StringUtils.isEmpty(info.url)) {
                params.put(ShareKeys.KEY_URL, info.url);
            }
            if (!StringUtils.isEmpty(info.description)) {
                params.put(ShareKeys.KEY_RADIO_INTRO, info.description);
            }
            if (!StringUtils.isEmpty(info.showTitle)) {
                showTitle = info.showTitle;
            }
            if (!StringUtils.isEmpty(info.showSubtitle)) {
                showSubtitle = info.showSubtitle;
            }
        }
        // Runs even with null info, so any non-empty URL gets the share-type suffix.
        String url = getShareUrl(shareType);
        // Replaces only when a URL exists and differs; a null KEY_URL stays null.
        if (params.get(ShareKeys.KEY_URL) != null && !params.get(ShareKeys.KEY_URL).equals(url)) {
            params.put(ShareKeys.KEY_URL, url);
        }
        MethodTracer.o(15686);
    }

    public final void loadShareImage() {
        MethodTracer.i(15685);
        // The check runs on each construction, so instances created before the first load
        // completes each start a load.
        if (StringUtils.isEmpty(cachedImage)) {
            ImageLoaderHelper.newBuilder().url(defaultImageUrl).loadImage(new ImageLoaderHelper.EmptyLoadingListener() {
                @Override
                public void onException(String imageUri, View view, Exception e) {
                    MethodTracer.i(15679);
                    super.onException(imageUri, view, e);
                    Logz.tag(TAG).d("", imageUri, e == null ? "" : e.getMessage());
                    MethodTracer.o(15679);
                }

                @Override
                public void onResourceReady(String imageUri, View view, Bitmap bitmap) {
                    MethodTracer.i(15678);
                    super.onResourceReady(imageUri, view, bitmap);
                    // Written to the static field, so later instances and the setShareInfo
                    // fallback all see it.
                    cachedImage = BasicImageUtils.compressToBase64(imageUri, BasicImageUtils.bitmapToJpegBytes(bitmap), 1024 * 1024);
                    Logz.tag(TAG).d("", cachedImage);
                    MethodTracer.o(15678);
                }
            });
        }
        MethodTracer.o(15685);
    }

}
