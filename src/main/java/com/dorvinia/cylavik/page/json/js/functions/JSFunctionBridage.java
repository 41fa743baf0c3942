/*
 * Routes calls from web pages to native handlers. A request JSON carries "func", "params" and an
 * optional "__callback_id", and the name is looked up in a static table of handler classes. The
 * page's current URL is then checked by JsUrlVerifier inside an Rx chain bound to the activity's
 * lifetime. If the check passes, a new handler instance is created and run; if not, a noPermission
 * reply is sent. Each call gets its own JSFunctionBridage wrapping the request, and that bridge is
 * the handler's result listener. When the handler reports a string, onFunctionResult wraps it with
 * the callback id and loads it into the page through LoadJavaScript.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import android.text.TextUtils;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.dorvinia.cylavik.common.base.models.js.LoadJavaScript;
import com.dorvinia.cylavik.common.base.models.js.SetAppDisplayInfoFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import common.StringUtils;
import com.dorvinia.cylavik.sdk.webview.LWebView;
import app.common.Logger2;

import io.reactivex.e_2;
import io.reactivex.functions.Consumer;
import io.reactivex.h.d.a_2;
import io.reactivex.schedulers.Schedulers;
import jsbridge.JsUrlVerifier;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance stands for one pending call: it keeps the request so that the handler's later
 * result can be matched to the page's callback id.
 */
public class JSFunctionBridage implements JSFunction.OnFunctionResultInvokedListener {

