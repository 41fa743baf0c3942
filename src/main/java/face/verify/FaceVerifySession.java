/*
 * Keeps the state of one face verification run in a process-wide singleton obtained through
 * getInstance: the server protocol, tokens, callbacks, UI and flow configuration, frame limits and
 * switches. Most read methods walk from protocol to protocolContent and then to the client,
 * document or solution config, and return null, false or a default whenever a link is missing, so
 * they can be called before setProtocol. setProtocol must run before the token, video, action and
 * navigation lookups give real answers. It also pushes a token and the simple-flags detection
 * switch into the face library. Errors leave through sendErrorCode, which logs, flushes and hands
 * the code to verifyCallback on the main thread, and reset clears callbacks and per-run UI state
 * between runs.
 */
package face.verify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.zoloz.toyger.SgomInfoManager;
import com.alipay.zoloz.toyger.blob.FaceDataFrameInfo;
import com.dtf.face.api.IDTUIListener;
import com.dtf.face.config.AndroidClientConfig;
import com.dtf.face.config.AndroidDocConfig;
import com.dtf.face.config.Coll;
import com.dtf.face.config.CustomUIConfig;
import com.dtf.face.config.NavigatePage;
import com.dtf.face.config.OSSConfig;
import com.dtf.face.config.Protocol;
import com.dtf.face.config.ProtocolContent;
import com.dtf.face.config.SDKAction;
import com.dtf.face.config.SolutionConfig;
import com.dtf.face.config.WishConfig;
import com.dtf.face.log.RecordLevel;
import com.dtf.face.log.RecordService;
import com.dtf.face.network.model.NetworkEnv;
import com.dtf.face.verify.IFlowCheck;
import com.dtf.face.verify.IOcrResultCallback;
import com.dtf.face.verify.IVerifyResultCallBack;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import apdid.ApdidManager;

import app.AppContextProvider;
import app.UiState;

import task.AsyncTaskRunner;

import app.download.DeviceInfo2;
import app.download.StreamUtils;
import app.download.UiConfigHelper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The fields are public, so other code can assign them directly without going through the setters
 * below.
 */
public class FaceVerifySession {

    // 当前实例
    public static FaceVerifySession instance;

    public String sessionId;
    // 协议
    public Protocol protocol;

    // 设备标识
    public String apdid;

    // 验证Token
    public String verifyToken;

    // 业务流程回调
    public IVerifyResultCallBack verifyCallback;
    /**
     * Cleared by reset together with verifyCallback, flowCheck and uiListener.
     */
    public IOcrResultCallback ocrCallback;

    // 流程拦截回调对象
    public IFlowCheck flowCheck;

    // UI更新回调
    public IDTUIListener uiListener;
    /**
     * Created once with the session and not cleared by reset; getUiState returns it typed as an
     * IDTUIListener.
     */
    public UiState uiState = new UiState();

    public Class faceClass;

    /**
     * successClass survives reset, unlike faceClass and failClass, which reset sets back to null.
     */
    public Class successClass;
    public Class failClass;

    // 配置
    public CustomUIConfig customUiConfig;
    public WishConfig wishConfig;
    public JSONObject extraParams;
    /**
     * Starts as the device's base language tag and falls back to it again in reset, and in
     * getBizNo when it is null.
     */
    public String bizNo = DeviceInfo2.getBaseLanguageTag();

    // 帧数限制
    public int minFrames = 20;
    /**
     * Both frame limits default to 20; their setters ignore non-positive values and do not check
     * that the minimum stays at or below the maximum.
     */
    public int maxFrames = 20;

    // 自动导航
    public boolean autoNavigate = true;

    // 逻辑变量、日志开关
    public AtomicBoolean contextInitialized = new AtomicBoolean(false);
    public boolean logEnabled;
    public boolean uploadSwitch;
    /**
     * Client-side video switch; isVideoUploadEnabled ORs it with the server's doVideoCapture flag.
     */
    public boolean clientVideoSwitch = false;
    /**
     * Compared against a fixed literal by isSceneEmpty, which decides whether injectApdidToken
     * edits requestJson.
     */
    public String scene;
    public boolean fromCache;

