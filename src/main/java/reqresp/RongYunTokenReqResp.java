package reqresp;

import app.netbase.BaseReqResp;
import reqdata.RongYunTokenReqData;
import request.RequestBody2;
import response.ResponseBody2;

/**
 * Binds the RongYun token request and response bodies to their operation code.
 */
public class RongYunTokenReqResp extends BaseReqResp {
    // op code not given in the tree
    public static final int OP_GET_RONG_YUN_TOKEN = 0;

    public RongYunTokenReqData request = new RongYunTokenReqData();

    public RongYunTokenResponse response = new RongYunTokenResponse();

    @Override
    public RequestBody2 buildRequest() {
        return request;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return response;
    }

    @Override
    public RongYunTokenResponse getResponse() {
        return (RongYunTokenResponse) super.getResponse();
    }

    @Override
    public int getOP() {
        return OP_GET_RONG_YUN_TOKEN;
    }

    @Override
    public String getUri() {
        return null;
    }
}
