/*
 * A web page Activity that can overlay an animation view when package events arrive on EventBus.
 * Each LiveWebItem event is filtered by its reason and by a timestamp that must increase. Accepted
 * events are turned into a LiveWebAnimEffect and, for the "live" business, played in a full-size
 * view that is created on demand on top of the root layout.
 */
package com.zentezo.hy.common.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.effect.bean.BasicEffectRdsBasicInfoOrm;
import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect;
import com.zentezo.hy.basic.temp.live.bean.LiveWebPackage;
import com.zentezo.hy.basic.temp.live.ui.widget.LiveAnimWebView;
import com.zentezo.hy.common.utils.TeamMember;
import com.zentezo.hy.common.webview.json.WebViewActivity;

import java.util.HashMap;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.IntentBuilder;
import app.common.Logger2;
import common.StringUtils;

import live.floatsvga.LiveWebItem;

/**
 * 拥有动画的WebView
 *
 */

public class LiveWebWithAnimationActivity extends WebViewActivity {

    public static final String BUSINESS = "business";
    /**
     * The timestamp of the last accepted package. It starts at 0, and only strictly newer events
     * are handled, so repeated or older packages are ignored.
     */
    public long lastPackageTimestamp;
    public LiveAnimWebView animWebView2;
    /**
     * Read from the Intent in onCreate. It is null when intentFor was given an empty business
     * value.
     */
    public String business;//业务字段

    public static Intent intentFor(Context context, long targetId, String url, boolean url_shareable,
                                   boolean isFull, boolean isLight, boolean isLimitClose, String title, String business) {
        MethodTracer.i(45433);
        // The URL is rewritten before it is stored, and the title and business extras are added
        // only when they are present.
        url = TeamMember.replaceUrl(url);
        IntentBuilder builder = new IntentBuilder(context, LiveWebWithAnimationActivity.class);
        builder.putLong("targetId", targetId);
        builder.putString("url", url);
        builder.putBoolean("url_shareable", url_shareable);
        builder.putBoolean("isFull", isFull);
        builder.putBoolean("isLight", isLight);
        builder.putBoolean("isLimitClose", isLimitClose);
        if (title != null) {
            builder.putString("title", title);
        }
        if (!StringUtils.isEmpty(business)) {
            builder.putString(BUSINESS, business);
        }
        Intent intent = builder.getIntent();
        MethodTracer.o(45433);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodTracer.i(45434);
        super.onCreate(savedInstanceState);
        this.business = getIntent().getStringExtra(BUSINESS);
        Logger2.logInfo("onCreate : mTargetId = %s,mUrl = %s, business = %s", mTargetId, mUrl, business);
        MethodTracer.o(45434);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveWebPackageEvent(LiveWebItem event) {
        MethodTracer.i(45435);
        Logger2.logInfo("onLiveWebPackageEvent, time %d, event.data %s", lastPackageTimestamp, (event != null ? event.data : null));
        // Only reason 1 passes this check, so in the branch below the choice to play depends on
        // the business value alone.
        if (event != null && event.data != null && event.data.reason == 1 && event.data.timestamp > lastPackageTimestamp) {
            lastPackageTimestamp = event.data.timestamp;
            LiveWebAnimEffect animEffect = new LiveWebAnimEffect();
            animEffect.traceId = event.getTitle();
            // SVGA packages use svgaPackageId and resource type 3. All others use packageId and
            // type 2. Those values build the path of the effect file.
            animEffect.id = event.data.isSvga() ? event.data.svgaPackageId : event.data.packageId;
            animEffect.giftResourceType = event.data.isSvga() ? 3 : 2;
            animEffect.url = LiveWebAnimEffect.getEffectFileAbsolutePath(new BasicEffectRdsBasicInfoOrm(animEffect.traceId,
                    event.data.liveId, animEffect.id, animEffect.giftResourceType, ""), "");
            animEffect.query = event.data.query;
            animEffect.reason = event.data.reason;
            // Maximum weight, so this effect ranks above any other weight that is compared with
            // it.
            animEffect.weight = Integer.MAX_VALUE;
            animEffect.isLocalSend = false;
            if (event.data.isSvga()) {
                animEffect.configUrl = LiveWebAnimEffect.getConfigPath(event.data.svgaPackageId);
            }
            if (event.data.isSvga() && event.data.svgaKeyImages != null) {
                try {
                    // Expects {"svgaKeyImages":[{...},{...}]} and merges every key of every object
                    // into one map. For example, [{"a":"u1"},{"b":"u2"}] gives {a=u1, b=u2}. A
                    // repeated key keeps the last value.
                    JSONObject jsonObject = new JSONObject(event.data.svgaKeyImages);
                    JSONArray jsonArray = jsonObject.optJSONArray("svgaKeyImages");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        animEffect.svgaKeyImages = new HashMap<>(4);
                        int length = jsonArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject json = jsonArray.optJSONObject(i);
                            if (json == null) {
                                continue;
                            }
                            Iterator iterator = json.keys();
                            while (iterator.hasNext()) {
                                String key = (String) iterator.next();
                                String value = json.getString(key);
                                animEffect.svgaKeyImages.put(key,value);
                            }
                        }
                    }
                } catch (JSONException e) {
                    Logger2.logError(e);
                }
            }

            // 直播间，延迟展示特效
            if ("live".equals(business) && animEffect.reason == 1) {
                playEffect(animEffect);
            } else {
                // For any other business the overlay is hidden instead of played.
                if (animWebView2 != null) {
                    animWebView2.setShowState(false);
                }
            }
        }
        MethodTracer.o(45435);
    }



    /**
     * Only hides a showing overlay and returns true, with no other closing work here.
     */
    @Override
    public boolean closeWebView(boolean anim) {
        MethodTracer.i(45437);
        // 若动画还在显示，关闭之
        if (animWebView2 != null && animWebView2.isShowing()) {
            animWebView2.setShowState(false);
        }
        MethodTracer.o(45437);
        return true;
    }

    public final void playEffect(final LiveWebAnimEffect effect) {
        MethodTracer.i(45436);
        // 动画未加入，则加入
        if (animWebView2 == null) {
            animWebView2 = new LiveAnimWebView(this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            rootLayout.addView(animWebView2, layoutParams);
        }
        // 正在播放就无视
        if (!animWebView2.isShowing()) {
            rootLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MethodTracer.i(45432);
                    getAnimWebView2(LiveWebWithAnimationActivity.this).playEffect(effect);
                    MethodTracer.o(45432);
                }
            }, 300);

        }
        MethodTracer.o(45436);
    }

    public static LiveAnimWebView getAnimWebView2(LiveWebWithAnimationActivity liveWebWithAnimationActivity) {
        return liveWebWithAnimationActivity.animWebView2;
    }
}
