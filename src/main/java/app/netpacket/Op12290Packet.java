/*
 * Binds op 12290 to a request body and a response body held in public fields, which the
 * BaseReqResp flow reads through buildRequest and buildResponse. createResponse and getResponse
 * both delegate to typedResponse, which takes the response from the base class and casts it to
 * CheckVersionScene. MethodTracer enter and exit calls bracket each of these steps.
 */
package app.netpacket;

import app.netbase.BaseReqResp;
import app.protocol.zalnera.CheckVersionScene;
import app.requestbody.CheckVersionNetScene;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITBaseServerPacket;
import request.RequestBody2;
import response.ResponseBody2;

public class Op12290Packet extends BaseReqResp {
    public CheckVersionNetScene requestBody = new CheckVersionNetScene();
    public CheckVersionScene responseBody = new CheckVersionScene();
    @Override
    public RequestBody2 buildRequest() {
        return requestBody;
    }
    @Override
    public ResponseBody2 createResponse() {
        MethodTracer.i(48327);
        CheckVersionScene scene = typedResponse();
        MethodTracer.o(48327);
        return scene;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return responseBody;
    }

    public CheckVersionScene typedResponse() {
        MethodTracer.i(48326);
        // Calling super here, rather than this class's own createResponse override, prevents
        // endless recursion; a response of any other type raises ClassCastException.
        CheckVersionScene scene = (CheckVersionScene) super.createResponse();
        MethodTracer.o(48326);
        return scene;
    }

    @Override
    public int getOP() {
        return 12290;
    }

    @Override
    public ITBaseServerPacket getResponse() {
        MethodTracer.i(48328);
        CheckVersionScene scene = typedResponse();
        MethodTracer.o(48328);
        return scene;
    }

    @Override
    public String getUri() {
        return null;
    }

    @Override
    public int reqRespFlag() {
        return 1;
    }
}
