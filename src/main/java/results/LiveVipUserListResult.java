/*
 * Binds the live room vip user list request to its parser for one network call. buildRequest and
 * buildResponse return the same two field instances on every call, so a liveId written into
 * requestBody is still there when the request is built.
 */
package results;

import app.netbase.BaseReqResp;
import app.response.LiveVipUserListParser;
import app.vip.GetLiveVipUserListRequest;
import request.RequestBody2;
import response.ResponseBody2;

/**
 * Packet of the live room's vip user list (RequestLZPPGetLiveVipUserList).
 */
public class LiveVipUserListResult extends BaseReqResp {
    // op code not given in the tree
    public static final int OP_LIVE_VIP_USER_LIST = 0;

    public GetLiveVipUserListRequest requestBody = new GetLiveVipUserListRequest();
    public LiveVipUserListParser responseBody = new LiveVipUserListParser();

    @Override
    public RequestBody2 buildRequest() {
        return requestBody;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return responseBody;
    }

    /**
     * Narrows createResponse's result to the list parser so callers need no cast.
     */
    @Override
    public LiveVipUserListParser getResponse() {
        return (LiveVipUserListParser) super.createResponse();
    }

    @Override
    public int getOP() {
        return OP_LIVE_VIP_USER_LIST;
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
