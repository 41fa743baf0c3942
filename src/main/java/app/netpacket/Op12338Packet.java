/*
 * Pairs op 12338 with a UserPlusInfoNetScene request and a UserPlusInfoScene response, both kept
 * in public fields and returned by buildRequest and buildResponse. createResponse and getResponse
 * share typedResponse, which casts whatever the base class creates to UserPlusInfoScene, and each
 * step is wrapped in MethodTracer enter and exit calls.
 */
package app.netpacket;

import app.netbase.BaseReqResp;
import app.protocol.zalnera.UserPlusInfoScene;
import app.requestbody.UserPlusInfoNetScene;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITBaseServerPacket;
import request.RequestBody2;
import response.ResponseBody2;

public class Op12338Packet extends BaseReqResp {
    public UserPlusInfoNetScene requestBody = new UserPlusInfoNetScene();
    public UserPlusInfoScene responseBody = new UserPlusInfoScene();
    @Override
    public RequestBody2 buildRequest() {
        return requestBody;
    }

    @Override
    public ResponseBody2 createResponse() {
        MethodTracer.i(48339);
        UserPlusInfoScene scene = typedResponse();
        MethodTracer.o(48339);
        return scene;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return responseBody;
    }

    public UserPlusInfoScene typedResponse() {
        MethodTracer.i(48338);
        // The super call skips this class's createResponse override and so avoids recursion; the
        // cast fails with ClassCastException for any other type.
        UserPlusInfoScene scene = (UserPlusInfoScene) super.createResponse();
        MethodTracer.o(48338);
        return scene;
    }

    @Override
    public int getOP() {
        return 12338;
    }

    @Override
    public ITBaseServerPacket getResponse() {
        MethodTracer.i(48340);
        UserPlusInfoScene scene = typedResponse();
        MethodTracer.o(48340);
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
