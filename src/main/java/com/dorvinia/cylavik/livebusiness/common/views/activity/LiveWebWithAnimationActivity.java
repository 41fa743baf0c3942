/*
 * Shows a web page in a web-view window and plays animation-package events over it in a full-size
 * animation web view. intentFor packs the page URL and display flags into the launch intent, and
 * onCreate reads the optional business tag back. onLiveWebPackageEvent keeps only events with
 * reason 1 that are newer than the last one accepted, and turns each into a LiveWebAnimEffect. It
 * then either shows that effect through showAnimEffect or hides the overlay, depending on the
 * business tag. closeWebView only hides the overlay if it is showing.
 */
package com.dorvinia.cylavik.livebusiness.common.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.dorvinia.cylavik.common.base.events.live.LiveWebPackageEvent;
import com.dorvinia.cylavik.common.base.models.bean.live.LiveWebAnimEffect;
import com.dorvinia.cylavik.common.base.models.bean.live.LiveWebPackage;
import com.dorvinia.cylavik.common.base.views.widget.LiveAnimWebView;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import app.common.IntentBuilder;
import common.StringUtils;
import app.common.Logger2;
import com.dorvinia.cylavik.util.UrlHelper;

import java.util.HashMap;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动画专用的窗口
 */
public class LiveWebWithAnimationActivity extends WebViewActivity {

    /**
     * Intent extra key for the business tag; only the value "live" lets an accepted event play its
     * animation.
     */
    public static final String BUSINESS = "business";

    /**
     * Created on the first effect shown and null until then, so closeWebView and the hide branch
     * both null-check it.
     */
    private LiveAnimWebView animWebView;
    private String businessType;
    /**
     * Timestamp of the last accepted event, starting at 0; events whose timestamp is not strictly
     * greater are dropped.
     */
    private long lastEffectTime;

    /**
     * The URL is normalized before it is stored. The title is put only when non-null and business
     * only when non-empty, so both read back as null when absent.
     */
    public static Intent intentFor(Context context, long targetId, String url, boolean mUrlShareable, boolean mIsFull, boolean mIsLight, String title, String business) {
        url = UrlHelper.format(url);
        IntentBuilder builder = new IntentBuilder(context, LiveWebWithAnimationActivity.class);
        builder.put("targetId", targetId);
        builder.put("url", url);
        builder.put("url_shareable", mUrlShareable);
        builder.put("isFull", mIsFull);
        builder.put("isLight", mIsLight);
        if (title != null) {
            builder.put("title", title);
        }
        if (!StringUtils.isEmpty(business)) {
            builder.put(BUSINESS, business);
        }
        return builder.build();
    }

    @Override
    public boolean closeWebView(boolean backClose) {
        if (animWebView != null && animWebView.isShowing()) {
            animWebView.setShowState(false);
        }
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the intent had no business extra; "live".equals then fails, so every accepted
        // event hides the overlay instead of playing.
        businessType = getIntent().getStringExtra(BUSINESS);
        Logger2.i("onCreate : mTargetId = %s,mUrl = %s, business = %s", mTargetId, mUrl, businessType);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveWebPackageEvent(LiveWebPackageEvent liveWebPackageEvent) {
        Logger2.i("onLiveWebPackageEvent, time %d, event.data %s", lastEffectTime,
                liveWebPackageEvent != null ? liveWebPackageEvent.data : null);
        // Example: with lastEffectTime 1000, an event stamped 1000 is ignored and one stamped 1001
        // is accepted. The timestamp is recorded before the show-or-hide choice, so a dropped
        // effect still advances it.
        if (liveWebPackageEvent != null && liveWebPackageEvent.data != null
                && ((LiveWebPackage) liveWebPackageEvent.data).reason == 1
                && ((LiveWebPackage) liveWebPackageEvent.data).timestamp > lastEffectTime) {
            LiveWebPackage msg = (LiveWebPackage) liveWebPackageEvent.data;
            lastEffectTime = msg.timestamp;
            LiveWebAnimEffect message = new LiveWebAnimEffect();
            // SVGA packages use svgaPackageId for both the id and the config path and get resource
            // type 3; other packages use packageId and type 2.
            message.id = msg.isSvga() ? msg.svgaPackageId : msg.packageId;
            message.url = LiveWebAnimEffect.createUrl(message.id, "");
            message.query = msg.query;
            message.reason = msg.reason;
            message.weight = Integer.MAX_VALUE;
            message.giftResourceType = msg.isSvga() ? 3 : 2;
            message.isLocalSend = false;
            if (msg.isSvga()) {
                message.configUrl = LiveWebAnimEffect.getConfigPath(msg.svgaPackageId);
            }
            // Expects an object holding an array "svgaKeyImages" of objects, and copies every key
            // and value into one map. For example, [{"a":"x"},{"b":"y"}] gives {a=x, b=y}, and a
            // repeated key keeps the last value. On a parse error the effect still proceeds,
            // carrying any entries added before the failure.
            if (msg.isSvga() && msg.svgaKeyImages != null) {
                try {
                    JSONObject jsonObject = new JSONObject(msg.svgaKeyImages);
                    JSONArray jsonArray = jsonObject.optJSONArray("svgaKeyImages");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        message.svgaKeyImages = new HashMap<>(4);
                        int length = jsonArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject item = jsonArray.optJSONObject(i);
                            if (item != null) {
                                Iterator iterator = item.keys();
                                while (iterator.hasNext()) {
                                    String key = (String) iterator.next();
                                    String value = item.getString(key);
                                    message.svgaKeyImages.put(key, value);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    Logger2.e(e);
                }
            }
            // The guard above already required reason 1, so in practice only businessType decides
            // this branch.
            if ("live".equals(businessType) && message.reason == 1) {
                showAnimEffect(message);
            } else {
                if (animWebView != null) {
                    animWebView.setShowState(false);
                }
            }
        }
    }

    /**
     * The overlay is added once, full size, on top of the root layout's existing children.
     */
    private void showAnimEffect(final LiveWebAnimEffect web) {
        if (this.animWebView == null) {
            this.animWebView = new LiveAnimWebView(this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            mRootLayout.addView(this.animWebView, params);
        }
        // While an effect is showing, a new one is dropped, not queued. Otherwise it is loaded 300
        // ms later through the root layout's message queue.
        if (!this.animWebView.isShowing()) {
            mRootLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animWebView.loadAnimEffect(web);
                }
            }, 300);
        }
    }
}
