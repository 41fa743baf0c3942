/*
 * Decides how a live gift effect is played from a file path resolved by effect id, and reports the
 * choice to the view. loadAnimation hands that path and the content query to the injected
 * WebAnimEffect. loadSvgaAnimation parses optional key JSON into image and text lists and asks the
 * view to start an SVGA animation. Both resolve the path through getEffectFilePath. When it is
 * empty they share handleWaltDownload, whose pending flag makes the first miss ask the view to
 * wait and any later miss close the effect. setWebAnimEffect must be called before loadAnimation
 * finds a file, since that branch calls webAnimEffect directly.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.mvp.presenter;

import android.text.TextUtils;

import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect;
import com.zentezo.hy.basic.temp.live.listener.WebAnimEffect;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LivePlayEffectContract;
import com.dorvinia.cylavik.lzlogan.Logz;

import app.live.module.business.effect.svga.bean.SvgaAnimationParams;
import app.live.module.business.effect.svga.bean.SvgaKeyImage;
import app.live.module.business.effect.svga.bean.SvgaKeyText;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LivePlayEffectPresenter extends BasePresenter implements LivePlayEffectContract.IPresenter {

    public LivePlayEffectContract.IView view;
    public WebAnimEffect webAnimEffect;
    public static final String LOG_TAG = "LivePlayEffectLOG";
    /**
     * This flag is set on the first empty path, and nothing in this class clears it. After one
     * wait, every later miss closes the effect.
     */
    public boolean waltDownloadPending = false;

    /**
     * The body is empty, so calling it leaves waltDownloadPending and the view unchanged.
     */
    public void reset() {

    }


    public LivePlayEffectPresenter(LivePlayEffectContract.IView view) {
        this.view = view;
    }

    /**
     * Both loaders call this when the resolved path is empty. With a null view the flag still
     * flips, but nothing is notified.
     */
    private void handleWaltDownload() {
        MethodTracer.enter(104516);
        if (waltDownloadPending) {//如果多次等待waltDownload，则结束
            if (view != null) {
                Logz.tag(LOG_TAG).i("ready onWaltDownloadNow, finish");
                view.onClosePlayEffect();
            }
        } else {
            waltDownloadPending = true; //第一次等待waltDownload，则通知界面等待下载
            if (view != null) {
                Logz.tag(LOG_TAG).i("ready onWaltDownloadNow, 10s...");
                view.onWaltDownloadNow();
            }
        }
        MethodTracer.exit(104516);
    }

    /**
     * 设置依赖
     */
    public void setWebAnimEffect(WebAnimEffect webAnimEffect) {
        this.webAnimEffect = webAnimEffect;
    }


    @Override
    public void loadAnimation(long effectId, String animContent) {
        MethodTracer.enter(104514);
        // A null font cache name is passed. A null or empty path sends control to
        // handleWaltDownload instead of playback.
        String locationPath = getEffectFilePath(effectId, null);
        Logz.tag(LOG_TAG).i("loadAnimation effectId :%s , locationPath :%s", effectId, locationPath);
        if (!TextUtils.isEmpty(locationPath)) {
            LiveWebAnimEffect liveWebAnimEffect = new LiveWebAnimEffect();
            liveWebAnimEffect.giftResourceType = 2;
            liveWebAnimEffect.id = effectId;
            liveWebAnimEffect.url = locationPath;
            // The resolved file path goes in url, and animContent travels unchanged as query.
            liveWebAnimEffect.query = animContent;
            webAnimEffect.getAnimWebView(liveWebAnimEffect);
        } else {
            handleWaltDownload();
        }
        MethodTracer.exit(104514);
    }


    @Override
    public void loadSvgaAnimation(long effectId, String keysJson) {
        MethodTracer.enter(104515);
        String locationPath = getEffectFilePath(effectId, null);
        Logz.tag(LOG_TAG).i("loadAnimation effectId :%s , locationPath :%s", effectId, locationPath);
        if (!TextUtils.isEmpty(locationPath)) {
            // Without keysJson, the animation starts with params holding only the effect id. With
            // it, the JSON is parsed into key lists first.
            if (!TextUtils.isEmpty(keysJson)) {
                JSONObject jsm = null;
                // Any JSONException aborts before startSvgaAnimation and closes the effect, so
                // nothing plays. This includes a non-array value under either key and a
                // non-object element.
                try {
                    jsm = new JSONObject(keysJson);
                    List<SvgaKeyImage> svgaKeyImages = new ArrayList<>();
                    List<SvgaKeyText> svgaKeyTexts = new ArrayList<>();
                    JSONArray jsonArray = null;
                    if (jsm.has("svgaKeyImages")) {
                        jsonArray = jsm.getJSONArray("svgaKeyImages");
                        // Image entries are kept only if both key and imageUrl are non-empty. For
                        // example, three entries where one lacks imageUrl give two images. An
                        // absent svgaKeyImages key leaves the list empty rather than failing.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            SvgaKeyImage svgaKeyImage = new SvgaKeyImage(jsonArray.getJSONObject(i));
                            if (!TextUtils.isEmpty(svgaKeyImage.key) && !TextUtils.isEmpty(svgaKeyImage.imageUrl)) {
                                svgaKeyImages.add(svgaKeyImage);
                            }
                        }
                    }

                    if (jsm.has("svgaKeyTexts")) {
                        jsonArray = jsm.getJSONArray("svgaKeyTexts");
                        for (int i = 0; i < jsonArray.length(); i++) {

                            SvgaKeyText svgaKeyText = new SvgaKeyText(jsonArray.getJSONObject(i));
                            // Text entries also need a non-null text whose content is non-empty,
                            // so an entry with a key but empty content is dropped.
                            if (!TextUtils.isEmpty(svgaKeyText.key) && svgaKeyText.text != null && !TextUtils.isEmpty(svgaKeyText.text.content)) {
                                svgaKeyTexts.add(svgaKeyText);
                            }
                        }
                    }
                    Logz.tag(LOG_TAG).i("svgaKeyImages size :%s, svgaKeyTexts size :%s", svgaKeyImages.size(), svgaKeyTexts.size());
                    if (view != null) {
                        // Either list may be empty here, and the SVGA still starts with the
                        // resolved path.
                        view.startSvgaAnimation(effectId, locationPath, new SvgaAnimationParams(effectId, svgaKeyImages, svgaKeyTexts));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (view != null) {
                        view.onClosePlayEffect();
                    }
                }
            } else {
                if (view != null) {
                    view.startSvgaAnimation(effectId, locationPath, new SvgaAnimationParams(effectId));
                }
            }

        } else {
            handleWaltDownload();
        }
        MethodTracer.exit(104515);
    }

    @Override
    public void onDestroy() {
        MethodTracer.enter(104513);
        // Clearing view before the base teardown makes later loader calls and wait handling skip
        // their view notifications. loadAnimation still reaches webAnimEffect when a file is
        // found.
        view = null;
        super.onDestroy();
        MethodTracer.exit(104513);
    }

    /**
     * This wraps LiveWebAnimEffect.getEffectFileAbsolutePath between tracer calls. Both loaders
     * pass null for fontCacheName.
     */
    private String getEffectFilePath(long effectId, String fontCacheName) {
        MethodTracer.enter(104517);
        String effectFileAbsolutePath = LiveWebAnimEffect.getEffectFileAbsolutePath(effectId, fontCacheName);
        MethodTracer.exit(104517);
        return effectFileAbsolutePath;
    }
}
