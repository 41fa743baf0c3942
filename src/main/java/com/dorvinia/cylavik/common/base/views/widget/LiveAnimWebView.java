/*
 * Plays web-page gift animations in a live room and feeds them combo-hit events through the page's
 * JavaScript bridge. playEffect loads the effect URL, clears the JS-ready flag and the hit queue,
 * and reports the start to the effect trackers. loadJavascriptCallBack marks the bridge ready 500
 * ms later. It then either drains the queued special-gift hits or sends a single hitsTrade event.
 * The update methods fold repeat gifts into the effect that is playing. mDissmissRunnable hides
 * the view and asks a WebAnimEffect host to close once mDissmissDelayMs pass with no new event.
 */
package com.dorvinia.cylavik.common.base.views.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.URLUtil;

import com.zentezo.hy.base.common.router.BasicLiveRouterProvider;
import com.zentezo.hy.base.effect.manager.BasicRdsEffectManager;
import com.zentezo.hy.base.effect.manager.BasicTraceEffectManager;
import com.zalnera.base.ext.DialogExtKt;
import com.tencent.smtt.sdk.ValueCallback;
import com.dorvinia.cylavik.common.base.listeners.WebAnimEffect;
import com.zentezo.hy.basic.temp.live.bean.LiveAnimEffectRes;
import com.dorvinia.cylavik.common.base.models.bean.live.LiveWebAnimEffect;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.ui.webview.LJsPromptResult;
import com.dorvinia.cylavik.sdk.webview.LWebSettings;
import com.dorvinia.cylavik.sdk.webview.LWebView;
import com.dorvinia.cylavik.sdk.webview.jswebview.LJavaScriptWebView;
import com.dorvinia.cylavik.sdk.webview.jswebview.bean.JsTriggerDetail;

