/*
 * Sends a close-live request for one live id and reports when it finishes. onDoScene writes the id
 * into the body created by CloseLiveRequest and dispatches it with this object as handler.
 * getCmdId reports the request's op code.
 */
package syvano;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;

import app.netbase.NetScene;

public class CloseLiveScene extends NetScene implements ResponseHandle {

    public long liveId;

    public CloseLiveRequest request = new CloseLiveRequest();

    public CloseLiveScene(long liveId) {
        this.liveId = liveId;
    }

    @Override
    public int onDoScene() {
        MethodTracer.i(14002);
        CloseLiveRequestBody body = (CloseLiveRequestBody) request.createRequest();
        body.liveId = liveId;
        int rcode = dispatch(request, this);
        MethodTracer.o(14002);
        return rcode;
    }

    @Override
    public void onResponse(int type, int errType, int errCode, String errMsg, ITReqResp scene) {
        MethodTracer.i(14003);
        // The reply body and its rcode are not read here, so the caller learns only the errType,
        // errCode and errMsg passed in.
        sceneEnd.end(errType, errCode, errMsg, this);
        MethodTracer.o(14003);
    }

    @Override
    public int getCmdId() {
        MethodTracer.i(14004);
        int op = request.getOP();
        MethodTracer.o(14004);
        return op;
    }
}
