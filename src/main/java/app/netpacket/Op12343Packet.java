/*
 * Pairs op 12343 with a UserRelationsRequest and a UserRelationsScene held in public fields and
 * returned by buildRequest and buildResponse. Both response getters go through typedResponse,
 * which casts the base class's createResponse result to UserRelationsScene, and MethodTracer enter
 * and exit calls bracket each method.
 */
package app.netpacket;

import app.netbase.BaseReqResp;
import app.protocol.zalnera.UserRelationsRequest;
import app.protocol.zalnera.UserRelationsScene;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITBaseServerPacket;
import request.RequestBody2;
import response.ResponseBody2;

public class Op12343Packet extends BaseReqResp {
    public UserRelationsRequest requestBody = new UserRelationsRequest();
    public UserRelationsScene responseBody = new UserRelationsScene();
    @Override
    public RequestBody2 buildRequest() {
        return requestBody;
    }

    @Override
    public ResponseBody2 createResponse() {
        MethodTracer.i(48342);
        UserRelationsScene scene = typedResponse();
        MethodTracer.o(48342);
        return scene;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return responseBody;
    }

    public UserRelationsScene typedResponse() {
        MethodTracer.i(48341);
        // Using super avoids recursion through the createResponse override, which calls
        // typedResponse; any other response type raises ClassCastException.
        UserRelationsScene scene = (UserRelationsScene) super.createResponse();
        MethodTracer.o(48341);
        return scene;
    }

    @Override
    public int getOP() {
        return 12343;
    }

    @Override
    public ITBaseServerPacket getResponse() {
        MethodTracer.i(48343);
        UserRelationsScene scene = typedResponse();
        MethodTracer.o(48343);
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
