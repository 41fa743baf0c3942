/*
 * Plays one gift animation page at a time in a transparent web view that takes no touches, and
 * drives the page through JavaScript events. playEffect stores the effect, arms an auto-dismiss
 * timer, loads the URL plus its query and marks the view shown. When the bridge reports injection,
 * loadJavascriptCallBack waits, sets isJsInjected, and then either flushes queued
 * hitsTradeTreasure triggers (special gifts) or fires hitsTrade. Later sends are merged into
 * currentEffect by the two try-update methods. dismissEffect, run by mDissmissRunnable after
 * mTimeoutMillis, clears the page and asks the hosting context to close the view.
 */
package com.zentezo.hy.basic.temp.live.ui.widget;

import platform.BuildFlags;
import app.common.Logger2;
import common.StringUtils;
import app.manager.ActivityStack;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.URLUtil;

import com.zentezo.component.tekiapm.webview.TekiWebView;
import com.zentezo.hy.basic.common.router.BasicLiveRouterProvider;
import com.zentezo.hy.basic.effect.bean.BasicEffectRdsBasicInfoOrm;
import com.zentezo.hy.basic.effect.manager.BasicTraceEffectManager;
import com.zentezo.hy.basic.ext.DialogExtKt;
import com.zentezo.hy.basic.js.JsBridgeInjector;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.temp.live.bean.LiveAnimEffectRes;
import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect;
import com.zentezo.hy.basic.temp.live.listener.WebAnimEffect;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.tencent.smtt.sdk.ValueCallback;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.webview.ConsoleMessage2;
import com.dorvinia.cylavik.sdk.webview.HitTestResultBase;
import com.dorvinia.cylavik.sdk.platformtools.ui.webview.LJsPromptResult;
import com.dorvinia.cylavik.sdk.webview.LWebChromeClient;
import com.dorvinia.cylavik.sdk.webview.LWebSettings;
import com.dorvinia.cylavik.sdk.webview.LWebView;
import com.dorvinia.cylavik.sdk.webview.SslError2;
import com.dorvinia.cylavik.sdk.webview.SslErrorAction;
import com.dorvinia.cylavik.sdk.webview.WebRequestBase;
import com.dorvinia.cylavik.sdk.webview.WebViewClientListener;
import com.dorvinia.cylavik.sdk.webview.jswebview.LJavaScriptWebView;
import com.dorvinia.cylavik.sdk.webview.jswebview.bean.JsTriggerDetail;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveAnimWebView extends LJavaScriptWebView {

    /**
     * The effect now loaded; playEffect replaces it, the try-update methods copy counts into it,
     * and acceptUrl compares bridge URLs against its url.
     */
    public LiveWebAnimEffect            currentEffect;
    /**
     * Set only inside the delayed injection callback and reset by playEffect; before it is true,
     * hitsTrade is skipped and hitsTradeTreasure triggers are queued.
     */
    public boolean                      isJsInjected;
    /**
     * True while an effect is loaded and visible; most update, lookup and trigger methods do
     * nothing or return false/null while it is false.
     */
    public boolean                      showState;
    /**
     * hitsTradeTreasure triggers waiting for the bridge, sent oldest first; cleared on every
     * playEffect so a previous page's triggers never reach a new page.
     */
    public ArrayDeque<JsTriggerDetail>  pendingTriggers = new ArrayDeque<>();

    /**
     * True from playEffect's loadUrl until the injection callback; exposed through isLoading.
     */
    public boolean                      isLoadingEffect = false;

    public LiveAnimWebView(Context context) {
        super(context);
        init();
    }

    public LiveAnimWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveAnimWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called by every constructor: configures settings, background, console logging, URL handling
     * and the JS bridge. A failure while applying settings is logged and swallowed so the rest of
     * the setup still runs.
     */
    private void init() {
        try {
            LWebSettings settings = getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setLoadsImagesAutomatically(true);
            settings.setBlockNetworkImage(false);
            settings.setLayoutAlgorithm(LWebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            settings.setSupportZoom(false);
            settings.setBuiltInZoomControls(false);
            // 开启 DOM storage API 功能
            settings.setDomStorageEnabled(true);
            // 开启 database storage API 功能
            settings.setDatabaseEnabled(true);
            // 自适应屏幕
            settings.setUseWideViewPort(true);

            // 允许WebView进行文件访问
            settings.setAllowFileAccess(true);
            settings.setAllowContentAccess(true);

            Logz.tag("WebView").e("LiveAnimWebView WebView load config >> " + settings.toString());
            this.setHorizontalScrollBarEnabled(false);
            this.setVerticalScrollBarEnabled(false);
        } catch (Exception e) {
            Logz.tag("WebView").e("LiveAnimWebView WebView load config fail : e=%s", e.getMessage());
        }

        // Transparent so the animation draws over whatever lies beneath the view.
        setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // Drops any JavaScript interface registered under this name before the bridge is
        // installed.
        removeJavascriptInterface("searchBoxJavaBridge_");

        setWebChromeClient(new LWebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage2 consoleMessage) {
                Logz.tag("WebView").i("LiveAnimWebView WebView consoleMessage" + (consoleMessage != null ? consoleMessage.toString() : ""));
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public boolean onJsPrompt(LWebView view, String url, String message, String defaultValue, LJsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            // Progress is ignored; the view becomes visible in playEffect, not when loading
            // completes.
            @Override
            public void onProgressChanged(LWebView webView, int i) {

            }

            @Override
            public void onReceivedTitle(LWebView webView, String title) {
                super.onReceivedTitle(webView, title);
            }
        });

        TekiWebView.setWebViewClient(this, new com.dorvinia.cylavik.sdk.webview.WebViewClientListener() {
            @Override
            public void onPageFinished(LWebView webView, String url) {
                Logz.tag("WebView").i("LiveAnimWebView JSBridge onPageFinished url = %s", url);
            }

            @Override
            public void onPageStarted(LWebView webView, String url, Bitmap favicon) {
                Logz.tag("WebView").i("LiveAnimWebView JSBridge onPageStarted url = %s", url);
            }

            @Override
            public void onReceivedError(LWebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);

                Logz.tag("WebView").e("LiveAnimWebView onReceivedError errorCode=%d, description=%s, failingUrl=%s", errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(LWebView webView, SslErrorAction handler, SslError2 sslError2) {
                // 证书校验出错时不继续加载
                handler.cancel();
            }

            // File URLs and navigations with an unknown hit-test type return false, leaving the
            // load to default handling. A valid URL reached through a known hit type is loaded in
            // this view and returns true, except about:blank or null, which return false.
            @Override
            public boolean shouldOverrideUrlLoading(LWebView webView, String url) {
                Logz.tag("WebView").e("LiveAnimWebView shouldOverrideUrlLoading 1 url=%s", url);
                HitTestResultBase hit = webView.getHitTestResult();
                if (URLUtil.isFileUrl(url)) {
                    return false;
                }
                // 仅对非未知类型的点击跳转在当前 WebView 内加载
                if (hit != null && hit.getType() != hit.getUnknownType() && URLUtil.isValidUrl(url)) {
                    if (url == null || url.equals("about:blank")) {
                        return false;
                    }
                    webView.loadUrl(url);
                    Logz.tag("WebView").e("LiveAnimWebView loadUrl url=%s", url);
                    return true;
                } else {
                    return false;
                }
            }

            // The request variant delegates to the string variant so both paths follow the same
            // rules.
            @Override
            public boolean shouldOverrideUrlLoading(LWebView webView, WebRequestBase webRequestBase) {
                Logz.tag("WebView").e("LiveAnimWebView shouldOverrideUrlLoading 2");
                return shouldOverrideUrlLoading(webView, webRequestBase.getUrlString());
            }

        });

        // acceptUrl is the filter that decides which loaded pages get the bridge.
        JsBridgeInjector.INSTANCE.installJsBridge(getContext(), this, url -> acceptUrl(url));
    }

    /**
     * Only the effect page that playEffect loaded (and its query) gets the bridge; a page it
     * navigates to elsewhere does not.
     */
    public Boolean acceptUrl(String url) {
        // False while no effect is set, so no page gets the bridge before playEffect.
        return currentEffect != null && JsBridgeInjector.INSTANCE.isSameSite(currentEffect.url, url);
    }

    /**
     * Cancels any pending dismiss, then arms a new one for mTimeoutMillis unless the new effect
     * continues the current transaction or has propCount above 1; in those cases no timer runs
     * until a trigger method arms one. It runs before playEffect replaces currentEffect, so it
     * compares with the previous effect. Example: previous transactionId 7, new 7 leaves no timer;
     * a transactionId of 0 never matches, so a single gift with id 0 still gets the 15 s timer.
     */
    public final void scheduleDismiss(LiveWebAnimEffect newEffect) {
        cancelDismiss();
        if (currentEffect != null && newEffect.transactionId != 0
                && currentEffect.transactionId == newEffect.transactionId) {
            return;
        }
        if (newEffect.propCount > 1) {
            return;
        }
        postDelayed(mDissmissRunnable, mTimeoutMillis);
    }

    /**
     * The same instance must be posted and removed, because cancelDismiss removes callbacks by
     * this reference.
     */
    public final Runnable mDissmissRunnable = () -> dismissEffect();

    private void cancelDismiss() {
        removeCallbacks(mDissmissRunnable);
    }

    /**
     * Stops, pauses and blanks the page, hides the view, detaches it from its parent and destroys
     * it later. Any exception is logged, not thrown, so steps after the failing one are skipped.
     */
    public void removeSelf() {
        try {
            this.stopLoading();
            this.onPause();
            this.loadUrl("about:blank");
            final LWebSettings webSettings = getSettings();
            webSettings.setBuiltInZoomControls(true);
            this.setVisibility(View.GONE);
            // 等缩放控件隐藏后再延时销毁
            this.postDelayed(new Runnable() {
                @Override
                public void run() {
                    destroy();
                }
            }, ViewConfiguration.getZoomControlsTimeout() + 1000);
            ViewParent viewParent = getParent();
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(this);
            }
        } catch (Exception exception) {
            Logz.tag("WebView").e("LiveAnimWebView removeItself e =" + exception.getMessage());
        }
    }

    /**
     * url must be non-null; playEffect only calls it with a non-blank URL. The active activity is
     * cast to BaseActivity to host the dialog.
     */
    public final void showMp4Error(String url) {
        // 仅调试版本提示
        if (BuildFlags.isDebugBuild() && url.contains("mp4")) {
            DialogExtKt.showConfirmDialog((BaseActivity) ActivityStack.getInstance().getActiveActivity(), "提示", "播放错误！文件是mp4,用了web type!");
        }
    }

    /**
     * Runs when the bridge signals injection. It clears the loading flag at once, then after the
     * delay marks the page injected and dispatches: a special gift flushes queued
     * hitsTradeTreasure triggers, any other effect fires hitsTrade from its current step and
     * count.
     */
    @Override
    public void loadJavascriptCallBack() {
        Logger2.log("LiveAnimWebView loadJavascriptCallBack");
        if (isLoadingEffect) {
            isLoadingEffect = false;
        }

        // 延迟 500ms 后处理注入回调
        postDelayed(new Runnable() {
            @Override
            public void run() {
                isJsInjected = true;
                Logz.tag("WebView").e("LiveAnimWebView [live cgp] gift hit event mIsInjectJs call back ：%s", getUrl());

                if (currentEffect != null && currentEffect.isSpecialGift) {
                    drainTriggers();
                } else {
                    triggerHitsTrade();
                }
            }
        }, 500);
    }

    /**
     * Merges a repeat send into the effect on screen when user type, sender, receiver and gift id
     * all match. It copies step, count, special hit count and query and cancels the dismiss timer
     * without re-arming it; the next trigger call arms a new one. It returns false when nothing is
     * shown or any key differs.
     */
    public boolean tryUpdateEffect(LiveWebAnimEffect newEffect) {
        if (!showState || currentEffect == null) return false;
        if (currentEffect.userType != newEffect.userType || currentEffect.senderId != newEffect.senderId
                || currentEffect.receiverId != newEffect.receiverId || currentEffect.id != newEffect.id) {
            return false;
        }
        currentEffect.propStep = newEffect.propStep;
        currentEffect.propCount = newEffect.propCount;
        currentEffect.specialHitCount = newEffect.specialHitCount;
        currentEffect.query = newEffect.query;
        cancelDismiss();
        return true;
    }

    /**
     * Merges by transaction: same user type and transactionId, and the new effect must not come
     * from a push. Only step and count are copied; the dismiss timer is cancelled, not re-armed.
     */
    public boolean tryUpdateByTransaction(LiveWebAnimEffect newEffect) {
        if (!showState || currentEffect == null) return false;
        if (currentEffect.userType != newEffect.userType
                || currentEffect.transactionId != newEffect.transactionId || newEffect.fromPush) {
            return false;
        }
        currentEffect.propStep = newEffect.propStep;
        currentEffect.propCount = newEffect.propCount;
        cancelDismiss();
        return true;
    }

    public boolean isLocalSend() {
        return currentEffect != null && currentEffect.isLocalSend;
    }

    /**
     * Intercepting every touch keeps it from the page, and returning false from onTouchEvent lets
     * the gesture pass on to the views beneath.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * Sends the oldest queued trigger and recurses until the queue is empty, one call level per
     * queued trigger.
     */
    public final void drainTriggers() {
        if (pendingTriggers.size() == 0) return;
        JsTriggerDetail trigger = pendingTriggers.pollFirst();
        Logz.tag("WebView").e("LiveAnimWebView [live cgp] gift hit event excuteHitTradeTreasure:%s", trigger);
        dispatchJsEvent(trigger);
        drainTriggers();
    }

    /**
     * Looks up a resource by prop name in the current effect's map; null while hidden or with no
     * effect.
     */
    public LiveAnimEffectRes getEffectRes(String propName) {
        if (!showState || currentEffect == null) return null;
        return currentEffect.mLiveAnimEffectResList.get(propName);
    }

    /**
     * Returns the values of the first query parameter containing "imageId" that splits into
     * exactly a key and a non-empty value, split on the encoded comma "%2C". Example:
     * "a=1&imageId=5%2C9" gives ["5", "9"]. A match is by substring, so any key containing imageId
     * counts, and a parameter such as "imageId=a=b" is skipped. Returns null for an empty query or
     * no match; the list is fixed-size.
     */
    public final List parseImageIds(String query) {
        if (!StringUtils.isEmpty(query)) {
            String[] pramas = query.split("&");
            for (String param : pramas) {
                if (StringUtils.isEmpty(param)) continue;
                if (param.contains("imageId")) {
                    String[] p = param.split("=");
                    if (p != null && p.length == 2) {
                        String valueStr = p[1];
                        if (!StringUtils.isEmpty(valueStr)) {
                            String[] values = valueStr.split("%2C");
                            return Arrays.asList(values);
                        }
                    }
                }
            }
        }
        return null;
    }


    /**
     * Hiding also empties the page body by script to stop running animations at once; showing only
     * sets the flag. Both cases cancel the dismiss timer.
     */
    public void setShowState(boolean isShow) {
        showState = isShow;
        if (!showState) {
            setVisibility(View.GONE);
            // 立即停止JS所有动作
            String jsCode = "document.body.innerHTML='';console.log('[live cgp] clear innerHTML done');";
            loadJavaScriptString(jsCode, new ValueCallback<String>() {
                public void onScriptResult(String s) {
                    Logz.tag("WebView").e("LiveAnimWebView [live cgp] gift hit event setShowState end");
                }

                @Override
                public void onReceiveValue(String s) {
                    onScriptResult(s);
                }
            });
        }
        cancelDismiss();
    }

    /**
     * Fires hitsTrade only when injected, shown, with a positive step and more than one prop.
     * Example: step 1, count 5 sends {"inc":1,"count":5} and records currCount 5. Each send
     * re-arms the 15 s dismiss timer, so continuing hits keep the effect alive.
     */
    public void triggerHitsTrade() {
        if (!isJsInjected || currentEffect == null || !showState) return;
        Logz.tag("WebView").d("hitsTrade check count");
        if (currentEffect.propStep <= 0 || currentEffect.propCount <=1) return;
        Logz.tag("WebView").d("hitsTrade js event invoke");
        JSONObject params = null;
        try {
            // currCount records the count last sent to the page.
            currentEffect.currCount = currentEffect.propCount;
            // 触发打击次数
            params = new JSONObject();
            params.put("inc", currentEffect.propStep);
            params.put("count", currentEffect.propCount);
            triggerJsEvent("hitsTrade", params.toString());
            Logz.tag("WebView").e("LiveAnimWebView" + params.toString() + "transactionId = " + currentEffect.transactionId);
            cancelDismiss();
            postDelayed(mDissmissRunnable, mTimeoutMillis);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike hitsTrade, this is not gated on injection: the trigger is always queued and sent at
     * once only if the page is already injected; otherwise the injection callback flushes it for
     * special gifts. Params are inc 1, the remaining specialHitCount and, when the query carries
     * image ids, a result array. Returns true once queued, false with no effect, hidden, a
     * non-positive count or a JSON error.
     */
    public boolean triggerSpecialHit() {
        Logger2.log("[live cgp] gift hit event mIsInjectJs is:%b mShowState is:%b，specialHitCount:%d", isJsInjected, showState,
                currentEffect != null ? currentEffect.specialHitCount : 0);
        if (currentEffect == null || !showState || currentEffect.specialHitCount <= 0)
            return false;
        JSONObject params = null;
        try {
            // 触发下一次打击宝箱动画
            params = new JSONObject();
            params.put("inc", 1);
            params.put("count", currentEffect.specialHitCount);
            List results = parseImageIds(currentEffect.query);
            if (results != null) {
                params.put("result", new JSONArray(results));
            }
            Logz.tag("WebView").e("LiveAnimWebView [live cgp] gift hit event is:%s", params.toString());
            JsTriggerDetail trigger = new JsTriggerDetail("hitsTradeTreasure");
            trigger.putParams(params.toString());
            pendingTriggers.addLast(trigger);
            if (isJsInjected) {
                drainTriggers();
            }
            cancelDismiss();
            postDelayed(mDissmissRunnable, mTimeoutMillis);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public boolean isLoading() {
        return isLoadingEffect;
    }

    public boolean isShowing() {
        return showState;
    }

    /**
     * Hides and clears the page, then asks the context to close the web view when it implements
     * WebAnimEffect.
     */
    public final void dismissEffect() {
        setShowState(false);
        if (getContext() instanceof WebAnimEffect) {
            ((WebAnimEffect) getContext()).closeWebView(false);
        }
        Logz.e("mDissmissRunnable == finish effect");
    }

    /**
     * Auto-dismiss delay of 15 s, used by scheduleDismiss and both trigger methods.
     */
    public int mTimeoutMillis = 15 * 1000;

    /**
     * newEffect must be non-null, because scheduleDismiss reads its fields before the null check
     * below.
     */
    public void playEffect(LiveWebAnimEffect newEffect) {
        scheduleDismiss(newEffect);
        currentEffect = newEffect;
        if (currentEffect != null && !StringUtils.isBlank(currentEffect.url)) {
            String url = currentEffect.url;
            showMp4Error(url);
            if (!StringUtils.isBlank(currentEffect.query)) {
                // Example: url "page.html" with query "id=3" loads "page.html?id=3"; the query is
                // appended unencoded.
                url = currentEffect.url + "?" + currentEffect.query;
            }
            // 数据统计
            try {
                // Reporting failures are swallowed so they never stop playback.
                long userId = ModuleServiceUtil.LiveService.livePlayerService.getLiveId();
                BasicEffectRdsBasicInfoOrm effect = new BasicEffectRdsBasicInfoOrm(currentEffect.traceId,userId,currentEffect.id,currentEffect.giftResourceType,currentEffect.giftName);
                BasicLiveRouterProvider.get().getEffectContract().onStartWithPlayEffect(effect, url);
                BasicTraceEffectManager.get().getPlayEffect().onStart(currentEffect.traceId,currentEffect.id,currentEffect.giftResourceType,url);
            }catch (Exception e){

            }

            // Reset before loading so triggers for the new page queue until its own injection
            // callback.
            isJsInjected = false;
            pendingTriggers.clear();

            setVisibility(View.VISIBLE);
            Logz.tag("WebView").e("LiveAnimWebView [live cgp] gift hit event start:%s", url);
            isLoadingEffect = true;
            loadUrl(url);
            showState = true;
        } else {
            // A missing or blank URL hides the view and asks the host to close it, as
            // dismissEffect does.
            showState = false;
            setVisibility(View.GONE);
            if (getContext() instanceof WebAnimEffect) {
                ((WebAnimEffect) getContext()).closeWebView(false);
            }
        }
    }
}
