/*
 * Packet for the live-config call under op code 0x3132. It owns one LiveConfigRequestBody and one
 * LiveConfigResponseBody. It hands the response out through getResponse, getResponseBody and
 * createResponse, and all three go through the base class's createResponse.
 */
package app.zalnera.config;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITBaseServerPacket;

import app.netbase.BaseReqResp;
import request.RequestBody2;
import response.ResponseBody2;

public class LiveConfigPacket extends BaseReqResp {
    public LiveConfigRequestBody requestBody = new LiveConfigRequestBody();
    public LiveConfigResponseBody responseBody = new LiveConfigResponseBody();

    @Override
    public ITBaseServerPacket getResponse() {
        MethodTracer.i(14026);
        LiveConfigResponseBody responseBody1=getResponseBody();
        MethodTracer.o(14026);
        return responseBody1;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return responseBody;
    }

    public LiveConfigResponseBody getResponseBody() {
        MethodTracer.i(14024);
        // This must call super, since this class's createResponse calls back into this method and
        // an unqualified call would recurse without end.
        LiveConfigResponseBody responseBody = (LiveConfigResponseBody) super.createResponse();
        MethodTracer.o(14024);
        return responseBody;
    }

    @Override
    public String getUri() {
        return null;
    }

    @Override
    public int getOP() {
        return 0x3132;
    }

    @Override
    public int reqRespFlag() {
        return 1;
    }

    @Override
    public RequestBody2 buildRequest() {
        return requestBody;
    }

    @Override
    public ResponseBody2 createResponse() {
        MethodTracer.i(14025);
        LiveConfigResponseBody responseBody1=getResponseBody();
        MethodTracer.o(14025);
        return responseBody1;
    }
}
