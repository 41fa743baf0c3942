/*
 * Requests app configuration for a package, config id and timestamp, then copies the returned
 * fields into the shared AppConfig singleton. The constructor only stores the three inputs.
 * onDoScene writes them into the Op17Task request and dispatches it with this scene as response
 * handler, so the network layer later calls onResponse. onResponse applies data only on a zero
 * error type and a zero rcode, and it always finishes by calling sceneEnd.end.
 */
package app.network2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.utils.AppPreferences;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;
import com.dorvinia.cylavik.protocol.LZUserCommonPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.config.AppConfig;

import app.common.Logger2;
import app.core.AppCore;
import app.netbase.NetScene;
import app.protocol.Op17Task;
import app.protocol.response.ACDataResponse;
import protocol.request.ACDataRequest;

public class AppConfigScene extends NetScene implements ResponseHandle {
    public String pkg;
    public long configId;
    public int timeStamp;
    public Op17Task request;

    public AppConfigScene(String pkg, long configId, int timeStamp) {
        this.request = new Op17Task();
        this.pkg = pkg;
        this.configId = configId;
        this.timeStamp = timeStamp;
        Logger2.debug("ITRequestAppConfigScene pkg=%s,configId=%s,timpStamp=%s", pkg, configId, timeStamp);
    }

    @Override
    public int onDoScene() {
        MethodTracer.onMethodEnter(44903);
        // Inputs are written into the task's request body here, at dispatch time, so changes made
        // to the public fields after construction are still sent.
        ACDataRequest t = (ACDataRequest) request.getRequest();
        t.packageName = pkg;
        t.configId = configId;
        t.timeStamp = timeStamp;
        int result = dispatch(request, this);
        MethodTracer.onMethodExit(44903);
        return result;
    }

    @Override
    public int getCmdId() {
        MethodTracer.onMethodEnter(44904);
        int result = request.getOP();
        MethodTracer.onMethodExit(44904);
        return result;
    }

    @Override
    public void onResponse(int op, int errType, int errCode, String errMsg, ITReqResp reqResp) {
        MethodTracer.onMethodEnter(44905);
        Logger2.info("ITRequestAppConfigScene onResponse errType=%s,errCode=%s", errType, errCode);
        // Nothing is applied on a transport error or a missing response; the flow still falls
        // through to sceneEnd.end.
        if (errType == 0 && reqResp != null) {
            ACDataResponse responseC = ((ACDataResponse) reqResp.getResponse());
            LZUserCommonPtlbuf.ResponseACData responseACData = responseC.response;
            if (responseACData != null && responseACData.getRcode() == 0) {
                AppConfig appConfig = AppConfig.getInstance();
                // Each field is copied only when present, so absent fields keep the singleton's
                // previous values.
                if (responseACData.hasConfigId()) {
                    appConfig.setConfigId(responseACData.getConfigId());
                }
                if (responseACData.hasTimeStamp()) {
                    appConfig.setTimeStamp(responseACData.getTimeStamp());
                }

                if (responseACData.hasFlag()) {
                    appConfig.setFlag(responseACData.getFlag());
                }

                if (responseACData.hasExtend()) {
                    Logger2.debug("ITRequestAppConfigScene onResponse extend=%s", responseACData.getExtend());
                    appConfig.setExtend(responseACData.getExtend());
                }
                // The auto-play preference is only ever switched on from config: once it is true,
                // a false config value does not reset it.
                if (!AppPreferences.isAutoPlaySwitch()) {
                    AppPreferences.setAutoPlaySwitch(appConfig.isAutoPlay());
                }

                // Resets the auto-play toast counter to zero on every successful config response.
                AppPreferences.setToastAutoPlayTimes(0);
                AppCore.setAppConfig(appConfig);
            }
        }
        sceneEnd.end(errType, errCode, errMsg, this);
        MethodTracer.onMethodExit(44905);
    }

}
