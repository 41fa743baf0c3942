/*
 * Binds the request that reads the user's vip privilege switches to its parser for one network
 * call. buildRequest and buildResponse return the same two field instances each time, and
 * GetUserVipPrivilegeSwitchScene dispatches this packet and uses getOP as its command id.
 */
package scene;

import app.netbase.BaseReqResp;
import app.response.UserVipPrivilegeSwitchParser;
import app.vip.GetVipPrivilegeSwitchRequest;
import request.RequestBody2;
import response.ResponseBody2;

/**
 * Packet of the read of the user's vip privilege switches (RequestLZPPGetUserVipPrivilegeSwitch).
 */
public class GetUserVipPrivilegeSwitchPacket extends BaseReqResp {
    // op code not given in the tree
    public static final int OP_GET_USER_VIP_PRIVILEGE_SWITCH = 0;

    public GetVipPrivilegeSwitchRequest request = new GetVipPrivilegeSwitchRequest();
    public UserVipPrivilegeSwitchParser response = new UserVipPrivilegeSwitchParser();

    @Override
    public RequestBody2 buildRequest() {
        return request;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return response;
    }

    /**
     * Narrows createResponse's result to the switch parser, the type that scene callers read the
     * reply through.
     */
    @Override
    public UserVipPrivilegeSwitchParser getResponse() {
        return (UserVipPrivilegeSwitchParser) super.createResponse();
    }

    @Override
    public int getOP() {
        return OP_GET_USER_VIP_PRIVILEGE_SWITCH;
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
