/*
 * Lets a web page call native code by name: the static FUNCTIONS table maps each JavaScript method
 * name to a JSFunction class, and invoke() looks the name up, parses the parameter string into a
 * JSONObject and runs a fresh instance of that class. Each call gets its own JSFunctionBridage
 * instance as the result listener, which holds the web view and the page's callback id. When the
 * function reports a result, onFunctionResult() wraps it in a JsCallbackDetail for that id and
 * sends it back through the web view. isFunctionSupport() answers from the same table, so adding a
 * name to FUNCTIONS makes it both callable and reported as supported.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import android.text.TextUtils;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.dorvinia.cylavik.common.base.models.js.SetAppDisplayInfoFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.webview.jswebview.LJavaScriptWebView;
import com.dorvinia.cylavik.sdk.webview.jswebview.bean.JsCallbackDetail;

import app.core.common.web.js.live.functions.GiftPlayEndFunction;
import app.core.common.web.js.live.functions.LiveRoomFirstRechargeResultFunction;
import common.StringUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance serves one JavaScript call: it is created inside invoke() and only routes that
 * call's result back to the page's callback.
 */
public class JSFunctionBridage implements JSFunction.OnFunctionResultInvokedListener {
    /**
     * JavaScript method name to handler class; each class must have an accessible no-argument
     * constructor because invoke() creates it with newInstance(). A name maps to one class, but
     * one class can serve several names. The map is a public, mutable static HashMap with no
     * synchronization, and it is filled once in the static block below.
     */
    public static final HashMap<String, Class<? extends JSFunction>> FUNCTIONS = new HashMap<>();

