/*
 * Holds one request and one response body, created in the constructor and returned unchanged by
 * buildRequest and buildResponse, so every send reuses them; getUri gives null and getOP gives the
 * operation code that SyncLiveCommentsTask reports.
 */
package livecomment;

import app.netbase.BaseReqResp;

import request.RequestBody2;

import response.ResponseBody2;

public class SyncLiveCommentsProtocol extends BaseReqResp {

    public SyncLiveCommentsRequest request;
    public SyncLiveCommentsResponse response;

    public SyncLiveCommentsProtocol() {
        request = new SyncLiveCommentsRequest();
        response = new SyncLiveCommentsResponse();
    }

    @Override
    public int reqRespFlag() {
        return 1;
    }

    @Override
    public RequestBody2 buildRequest() {
        return request;
    }

    @Override
    public String getUri() {
        return null;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return response;
    }


    @Override
    public int getOP() {
        return 4609;
    }



}
