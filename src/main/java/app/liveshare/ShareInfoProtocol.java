/*
 * Binds the share-info request and response bodies to operation code 4621 for the networking base
 * class. Both bodies are fields created along with the protocol, so buildRequest and buildResponse
 * return the same objects on every call. getResponse and createResponse both go through
 * getResponseBody, which takes the result from the base class's createResponse.
 */
package app.liveshare;

import app.netbase.BaseReqResp;

import request.RequestBody2;

import response.ResponseBody2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITBaseServerPacket;

public class ShareInfoProtocol extends BaseReqResp {

    public ShareInfoRequestBody requestBody = new ShareInfoRequestBody();

    public ShareInfoResponseBody responseBody = new ShareInfoResponseBody();

    @Override
    public RequestBody2 buildRequest() {
        return requestBody;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return responseBody;
    }

    public ShareInfoResponseBody getResponseBody() {
        MethodTracer.i(17063);
        // The super call runs the base class's createResponse, not the override below, so the
        // override can route through here without recursing; the cast relies on the base result
        // being a ShareInfoResponseBody.
        ShareInfoResponseBody body = (ShareInfoResponseBody) super.createResponse();
        MethodTracer.o(17063);
        return body;
    }

    @Override
    public int getOP() {
        // The same code is reported as the command id by ShareInfoRequest.getCmdId.
        return 4621;
    }

    @Override
    public ITBaseServerPacket getResponse() {
        MethodTracer.i(17065);
        ShareInfoResponseBody body = getResponseBody();
        MethodTracer.o(17065);
        return body;
    }

    @Override
    public ResponseBody2 createResponse() {
        MethodTracer.i(17064);
        ShareInfoResponseBody body = getResponseBody();
        MethodTracer.o(17064);
        return body;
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
