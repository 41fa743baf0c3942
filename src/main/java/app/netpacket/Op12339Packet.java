/*
 * Pairs op 12339 with a RelatedUserListRequest and a RelatedUserListScene held in public fields,
 * handed out by buildRequest and buildResponse. Both response getters route through typedResponse,
 * which casts the base class's createResponse result to RelatedUserListScene, with MethodTracer
 * enter and exit calls wrapped around each method.
 */
package app.netpacket;

import app.netbase.BaseReqResp;
import app.protocol.zalnera.RelatedUserListRequest;
import app.protocol.zalnera.RelatedUserListScene;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITBaseServerPacket;
import request.RequestBody2;
import response.ResponseBody2;

public class Op12339Packet extends BaseReqResp {
    public RelatedUserListRequest requestBody = new RelatedUserListRequest();
    public RelatedUserListScene responseBody = new RelatedUserListScene();
    @Override
    public RequestBody2 buildRequest() {
        return requestBody;
    }

    @Override
    public ResponseBody2 createResponse() {
        MethodTracer.i(48333);
        RelatedUserListScene scene = typedResponse();
        MethodTracer.o(48333);
        return scene;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return responseBody;
    }

    public RelatedUserListScene typedResponse() {
        MethodTracer.i(48332);
        // The super call goes around this class's createResponse, which itself calls
        // typedResponse, so nothing recurses; an unexpected type raises ClassCastException.
        RelatedUserListScene scene = (RelatedUserListScene) super.createResponse();
        MethodTracer.o(48332);
        return scene;
    }

    @Override
    public int getOP() {
        return 12339;
    }

    @Override
    public ITBaseServerPacket getResponse() {
        MethodTracer.i(48334);
        RelatedUserListScene scene = typedResponse();
        MethodTracer.o(48334);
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
