/*
 * Binds MyLivesRequest and MyLivesResponse to the command id from getOP. Unlike the other
 * protocols here, it overrides neither createResponse nor getResponse, so both come from
 * BaseReqResp unchanged.
 */
package live.mylives;

import app.netbase.BaseReqResp;
import request.RequestBody2;
import response.ResponseBody2;

public class MyLivesProtocol extends BaseReqResp {

    public MyLivesRequest request = new MyLivesRequest();
    public MyLivesResponse response = new MyLivesResponse();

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
        return 372;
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
