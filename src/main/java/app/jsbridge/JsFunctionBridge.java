/*
 * Routes JavaScript bridge calls from a web page to handler classes. A static table maps each call
 * name to a JSFunction subclass. invoke parses the parameter string and creates a new handler
 * instance by reflection for each call. It attaches a new JsFunctionBridge as that handler's
 * result listener, then runs the handler. When the handler reports, onFunctionResult wraps the
 * result in a JsCallbackDetail keyed by callbackId and sends it back through the same web view.
 * isSupported lets callers check a name against the table.
 */
package app.jsbridge;

import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.js.function.SetAppDisplayInfoFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.common.webview.json.js.functions.CommonJSBAudioPlayingStateCallFunction;
import com.zentezo.hy.common.webview.json.js.functions.CommonReportUserFollowEventFunction;
import com.zentezo.hy.common.webview.json.js.functions.OpenLiveRoomAndLocateGiftFunction;
import com.zentezo.hy.common.webview.json.js.functions.OpenMusicClubTrendPageFunction;
import com.zentezo.hy.common.webview.json.js.functions.ShowUpdateDialogFunction;
import com.zentezo.hy.common.webview.json.js.functions.StartRiskRealNameAuthFunction;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.webview.jswebview.LJavaScriptWebView;
import com.dorvinia.cylavik.sdk.webview.jswebview.bean.JsCallbackDetail;

import common.StringUtils;
import app.webview.js.BridgeEnableFunction;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * js方法转发处理类
 */
public class JsFunctionBridge implements JSFunction.OnFunctionResultInvokedListener {