    // 内部存储、状态缓存
    public int retryCount;
    public Context appContext;
    public String bizId;
    /**
     * Maps an error code to custom text; getErrorMessage consults it before the bundled asset, and
     * reset clears it.
     */
    public Map customConfig = new HashMap();
    /**
     * Read through getRequestJsonValue, which may first rewrite it to add an apdidToken field.
     */
    public String requestJson;

    public List dataList;
    /**
     * Separate from the protocol's dtOSSConfig returned by getDtOssConfig; isUseOssAsPossible
     * reads only this field.
     */
    public OSSConfig ossConfig;
    public NetworkEnv networkEnv;
    public String serverToken;

    /**
     * Server-side video flag from the client config's Coll block; false when the protocol, the
     * client config or Coll is absent.
     */
    public boolean isDoVideoCapture() {
        MethodTracer.i(137901);
        AndroidClientConfig androidClientConfig = getClientConfig();
        if (androidClientConfig != null) {
            Coll coll = androidClientConfig.getColl();
            if (coll != null) {
                boolean result = coll.isDoVideoCapture();
                MethodTracer.o(137901);
                return result;
            }
        }

        MethodTracer.o(137901);
        return false;
    }

    /**
     * A positive configured limit is raised to at least 10, so 5 becomes 10 and 25 stays 25; a
     * zero or negative limit, or a missing Coll or client config, yields 30.
     */
    public int getCaptureFrameLimit() {
        MethodTracer.i(137903);
        AndroidClientConfig androidClientConfig = getClientConfig();
        if (androidClientConfig != null) {
            Coll coll = androidClientConfig.getColl();
            if (coll != null) {
                int result = coll.getCaptureFrameLimit();
                if (result > 0) {
                    int limit = Math.max(result, 10);
                    MethodTracer.o(137903);
                    return limit;
                }
                MethodTracer.o(137903);
                return 30;
            }
        }
        MethodTracer.o(137903);
        return 30;
    }

