/*
 * Sends the share-configuration request for one live id and reports the outcome through sceneEnd.
 * onDoScene puts the id into the protocol's request body and dispatches it, passing this object as
 * the response handler, so the reply comes back through onResponse.
 */
package app.liveshare;

import app.netbase.NetScene;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;

/**
 * 分享配置请求
 */
public class ShareInfoRequest extends NetScene implements ResponseHandle {

    public ShareInfoProtocol mReqResp = new ShareInfoProtocol();
    public long liveId;

    public ShareInfoRequest(long liveId) {
        this.liveId = liveId;
    }

    @Override
    public int onDoScene() {
        MethodTracer.i(17060);
        ShareInfoRequestBody req = (ShareInfoRequestBody) mReqResp.createRequest();
        // Must be set before dispatch, since the body's encode reads liveId when serializing.
        req.liveId = liveId;
        int result = dispatch(mReqResp, this);
        MethodTracer.o(17060);
        return result;
    }

    @Override
    public int getCmdId() {
        MethodTracer.i(17062);
        int op = mReqResp.getOP();
        MethodTracer.o(17062);
        return op;
    }

    @Override
    public void onResponse(int errType, int errCode, int errorMessage, String msg, ITReqResp itReqResp) {
        MethodTracer.i(17061);
        // The error type is not forwarded; only the code, the second numeric value and the message
        // reach sceneEnd.
        sceneEnd.end(errCode, errorMessage, msg, this);
        MethodTracer.o(17061);
    }
}