    // 保存支持的方法名和方法实现类的对应关系
    public static final HashMap<String, Class<? extends JSFunction>> functionClasses = new HashMap<>();
    // 利用类加载机制初始化当前类支持的方法名和该方法的实现类映射关系集合
    static {
        // Keys are matched exactly and are case-sensitive. Several names point to one class, for
        // example toAction and toCashier, and many names use GenericFunction. Each class here is
        // created with newInstance, so it needs an accessible no-argument constructor. Otherwise
        // the call fails inside invoke's catch block and the page gets no reply.
        functionClasses.put("log", LogFunction.class);
        functionClasses.put("getSessionUser", GetSessionUserFunction2.class);
        functionClasses.put("scanUser", ScanUserFunction.class);
        functionClasses.put("shareUrl", ShareLinkFunction.class);
        functionClasses.put("showOrHideBottomPlayer", ShowOrHideBottomPlayerFunction.class);
        functionClasses.put("gotoRegister", OpenNotificationSettingsFunction.class);
        functionClasses.put("gotoLogin", OpenPermissionSettingsFunction.class);
        functionClasses.put("getAppInfo", DeviceInfoFunction.class);
        functionClasses.put("showOrHideBottomInput", ShowOrHideBottomInputFunction.class);
        functionClasses.put("getToken", GetTokenFunction2.class);
        functionClasses.put("closeWebView", CloseWebViewFunction2.class);
        functionClasses.put("isSupportFunc", IsMethodSupportedFunction.class);
        functionClasses.put("scanRechargeCenter", RechargeFunction.class);
        functionClasses.put("getAnimEffectRes", GetAnimEffectResFunction.class);
        functionClasses.put("toAction", ToActionFunction.class);
        functionClasses.put("toCashier", ToActionFunction.class);
        functionClasses.put("getWebDisplayInfo", GetDisplayInfoFunction.class);
        functionClasses.put("setAppDisplayInfo", SetAppDisplayInfoFunction.class);
        functionClasses.put("shareImage", ShareImageFunction.class);
        functionClasses.put("shareImageUrl", ShareImageUrlFunction.class);
        functionClasses.put("getUdid", GenerateUdidFunction.class);
        functionClasses.put("reportEvent", TrackEventFunction.class);
        functionClasses.put("requestVerifySign", VerifySignFunction.class);
        functionClasses.put("downloadMaterial", DownloadFunction.class);
        functionClasses.put("getDownloadMaterialStatus", GenericFunction.class);
        functionClasses.put("configShareUrl", ConfigShareUrlFunction.class);
        functionClasses.put("saveImage", AbstractJsFunction.class);
        functionClasses.put("toGameList", GenericFunction.class);
        functionClasses.put("recordStateChange", RecordStateNotifyFunction.class);
        functionClasses.put("selectedSong", SendSelectSongFunction.class);
        functionClasses.put("getSelectedSongStatus", CheckSongStatusFunction.class);
        functionClasses.put("updateHotProgressVisible", GenericFunction.class);
        functionClasses.put("configNativeLivePK", GenericFunction.class);
        functionClasses.put("phoneRiskResult", PhoneRiskResultFunction.class);
        functionClasses.put("showPrompt", ShowPromptFunction.class);
        functionClasses.put("showAlert", DialogFunction.class);
        functionClasses.put("popupLiveGiftDialog", PopupLiveGiftDialogFunction.class);
        functionClasses.put("stopAllAudioPlay", StopAudioPlayFunction.class);
        functionClasses.put("webTraceReport", ReportEventFunction2.class);
        functionClasses.put("realWidgetsLayoutChanged", SetWidgetAreasFunction.class);
        functionClasses.put("playSoundEffect", PlaySoundFunction.class);
        functionClasses.put("requestReportAction", GenericFunction.class);
        functionClasses.put("getAppId", GetAppIdFunction.class);
        functionClasses.put("getBusinessVerifyState", VerifyResultFunction.class);
        functionClasses.put("getMyVerifyState", GetVerifyStateFunction.class);
        functionClasses.put("startBusinessVerifyProcess", CheckLoginFunction.class);
        functionClasses.put("playEffectPackage", GenericFunction.class);
        functionClasses.put("operateAndroidThirdPackage", AppDownloadFunction.class);
        functionClasses.put("queryAndroidThirdPackageState", GetAppDownloadStatusFunction.class);
        functionClasses.put("getPhoneBindStatus", GetPhoneBindStatusFunction.class);
        functionClasses.put("gotoPhoneBind", BindPhoneFunction.class);
        // 电子签相关js方法
        functionClasses.put("signAuthorize", SignAuthorizeFunction.class);
        functionClasses.put("signAgreenment", SignAgreementFunction.class);
        functionClasses.put("dismissSign", DismissSignFunction.class);
        functionClasses.put("addFullSoftListenter", SoftKeyboardListenerFunction.class);
        functionClasses.put("requestStartRecord", RecordPermissionFunction.class);
        functionClasses.put("requestStopRecord", StartVoiceRecordFunction.class);
        functionClasses.put("requestPlayVoiceOperate", PlayVoiceFunction.class);
        functionClasses.put("requestUploadFile", UploadFileFunction.class);
        functionClasses.put("requestPlayOrderResultNotify", SubmitEvaluationFunction.class);
        functionClasses.put("requestLogout", LogoutFunction.class);
        functionClasses.put("getWeChatToken", WeChatTokenFunction.class);
        functionClasses.put("onUserRelationUpdate", GenericFunction.class);
        functionClasses.put("chatChargeBackSubmitResult", GenericFunction.class);
        functionClasses.put("onVoiceCallMatch", GenericFunction.class);
        functionClasses.put("updateGetOrderEntranceStatus", GenericFunction.class);
        functionClasses.put("onPageDisplayed", PageTypeEventFunction.class);
        functionClasses.put("toShare", ShareFunction.class);
        functionClasses.put("liveRoomFirstRechargeResult", LiveRechargeResultFunction.class);
        functionClasses.put("giftPlayEnd", BridgeEnableFunction.class);
        functionClasses.put("prettyBandPopup", PrettyBandPopUpFunction.class);
        functionClasses.put("sendPrettyBandResult", SendPrettyBandResultFunction.class);
        functionClasses.put("showInviteUserDialog", ShowInviteUserDialogFunction.class);
        functionClasses.put("loginVirtual", LoginFunction.class);
        functionClasses.put("loginNormal", LoginNormalFunction.class);
        functionClasses.put("teenagerMode", IsTeenagerModeFunction.class);
        functionClasses.put("startRiskRealNameAuth", StartRiskRealNameAuthFunction.class);
        functionClasses.put("getLiveId", GetLiveIdFunction.class);
        functionClasses.put("openLiveGiftPanel", OpenLiveGiftPanelFunction.class);
        functionClasses.put("useLiveParcelItem", UseLiveParcelItemFunction.class);
        functionClasses.put("showUpdateDialog", ShowUpdateDialogFunction.class);
        functionClasses.put("gotoChangeUserInfo", GotoChangeUserInfoFunction.class);
        functionClasses.put("sendPassword", SendPasswordFunction.class);
        functionClasses.put("getLiveSeatUserInfo", GetLiveSeatUserInfoFunction.class);
        functionClasses.put("startVoiceCall", StartVoiceCallFunction.class);

        functionClasses.put("startAccompanyCall", StartAccompanyCallFunction.class);
        functionClasses.put("sendLiveGift", SendLiveGiftFunction.class);

        functionClasses.put("playEffect", PlayLiveEffectFunction.class);
        functionClasses.put("uploadClientLog", UploadClientLogFunction.class);
        functionClasses.put("willDismissHeartBeatMatchAlert", WillDismissHeartBeatMatchAlertFunction.class);
        functionClasses.put("sendAudioPlayingState", CommonJSBAudioPlayingStateCallFunction.class);
        functionClasses.put("reportUserFollowEvent", CommonReportUserFollowEventFunction.class);
        functionClasses.put("openMusicClubTrendPage", OpenMusicClubTrendPageFunction.class);
        functionClasses.put("openLiveRoomAndLocateGift", OpenLiveRoomAndLocateGiftFunction.class);
    }

