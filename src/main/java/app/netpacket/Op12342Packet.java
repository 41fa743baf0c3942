/*
 * Binds op 12342 to its request and response bodies for the net layer. buildRequest and
 * buildResponse hand over the two fields, while createResponse and getResponse both go through
 * typedResponse, which casts whatever the base class creates.
 */
package app.netpacket;

import app.netbase.BaseReqResp;
import app.response.SearchRelatedUserParser;
import app.vip.SearchRelatedUserRequest;
import com.dorvinia.cylavik.itnet.network.ITBaseServerPacket;
import request.RequestBody2;
import response.ResponseBody2;

/**
 * Packet of op 12342: search in a user's follow or fans list (RequestPPSearchRelatedUser).
 */
public class Op12342Packet extends BaseReqResp {
    /**
     * SearchRelatedUsersRequest fetches the request body through getRequest and fills keyword,
     * userId and page before dispatch.
     */
    public SearchRelatedUserRequest requestBody = new SearchRelatedUserRequest();
    public SearchRelatedUserParser responseBody = new SearchRelatedUserParser();

    @Override
    public RequestBody2 buildRequest() {
        return requestBody;
    }

    @Override
    public ResponseBody2 createResponse() {
        return typedResponse();
    }

    @Override
    public ResponseBody2 buildResponse() {
        return responseBody;
    }

    /**
     * Casts the base class's response to SearchRelatedUserParser.
     */
    public SearchRelatedUserParser typedResponse() {
        // super: the overridden createResponse calls typedResponse.
        return (SearchRelatedUserParser) super.createResponse();
    }

    /**
     * SearchRelatedUsersRequest reports this value as its command id.
     */
    @Override
    public int getOP() {
        return 12342;
    }

    @Override
    public ITBaseServerPacket getResponse() {
        return typedResponse();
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
