/*
 * Pairs op 12340 with a FollowUserRequest to send and a FollowUserScene for the reply, both in
 * public fields returned by buildRequest and buildResponse. createResponse and getResponse both
 * delegate to typedResponse, which casts the base class's createResponse result to
 * FollowUserScene, with MethodTracer enter and exit calls around every step.
 */
package app.netpacket;

import app.netbase.BaseReqResp;
import app.protocol.zalnera.FollowUserRequest;
import app.protocol.zalnera.FollowUserScene;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITBaseServerPacket;
import request.RequestBody2;
import response.ResponseBody2;

public class Op12340Packet extends BaseReqResp {
    public FollowUserRequest requestBody = new FollowUserRequest();
    public FollowUserScene responseBody = new FollowUserScene();
    @Override
    public RequestBody2 buildRequest() {
        return requestBody;
    }

    @Override
    public ResponseBody2 createResponse() {
        MethodTracer.i(48330);
        FollowUserScene scene = typedResponse();
        MethodTracer.o(48330);
        return scene;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return responseBody;
    }

    public FollowUserScene typedResponse() {
        MethodTracer.i(48329);
        // Uses super to bypass the createResponse override above and so avoid recursion; any other
        // response type raises ClassCastException.
        FollowUserScene scene = (FollowUserScene) super.createResponse();
        MethodTracer.o(48329);
        return scene;
    }

    @Override
    public int getOP() {
        return 12340;
    }

    @Override
    public ITBaseServerPacket getResponse() {
        MethodTracer.i(48331);
        FollowUserScene scene = typedResponse();
        MethodTracer.o(48331);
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
