/*
 * Shows a web page as a dialog-like panel over a transparent full-screen window, sized from a
 * screen-width ratio and an aspect ratio passed as Intent extras. onCreate reads the extras, then
 * applies alignment, style flags and size in that order, so the sizing step can see whether the
 * close button was hidden. The page's file chooser is served by the app's image picker, and native
 * code can push a pay-result event into the page through triggerPayFinishJs. The activity listens
 * on EventBus for EndLiveEvent, unregisters in onDestroy, and posts CloseWebViewEvent whenever it
 * finishes.
 */
package com.dorvinia.cylavik.page;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.zentezo.hy.common.common.live.event.EndLiveEvent;
import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.common.base.events.webview.CloseWebViewEvent;
import app.ui.widget.ImagePickerHelper;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.zentezo.hy.basic.utils.StatusBarUtils;
import app.storage3.FileUriUtils;
import com.dorvinia.cylavik.common.base.views.activitys.JSWebViewActivity;
import com.zentezo.hy.basic.ui.widget.RoundLayout;
import com.zentezo.hy.basic.ui.widget.stateview.StateTextView;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.middleware.imagepicker.listener.ImagePickerSelectListener;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig;
import com.dorvinia.cylavik.middleware.imagepicker.model.SelectMode;
import com.zentezo.hy.common.webview.json.utils.WebViewFullSoftHelper;
import common.StringUtils;
import app.common.IntentBuilder;
import com.dorvinia.cylavik.common.base.utils.CollectionUtils;
import app.display.DisplayUtils;
import com.dorvinia.cylavik.sdk.webview.LWebSettings;
import com.dorvinia.cylavik.sdk.webview.LWebView;
import com.dorvinia.cylavik.sdk.webview.LFileChooserParams;
import app.common.Logger2;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class H5DialogWebViewActivity extends JSWebViewActivity {


    private static final String KEY_WIDTH = "width";
    private static final String KEY_ASPECT = "aspect";
    private static final String KEY_ALIGN = "align";
    /**
     * Bit mask read in applyStyleFlags: bit 1 hides the close button, bit 2 closes on a tap on the
     * parent of aspectLayout, bit 4 makes the WebView and its container transparent; e.g. 5 hides
     * the button and makes the page transparent.
     */
    private static final String KEY_STYLE_FLAG = "styleFlag";//1:不显示关闭按钮

    private RelativeLayout aspectLayout;
    private StateTextView closeTextView;
    private RoundLayout webViewContainer;

    /**
     * Held from onShowFileChooser until the picker answers, then cleared, so each chooser request
     * gets at most one result.
     */
    private ValueCallback<Uri[]> filePathCallback;
    //对应屏幕的widthRatio
    private double widthRatio = 0.9;
    //宽高比
    private double aspectRatio = 0.75;
    //居中，居下，居上 0 1 2
    private int alignment = 0;
    /**
     * Created by addFullSoftHelperListenter and detached in onDestroy; null while not attached.
     */
    private WebViewFullSoftHelper fullSoftHelper;
    //默认为0
    private int styleFlags = 0;

    /**
     * Each bit is tested on its own, so flags combine; a value of 0 or below skips all of them. It
     * must run after the views are looked up in onCreate, since closeTextView and webViewContainer
     * are used without null checks.
     */
    private void applyStyleFlags() {
        if (styleFlags > 0) {

            if ((styleFlags & 1) == 1) {
                //不显示关闭按钮
                Logger2.debug("setStyleFlag NoCloseButton ", new Object[0]);
                closeTextView.setVisibility(View.GONE);
            }
            if (((styleFlags) & 2) == 2) {
                //点击窗口外可以关闭窗口
                Logger2.debug("setStyleFlag TouchOutSideToClose ", new Object[0]);
                // The listener goes on the parent view, not on aspectLayout itself; nothing is
                // attached if aspectLayout has no parent yet.
                if (aspectLayout != null && aspectLayout.getParent() != null) {
                    ((ViewGroup) aspectLayout.getParent()).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
            }

            if (((styleFlags) & 4) == 4) {
                //webview背景透明
                Logger2.debug("setStyleFlag WebViewTransParent ", new Object[0]);
                mWebView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                webViewContainer.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                webViewContainer.setRoundLayoutRadius(0f);
                // The WebView's own background drawable is also faded to alpha 0; if it has none,
                // only an error is logged.
                Drawable drawable = mWebView.getBackground();
                if (drawable != null) {
                    Logger2.debug("setStyleFlag WebViewTransParent background.setAlpha(0);", new Object[0]);
                    drawable.setAlpha(0);
                } else {
                    Logz.tag("WebView").e("setStyleFlag WebViewTransParent background is null");
                }
            }
        }
    }

    /**
     * 注意此方法宽度为默认0.9的宽度，高度为原始比例
     */
    public static Intent intentFor(Context context, String url, int styleFlag) {
        // Sets only url and style flag, so onCreate falls back to width 0.9, aspect 0.75 and
        // centered alignment.
        IntentBuilder builder = new IntentBuilder(context, H5DialogWebViewActivity.class);
        builder.withExtra("url", url);
        builder.withExtra(KEY_STYLE_FLAG, styleFlag);
        return builder.build();
    }

    /**
     * width is a fraction of screen width, aspect is width divided by height, align is 0 center, 1
     * bottom, 2 top; e.g. width 0.8 with aspect 1.0 gives a square panel 80% of the screen wide.
     */
    public static Intent intentFor(Context context, String url, double width, double aspect, int styleFlag, int align) {
        IntentBuilder builder = new IntentBuilder(context, H5DialogWebViewActivity.class);
        builder.withExtra("url", url);
        builder.withExtra(KEY_WIDTH, width);
        builder.withExtra(KEY_ALIGN, align);
        builder.withExtra(KEY_ASPECT, aspect);
        builder.withExtra(KEY_STYLE_FLAG, styleFlag);
        return builder.build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passing 0, 0 turns off the enter transition; finish does the same for the exit.
        overridePendingTransition(0, 0);
        setLayout(R.layout.activity_live_red_packet_webview);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        StatusBarUtils.applyDarkStatusBar(this);// 实现状态栏字体颜色的改变
        // A transparent window background and a match-parent window size let whatever is behind
        // show around the panel.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        aspectLayout = (RelativeLayout) findViewById(R.id.rl_packet_aspect);
        closeTextView = (StateTextView) findViewById(R.id.close_tv);
        webViewContainer = (RoundLayout) findViewById(R.id.webview_container);
        closeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // These defaults match the field initializers, so a missing extra keeps the same values.
        widthRatio = getIntent().getDoubleExtra(KEY_WIDTH, 0.9);
        aspectRatio = getIntent().getDoubleExtra(KEY_ASPECT, 0.75);
        styleFlags = getIntent().getIntExtra(KEY_STYLE_FLAG, 0);
        alignment = getIntent().getIntExtra(KEY_ALIGN, 0);
        // Order matters: applyAlignment replaces the layout params with a full-screen set carrying
        // the gravity, applyStyleFlags may hide the close button, and resizeContainer then edits
        // those same params and reads the button's visibility.
        applyAlignment();
        applyStyleFlags();
        resizeContainer(widthRatio, aspectRatio);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeFullSoftHelperListenter();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEndLiveEvent(EndLiveEvent event) {
        finish();
    }

    /**
     * Mode 1 maps to multiple selection, anything else to single. The callback is stored and
     * answered from the picker listener: an empty or null selection sends null, otherwise each
     * picked path becomes a file Uri, and the field is cleared either way. Returns true without
     * waiting for the picker.
     */
    @Override
    public boolean onShowFileChooser(LWebView webView, ValueCallback<Uri[]> filePathCallback,
                                     LFileChooserParams fileChooserParams) {
        this.filePathCallback = filePathCallback;
        final SelectMode selectMode = (fileChooserParams.getMode() == 1) ? SelectMode.SELECT_MODE_MULTIPLE : SelectMode.SELECT_MODE_SINGLE;
        FunctionConfig config = new FunctionConfig.Builder()
                .setSelectMode(selectMode)
                .build();
        ImagePickerHelper.getInstance().pickImages(this, config, new ImagePickerSelectListener() {
            @Override
            public void onImageSelected(List<BaseMedia> selectImages) {
                if (CollectionUtils.isEmpty(selectImages)) {
                    setLValueCallbackValue(null);
                    H5DialogWebViewActivity.this.filePathCallback = null;
                } else {
                    Uri[] uris = new Uri[selectImages.size()];
                    for (int i = 0; i < selectImages.size(); i++) {
                        uris[i] = FileUriUtils.fromFile(new File(selectImages.get(i).getPath()));
                    }
                    setLValueCallbackValue(uris);
                    H5DialogWebViewActivity.this.filePathCallback = null;
                }
            }
        });
        return true;
    }

    /**
     * Does nothing before any chooser request or once the stored callback has been answered and
     * cleared.
     */
    public void setLValueCallbackValue(Uri[] results) {
        if (filePathCallback == null) {
            return;
        }

        filePathCallback.onReceiveValue(results);
    }

    @Override
    public void setWebViewSetting() {
        // Set before the parent's settings, which give file access back to packaged local pages only.
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);//文件全路径
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);//文件来源路径
        // Called after the two file-URL switches and before the settings below, so the later calls
        // win over anything the parent sets for the same options.
        super.setWebViewSetting();
        // Any exception is only logged; settings applied before it stay in effect.
        try {
            LWebSettings settings = mWebView.getSettings();

            settings.setBlockNetworkImage(false);//网页图片数据显示

            settings.setLayoutAlgorithm(LWebSettings.LayoutAlgorithm.NARROW_COLUMNS);//网页自适应布局 滚动条默认显示
            settings.setLoadWithOverviewMode(true);//初始缩放功能
            settings.setSupportZoom(false);
            if (null != mWebView) {
                mWebView.setHorizontalScrollBarEnabled(false);//水平滚动条  默认false
                mWebView.setVerticalScrollBarEnabled(false);//垂直滚动条  默认false
            }
            settings.setUseWideViewPort(true);
            settings.setDomStorageEnabled(true);//dom缓存

            settings.setJavaScriptEnabled(true);// 设置是否支持Javascript
            // Lets media in the page start without a user tap, on API 19 and above.
            if (android.os.Build.VERSION.SDK_INT >= 19) {
                settings.setMediaPlaybackRequiresUserGesture(false);
            }
            Logz.tag("WebView").i("H5DialogWebViewActivity WebView load config >> " + settings.toString());
        } catch (Exception e) {
            Logz.tag("WebView").e("H5DialogWebViewActivity WebView load config occur exception, e=%s", e.toString());
        }
    }

    /**
     * Skips the call when orderId is 0 or udid is blank. Otherwise the page gets a payFinish event
     * whose JSON has status "success" or "failed", orderId as a string and udid; e.g. (true, 42,
     * "u1") sends status "success", orderId "42", udid "u1".
     */
    public void triggerPayFinishJs(boolean success, long orderId, String udid) {

        if (orderId == 0 || StringUtils.isBlank(udid)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", success ? "success" : "failed");
            jsonObject.put("orderId", orderId + "");
            jsonObject.put("udid", udid);
            if (null != mWebView) {
                mWebView.triggerJsEvent("payFinish", jsonObject.toString());
            }
        } catch (JSONException e) {
            Logz.tag("WebView").e("H5DialogWebViewActivity occur exception, e=%s", e.toString());
        }

    }


    /**
     * Replaces aspectLayout's params with a new FrameLayout set sized to the full screen; the -1,
     * -1 constructor values are overwritten at once. Alignment 1 pins to bottom, 2 to top, 0
     * centers, each centered horizontally; any other value leaves gravity unset. resizeContainer
     * later overwrites width and height but keeps this gravity.
     */
    private void applyAlignment() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        params.width = DensityUtils.getScreenWidth(this);
        params.height = DensityUtils.getScreenHeight(this);
        if (alignment == 1) {
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        } else if (alignment == 2) {
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        } else if (alignment == 0) {
            params.gravity = Gravity.CENTER;
        }
        aspectLayout.setLayoutParams(params);
    }

    /**
     * 按屏幕宽度比例和宽高比调整容器尺寸
     */
    private void resizeContainer(double width, double aspectRatio) {
        // The negated comparisons also reject NaN, and a zero or negative aspect returns before it
        // is used as a divisor.
        if (aspectLayout == null || !(width > 0) || !(aspectRatio > 0)) {
            return;
        }
        // Example: screen width 1080 px, width 0.9, aspect 0.75 give 972 px wide and 972 / 0.75 =
        // 1296 px high, plus 50 dp when the close button is visible.
        int aspectWidth = (int) (DisplayUtils.getScreenWidth(this) * width);
        int aspectHeight = (int) (aspectWidth / aspectRatio);
        if (closeTextView.getVisibility() == View.VISIBLE) {
            aspectHeight += DisplayUtils.dpToPx(this, 50f);
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) aspectLayout.getLayoutParams();
        // Null only when no params were set; after applyAlignment these are the full-screen params
        // carrying the gravity.
        if (params == null) {
            params = new FrameLayout.LayoutParams(aspectWidth, aspectHeight);
        }

        params.width = aspectWidth;
        params.height = aspectHeight;
        // The height is clamped so the panel plus the close button's current height fits the decor
        // view's visible height; e.g. 1200 px visible with a 150 px button limits the panel to
        // 1050 px.
        int screenHeight = DensityUtils.getVisibleHeight(getWindow().getDecorView());
        int closeHeight = closeTextView.getHeight();
        if (aspectHeight + closeHeight > screenHeight) {
            params.height = screenHeight - closeHeight;
        }
        aspectLayout.setLayoutParams(params);
    }

    private void removeFullSoftHelperListenter() {
        if (fullSoftHelper != null) {
            fullSoftHelper.detach();
            fullSoftHelper = null;
        }
    }

    /**
     * Attaches at most once, and only once aspectLayout exists after onCreate; a second call while
     * attached does nothing.
     */
    public void addFullSoftHelperListenter() {
        if (fullSoftHelper == null && aspectLayout != null) {
            fullSoftHelper = new WebViewFullSoftHelper();
            fullSoftHelper.attach(aspectLayout, false, false);
        }

    }


    @Override
    public void finish() {
        // The close button, the outside tap and EndLiveEvent all end up here, so each of them
        // posts CloseWebViewEvent(true).
        EventBus.getDefault().post(new CloseWebViewEvent(true));
        super.finish();
        // Placed after super.finish so the exit transition is suppressed.
        overridePendingTransition(0, 0);
    }
}
