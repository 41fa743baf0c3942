/*
 * Asks the server for H5 parameters for a given key and stores any returned token on the current
 * account. onDoScene writes the key into the Op20Task request's url field and dispatches it with
 * this scene as handler. onResponse checks for a zero error type, a zero rcode and a present token
 * before saving it, then always reports the result through sceneEnd.
 */
package app.network2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;
import com.dorvinia.cylavik.protocol.LZUserCommonPtlbuf;

import app.common.Logger2;
import app.core.AppCore;
import app.netbase.NetScene;
import app.protocol.Op20Task;
import app.protocol.response.H5ParamsResponse;
import protocol.request.H5ParamsRequest;

public class H5ParamsScene extends NetScene implements ResponseHandle {

    public Op20Task request;
    public String key;

    public H5ParamsScene(String key) {
        super();
        this.request = new Op20Task();
        this.key = key;
    }

    @Override
    public int onDoScene() {
        MethodTracer.onMethodEnter(44906);
        H5ParamsRequest h5ParamsRequest = (H5ParamsRequest) request.getRequest();
        h5ParamsRequest.url = key;
        int ret = dispatch(request, this);
        MethodTracer.onMethodExit(44906);
        return ret;
    }

    @Override
    public int getCmdId() {
        MethodTracer.onMethodEnter(44907);
        int ret = request.getOP();
        MethodTracer.onMethodExit(44907);
        return ret;
    }

    /**
     * Returns the key passed to the constructor, which dispatch leaves unchanged.
     */
    public String getKey() {
        return key;
    }

    @Override
    public void onResponse(int op, int errType, int errCode, String errMsg, ITReqResp reqResp) {
        MethodTracer.onMethodEnter(44908);
        Logger2.debug("ITRequestH5ParamsScene errType=%s,errCode=%s", errType, errCode);
        if (errType == 0 && reqResp != null) {
            LZUserCommonPtlbuf.ResponseH5Params responseH5Params = ((H5ParamsResponse) reqResp.getResponse()).response;
            // All three checks must pass; a missing token leaves the account's existing H5 token
            // untouched.
            if (responseH5Params != null && responseH5Params.getRcode() == 0 && responseH5Params.hasToken()) {
                // Assumes the account storage has a current account when the response arrives.
                AppCore.getAccountStorage().getCurrentAccount().setH5Token(responseH5Params.getToken());
            }
        }

        sceneEnd.end(errType, errCode, errMsg, this);
        MethodTracer.onMethodExit(44908);
    }

}
