/*
 * Defines one request/response exchange for the command id returned by getOP, with a
 * SendFansNotifyRequest carrying a live id as the request body and a SendFansNotifyResponse as the
 * reply body. buildRequest and buildResponse hand the two fields to the base class. createResponse
 * and getResponse both return the cast result of the base createResponse.
 */
package live.fansnotify;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITBaseServerPacket;

import app.netbase.BaseReqResp;
import request.RequestBody2;
import response.ResponseBody2;

public class SendFansNotifyProtocol extends BaseReqResp {

    public SendFansNotifyRequest request = new SendFansNotifyRequest();

    public SendFansNotifyResponse response = new SendFansNotifyResponse();

    @Override
    public RequestBody2 buildRequest() {
        return request;
    }

    @Override
    public ResponseBody2 createResponse() {
        MethodTracer.i(17282);
        SendFansNotifyResponse sendFansNotifyResponse = getSendFansNotifyResponse();
        MethodTracer.o(17282);
        return sendFansNotifyResponse;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return response;
    }


    @Override
    public int getOP() {
        return 4623;
    }

    @Override
    public ITBaseServerPacket getResponse() {
        MethodTracer.i(17283);
        SendFansNotifyResponse sendFansNotifyResponse = getSendFansNotifyResponse();
        MethodTracer.o(17283);
        return sendFansNotifyResponse;
    }

    @Override
    public String getUri() {
        return null;
    }

    /**
     * Calls super.createResponse rather than createResponse, because the createResponse override
     * above calls back into this method and would recurse without end. The cast throws
     * ClassCastException if the base returns another body type.
     */
    public SendFansNotifyResponse getSendFansNotifyResponse() {
        MethodTracer.i(17281);
        SendFansNotifyResponse sendFansNotifyResponse = (SendFansNotifyResponse) super.createResponse();
        MethodTracer.o(17281);
        return sendFansNotifyResponse;
    }

    @Override
    public int reqRespFlag() {
        return 0;
    }
}
