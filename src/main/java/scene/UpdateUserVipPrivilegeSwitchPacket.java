/*
 * Binds the request that changes one vip privilege switch to its parser for one network call.
 * buildRequest and buildResponse return the same two field instances each time, so the switch that
 * UpdateUserVipPrivilegeSwitchScene writes into the request is still there when it is built.
 */
package scene;

import app.netbase.BaseReqResp;
import app.response.UpdateVipPrivilegeSwitchParser;
import app.vip.UpdateVipPrivilegeSwitchRequest;
import request.RequestBody2;
import response.ResponseBody2;

/**
 * Packet of the change of one of the user's vip privilege switches (RequestLZPPUpdateUserVipPrivilegeSwitch).
 */
public class UpdateUserVipPrivilegeSwitchPacket extends BaseReqResp {
    // op code not given in the tree
    public static final int OP_UPDATE_USER_VIP_PRIVILEGE_SWITCH = 0;

    public UpdateVipPrivilegeSwitchRequest request = new UpdateVipPrivilegeSwitchRequest();
    public UpdateVipPrivilegeSwitchParser response = new UpdateVipPrivilegeSwitchParser();

    @Override
    public RequestBody2 buildRequest() {
        return request;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return response;
    }

    /**
     * Narrows createResponse's result to the update parser, the type that scene callers read the
     * reply through.
     */
    @Override
    public UpdateVipPrivilegeSwitchParser getResponse() {
        return (UpdateVipPrivilegeSwitchParser) super.createResponse();
    }

    @Override
    public int getOP() {
        return OP_UPDATE_USER_VIP_PRIVILEGE_SWITCH;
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