    static {
        FUNCTIONS.put("log", LogFunction.class);
        FUNCTIONS.put("getSessionUser", GetSessionUserFunction.class);
        FUNCTIONS.put("scanUser", ScanUserFunction.class);
        FUNCTIONS.put("shareUrl", ShareUrlFunction.class);
        FUNCTIONS.put("showOrHideBottomPlayer", ShowOrHideBottomPlayerFunction.class);
        FUNCTIONS.put("gotoRegister", GotoRegisterFunction.class);
        FUNCTIONS.put("gotoLogin", GotoLoginFunction.class);
        FUNCTIONS.put("getAppInfo", GetAppInfoFunction.class);
        FUNCTIONS.put("showCommentMenu", ShowCommentMenuFunction.class);
        FUNCTIONS.put("showOrHideBottomInput", ShowOrHideBottomInputFunction.class);
        FUNCTIONS.put("getToken", GetTokenFunction.class);
        FUNCTIONS.put("closeWebView", CloseWebViewFunction.class);
        FUNCTIONS.put("isSupportFunc", RequestIsMethodSupportFunction.class);
        FUNCTIONS.put("scanRechargeCenter", GotoChargeFunction.class);
        FUNCTIONS.put("getAnimEffectRes", LiveGiftFunction.class);
        FUNCTIONS.put("toAction", ToActionFunction.class);
        // "toCashier" and "toAction" dispatch to the same class with the same kind of parameter
        // object.
        FUNCTIONS.put("toCashier", ToActionFunction.class);
        FUNCTIONS.put("getWebDisplayInfo", GetWebDisplayInfoFunction.class);
        FUNCTIONS.put("setAppDisplayInfo", SetAppDisplayInfoFunction.class);
        FUNCTIONS.put("shareImage", ShareImageFunction.class);
        FUNCTIONS.put("shareImageUrl", ShareImageUrlFunction.class);
        FUNCTIONS.put("getUdid", GetUdidFunction.class);
        FUNCTIONS.put("reportEvent", ReportEventFunction.class);
        FUNCTIONS.put("requestVerifySign", RequestVerifySignFunction.class);
        FUNCTIONS.put("downloadMaterial", DownloadMaterialFunction.class);
        FUNCTIONS.put("getDownloadMaterialStatus", GetDownloadMaterialStatusFunction.class);
        FUNCTIONS.put("configShareUrl", ConfigShareUrlFunction.class);
        FUNCTIONS.put("saveImage", SaveImageFunction.class);
        FUNCTIONS.put("toGameList", ToGameListFunction.class);
        FUNCTIONS.put("recordStateChange", RecordStateChangeFunction.class);
        FUNCTIONS.put("selectedSong", LantaRenSelectSongFunction.class);
        FUNCTIONS.put("getSelectedSongStatus", LantaRenGetSelectSongStatusFunction.class);
        FUNCTIONS.put("updateHotProgressVisible", UpdateHotProgressVisibleFunction.class);
        FUNCTIONS.put("getTestAnchor", GetTestAnchorFunction.class);
        FUNCTIONS.put("configNativeLivePK", ConfigNativeLivePkFunction.class);
        FUNCTIONS.put("phoneRiskResult", PhoneRiskResultFunction.class);
        FUNCTIONS.put("showPrompt", ShowPromptFunction.class);
        FUNCTIONS.put("showAlert", ShowAlertFunction.class);
        FUNCTIONS.put("popupLiveGiftDialog", PopupLiveGiftDialogFunction.class);
        FUNCTIONS.put("stopAllAudioPlay", StopAllAudioPlayFunction.class);
        FUNCTIONS.put("webTraceReport", WebTraceReportFunction.class);
        FUNCTIONS.put("realWidgetsLayoutChanged", RealWidgetsLayoutChangedFunction.class);
        FUNCTIONS.put("playSoundEffect", PlaySoundEffectFunction.class);
        FUNCTIONS.put("requestReportAction", RequestReportActionFunction.class);
        FUNCTIONS.put("getAppId", GetAppIdFunction.class);
        FUNCTIONS.put("getBusinessVerifyState", GetBusinessVerifyStateFunction.class);
        FUNCTIONS.put("getMyVerifyState", GetMyVerifyStateFunction.class);
        FUNCTIONS.put("startBusinessVerifyProcess", StartBusinessVerifyProcessFunction.class);
        FUNCTIONS.put("playEffectPackage", PlayEffectPackageFunction.class);
        FUNCTIONS.put("operateAndroidThirdPackage", OperateAndroidThirdPackageFunction.class);
        FUNCTIONS.put("queryAndroidThirdPackageState", QueryAndroidThirdPackageStateFunction.class);
        FUNCTIONS.put("getPhoneBindStatus", GetPhoneBindStatusFunction.class);
        FUNCTIONS.put("gotoPhoneBind", GotoPhoneBindFunction.class);
        FUNCTIONS.put("signAuthorize", SignAuthorizeFunction.class);
        FUNCTIONS.put("signAgreenment", SignAgreenmentFunction.class);
        FUNCTIONS.put("dismissSign", DismissSignFunction.class);
        FUNCTIONS.put("addFullSoftListenter", AddFullSoftListenterFunction.class);
        FUNCTIONS.put("requestStartRecord", RequestStartRecordFunction.class);
        FUNCTIONS.put("requestStopRecord", RequestStopRecordFunction.class);
        FUNCTIONS.put("requestPlayVoiceOperate", RequestPlayVoiceOperateFunction.class);
        FUNCTIONS.put("requestUploadFile", RequestUploadFileFunction.class);
        FUNCTIONS.put("requestPlayOrderResultNotify", RequestPlayOrderResultNotifyFunction.class);
        FUNCTIONS.put("requestLogout", RequestLogoutFunction.class);
        FUNCTIONS.put("getWeChatToken", GetWeChatToken.class);
        FUNCTIONS.put("onUserRelationUpdate", UserRelationUpdateFunction.class);
        FUNCTIONS.put("chatChargeBackSubmitResult", ChatChargeBackSubmitResultFunction.class);
        FUNCTIONS.put("onVoiceCallMatch", VoiceCallMatchFunction.class);
        FUNCTIONS.put("updateGetOrderEntranceStatus", UpdateGetOrderEntranceStatusFunction.class);
        FUNCTIONS.put("onPageDisplayed", OnPageDisplayedFunction.class);
        FUNCTIONS.put("rechargeResult", GoodNightPlanRechargeResultFunction.class);
        FUNCTIONS.put("toShare", RequestToShareFunction.class);
        FUNCTIONS.put("liveRoomFirstRechargeResult", LiveRoomFirstRechargeResultFunction.class);
        FUNCTIONS.put("giftPlayEnd", GiftPlayEndFunction.class);
        //手环相关
        FUNCTIONS.put("prettyBandPopup", ShowPrettyPopupFunction.class);
        FUNCTIONS.put("sendPrettyBandResult", GetSendPrettyBandResultFunction.class);
        //web登录相关
        FUNCTIONS.put("loginVirtual", LoginVirtualFunction.class);
        FUNCTIONS.put("loginNormal", LoginNormalFunction.class);

        FUNCTIONS.put("teenagerMode", TeenagerModeFunction.class);

        FUNCTIONS.put("startRiskRealNameAuth", StartRiskRealNameAuthFunction.class);
        FUNCTIONS.put("getLiveId", GetLiveIdFunction.class);
        FUNCTIONS.put("openLiveGiftPanel", OpenLiveGiftPanelFunction.class);
        FUNCTIONS.put("useLiveParcelItem", UserLiveParcelItemFunction.class);
        FUNCTIONS.put("showUpdateDialog", ShowUpdateDialogFunction.class);
        FUNCTIONS.put("gotoChangeUserInfo", GotoChangeUserInfoFunction.class);
        FUNCTIONS.put("sendPassword", SendPasswordFunction.class);
        FUNCTIONS.put("getLiveSeatUserInfo", LiveGetSeatUserInfoFunction.class);

        //AI通话
        FUNCTIONS.put("startVoiceCall", StartAiVoiceCallFunction.class);
        FUNCTIONS.put("startAccompanyCall", CommonStartAccompanyCallFunction.class);
        FUNCTIONS.put("sendLiveGift", SendLiveGiftFunction.class);
        FUNCTIONS.put("playEffect", PlayEffectFunction.class);
    }

