package app.protocol2;

import app.netbase.BaseReqResp;
import request.RequestBody2;
import response.ResponseBody2;
import app.requests.NotifyRequest;
import app.responses.NotifyResponse;

public class NotifyOperation extends BaseReqResp {
    public NotifyRequest request = new NotifyRequest();
    public NotifyResponse response = new NotifyResponse();

    @Override
    public RequestBody2 buildRequest() {
        return request;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return response;
    }

    @Override
    public int getOP() {
        return 323;
    }

    @Override
    public String getUri() {
        return null;
    }

    @Override
    public int reqRespFlag() {
        // Returns 0 where ReplyOperation returns 1. Apart from this, the two classes differ only
        // in opcode and body types.
        return 0;
    }
}
