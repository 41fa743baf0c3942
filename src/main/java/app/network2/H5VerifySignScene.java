/*
 * Sends an Op771Task verification request built from a timestamp, url, udid and nonce, and reports
 * only the result. The constructor keeps the four values in fields, onDoScene copies them into the
 * request and dispatches it with this scene as handler, and onResponse logs the error codes and
 * calls sceneEnd.end without reading any response body.
 */
package app.network2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;

import app.common.Logger2;
import app.netbase.NetScene;
import app.protocol.Op771Task;
import protocol.request.H5VerifySignRequest;

public class H5VerifySignScene extends NetScene implements ResponseHandle {

    public Op771Task request;
    public String timestamp;
    public String key;
    public String sign;
    public String nonce;

    /**
     * Stores url under key and udid under sign; the field names differ from the parameter names.
     */
    public H5VerifySignScene(String timestamp, String url, String udid, String nonce) {
        super();
        this.request = new Op771Task();
        this.timestamp = timestamp;
        this.key = url;
        this.sign = udid;
        this.nonce = nonce;
    }

    @Override
    public int onDoScene() {
        MethodTracer.onMethodEnter(44909);
        H5VerifySignRequest h5ParamsRequest = (H5VerifySignRequest) request.getRequest();
        h5ParamsRequest.url = key;
        h5ParamsRequest.sign = timestamp;
        h5ParamsRequest.udid = sign;
        h5ParamsRequest.extraData = nonce;
        int dispatch = dispatch(request, this);
        MethodTracer.onMethodExit(44909);
        return dispatch;
    }

    @Override
    public int getCmdId() {
        MethodTracer.onMethodEnter(44910);
        int result = request.getOP();
        MethodTracer.onMethodExit(44910);
        return result;
    }

    public String getKey() {
        return key;
    }

    @Override
    public void onResponse(int op, int errType, int errCode, String errMsg, ITReqResp reqResp) {
        MethodTracer.onMethodEnter(44911);
        Logger2.debug("ITequestH5VerifySignScene errType=%s,errCode=%s", errType, errCode);
        // Called on every outcome, so callers waiting on the scene always get an end notification.
        sceneEnd.end(errType, errCode, errMsg, this);
        MethodTracer.onMethodExit(44911);
    }

}