import app.platform.core.common.base.utils.web.WebViewSetupHelper;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import app.platform.core.common.manager.ActivityHolder;
import app.platform.core.sdk.utils.BuildFlags;
import common.StringUtils;
import logger.AppLogger;
import app.platform.core.sdk.webview.LConsoleMessage;
import app.platform.core.sdk.webview.LHitTestResult;
import app.platform.core.sdk.webview.LSslError;
import app.platform.core.sdk.webview.LSslErrorHandler;
import com.dorvinia.cylavik.sdk.webview.LWebChromeClient;
import app.platform.core.sdk.webview.LWebResourceRequest;
import app.platform.core.sdk.webview.LWebViewClient;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.tools.apm.plugin.webview.WebViewMonitor;
import app.tools.live.common.effect.model.EffectResourceKey;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveAnimWebView extends LJavaScriptWebView {
    /** 动效数据 */
    public LiveWebAnimEffect mCurrentEffect;
    /** 是否执行过主动js */
    public boolean mIsInjectJs;
    /**
     * Pending "hitsTradeTreasure" triggers in arrival order. triggerSpecialHit appends to it and
     * runNextHit drains it once mIsInjectJs is true. playEffect empties it for each new effect, so
     * hits from an old page never reach a new one.
     */
    public ArrayDeque<JsTriggerDetail> mHitTradeTreasureQueue = new ArrayDeque<>();
    /** 动效资源是否正在加载 */
    public boolean mIsLoadingEffect = false;
    /** 动效url的显示状态 */
    public boolean mShowState;

    /**
     * Posted with postDelayed and removed by cancelDismiss. setShowState(false) hides the view,
     * blanks the page and cancels any other pending dismiss. After that, the host is asked to
     * close only if the Context implements WebAnimEffect.
     */
    public final Runnable mDissmissRunnable = () -> {
        MethodTracer.enter(90813);
        setShowState(false);
        if (getContext() instanceof WebAnimEffect) {
            ((WebAnimEffect) getContext()).closeWebView(false);
        }
        Logz.e("mDissmissRunnable == finish effect");
        MethodTracer.exit(90813);
    };
    /** 默认15秒没有新的打赏事件进入，则自动消失 */
    public int mDissmissDelayMs = 15 * 1000;

    /**
     * Every constructor ends in initWebView, so settings and clients are installed on any
     * construction path.
     */
    public LiveAnimWebView(Context paramContext) {
        super(paramContext);
        initWebView();
    }

    public LiveAnimWebView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        initWebView();
    }

    public LiveAnimWebView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        initWebView();
    }

    /**
     * Removes any pending mDissmissRunnable. If none is posted, nothing happens.
     */
    private void cancelDismiss() {
        MethodTracer.enter(90803);
        removeCallbacks(mDissmissRunnable);
        MethodTracer.exit(90803);
    }

    /**
     * Drains the queue by recursion: each call polls the head, fires it through triggerJs, then
     * calls itself. The call depth therefore equals the queue length.
     */
    private void runNextHit() {
        MethodTracer.enter(90806);
        // An empty queue is the base case that ends the recursion.
        if (mHitTradeTreasureQueue.size() == 0) {
            MethodTracer.exit(90806);
            return;
        }
        JsTriggerDetail itTriggerDetail = mHitTradeTreasureQueue.pollFirst();
        Logz.tag("WebView").e("LiveAnimWebView [live cgp] gift hit event excuteHitTradeTreasure:%s", itTriggerDetail);
        triggerJs(itTriggerDetail);
        runNextHit();
        MethodTracer.exit(90806);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        MethodTracer.enter(90797);
        // Settings sit inside try, so a failure only logs and the clients below are still
        // installed.
        try {
            LWebSettings webSettings = getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setLayoutAlgorithm(LWebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSettings.setSupportZoom(false);
            webSettings.setBlockNetworkImage(false);
            webSettings.setUseWideViewPort(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setAppCacheEnabled(true);
            Logz.tag("WebView").e("LiveAnimWebView WebView load config >> " + webSettings.toString());

            setHorizontalScrollBarEnabled(false);
            setVerticalScrollBarEnabled(false);

        } catch (Exception e) {
            Logz.tag("WebView").e("LiveAnimWebView WebView load config fail : e=%s", e.getMessage());
        }
        // A transparent background lets whatever lies behind the view show wherever the page draws
        // nothing.
        setBackgroundColor(getResources().getColor(android.R.color.transparent));
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            // On API 11 and later, removes any JavaScript interface registered under this name.
            removeJavascriptInterface("searchBoxJavaBridge_");
        }
        // This chrome client mostly passes through to the base class with logging. Progress
        // updates are ignored.
        setWebChromeClient(new LWebChromeClient() {

            @Override
            public void onReceivedTitle(LWebView view, String title) {
                MethodTracer.enter(44875);
                super.onReceivedTitle(view, title);
                MethodTracer.exit(44875);
            }

            @Override
            public void onProgressChanged(LWebView view, int newProgress) {
            }

            @Override
            public boolean onConsoleMessage(LConsoleMessage consoleMessage) {
                MethodTracer.enter(44876);
                Logz.tag("WebView").i("LiveAnimWebView WebView consoleMessage" + (consoleMessage != null ? consoleMessage.toString() : ""));
                boolean handled = super.onConsoleMessage(consoleMessage);
                MethodTracer.exit(44876);
                return handled;
            }

            @Override
            public boolean onJsPrompt(LWebView view, String url, String message, String defaultValue, LJsPromptResult result) {
                MethodTracer.enter(44877);
                boolean handled = super.onJsPrompt(view, url, message, defaultValue, result);
                MethodTracer.exit(44877);
                return handled;
            }
        });
        // The client is installed through WebViewMonitor, not by a direct setWebViewClient call.
        WebViewMonitor.setWebViewClient(this, new LWebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(LWebView webView, String url) {
                MethodTracer.enter(47576);
                Logz.tag("WebView").e("LiveAnimWebView shouldOverrideUrlLoading 1 url=%s", url);
                LHitTestResult hitTestResult = webView.getHitTestResult();
                // File URLs return false, so the WebView loads them itself with no explicit
                // loadUrl.
                if (URLUtil.isFileUrl(url)) {
                    MethodTracer.exit(47576);
                    return false;
                }
                // The page is reloaded explicitly only when four things hold: the hit test reports
                // a known type, the URL is valid, it is not about:blank, and it is not a file URL.
                // Any other case, such as a script-driven navigation with unknown hit type,
                // returns false and the default handling applies.
                if (hitTestResult != null && hitTestResult.getType() != hitTestResult.getUnknownType() && URLUtil.isValidUrl(url) && !url.equals("about:blank")) {
                    webView.loadUrl(url);
                    Logz.tag("WebView").e("LiveAnimWebView loadUrl url=%s", url);
                    MethodTracer.exit(47576);
                    return true;
                } else {
                    MethodTracer.exit(47576);
                    return false;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(LWebView view, LWebResourceRequest request) {
                MethodTracer.enter(47577);
                Logz.tag("WebView").e("LiveAnimWebView shouldOverrideUrlLoading 2");
                // The request overload delegates to the String overload, so both entry points
                // follow one set of rules.
                boolean handled = shouldOverrideUrlLoading(view, request.getUrl());
                MethodTracer.exit(47577);
                return handled;
            }

            @Override
            public void onPageStarted(LWebView webView, String url, Bitmap favicon) {
                MethodTracer.enter(47578);
                Logz.tag("WebView").i("LiveAnimWebView JSBridge onPageStarted url = %s", url);
                MethodTracer.exit(47578);
            }

            @Override
            public void onPageFinished(LWebView webView, String url) {
                MethodTracer.enter(47579);
                Logz.tag("WebView").i("LiveAnimWebView JSBridge onPageFinished url = %s", url);
                MethodTracer.exit(47579);
            }

            @Override
            public void onReceivedError(LWebView view, int errorCode, String description, String failingUrl) {
                MethodTracer.enter(47580);
                super.onReceivedError(view, errorCode, description, failingUrl);
                Logz.tag("WebView").e("LiveAnimWebView onReceivedError errorCode=%d, description=%s, failingUrl=%s",
                                    errorCode,
                                    description,
                                    failingUrl
                );
                MethodTracer.exit(47580);
            }

            @Override
            public void onReceivedSslError(LWebView view, LSslErrorHandler handler, LSslError error) {
                MethodTracer.enter(47581);
                // The certificate validity window and the current time are logged only when both
                // dates are present, as a diagnostic.
                if (error != null && error.getCertificate() != null) {
                    Date beforeDate = error.getCertificate().getValidNotBeforeDate();
                    Date afterDate = error.getCertificate().getValidNotAfterDate();
                    if (beforeDate != null && afterDate != null) {
                        Date nowDate = new Date();
                        Logz.tag("WebView").e("LiveAnimWebView WebView onReceivedSslError before = %s,\n after = %s, \n now = %s", beforeDate, afterDate, nowDate);
                    }
                }
                // Every SSL error cancels the load, whatever the certificate details.
                handler.cancel();
                MethodTracer.exit(47581);
            }


        });
        // Hands this view to WebViewSetupHelper with a callback that returns true for any WebView
        // passed to it.
        WebViewSetupHelper.INSTANCE.setup(getContext(), this, (WebView) -> {
            MethodTracer.enter(90812);
            Boolean result = true;
            MethodTracer.exit(90812);
            return result;
        });
        MethodTracer.exit(90797);
    }

    @Override
    public void loadJavascriptCallBack() {
        MethodTracer.enter(90798);
        AppLogger.debug("LiveAnimWebView loadJavascriptCallBack");
        // The loading flag is cleared as soon as the bridge reports in, so isLoading turns false
        // before mIsInjectJs turns true.
        if (mIsLoadingEffect) {
            mIsLoadingEffect = false;
        }
        // During these 500 ms mIsInjectJs is still false, so triggerSpecialHit only queues. The
        // queue is flushed here if the effect is a special gift. Otherwise invokeHitsTrade sends
        // the current combo count.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                MethodTracer.enter(84473);
                mIsInjectJs = true;
                Logz.tag("WebView").e("LiveAnimWebView [live cgp] gift hit event mIsInjectJs call back ：%s", getUrl());
                if (mCurrentEffect != null && mCurrentEffect.isSpecialGift) {
                    runNextHit();
                } else {
                    invokeHitsTrade();
                }
                MethodTracer.exit(84473);
            }
        }, 500);
        MethodTracer.exit(90798);
    }

    /**
     * Runs before mCurrentEffect is replaced, so the comparison is with the previous effect. A new
     * effect that continues the same nonzero transaction does not re-arm the timer, and neither
     * does one with propCount > 1. Example: transactionId 0 never counts as a match, so a single
     * gift with propCount 1 arms the 15000 ms dismiss.
     */
    private void scheduleDismiss(LiveWebAnimEffect effect) {
        MethodTracer.enter(90802);
        cancelDismiss();
        if (mCurrentEffect != null && effect.transactionId != 0 && mCurrentEffect.transactionId == effect.transactionId) {
            MethodTracer.exit(90802);
            return;
        }

        if (effect.propCount > 1) {
            MethodTracer.exit(90802);
            return;
        }
        postDelayed(mDissmissRunnable, mDissmissDelayMs);
        MethodTracer.exit(90802);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * 播放一个新的动画
     * @param effect （注意不能为null）
     */
    public void playEffect(LiveWebAnimEffect effect) {
        MethodTracer.enter(90800);
        scheduleDismiss(effect);
        mCurrentEffect = effect;
        // For a blank URL the view hides and the host is closed, but mCurrentEffect still holds
        // this effect.
        if (effect == null || StringUtils.isBlank(effect.url)) {
            mShowState = false;
            setVisibility(View.GONE);
            if (getContext() instanceof WebAnimEffect) {
                ((WebAnimEffect) getContext()).closeWebView(false);
            }
            MethodTracer.exit(90800);
            return;
        }
        String url = mCurrentEffect.url;
        // The debug dialog check sees only the bare URL, before the query is appended.
        showMp4Error(url);
        // The query is joined with "?". Example: url "a/b.html" with query "k=v" loads
        // "a/b.html?k=v".
        if (!StringUtils.isBlank(mCurrentEffect.query)) {
            url = mCurrentEffect.url + "?" + mCurrentEffect.query;
        }
        // Reporting errors are swallowed, so a failed service lookup or tracker call never stops
        // the effect from loading.
        try {
            long liveId = ModuleServiceUtil.LiveService.livePlayerService.getLiveId();
            EffectResourceKey liveWebEffect = new EffectResourceKey(mCurrentEffect.traceId, liveId, mCurrentEffect.id, mCurrentEffect.giftResourceType, mCurrentEffect.giftName);
            BasicLiveRouterProvider.getInstance().getEffect().onStartWithPlayEffectRds(liveWebEffect, url);
            BasicRdsEffectManager.companion.getInstanceLazy().reportEffectParseResult(mCurrentEffect.id, mCurrentEffect.giftResourceType, url);
            BasicTraceEffectManager.get().getWebTracer().onStart(mCurrentEffect.traceId, mCurrentEffect.id, mCurrentEffect.giftResourceType, url);
        } catch (Exception e) {
            // do nothing
        }

        // Resets per-effect state before the load. Until the new page's bridge calls back, special
        // hits only queue, and hits left from the previous effect are dropped.
        mIsInjectJs = false;
        mHitTradeTreasureQueue.clear();
        setVisibility(View.VISIBLE);
        Logz.tag("WebView").e("LiveAnimWebView [live cgp] gift hit event start:%s", url);
        // Stays true until loadJavascriptCallBack clears it, so isLoading covers the page load.
        mIsLoadingEffect = true;
        loadUrl(url);
        mShowState = true;
        MethodTracer.exit(90800);
    }

    /**
     * 获取动效资源
     * @return 资源
     */
    public LiveAnimEffectRes getEffectRes(String animKey) {
        MethodTracer.enter(90809);
        // Returns a resource only while the effect is showing. When hidden or with no effect it
        // returns null; otherwise it returns whatever the lookup by animKey yields.
        if (mShowState && mCurrentEffect != null) {
            LiveAnimEffectRes res = mCurrentEffect.mLiveAnimEffectResList.get(animKey);
            MethodTracer.exit(90809);
            return res;
        }

        MethodTracer.exit(90809);
        return null;
    }

    /**
     * Returns the value of the first &-separated parameter that contains "imageId" and splits as
     * exactly name=value with a non-empty value. That value is split on the URL-encoded comma
     * "%2C". Example: "a=1&imageId=7%2C8%2C9" gives ["7","8","9"]. An empty query or no match
     * gives null. The match is by substring, so any name containing "imageId" qualifies.
     */
    private List<String> parseImageIds(String query) {
        MethodTracer.enter(90807);
        if (StringUtils.isEmpty(query)) {
            MethodTracer.exit(90807);
            return null;
        }

        String[] params = query.split("&");
        for (String param : params) {
            if (StringUtils.isEmpty(param) || !param.contains("imageId")) {
                continue;
            }
            // "imageId=" splits into one part and "imageId=1=2" into three, and both are skipped.
            String kv[] = param.split("=");
            if (kv == null || kv.length != 2) {
                continue;
            }
            String imageIds = kv[1];
            if (StringUtils.isEmpty(imageIds)) {
                continue;
            }

            // Arrays.asList gives a fixed-size list backed by the split array.
            List<String> list = Arrays.asList(imageIds.split("%2C"));
            MethodTracer.exit(90807);
            return list;
        }

        MethodTracer.exit(90807);
        return null;
    }

    private void showMp4Error(String url) {
        MethodTracer.enter(90801);
        // Runs only in debug builds. The top activity is cast to BaseActivity to show the confirm
        // dialog.
        if (BuildFlags.isDebug && url.contains("mp4")) {
            DialogExtKt.showConfirmDialog((BaseActivity) ActivityHolder.getInstance().getTopActivity(), "提示",
                    "播放错误！文件是mp4,用了web type!");
        }
        MethodTracer.exit(90801);
    }

    public void setShowState(boolean paramBoolean) {
        MethodTracer.enter(90808);
        mShowState = paramBoolean;
        // Hiding also blanks the page body by JavaScript. Setting true only records the flag and
        // leaves visibility unchanged. Either way the pending dismiss is cancelled.
        if (!mShowState){
            setVisibility(View.GONE);
            loadJavaScriptString("document.body.innerHTML='';console.log('[live cgp] clear innerHTML done');", new ValueCallback() {
                @Override
                public void onReceiveValue(Object o) {
                    MethodTracer.enter(78911);
                    onCleared((String) o);
                    MethodTracer.exit(78911);
                }

                public void onCleared(String it) {
                    MethodTracer.enter(78910);
                    Logz.tag("WebView").e("LiveAnimWebView [live cgp] gift hit event setShowState end");
                    MethodTracer.exit(78910);
                }
            });
        }
        cancelDismiss();
        MethodTracer.exit(90808);
    }

    /**
     * 判断当前是否为本地发送的礼物事件
     */
    public boolean isLocalSend() {
        return mCurrentEffect != null && mCurrentEffect.isLocalSend;
    }

    /**
     * 黑匣子通用的打赏方法
     */
    public void invokeHitsTrade() {
        MethodTracer.enter(90804);
        // Does nothing until the bridge is ready, an effect exists and the view is showing. It
        // also skips unless propStep > 0 and propCount > 1.
        if (mIsInjectJs && mCurrentEffect != null && mShowState) {
            Logz.tag("WebView").d("hitsTrade check count");
            if (mCurrentEffect.propStep <= 0 || mCurrentEffect.propCount <= 1){
                MethodTracer.exit(90804);
                return;
            }
            Logz.tag("WebView").d("hitsTrade js event invoke");
            try {
                // currCount records the count sent. Example: propStep 1 and propCount 10 send
                // {"inc":1,"count":10}, then the 15 s dismiss timer restarts.
                mCurrentEffect.currCount = mCurrentEffect.propCount;
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("inc", mCurrentEffect.propStep);
                jsonObject.put("count", mCurrentEffect.propCount);

                triggerJsEvent("hitsTrade", jsonObject.toString());

                Logz.tag("WebView").e("LiveAnimWebView" + jsonObject.toString() + "transactionId = " + mCurrentEffect.transactionId);
                cancelDismiss();
                postDelayed(mDissmissRunnable, mDissmissDelayMs);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        MethodTracer.exit(90804);
    }

    /**
     * 特殊礼物的连击打赏
     */
    public boolean triggerSpecialHit() {
        MethodTracer.enter(90805);
        AppLogger.debug("[live cgp] gift hit event mIsInjectJs is:%b mShowState is:%b，specialHitCount:%d",  mIsInjectJs, mShowState,
                mCurrentEffect != null ? mCurrentEffect.specialHitCount : 0);
        // Needs a current, showing effect with specialHitCount > 0. It returns true once the hit
        // is queued, and false on a JSON error or any unmet condition.
        if (mCurrentEffect != null && mShowState && mCurrentEffect.specialHitCount > 0) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("inc", 1);
                jsonObject.put("count", mCurrentEffect.specialHitCount);
                // 一次性提供全部imageId
                List<String> list = parseImageIds(mCurrentEffect.query);
                // "result" carries every image id from the query at once and is left out when
                // parseImageIds finds none.
                if (list != null) {
                    jsonObject.put("result", new JSONArray(list));
                }
                Logz.tag("WebView").e("LiveAnimWebView [live cgp] gift hit event is:%s", jsonObject.toString());
                JsTriggerDetail trigger = new JsTriggerDetail("hitsTradeTreasure");
                trigger.putParams(jsonObject.toString());
                /* 放入队列，js注入完成后由runNextHit执行 */
                mHitTradeTreasureQueue.addLast(trigger);
                // With the bridge ready the queue drains now. Otherwise the hit waits for
                // loadJavascriptCallBack.
                if (mIsInjectJs) {
                    runNextHit();
                }
                // Each accepted hit restarts the dismiss countdown, so the effect stays up while
                // hits keep arriving within mDissmissDelayMs.
                cancelDismiss();
                postDelayed(mDissmissRunnable, mDissmissDelayMs);

            } catch (JSONException e) {
                e.printStackTrace();
                MethodTracer.exit(90805);
                return false;
            }
            MethodTracer.exit(90805);
            return true;
        }else{
            MethodTracer.exit(90805);
            return false;
        }
    }

    /**
     * 是否正在异步加载数据
     */
    public boolean isLoading() {
        return mIsLoadingEffect;
    }

    /**
     * 动效中心的web显示不显示
     * @return true显示，反正不显示
     */
    public boolean isShowing() {
        return mShowState;
    }

    /**
     * 移除
     */
    public void removeSelf() {
        MethodTracer.enter(90799);
        try {
            // Stops the load, blanks the page and blocks images, hides the view and detaches it
            // from its parent. destroy is posted to run after the zoom-controls timeout plus 1000
            // ms.
            stopLoading();
            clearHistory();
            loadUrl("about:blank");
            getSettings().setBlockNetworkImage(true);
            setVisibility(View.GONE);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    MethodTracer.enter(9335);
                    destroy();
                    MethodTracer.exit(9335);
                }
            }, (long) (ViewConfiguration.getZoomControlsTimeout() + 1000));
            ViewParent parent = getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(this);
            }
        } catch (Exception e) {
            Logz.tag("WebView").e("LiveAnimWebView removeItself e =" + e.getMessage());
        }
        MethodTracer.exit(90799);
    }

    /**
     * 如果这期待播放的特效event的是正在播放特殊，并且事务ID相同，并且不是来自push就更新下
     * @param effect 特效事件
     */
    public boolean updateByTransaction(LiveWebAnimEffect effect) {
        MethodTracer.enter(90810);
        // The match needs the same user type and transaction id, and effects from push are never
        // merged. Step and count are copied and the pending dismiss is cancelled, with no new one
        // posted here.
        if (mShowState && mCurrentEffect != null && mCurrentEffect.userType == effect.userType && mCurrentEffect.transactionId == effect.transactionId && !effect.fromPush) {
            mCurrentEffect.propStep = effect.propStep;
            mCurrentEffect.propCount = effect.propCount;
            cancelDismiss();
            MethodTracer.exit(90810);
            return true;
        } else {
            MethodTracer.exit(90810);
            return false;
        }
    }

    /**
     * 如果这期待播放的特效event的是正在播放特效，说明是打赏，则只更新query、count、propstep、specialHitCount
     * @param effect 特效事件
     */
    public boolean updateMatchingEffect(LiveWebAnimEffect effect) {
        MethodTracer.enter(90811);
        // The match is on user type, sender, receiver and gift id, whatever the transaction. Step,
        // count, special hit count and query are copied so the next hit payload uses them, and the
        // pending dismiss is cancelled.
        if (mShowState && mCurrentEffect != null && mCurrentEffect.userType == effect.userType && mCurrentEffect.senderId == effect.senderId && mCurrentEffect.receiverId == effect.receiverId && mCurrentEffect.id == effect.id) {
            mCurrentEffect.propStep = effect.propStep;
            mCurrentEffect.propCount = effect.propCount;
            mCurrentEffect.specialHitCount = effect.specialHitCount;
            mCurrentEffect.query = effect.query;
            cancelDismiss();
            MethodTracer.exit(90811);
            return true;
        }
        MethodTracer.exit(90811);
        return false;
    }

    public boolean addPropCount(long paramLong1, long paramLong2) {
        // paramLong1 must equal the current transaction id. paramLong2 is added to propCount and
        // the long sum is narrowed to int. Example: propCount 3 plus 2 gives 5.
        if (mShowState && mCurrentEffect != null && mCurrentEffect.transactionId == paramLong1) {
            mCurrentEffect.propCount = ((int) (paramLong2 + mCurrentEffect.propCount));
            return true;
        }
        return false;
    }
}