    public final LJavaScriptWebView lJavaScriptWebView;
    /**
     * Id that sendJsCallback uses to find the page's waiting callback; it is the only request
     * field that onFunctionResult reads, apart from the web view.
     */
    public final String callbackId;
    public final String method;
    public final String params;

    /**
     * The argument order differs from the field order: func is stored as method and callback as
     * callbackId.
     */
    public JSFunctionBridage(LJavaScriptWebView lJavaScriptWebView, String func, String params, String callback) {
        this.lJavaScriptWebView = lJavaScriptWebView;
        method = func;
        this.params = params;
        callbackId = callback;
    }

    /**
     * Names missing from FUNCTIONS are ignored without a callback, so the page gets no answer for
     * them. Otherwise the handler always receives a non-null JSONObject, and any result it reports
     * goes back under the given callback id.
     */
    public static void invoke(BaseActivity activity, LJavaScriptWebView lJavaScriptWebView, String func, String params, String callback) {
        MethodTracer.enter(85068);
        Logz.d("JSFunctionBridge invoke func = %s , method = %s", func, params);
        if (FUNCTIONS.containsKey(func)) {
            Logz.d("JSFunctionBridge invoke containsKey");
            JSONObject jsonParams = null;
            // Null or empty params skip parsing, and malformed JSON is only logged; in both cases
            // jsonParams stays null and the fallback below applies.
            if (!TextUtils.isEmpty(params)) {
                try {
                    jsonParams = new JSONObject(params);
                } catch (JSONException e) {
                    Logz.e("JSFunctionBridge invoke : method = " + func + ", exception = " + e.getMessage());
                }
            }
            try {
                // Handlers never see null. For example, params "abc" throws JSONException above,
                // so the handler gets {} and must cope with missing keys.
                if (jsonParams == null) {
                    jsonParams = new JSONObject("{}");
                }
                // setOnFunctionResultInvokedListener returns the function itself, which allows the
                // chain. The bridge is given the raw params string, not the parsed object. Any
                // listener set this way is specific to this call because a new bridge is built
                // every time.
                Objects.requireNonNull(FUNCTIONS.get(func)).newInstance()
                        .setOnFunctionResultInvokedListener(new JSFunctionBridage(lJavaScriptWebView, func, params, callback))
                        .invoke(activity, lJavaScriptWebView, jsonParams);
            } catch (Exception e) {
                // Failures in creating the handler or in its invoke, such as the JSONException
                // from a getString on a missing key, are logged and swallowed, and no callback
                // reaches the page.
                Logz.e(e);
            }
        }
        // Every enter(id) is matched by exit(id) on each path out of the method, including early
        // returns.
        MethodTracer.exit(85068);
    }

    /**
     * Null or empty names are answered false before the lookup; any other name is supported
     * exactly when it is a key in FUNCTIONS.
     */
    public static boolean isFunctionSupport(String func) {
        MethodTracer.enter(85069);
        if (StringUtils.isEmpty(func)) {
            // The early return must also close the tracer section opened above.
            MethodTracer.exit(85069);
            return false;
        }
        boolean supported = FUNCTIONS.containsKey(func);
        MethodTracer.exit(85069);
        return supported;
    }

    @Override
    public void onFunctionResult(String result) {
        MethodTracer.enter(85070);
        try {
            JsCallbackDetail callbackDetail = new JsCallbackDetail(callbackId);
            callbackDetail.putParams(TextUtils.isEmpty(result) ? "{\"call\":\"call method failed!\",\"rcode\":-1}"
                    : result);
            lJavaScriptWebView.sendJsCallback(callbackDetail);
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.exit(85070);
    }
}
