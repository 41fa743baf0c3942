/*
 * Sends an Op12387Task request with no fields set and reports only the outcome to sceneEnd,
 * ignoring any response body.
 */
package app.network2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;

import app.netbase.NetScene;
import app.protocol.Op12387Task;

public class DefaultRequestScene extends NetScene implements ResponseHandle {

    public Op12387Task request;

    public DefaultRequestScene() {
        super();
        this.request = new Op12387Task();
    }

    @Override
    public int onDoScene() {
        MethodTracer.onMethodEnter(44900);
        // Passing this as handler routes the reply to onResponse.
        int ret = dispatch(request, this);
        MethodTracer.onMethodExit(44900);
        return ret;
    }

    @Override
    public int getCmdId() {
        MethodTracer.onMethodEnter(44901);
        int ret = request.getOP();
        MethodTracer.onMethodExit(44901);
        return ret;
    }

    @Override
    public long getTimeout() {
        // Overrides the base timeout with 120 × 1000 = 120000.
        return 120 * 1000;
    }

    @Override
    public void onResponse(final int type, int errType, int errCode, String errMsg, ITReqResp reqResp) {
        MethodTracer.onMethodEnter(44902);
        // The response payload is never read; success or failure is passed straight through to the
        // scene's end callback.
        sceneEnd.end(errType, errCode, errMsg, this);
        MethodTracer.onMethodExit(44902);
    }

}
