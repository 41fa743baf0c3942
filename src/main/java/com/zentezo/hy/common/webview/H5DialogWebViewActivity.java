/*
 * A dialog-style web page Activity that shows a WebView inside a box sized as a fraction of the
 * screen width with a fixed width-to-height ratio. The size, alignment and style bits come in
 * through the Intent built by intentFor, and onCreate applies them in order: alignment first, then
 * style flags, then size. The Activity closes on the close button, on an optional tap outside the
 * box, or on EventBus live-ending events. It sends several native results back to the page as JS
 * events with JSON payloads, including the soft keyboard height.
 */
package com.zentezo.hy.common.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.base.views.activitys.JSWebViewActivity;
import com.zentezo.hy.basic.ui.widget.RoundLayout;
import com.zentezo.hy.basic.ui.widget.stateview.StateTextView;
import com.zentezo.hy.basic.utils.StatusBarUtils;
import com.zentezo.hy.basic.webview.useCase.BasicWebViewFileChooseUseCase;
import com.zentezo.hy.common.common.live.event.EndLiveEvent;
import com.zentezo.hy.common.common.user.event.PrettyBandSendEvent;
import com.zentezo.hy.common.event.CommonUserSelectSendEvent;
import com.zentezo.hy.common.utils.SignAgreementCloseListener;
import com.zentezo.hy.common.webview.json.utils.WebViewFullSoftHelper;
import com.dorvinia.cylavik.commonbusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.webview.LFileChooserParams;
import com.dorvinia.cylavik.sdk.webview.LWebSettings;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import ui.util.ScreenUtils;

import java.util.HashMap;

import app.core.AppCore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common.IntentBuilder;
import app.common.Logger2;

import od.DensityUtils2;

import order.FinishEvent;

import app.navhome.CloseLiveEvent;

public class H5DialogWebViewActivity extends JSWebViewActivity {

    /**
     * Fraction of the screen width used by the box; the default is also used when the Intent has
     * no "width" extra.
     */
    public double widthRatio = 0.9;
    /**
     * Width divided by height of the web area, so the height is the width over this value.
     */
    public double aspectRatio = 0.75;
    /**
     * 0 centres the box, 1 pins it to the bottom and 2 pins it to the top; see
     * updateLayoutByAlign.
     */
    public int align = 0;
    public WebViewFullSoftHelper fullSoftHelper;
    /**
     * Bit set read by applyStyleFlags: 0x01 hides the close button, 0x02 closes on an outside tap,
     * and 0x04 makes the web area transparent.
     */
    public int styleFlag = 0;

    public RelativeLayout aspectLayout;
    public StateTextView closeView;
    public RoundLayout webViewContainer;

    /**
     * Created together with the Activity so that onShowFileChooser can pass file picks back
     * through it.
     */
    public final BasicWebViewFileChooseUseCase fileChooseUseCase = new BasicWebViewFileChooseUseCase(this);

    /**
     * With this overload the Intent has no width, aspect or align extras, so onCreate falls back
     * to 0.9, 0.75 and centre.
     */
    public static Intent intentFor(Context context, String url, int styleFlag) {
        MethodTracer.i(45413);
        IntentBuilder builder = new IntentBuilder(context, H5DialogWebViewActivity.class);
        builder.putString("url", url);
        builder.putInt("styleFlag", styleFlag);
        Intent intent = builder.getIntent();
        MethodTracer.o(45413);
        return intent;
    }