    /**
     * Logs both switches on every call, then returns true when either the server or the client
     * asks for video; for example, server false and client true gives true.
     */
    public boolean isVideoUploadEnabled() {
        MethodTracer.i(137902);

        boolean doVideoCapture = isDoVideoCapture();
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "uploadVideoSwitch", "serverSwitch", String
          .valueOf(doVideoCapture), "clientSwitch", String.valueOf(clientVideoSwitch));
        boolean result = doVideoCapture || clientVideoSwitch;
        MethodTracer.o(137902);
        return result;
    }

    public boolean isClientVideoSwitch() {
        return clientVideoSwitch;
    }

    public void setClientVideoSwitch(boolean clientVideoSwitch) {
        this.clientVideoSwitch = clientVideoSwitch;
    }

    /**
     * Null until a protocol with content has been set; most of the lookups below start here.
     */
    public AndroidClientConfig getClientConfig() {
        if (protocol != null && protocol.protocolContent != null) {
            return protocol.protocolContent.androidClientConfig;
        }
        return null;
    }

    public ProtocolContent getProtocolContent() {
        if (protocol == null) {
            return null;
        }
        return protocol.protocolContent;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    /**
     * Compares scene to a fixed literal; a null scene gives false because equals is called on the
     * literal.
     */
    public boolean isSceneEmpty() {
        MethodTracer.i(137895);
        boolean empty = "".equals(scene);
        MethodTracer.o(137895);
        return empty;
    }

    /**
     * Scans the SDK action list for an action whose name matches a fixed literal, ignoring case;
     * no client config, a null list or an empty list all give false.
     */
    public boolean hasEmptyAction() {
        MethodTracer.i(137885);
        AndroidClientConfig androidClientConfig = getClientConfig();
        if (androidClientConfig == null) {
            MethodTracer.o(137885);
            return false;
        }
        ArrayList<SDKAction> sdkActionList = androidClientConfig.getSdkActionList();
        if (sdkActionList != null && sdkActionList.size() > 0) {
            for (SDKAction sdkAction : sdkActionList) {
                if ("".equalsIgnoreCase(sdkAction.actionName)) {
                    MethodTracer.o(137885);
                    return true;
                }
            }
            MethodTracer.o(137885);
            return false;
        }
        MethodTracer.o(137885);
        return false;
    }

    public AndroidDocConfig getDocConfig() {
        if (protocol != null && protocol.protocolContent != null && protocol.protocolContent.docConfig != null) {
            return protocol.protocolContent.docConfig;
        }
        return null;
    }

    public OSSConfig getDtOssConfig() {
        if (protocol != null && protocol.protocolContent != null) {
            return protocol.protocolContent.dtOSSConfig;
        }
        return null;
    }

    /**
     * True only when the document config's Coll opType is exactly NFC, compared case-sensitively;
     * any missing link gives false.
     */
    public boolean isNfcFlow() {
        MethodTracer.i(137894);
        boolean result = false;
        if (protocol != null && protocol.protocolContent != null) {
            AndroidDocConfig docConfig = protocol.protocolContent.docConfig;
            if (docConfig != null && docConfig.getColl() != null && "NFC".equals(protocol.protocolContent.docConfig
              .getColl().opType)) {
                result = true;
            }
        }

        MethodTracer.o(137894);
        return result;
    }

    /**
     * The client config's token wins when it is non-empty, otherwise the protocol-level token goes
     * into FaceDataFrameInfo.info_cache; with a null protocol or null content, info_cache keeps
     * its old value. applySimpleFlags runs afterwards in every case, so the detection switch
     * follows the new protocol.
     */
    public void setProtocol(Protocol protocol) {
        MethodTracer.i(137881);
        this.protocol = protocol;
        if (protocol != null && protocol.protocolContent != null) {
            AndroidClientConfig androidClientConfig = protocol.protocolContent.androidClientConfig;
            // 优先使用客户端配置中的token
            if (androidClientConfig != null && !TextUtils.isEmpty(androidClientConfig.token)) {
                FaceDataFrameInfo.info_cache = this.protocol.protocolContent.androidClientConfig.token;
            } else {
                FaceDataFrameInfo.info_cache = this.protocol.protocolContent.token;
            }
        }
        applySimpleFlags();
        MethodTracer.o(137881);
    }


    // 业务流程操作管理
    public boolean goToNextFlow(Context context, String scene, String className, Map intentMap) {
        // Delegates the decision to flowCheck; without one this returns false.
        MethodTracer.i(137889);
        if (flowCheck != null) {
            boolean result = flowCheck.gotoNextFlow(context, scene, className, intentMap);
            MethodTracer.o(137889);
            return result;
        }

        MethodTracer.o(137889);
        return false;
    }

    /**
     * Clears callbacks and per-run UI configuration but leaves protocol, tokens, sessionId,
     * successClass, appContext, frame limits and switches untouched, so those carry over to the
     * next run unless they are set again.
     */
    public void reset() {
        MethodTracer.i(137896);
        flowCheck = null;
        ocrCallback = null;
        dataList = null;
        verifyCallback = null;
        uiListener = null;
        customUiConfig = null;
        bizNo = DeviceInfo2.getBaseLanguageTag();
        extraParams = null;

        faceClass = null;
        failClass = null;
        wishConfig = null;
        // Resets the helper's stored UI configs so a later run starts without previously parsed UI
        // settings.
        UiConfigHelper.resetConfigs();
        // 重置自定义错误码文案
        customConfig.clear();
        MethodTracer.o(137896);
    }

    /**
     * Lazy creation, checked outside and again inside the class lock, so concurrent first calls
     * create one instance and later calls skip the lock.
     */
    public static FaceVerifySession getInstance() {
        MethodTracer.i(137880);
        if (instance == null) {
            synchronized (FaceVerifySession.class) {
                if (instance == null) {
                    instance = new FaceVerifySession();
                }
            }
        }
        MethodTracer.o(137880);
        return instance;
    }

    public Context getContext() {
        MethodTracer.i(137891);
        // When no context has been stored, one is pulled from AppContextProvider; the first such
        // call also reports contextMissingErrorCode, and getAndSet limits that report to once per
        // session object.
        if (appContext == null) {
            setContext(AppContextProvider.getInstance().getContext());
            // 首次取不到Context时上报错误码
            if (!contextInitialized.getAndSet(true)) {
                sendErrorCode(VerifyConstants.contextMissingErrorCode, null);
            }
        }
        Context context = appContext;
        MethodTracer.o(137891);
        return context;
    }

    /**
     * Only the first non-null context is kept, and it is stored as its application context, so an
     * Activity passed in here is not held; later calls are ignored while appContext is set.
     */
    public FaceVerifySession setContext(Context context) {
        MethodTracer.i(137892);
        if (appContext == null && context != null) {
            this.appContext = context.getApplicationContext();
        }
        MethodTracer.o(137892);
        return this;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }


    /**
     * Fetches the device id on a background task and stores it only when it is non-empty;
     * getDeviceId returns the previous value, possibly null, until the task finishes.
     */
    public void loadApdidAsync() {
        MethodTracer.i(137888);
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(137764);
                String apdid = ApdidManager.getApdid();
                if (apdid != null && !apdid.isEmpty()) {
                    FaceVerifySession.this.apdid = apdid;
                }
                MethodTracer.o(137764);
            }
        });
        MethodTracer.o(137888);
    }

    public FaceVerifySession setBizNo(String outerOrderNo) {
        this.bizNo = outerOrderNo;
        return this;
    }

    public OSSConfig getOssConfig() {
        return ossConfig;
    }

    /**
     * Merges into one lazily created object; a key that is already present is overwritten by the
     * new value.
     */
    public void addExtraParams(JSONObject extraParams) {
        MethodTracer.i(137899);
        if (this.extraParams == null) {
            this.extraParams = new JSONObject();
        }

        this.extraParams.putAll(extraParams);
        MethodTracer.o(137899);
    }

    /**
     * The parsed config replaces customUiConfig only when it is valid, so an invalid schema keeps
     * the previous config; its error message is returned either way.
     */
    public String loadCustomUi(int language, String schema) {
        MethodTracer.i(137900);
        CustomUIConfig tmp = UiConfigHelper.parseUiConfig(language, schema);
        if (tmp.isValid()) {
            customUiConfig = tmp;
        }
        String errMsg = tmp.getErrMsg();
        MethodTracer.o(137900);
        return errMsg;
    }


    public FaceVerifySession setRequestJson(String requestJson) {
        this.requestJson = requestJson;
        return this;
    }


    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Writes into the current client config's suitable map, so the value belongs to that protocol
     * and goes away when the protocol is replaced; with no client config this does nothing.
     */
    public void setSuitableType(String type) {
        MethodTracer.i(137887);
        AndroidClientConfig androidClientConfig = getClientConfig();
        if (androidClientConfig != null) {
            androidClientConfig.suitable.put("suitableType", type);
        }
        MethodTracer.o(137887);
    }

    public void setSuccessClass(Class tmp) {
        this.successClass = tmp;
    }

    /**
     * A non-null config resets the helper's UI configs before it is stored; a null config only
     * clears wishConfig.
     */
    public void setWishConfig(WishConfig config) {
        MethodTracer.i(137884);
        if (config != null) {
            UiConfigHelper.resetConfigs();
        }

        this.wishConfig = config;
        MethodTracer.o(137884);
    }

    public void setUiListener(IDTUIListener listener) {
        this.uiListener = listener;
    }

    public FaceVerifySession setFlowCheck(IFlowCheck flowCheck) {
        this.flowCheck = flowCheck;
        return this;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }


    public void setServerToken(String serverToken) {
        this.serverToken = serverToken;
    }

    public void setMinFrames(int minFrames) {
        if (minFrames > 0) {
            this.minFrames = minFrames;
        }
    }

    public void setMaxFrames(int maxFrames) {
        if (maxFrames > 0) {
            this.maxFrames = maxFrames;
        }
    }

    public void setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    /**
     * Resolves display text for an error code. It strips every occurrence of verifyErrorPrefix, so
     * VerifyError|X becomes X, then prefers custom text from customConfig, then looks in the
     * bundled dtf_code_config.json for the code and then for the code with an -Android suffix.
     */
    public String getErrorMessage(String code) {
        MethodTracer.i(137906);

        if (code.startsWith(VerifyConstants.verifyErrorPrefix)) {
            code = code.replace(VerifyConstants.verifyErrorPrefix, "");
        }
        String config = getInstance().getCustomConfig(code);
        if (!TextUtils.isEmpty(config)) {
            MethodTracer.o(137906);
            return config;
        }
        // 返回的错误码，映射成对应的语言文案。
        String reason = config;
        // The asset is read and parsed on every call; any failure while opening or parsing it is
        // swallowed and the current reason is returned.
        try {
            // 从assets中的dtf_code_config.json读取错误码对应的文案。
            InputStream inputStream = appContext.getResources().getAssets().open("dtf_code_config.json");
            String json = StreamUtils.readStreamToString(inputStream);
            JSONObject obj = JSON.parseObject(json);

            // A found message is joined with a fixed literal, the code and a closing parenthesis.
            if (obj.containsKey(code)) {
                reason = obj.getString(code) + "" + code + ")";
            } else if (obj.containsKey(code + "-Android")) {
                reason = obj.getString(code + "-Android") + "" + code + ")";
            } else {
                // With no entry under either key, the miss is logged and the customConfig value is
                // returned, which at this point is null or empty.
                RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "errConfigParseError", "msg", code +
                  "'s reason is not exist.");
            }
        } catch (Throwable throwable) {
        }
        MethodTracer.o(137906);
        return reason;
    }

    public boolean isUseOssAsPossible() {
        return ossConfig != null && ossConfig.useOSSAsPossible;
    }


    // 参数获取
    public Class getFaceClass() {
        return faceClass;
    }

    public FaceVerifySession setFaceClass(Class faceClass) {
        this.faceClass = faceClass;
        return this;
    }

    public Class getFailClass() {
        return failClass;
    }

    public Class getSuccessClass() {
        return successClass;
    }

    public IDTUIListener getUiListener() {
        return uiListener;
    }

    public IDTUIListener getUiState() {
        return uiState;
    }

    public String getDeviceId() {
        return apdid;
    }

    /**
     * Prefers the solution config's navi page and falls back to the client config's navi only when
     * the first is null; returns null when the protocol or its content is missing.
     */
    public NavigatePage getNavigatePage() {
        MethodTracer.i(137882);
        if (protocol != null && protocol.protocolContent != null) {
            SolutionConfig solutionConfig = protocol.protocolContent.solutionConfig;
            NavigatePage navigatePage = null;
            if (solutionConfig != null) {
                navigatePage = solutionConfig.navi;
            }
            if (navigatePage == null) {
                AndroidClientConfig androidClientConfig = protocol.protocolContent.androidClientConfig;
                if (androidClientConfig != null) {
                    navigatePage = androidClientConfig.getNavi();
                }
            }
            MethodTracer.o(137882);
            return navigatePage;
        }
        MethodTracer.o(137882);
        return null;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getVerifyToken() {
        return verifyToken;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public int getMinFrames() {
        return minFrames;
    }

    public WishConfig getWishConfig() {
        return wishConfig;
    }

    public JSONObject getExtraParams() {
        return extraParams;
    }

    public NetworkEnv getNetworkEnv() {
        return networkEnv;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Returns null for unknown keys; values are stored as strings by putCustomConfig.
     */
    public String getCustomConfig(String key) {
        MethodTracer.i(137905);
        String res = (String) customConfig.get(key);
        MethodTracer.o(137905);
        return res;
    }

    /**
     * Null keys are dropped; null values are stored as given.
     */
    public void putCustomConfig(String key, String value) {
        MethodTracer.i(137904);
        if (key != null) {
            customConfig.put(key, value);
        }
        MethodTracer.o(137904);
    }

    public String getServerToken() {
        return serverToken;
    }

    public String getBizId() {
        return bizId;
    }

    /**
     * Runs injectApdidToken first, so the returned JSON may carry an apdidToken field.
     */
    public String getRequestJsonValue() {
        MethodTracer.i(137893);
        injectApdidToken();
        String tmp = requestJson;
        MethodTracer.o(137893);
        return tmp;
    }

    public int getMaxFrames() {
        return maxFrames;
    }

    public boolean isAutoNavigate() {
        return autoNavigate;
    }

    public void setFailClass(Class faceFailClass) {
        this.failClass = faceFailClass;
    }

    public void setAutoNavigate(boolean autoNavigate) {
        this.autoNavigate = autoNavigate;
    }

    public List getDataList() {
        return dataList;
    }

    /**
     * A null bizNo, for example after setBizNo(null), is replaced with the base language tag
     * before it is returned.
     */
    public String getBizNo() {
        MethodTracer.i(137898);
        if (bizNo == null) {
            bizNo = DeviceInfo2.getBaseLanguageTag();
        }
        String tmp = bizNo;
        MethodTracer.o(137898);
        return tmp;
    }

    /**
     * Returns the value set by setSuitableType on the current client config, or the string 0 when
     * there is none.
     */
    public String getSuitableType() {
        MethodTracer.i(137886);
        AndroidClientConfig androidClientConfig = getClientConfig();
        if (androidClientConfig != null && androidClientConfig.suitable != null && androidClientConfig.suitable
          .containsKey("suitableType")) {
            String result = androidClientConfig.suitable.get("suitableType");
            MethodTracer.o(137886);
            return result;
        }

        MethodTracer.o(137886);
        return "0";
    }

    public IOcrResultCallback getOcrCallback() {
        return ocrCallback;
    }

    public FaceVerifySession setOcrCallback(IOcrResultCallback ocrCallback) {
        this.ocrCallback = ocrCallback;
        return this;
    }

    public FaceVerifySession setVerifyCallback(IVerifyResultCallBack verifyCallback) {
        this.verifyCallback = verifyCallback;
        return this;
    }

    /**
     * Logs the code, flushes at once when logs are not kept in files, then delivers the code and
     * message to verifyCallback on the main thread.
     */
    public void sendErrorCode(final String errCode, final String errMsg) {
        MethodTracer.i(137890);
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "sendErrorCode", "errCode", errCode);
        // 非文件日志，直接flush
        if (!RecordService.NEED_FILE_LOG) {
            RecordService.getInstance().flush();
        }
        // Off the main thread, delivery is posted to the main looper and verifyCallback is read
        // only when the post runs, so a callback cleared by reset in between receives nothing.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    MethodTracer.i(137765);
                    if (verifyCallback != null) {
                        verifyCallback.sendResAndExit(errCode, errMsg);
                    }
                    MethodTracer.o(137765);
                }
            });
            MethodTracer.o(137890);
        } else {
            // On the main thread the callback is invoked directly; with no callback, the code is
            // dropped after logging.
            IVerifyResultCallBack callback = verifyCallback;
            if (callback != null) {
                callback.sendResAndExit(errCode, errMsg);
            }
            MethodTracer.o(137890);
        }
    }

    public boolean isUploadSwitch() {
        return uploadSwitch;
    }

    public void setUploadSwitch(boolean uploadSwitch) {
        this.uploadSwitch = uploadSwitch;
    }

    /**
     * Detection stays on when there is no client config, no simple flags, no enable key, or enable
     * is true; only simple flags with enable set to false turn it off.
     */
    public void applySimpleFlags() {
        MethodTracer.i(137883);
        AndroidClientConfig androidClientConfig = getClientConfig();
        if (androidClientConfig == null) {
            SgomInfoManager.setSimpleFlagsDetect(true);
            MethodTracer.o(137883);
            return;
        }
        JSONObject simpleFlags = androidClientConfig.getSimpleFlags();
        if (simpleFlags == null || !simpleFlags.containsKey("enable") || simpleFlags.getBooleanValue("enable")) {
            SgomInfoManager.setSimpleFlagsDetect(true);
            MethodTracer.o(137883);
            return;
        }
        SgomInfoManager.setSimpleFlagsDetect(false);
        MethodTracer.o(137883);
    }

    /**
     * Acts only when isSceneEmpty is true; otherwise it returns a fixed literal without touching
     * requestJson.
     */
    public String injectApdidToken() {
        MethodTracer.i(137897);
        if (!isSceneEmpty()) {
            MethodTracer.o(137897);
            return "";
        }
        String apdidToken = ApdidManager.getApdidToken();
        // The token is written into requestJson by parsing and re-serialising it, and repeated
        // calls overwrite the same key; with no requestJson, only the token is returned.
        if (!TextUtils.isEmpty(requestJson)) {
            JSONObject jsonObject = JSON.parseObject(requestJson);
            jsonObject.put("apdidToken", apdidToken);
            requestJson = jsonObject.toJSONString();
        }

        MethodTracer.o(137897);
        return apdidToken;
    }
}
