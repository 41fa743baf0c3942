/*
 * Binds the user sync request body and parser to op code 12291. Both getResponse and the
 * overridden createResponse delegate to getTypedResponse, which returns the base class's response
 * cast to UserSyncParser.
 */
package net.ixvevel;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITBaseServerPacket;

import app.netbase.BaseReqResp;
import request.RequestBody2;
import response.ResponseBody2;
import app.sync2.UserSyncRequest;
import live.sync.UserSyncParser;

// OP 12291 网络包
public class Op12291Packet extends BaseReqResp {
    public UserSyncRequest requestBody;
    public UserSyncParser responseBody;

    /**
     * Both bodies are built in the constructor, so the build methods return non-null until the
     * public fields are replaced.
     */
    public Op12291Packet() {
        this.requestBody = new UserSyncRequest();
        this.responseBody = new UserSyncParser();
    }

    @Override
    public int getOP() {
        return 12291;
    }

    @Override
    public int reqRespFlag() {
        return 0;
    }

    @Override
    public String getUri() {
        return null;
    }

    @Override
    public RequestBody2 buildRequest() {
        return this.requestBody;
    }

    @Override
    public ITBaseServerPacket getResponse() {
        MethodTracer.i(44955);
        UserSyncParser response = getTypedResponse();
        MethodTracer.o(44955);
        return response;
    }

    public UserSyncParser getTypedResponse() {
        MethodTracer.i(44953);
        // The super call is required: calling this.createResponse would recurse through the
        // override; the cast fails with ClassCastException for any other response type.
        UserSyncParser response = (UserSyncParser) super.createResponse();
        MethodTracer.o(44953);
        return response;
    }

    @Override
    public ResponseBody2 createResponse() {
        MethodTracer.i(44954);
        UserSyncParser response = getTypedResponse();
        MethodTracer.o(44954);
        return response;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return this.responseBody;
    }
}