    /**
     * 方法名
     */
    public final String functionName;
    /**
     * 函数参数
     */
    public final String params;
    /**
     * 回调id
     */
    public final String callbackId;
    /**
     * 当前webView
     */
    public final LJavaScriptWebView webView;

    /**
     * One bridge object exists per call. onFunctionResult uses webView and callbackId so the reply
     * goes to the same page and the JavaScript callback that made the call.
     */
    public JsFunctionBridge(LJavaScriptWebView webView, String functionName, String params, String callbackId) {
        this.webView = webView;
        this.functionName = functionName;
        this.params = params;
        this.callbackId = callbackId;
    }

    /**
     * Returns false for a null or empty name. Otherwise it does an exact key lookup, so "log" is
     * true and "Log" is false.
     */
    public static boolean isSupported(String function) {
        MethodTracer.i(45560);
        if (StringUtils.isEmpty(function)) {
            MethodTracer.o(45560);
            return false;
        }
        boolean supported = functionClasses.containsKey(function);
        MethodTracer.o(45560);
        return supported;
    }

    /**
     * @param method     方法名
     * @param callbackId 回调id
     */
    public static void invoke(BaseActivity baseActivity, LJavaScriptWebView webView, String method, String parameter, String callbackId) {
        // Runs on every call. The name is logged before the table is checked.
        MethodTracer.i(45559);

        Logz.d("JSFunctionBridge invoke func = %s", method);
        // A name not in the table is dropped with no handler and no callback to the page.
        if (functionClasses.containsKey(method)) {
            Logz.d("JSFunctionBridge invoke containsKey");
            JSONObject object = null;
            // A null or empty parameter string is not parsed.
            if (!TextUtils.isEmpty(parameter)) {
                try {
                    // Malformed JSON is only logged. object stays null and is replaced by an empty
                    // object below, so the handler still runs with {}.
                    object = new JSONObject(parameter);
                } catch (JSONException e) {
                    Logz.e("JSFunctionBridge invoke : method = " + method + ", exception = " + e.getMessage());
                }
            }

            try {
                // Because of this replacement, handlers always receive a non-null JSONObject from
                // this method, even when their signature allows null.
                if (object == null) {
                    object = new JSONObject("{}");
                }
                // A new handler instance is made for each call, so instance fields such as pending
                // requests start fresh every time. The listener is attached before invoke runs, so
                // results sent during invoke, or later from network callbacks, reach this bridge.
                Objects.requireNonNull(functionClasses.get(method))
                        .newInstance()
                        .setResultListener(new JsFunctionBridge(webView, method, parameter, callbackId))
                        .invoke(baseActivity, webView, object);
            } catch (Exception e) {
                // Any failure is logged here and the page gets no callback. This covers reflection
                // errors, a JSONException from the handler, and runtime exceptions.
                Logz.e(e);
            }
        }

        MethodTracer.o(45559);
    }

    @Override
    public void onFunctionResult(String result) {
        // Sends the handler's result to the JavaScript callback.
        MethodTracer.i(45561);
        try {
            JsCallbackDetail jsCallbackDetail = new JsCallbackDetail(callbackId);
            // A null or empty result is replaced by a fixed failure JSON with rcode -1, so the
            // page still gets a parsable reply.
            jsCallbackDetail.putParams(TextUtils.isEmpty(result) ? "{\"call\":\"call method failed!\",\"rcode\":-1}" : result);
            webView.sendNativeCallback(jsCallbackDetail);
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.o(45561);
    }
}