    /**
     * Maps the exact, case-sensitive function name sent by the page to the handler class to
     * create. It is filled once in the static block below and only read afterwards, by invoke and
     * isFunctionSupport.
     */
    private static final HashMap<String, Class<? extends JSFunction>> FUNCTIONS = new HashMap<>();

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
        FUNCTIONS.put("scanRechargeCenter", GotoChargeFunction.class); // 跳转充值
        FUNCTIONS.put("getAnimEffectRes", LiveGiftFunction.class); // 获取动画效果资源
        FUNCTIONS.put("toAction", ToActionFunction.class); // 跳转
        FUNCTIONS.put("getWebDisplayInfo", GetWebDisplayInfoFunction.class); // 获取当前屏幕参数
        FUNCTIONS.put("setAppDisplayInfo", SetAppDisplayInfoFunction.class); // 设置显示参数
        FUNCTIONS.put("shareImage", ShareImageFunction.class); // 分享图片
        FUNCTIONS.put("shareImageUrl", ShareImageUrlFunction.class); //分享图片url
        FUNCTIONS.put("getUdid", GetUdidFunction.class); // 获取udid
        FUNCTIONS.put("reportEvent", ReportEventFunction.class);
        FUNCTIONS.put("requestVerifySign", RequestVerifySignFunction.class);
        FUNCTIONS.put("showGivePresent", ShowGivePresentFunction.class); // 送礼界面
        FUNCTIONS.put("downloadMaterial", DownloadMaterialFunction.class); //下载
        FUNCTIONS.put("getDownloadMaterialStatus", GetDownloadMaterialStatusFunction.class); // 获取下载状态
        FUNCTIONS.put("requestBuyProduct", RequestBuyProductNewFunction.class);
        FUNCTIONS.put("requestTradeProduct", RequestTradeProductFunction.class);
        FUNCTIONS.put("configShareUrl", ConfigShareUrlFunction.class);
        FUNCTIONS.put("getSupportedPaymentTypeList", GetSupportedPaymentTypeListFunction.class);
        FUNCTIONS.put("saveImage", SaveImageFunction.class); // 保存Image
        FUNCTIONS.put("toGameList", ToGameListFunction.class); // 游戏页面
        FUNCTIONS.put("recordStateChange", RecordStateChangeFunction.class); // 录音启动  录音停止
        FUNCTIONS.put("selectedSong", LantaRenSelectSongFunction.class); // 语聊房选择了一首歌曲
        FUNCTIONS.put("getSelectedSongStatus", LantaRenGetSelectSongStatusFunction.class); // 语聊房获取点过的歌状态
        FUNCTIONS.put("updateHotProgressVisible", UpdateHotProgressVisibleFunction.class);  //热度进度条的显示/隐藏
        FUNCTIONS.put("getTestAnchor", GetTestAnchorFunction.class);
        FUNCTIONS.put("configNativeLivePK", ConfigNativeLivePkFunction.class); // Web 点击 PK 邀请回调native pk界面
        FUNCTIONS.put("phoneRiskResult", PhoneRiskResultFunction.class); // 获取手机风险检测结果
        FUNCTIONS.put("showPrompt", ShowPromptFunction.class); // 弹出一个操作提示dialog
        FUNCTIONS.put("showAlert", ShowAlertFunction.class); // 弹出一个提醒dialog
        FUNCTIONS.put("popupLiveGiftDialog", PopupLiveGiftDialogFunction.class); // h5弹出礼物界面
        FUNCTIONS.put("stopAllAudioPlay", StopAllAudioPlayFunction.class); // 停止h5中正在播放的声音
        FUNCTIONS.put("webTraceReport", WebTraceReportFunction.class); // h5 webtrace打点上报
        FUNCTIONS.put("realWidgetsLayoutChanged", RealWidgetsLayoutChangedFunction.class); // H5内容布局发生变化时，native跟进内容和布局结构发生实质改变时进行回调
        FUNCTIONS.put("playSoundEffect", PlaySoundEffectFunction.class); // H5播放音效
        FUNCTIONS.put("requestReportAction", RequestReportActionFunction.class);
        FUNCTIONS.put("getAppId", GetAppIdFunction.class); // H5拉取当前渠道的appid
        FUNCTIONS.put("getBusinessVerifyState", GetBusinessVerifyStateFunction.class); // 获取主播认证信息
        FUNCTIONS.put("getMyVerifyState", GetMyVerifyStateFunction.class); //获取用户自己的认证信息
        FUNCTIONS.put("startBusinessVerifyProcess", StartBusinessVerifyProcessFunction.class); // h5认证直播
        FUNCTIONS.put("playEffectPackage", PlayEffectPackageFunction.class);  // h5 开启动效 h5 / svga
        FUNCTIONS.put("operateAndroidThirdPackage", OperateAndroidThirdPackageFunction.class); // 第三方独立包操作暂停、开始、下载、安装、重开
        FUNCTIONS.put("queryAndroidThirdPackageState", QueryAndroidThirdPackageStateFunction.class); // 查询第三方独立包状态
        FUNCTIONS.put("getPhoneBindStatus", GetPhoneBindStatusFunction.class); // 获取用户手机号绑定状态
        FUNCTIONS.put("gotoPhoneBind", GotoPhoneBindFunction.class); // 跳转到绑定手机页
        FUNCTIONS.put("signAuthorize", SignAuthorizeFunction.class); // 签约授权
        FUNCTIONS.put("signAgreenment", SignAgreenmentFunction.class); // 打开协议页面
        FUNCTIONS.put("dismissSign", DismissSignFunction.class); // 主动关闭签约
        FUNCTIONS.put("addFullSoftListenter", AddFullSoftListenterFunction.class); // 直接展示软键盘
        FUNCTIONS.put("requestStartRecord", RequestStartRecordFunction.class); // 开始录制音频
        FUNCTIONS.put("requestStopRecord", RequestStopRecordFunction.class); // 停止录制音频
        FUNCTIONS.put("requestPlayVoiceOperate", RequestPlayVoiceOperateFunction.class); // 播放语音相关操作
        FUNCTIONS.put("requestUploadFile", RequestUploadFileFunction.class); // 上传文件
        FUNCTIONS.put("requestPlayOrderResultNotify", RequestPlayOrderResultNotifyFunction.class); // 接单状态
        FUNCTIONS.put("requestLogout", RequestLogoutFunction.class); // 用户注销
        FUNCTIONS.put("getWeChatToken", GetWeChatToken.class); // 获取微信token
        FUNCTIONS.put("onUserRelationUpdate", UserRelationUpdateFunction.class); // 用户关系变化
        FUNCTIONS.put("chatChargeBackSubmitResult", ChatChargeBackSubmitResultFunction.class); // 用户提交回调结果
        FUNCTIONS.put("onVoiceCallMatch", VoiceCallMatchFunction.class); // 匹配中
        FUNCTIONS.put("updateGetOrderEntranceStatus", UpdateGetOrderEntranceStatusFunction.class); // 更新接单入口的开or关
        FUNCTIONS.put("onPageDisplayed", OnPageDisplayedFunction.class); // 页面展示回调
        FUNCTIONS.put("rechargeResult", GoodNightPlanRechargeResultFunction.class);
        FUNCTIONS.put("toShare", RequestToShareFunction.class);
        FUNCTIONS.put("liveRoomFirstRechargeResult", LiveRoomFirstRechargeResultFunction.class); // 直播间首充支付结果
    }

    /**
     * The full request object, kept so onFunctionResult can read its "__callback_id"; the other
     * keys are not read here.
     */
    private JSONObject mMethod;
    private LoadJavaScript mLoadJavaScript;

    /**
     * Bridges are built in invoke for each call, one for the handler's listener and one for a
     * denied reply, so no state is shared between calls.
     */
    public JSFunctionBridage(JSONObject method, LoadJavaScript loadJavaScript) {
        mMethod = method;
        mLoadJavaScript = loadJavaScript;
    }

    /**
     * Both getString("func") and getJSONObject("params") throw JSONException to the caller when
     * the key is missing or has the wrong type, so a malformed request fails before any lookup or
     * URL check.
     */
    public static void invoke(BaseActivity baseActivity, LWebView webView, LoadJavaScript loadJavaScript, JSONObject method) throws JSONException {
        String func = method.getString("func");
        JSONObject params = method.getJSONObject("params");
        Logger2.debug("JSFunctionBridage invoke func=%s , params=%s", func, params);
        // The URL is read here, before the Rx chain starts, and captured for the check; a null URL
        // is passed to the verifier as an empty string.
        final String url = webView.getUrl();
        // A name not in the table does nothing at all: no handler runs and no callback is sent, so
        // a page waiting on its callback id gets no reply.
        if (FUNCTIONS.containsKey(func)) {
            Logger2.debug("JSFunctionBridage invoke containsKey");
            // bindUntilEvent(ActivityEvent.DESTROY) ends the chain when the activity is destroyed,
            // so a verdict that arrives after that point neither runs a handler nor replies.
            e_2.l(1).a(baseActivity.bindUntilEvent(ActivityEvent.DESTROY)).a(Schedulers.b())
                    .v(new io.reactivex.functions.Function<Integer, Boolean>() {
                        @Override
                        public Boolean apply(Integer integer) throws Exception {
                            // Only a page that the bridge's url check allows (whitelisted or
                            // verified) may call a function.
                            return new JsUrlVerifier().isUrlAllowed(url == null ? "" : url);
                        }
                    }).a(a_2.a())
                    .i(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                // A new handler object is made for every call via its no-argument
                                // constructor, so per-call fields in a handler, such as mAppName
                                // in OperateAndroidThirdPackageFunction, start fresh each time.
                                JSFunction jsFunction = FUNCTIONS.get(func).newInstance();
                                // The listener must be set before invoke, because handlers may
                                // report their result from inside invoke itself.
                                jsFunction.setOnFunctionResultInvokedListener(new JSFunctionBridage(method, loadJavaScript));
                                jsFunction.invoke(baseActivity, webView, params);
                            } else {
                                // A denied page still gets an answer on its callback id, with
                                // __params set to {"status":"noPermission"}.
                                new JSFunctionBridage(method, loadJavaScript).onFunctionResult("{\"status\":\"noPermission\"}");
                            }
                        }
                    });
        }
    }

    /**
     * Answers whether a name has a registered handler; a name that StringUtils.isEmpty rejects
     * returns false without a lookup.
     */
    public static boolean isFunctionSupport(String function) {
        if (StringUtils.isEmpty(function)) return false;
        else if (FUNCTIONS.containsKey(function)) {
            return true;
        }
        return false;
    }

    @Override
    public void onFunctionResult(String result) {
        try {
            // Without "__callback_id" in the request, the result is dropped and nothing is loaded
            // into the page.
            if (mMethod.has("__callback_id")) {
                JSONObject retJson = new JSONObject();
                retJson.put("__msg_type", "callback");
                retJson.put("__callback_id", mMethod.getString("__callback_id"));

                // An empty or null result is replaced by a fixed failure object with rcode -1, so
                // the page always gets an object in __params.
                if (!TextUtils.isEmpty(result)) {
                    // A non-empty result must parse as a JSON object; text such as "ok" throws
                    // JSONException, which is caught below and logged, and no reply is sent.
                    retJson.put("__params", new JSONObject(result));
                } else {
                    retJson.put("__params", new JSONObject("{\"call\":\"call method failed!\",\"rcode\":-1}"));
                }
                Logger2.info("JSBridge handleFromLizhi retJson = %s", retJson);
                // For callback id "7" and result {"status":"success"}, the loaded string is
                // javascript:LizhiJSBridge._handleMessageFromLizhi({...}), with __msg_type
                // "callback", __callback_id "7" and __params {"status":"success"} inside; the key
                // order follows JSONObject.toString.
                String loadStr = "javascript:LizhiJSBridge._handleMessageFromLizhi(" + retJson.toString() + ")";
                loadStr = loadStr.replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
                mLoadJavaScript.loadJavaScriptString(loadStr);
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
    }
}
