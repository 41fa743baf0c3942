/*
 * Asks the live-interaction service for a user's RTC config and hands the answer to an
 * IDLResultCallback. requestConfig marks the request in flight, posts a start event, builds the
 * request from the RtcConfig, sends it and schedules the base-class timeout. The success handler,
 * the error handler and the timeout task share the base state field, so only the first of them to
 * set state 1 reaches the callback. cancelRequest and reportResult post further events under the
 * same event name, with the time elapsed since requestStartTime.
 */
package app.live.idl;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.fm.rtcdorime.CommonResult;
import com.zentezo.fm.rtcdorime.UserServiceProtoClient;
import com.zentezo.fm.rtcdorime.protocol.request.RequestGetLiveInteractionConfig;
import com.zentezo.itnet.lthrift.service.ITResponse;
import com.zentezo.itnet.lthrift.service.MethodCallback;
import com.dorvinia.cylavik.audio.AppConfigManager;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.BaseRoleType;
import com.dorvinia.cylavik.audio.BaseSceneType;
import com.dorvinia.cylavik.liveinteractive.LiveInteractiveEngine;
import com.dorvinia.cylavik.liveinteractive.idl.IDLClientCenter;
import com.dorvinia.cylavik.liveinteractive.idl.IDLResultCallback;
import com.dorvinia.cylavik.liveutilities.RdsAgentUtils;

import audio.interactive.info.DeviceInspector;
import audio.interactive.info.RtcConfig;
import deviceid.DeviceIdManager;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveInteractiveDispatchRequest extends BaseIDLRequest {


    public String dispatchTag = "IDLLiveInteractiveDispatchServer";
    /**
     * Wall-clock start of the last requestConfig call, in milliseconds. cancelRequest and
     * reportResult subtract it to get elapsed time.
     */
    public long requestStartTime;

    public LiveInteractiveDispatchRequest(IDLResultCallback callback) {
        super(callback);
    }

    @Override
    public void cancelRequest() {
        MethodTracer.i(67677);
        super.cancelRequest();
        // Only a request still in flight posts a cancel event (result 2) with its time since
        // start. Cancelling before sending, or after a result, posts nothing.
        if (state == -1) {
            try {
                JSONObject params = new JSONObject();
                params.put("result", 2);
                params.put("flowType", "ws");
                params.put("info", "idl cancelRequest");
                params.put("canceledTimeCost", System.currentTimeMillis() - requestStartTime);
                RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_SERVER", params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        MethodTracer.o(67677);
    }

    public void requestConfig(RtcConfig config, BaseSceneType rtcSceneType) {
        MethodTracer.i(67676);
        final String version = LiveInteractiveEngine.getSdkVersion();
        UserServiceProtoClient client = IDLClientCenter.getClient(config.userId);

        // The start time and in-flight state are set before the call is sent, so cancelRequest and
        // reportResult can rely on them from here on.
        requestStartTime = System.currentTimeMillis();
        state = -1;
        try {
            JSONObject params = new JSONObject();
            params.put("requestStartEvent", 1);
            params.put("info", "idl start");
            params.put("module", android.os.Build.MODEL);
            params.put("flowType", "ws");
            RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_SERVER", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Broadcasters are sent as role 2 and every other role as 3.
        int role = config.role == BaseRoleType.broadcaster ? 2 : 3;

        final RequestGetLiveInteractionConfig request = new RequestGetLiveInteractionConfig(
                config.appKey,
                String.valueOf(config.userId),
                config.roomId,
                role,
                version,
                config.appVersion, String.valueOf(0),
                android.os.Build.MODEL, android.os.Build.BRAND, "android", android.os.Build.VERSION.RELEASE,
                config.networkType,
                DeviceInspector.getInstance().isEmulator() ? "true" : "false", String.valueOf(RdsAgentUtils.getInstance().getTransactionId()),
                DeviceIdManager.INSTANCE.getDeviceId(),
                config.extraInfo,
                config.extraParams,
                String.valueOf(rtcSceneType.getValue()),"client");
        // The same string is logged here and passed as the third argument to onResultFailure on a
        // server error or a transport error.
        final String configString = request.toString();
        AudioLogger.logInfo(dispatchTag, "IDL req config:" + configString);
        pendingRequest = client.getLiveInteractionConfig(request, new MethodCallback<ITResponse<CommonResult>>() {
            @Override
            public void onSuccess(ITResponse<CommonResult> data) {
                MethodTracer.i(67673);
                // A response after the timeout has ended the request (state 1) is dropped, as the
                // -98 failure has been reported. Any other response ends the request and removes
                // the timeout before the cancel check, so a cancelled request still clears its timer.
                if (state == 1) {
                    MethodTracer.o(67673);
                    return;
                }
                state = 1;
                removeTimeoutTask();
                if (isCancelled()) {
                    MethodTracer.o(67673);
                    return;
                }
                // Code 0 is success: requestId is added to the parsed userconfig JSON before it is
                // passed on. If a JSONException is raised, the raw userconfig string is passed
                // instead.
                if (isSuccessCode(data.code)) {
                    try {
                        final JSONObject userJson = AppConfigManager.parseJson(data.data.userconfig);
                        userJson.put("requestId", data.data.requestId);
                        callback.onResultSuccess(userJson.toString());
                    } catch (JSONException e) {
                        callback.onResultSuccess(data.data.userconfig);
                    }
                } else {
                    // Any other code goes to onResultFailure with the server's own code and
                    // message.
                    callback.onResultFailure(data.code, data.msg, configString);
                }
                MethodTracer.o(67673);
            }

            @Override
            public void onError(Exception error) {
                MethodTracer.i(67674);
                if (state == 1) {
                    MethodTracer.o(67674);
                    return;
                }
                state = 1;
                removeTimeoutTask();
                if (isCancelled()) {
                    MethodTracer.o(67674);
                    return;
                }
                callback.onResultFailure(-99, error.toString(), configString);

                MethodTracer.o(67674);
            }
        });
        // The timeout is scheduled only after the call is handed to the client, so the 5000 ms
        // window is counted from here.
        scheduleTimeout();
        MethodTracer.o(67676);
    }


    /**
     * Posts the outcome event: result 1 adds wsTimeCost, and any other result adds errCode, errMsg
     * and failedTimeCost. Example: a request started at 1000 ms and reported at 1800 ms with
     * result 1 gives wsTimeCost 800.
     */
    public void reportResult(RtcConfig config, int result, int errCode, String errMsg, String info) {
        MethodTracer.i(67678);
        try {
            JSONObject params = new JSONObject();
            params.put("result", result);
            if (result != 1) {
                params.put("errCode", errCode);
                params.put("errMsg", errMsg);
                params.put("failedTimeCost", System.currentTimeMillis() - requestStartTime);
            } else {
                params.put("wsTimeCost", System.currentTimeMillis() - requestStartTime);
            }
            params.put("flowType", "ws");
            params.put("roomId", config.roomId);
            params.put("userId", config.userId);
            params.put("info", "idl result");
            RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_SERVER", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(67678);
    }
}