    public static Intent intentFor(Context context, String url, double widthRatio, double aspectRatio, int styleFlag, int align) {
        MethodTracer.i(45414);
        IntentBuilder builder = new IntentBuilder(context, H5DialogWebViewActivity.class);
        builder.putString("url", url);
        builder.putSerializable("width", widthRatio);
        builder.putInt("align", align);
        builder.putSerializable("aspect", aspectRatio);
        builder.putInt("styleFlag", styleFlag);
        Intent intent = builder.getIntent();
        MethodTracer.o(45414);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(45415);
        StatusBarUtils.setTransparentStatusBarWithNavBar(this);
        overridePendingTransition(0, 0);
        setLayout(R.layout.base_activity_live_red_packet_webview);
        // The window background is made transparent after the base setup, so only the sized box is
        // drawn over the screen behind.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        aspectLayout = findViewById(R.id.rl_packet_aspect);
        closeView = findViewById(R.id.close_tv);
        webViewContainer = findViewById(R.id.webview_container);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.i(45411);
                CobraClickReport.startTrace(v);
                finish();
                CobraClickReport.reportSafely(0);
                MethodTracer.o(45411);
            }
        });
        widthRatio = getIntent().getDoubleExtra("width", 0.9);
        aspectRatio = getIntent().getDoubleExtra("aspect", 0.75);
        styleFlag = getIntent().getIntExtra("styleFlag", 0);
        align = getIntent().getIntExtra("align", 0);
        // The order matters here. applySizeRatio reuses the LayoutParams set by
        // updateLayoutByAlign, so the gravity is kept. It also checks the close button's
        // visibility, which applyStyleFlags may already have set to GONE.
        updateLayoutByAlign();
        applyStyleFlags();
        applySizeRatio(widthRatio, aspectRatio);
        this.animateTransition = false;
        MethodTracer.o(45415);
    }

    @Override
    public void setWebViewSetting() {
        MethodTracer.i(45419);
        super.setWebViewSetting();
        // Any failure while configuring is logged and not rethrown. Settings applied before the
        // failure stay in effect, and the page still loads.
        try {
            LWebSettings settings = mWebView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setLoadsImagesAutomatically(true);
            settings.setBlockNetworkImage(false);
            settings.setLayoutAlgorithm(LWebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(false);
            if (mWebView != null) {
                mWebView.setHorizontalScrollBarEnabled(false);
                mWebView.setVerticalScrollBarEnabled(false);
            }
            settings.setUseWideViewPort(true);
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            settings.setMediaPlaybackRequiresUserGesture(false);
            Logz.tag("WebView").i("H5DialogWebViewActivity WebView load config >> " + settings.toString());
        } catch (Exception e) {
            Logz.tag("WebView").e("H5DialogWebViewActivity WebView load config occur exception, e=%s", e.toString());
        }
        MethodTracer.o(45419);
    }

    @Override
    public void finish() {
        MethodTracer.i(45420);
        // Listeners receive FinishEvent before the Activity finishes. The zero transition after
        // super.finish turns off the exit animation.
        EventBus.getDefault().post(new FinishEvent());
        super.finish();
        overridePendingTransition(0, 0);
        MethodTracer.o(45420);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEndLiveEvent(EndLiveEvent interceptEvent) {
        MethodTracer.i(45421);
        finish();
        MethodTracer.o(45421);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseLiveEvent(CloseLiveEvent event) {
        MethodTracer.i(45422);
        // The dialog closes only when its URL query has needCloseWhenLiveTurnOff=true. Otherwise
        // it stays open after the live ends.
        if (this.mQueriesMap.containsKey("needCloseWhenLiveTurnOff") && TextUtils.equals(this.mQueriesMap.get("needCloseWhenLiveTurnOff"), "true")) {
            finish();
        }
        MethodTracer.o(45422);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(45423);
        super.onDestroy();
        // Detaches the keyboard helper, the EventBus subscription and the "sign_agreement_close"
        // observer, so none of them calls back into a destroyed Activity.
        removeFullSoftHelperListener();
        EventBus.getDefault().unregister(this);
        AppCore.getConnectionSettings().removeObserver("sign_agreement_close", this);
        MethodTracer.o(45423);
    }


    /**
     * Fills the whole screen with the box's LayoutParams and sets only the gravity. Any align
     * value other than 0, 1 or 2 leaves the gravity unset. applySizeRatio later replaces the width
     * and height.
     */
    public final void updateLayoutByAlign() {
        MethodTracer.i(45416);

        // 动态创建布局参数
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );

        // 获取屏幕宽度和高度
        int screenWidth = ScreenUtils.getScreenWidth(this);
        int screenHeight = ScreenUtils.getScreenHeight(this);
        // 设置宽度和高度
        params.width = screenWidth;
        params.height = screenHeight;
        // 根据 align 值设置 gravity
        if (align == 1) { // 居下
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        } else if (align == 2) { // 居上
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        } else if (align == 0) { // 居中
            params.gravity = Gravity.CENTER;
        }
        aspectLayout.setLayoutParams(params);
        MethodTracer.o(45416);
    }

    public final void applyStyleFlags() {
        MethodTracer.i(45417);
        // Zero or negative values skip every flag. Each bit is checked on its own, so 0x07 applies
        // all three styles.
        if (styleFlag > 0) {
            if ((styleFlag & 0x01) == 1) {
                Logger2.logInfo("setStyleFlag NoCloseButton ");
                closeView.setVisibility(View.GONE);
            }
            if ((styleFlag & 0x02) == 2) {
                Logger2.logInfo("setStyleFlag TouchOutSideToClose ");
                // The listener goes on the box's parent, which is the full-screen area around the
                // box, so a tap outside the box finishes the Activity.
                if (aspectLayout != null && aspectLayout.getParent() != null) {
                    ((ViewGroup) aspectLayout.getParent()).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MethodTracer.i(45412);
                            CobraClickReport.startTrace(v);
                            finish();
                            CobraClickReport.reportSafely(0);
                            MethodTracer.o(45412);
                        }
                    });
                }
            }
            // Clears the background colour on both the WebView and its rounded container, and sets
            // the corner radius to zero. It also fades out any background drawable, so the page's
            // own transparency shows through.
            if ((styleFlag & 0x04) == 4) {
                Logger2.logInfo("setStyleFlag WebViewTransParent ");
                mWebView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                webViewContainer.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                webViewContainer.setRoundLayoutRadius(0.0f);
                Drawable backgroundDrawable = mWebView.getBackground();
                if (backgroundDrawable != null) {
                    //通知webView去掉背景色
                    Logger2.logInfo("setStyleFlag WebViewTransParent background.setAlpha(0);");
                    backgroundDrawable.setAlpha(0);
                } else {
                    Logz.tag("WebView").e("setStyleFlag WebViewTransParent background is null");
                }
            }
        }
        MethodTracer.o(45417);
    }

    /**
     * Does nothing if either ratio is not positive. Example: on a 1080px-wide screen with 0.9 and
     * 0.75, the width is 972 and the height is 972 / 0.75 = 1296. If the close button is visible,
     * 50dp in pixels is added to the height.
     */
    public final void applySizeRatio(double widthRatio, double aspectRatio) {
        MethodTracer.i(45418);
        if (aspectLayout == null || widthRatio <= 0 || aspectRatio <= 0) {
            MethodTracer.o(45418);
            return;
        }

        int screenWidth = (int) (DensityUtils2.getScreenWidth(this) * widthRatio);
        int targetHeight = (int) (screenWidth / aspectRatio);
        if (closeView.getVisibility() == View.VISIBLE) {
            targetHeight = targetHeight + DensityUtils2.dpToPx(50.0f);
        }

        // Reuses the params from updateLayoutByAlign where they exist, so the alignment gravity is
        // kept when the size is fixed.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) aspectLayout.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(screenWidth, targetHeight);
        }

        // 固定宽高
        params.width = screenWidth;
        params.height = targetHeight;

        // 和屏幕边界确认，总高度超出
        int screenHeight = ScreenUtils.getRealScreenHeight(this);
        int closeHeight = closeView.getHeight();
        // If the box plus the close button's measured height would be taller than the real screen,
        // the box height is cut to the screen height minus that close height.
        if (targetHeight + closeHeight > screenHeight) {
            params.height = screenHeight - closeHeight;
        }
        aspectLayout.setLayoutParams(params);
        MethodTracer.o(45418);
    }

    /**
     * Only one helper is created while the field is non-null, so repeated calls do nothing. It
     * needs aspectLayout, so it only works after onCreate. Keyboard height changes go to the page
     * through notifyKeyboardHeight.
     */
    public void addFullSoftHelperListener(boolean fullScreen) {
        MethodTracer.i(45424);
        if (fullSoftHelper == null && aspectLayout != null) {
            fullSoftHelper = new WebViewFullSoftHelper();
            fullSoftHelper.attach(aspectLayout, false, fullScreen);
            fullSoftHelper.setKeyboardHeightListener(keyboardHeight -> notifyKeyboardHeight(keyboardHeight));
        }
        MethodTracer.o(45424);
    }

    public void removeFullSoftHelperListener() {
        MethodTracer.i(45425);
        // Setting the field to null lets a later addFullSoftHelperListener call attach a new
        // helper.
        if (fullSoftHelper != null) {
            fullSoftHelper.detach();
            fullSoftHelper = null;
        }
        MethodTracer.o(45425);
    }

    @Override
    public boolean onShowFileChooser(LWebView webView, ValueCallback<Uri[]> valueCallback, LFileChooserParams fileChooserParams) {
        MethodTracer.i(45426);
        // The third argument is true only when the chooser mode is 1. The use case's return value
        // is reported back as whether the chooser was handled.
        boolean result = fileChooseUseCase.showFileChooser(valueCallback, fileChooserParams.getAcceptTypes(), fileChooserParams.getMode() == 1);
        MethodTracer.o(45426);
        return result;
    }

    @Override
    public void onNotify(String key, Object params) {
        MethodTracer.i(45427);
        super.onNotify(key, params);
        // When the agreement closes, status 1 is sent to the page, and the singleton listener is
        // unregistered so it fires only once.
        if ("sign_agreement_close".equals(key)) {
            sendSignAgreementResult();
            SignAgreementCloseListener.getInstance().unregister();
        }
        MethodTracer.o(45427);
    }

    public final void sendSignAgreementResult() {
        MethodTracer.i(45428);
        HashMap<String, Object> params = new HashMap<>();
        params.put("status", 1);
        // If the WebView is gone, the result is silently dropped. The payload is {"status":1}.
        if (mWebView != null) {
            String jsonString = new Gson().toJson(params);
            mWebView.triggerJsEvent("signAgreementResult", jsonString);
        }
        MethodTracer.o(45428);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrettyBandSend(PrettyBandSendEvent event) {
        MethodTracer.i(45429);
        HashMap<String, Object> params = new HashMap<>();
        // The selected user id is sent as {"userId":...} under the JS event prettyBandSend.
        params.put("userId", event.getUserId());
        if (mWebView != null) {
            String jsonString = new Gson().toJson(params);
            mWebView.triggerJsEvent("prettyBandSend", jsonString);
        }
        MethodTracer.o(45429);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserSelectSend(CommonUserSelectSendEvent event) {
        MethodTracer.i(45430);
        HashMap<String, Object> params = new HashMap<>();
        // Same payload shape as onPrettyBandSend, but sent under the event name inviteUserResult.
        params.put("userId", event.getUserId());
        if (mWebView != null) {
            String jsonString = new Gson().toJson(params);
            mWebView.triggerJsEvent("inviteUserResult", jsonString);
        }
        MethodTracer.o(45430);
    }

    public final void notifyKeyboardHeight(int keyboardHeight) {
        MethodTracer.i(45431);
        if (mWebView != null) {
            // The JSON is built by hand, so a height of 320 gives {"keyboardHeight":320}.
            String param = new StringBuilder()
                    .append("{\"keyboardHeight\":")
                    .append(keyboardHeight)
                    .append("}").toString();
            mWebView.triggerJsEvent("onKeyboardHeightChanged", param);
        }
        MethodTracer.o(45431);
    }
}
