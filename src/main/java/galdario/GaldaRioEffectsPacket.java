/*
 * Binds one GaldaRioEffectsRequest to one GaldaRioEffectsResponse for a single exchange.
 * buildRequest and buildResponse expose the two bodies to the base class. getResponseBody narrows
 * the base createResponse result to the concrete type. The createResponse override and getResponse
 * both delegate to getResponseBody, so every path yields the same typed response.
 * GaldaRioEffectsScene reads the command id from getOP.
 */
package galdario;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITBaseServerPacket;

import app.netbase.BaseReqResp;
import request.RequestBody2;
import response.ResponseBody2;

public class GaldaRioEffectsPacket extends BaseReqResp {
    public GaldaRioEffectsRequest request = new GaldaRioEffectsRequest();
    public GaldaRioEffectsResponse response = new GaldaRioEffectsResponse();

    @Override // app.netbase.BaseReqResp
    public RequestBody2 buildRequest() {
        return this.request;
    }

    @Override // app.netbase.BaseReqResp
    public ResponseBody2 buildResponse() {
        return this.response;
    }

    @Override // app.netbase.BaseReqResp
    public ResponseBody2 createResponse() {
        MethodTracer.i(16996);
        // getResponseBody calls super.createResponse, not this override, so the two methods do not
        // loop.
        GaldaRioEffectsResponse responseBody = getResponseBody();
        MethodTracer.o(16996);
        return responseBody;
    }

    public GaldaRioEffectsResponse getResponseBody() {
        MethodTracer.i(16995);
        // Whatever the base createResponse yields is cast. It must be a
        // GaldaRioEffectsResponse, or this throws ClassCastException.
        GaldaRioEffectsResponse galdaRioEffectsResponse = (GaldaRioEffectsResponse) super.createResponse();
        MethodTracer.o(16995);
        return galdaRioEffectsResponse;
    }

    @Override
    public int getOP() {
        return 4631;
    }

    @Override
    public ITBaseServerPacket getResponse() {
        MethodTracer.i(16997);
        GaldaRioEffectsResponse responseBody = getResponseBody();
        MethodTracer.o(16997);
        return responseBody;
    }

    @Override
    public String getUri() {
        // A null URI leaves the command id as the only routing key.
        return null;
    }

    @Override
    public int reqRespFlag() {
        return 1;
    }
}
