/*
 * Pairs op 12336 with a ChangeUserInfoRequest to send and a ChangeUserInfoScene to fill, both
 * exposed as public fields for buildRequest and buildResponse. The two response getters funnel
 * through typedResponse, which casts the base class's createResponse result, and MethodTracer
 * enter and exit calls wrap each step.
 */
package app.netpacket;

import app.netbase.BaseReqResp;
import app.protocol.zalnera.ChangeUserInfoRequest;
import app.protocol.zalnera.ChangeUserInfoScene;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITBaseServerPacket;
import request.RequestBody2;
import response.ResponseBody2;

public class Op12336Packet extends BaseReqResp {
    public ChangeUserInfoRequest requestBody = new ChangeUserInfoRequest();
    public ChangeUserInfoScene responseBody = new ChangeUserInfoScene();
    @Override
    public RequestBody2 buildRequest() {
        return requestBody;
    }

    @Override
    public ResponseBody2 createResponse() {
        MethodTracer.i(48324);
        ChangeUserInfoScene scene = typedResponse();
        MethodTracer.o(48324);
        return scene;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return responseBody;
    }

    public ChangeUserInfoScene typedResponse() {
        MethodTracer.i(48323);
        // Must call super, because this class overrides createResponse to call typedResponse, so a
        // plain call would loop forever; a mismatched type raises ClassCastException.
        ChangeUserInfoScene scene = (ChangeUserInfoScene) super.createResponse();
        MethodTracer.o(48323);
        return scene;
    }

    @Override
    public int getOP() {
        return 12336;
    }

    @Override
    public ITBaseServerPacket getResponse() {
        MethodTracer.i(48325);
        ChangeUserInfoScene scene = typedResponse();
        MethodTracer.o(48325);
        return scene;
    }

    @Override
    public String getUri() {
        return null;
    }

    @Override
    public int reqRespFlag() {
        return 0;
    }
}
