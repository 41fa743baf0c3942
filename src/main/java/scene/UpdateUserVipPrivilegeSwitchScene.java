/*
 * Sends one change of a vip privilege switch. The switch given to the constructor is copied into
 * the request body only when onDoScene runs, so if privilegeSwitch is reassigned before dispatch,
 * the new value is sent. The reply's error type, code and message pass unchanged to sceneEnd.
 */
package scene;

import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;
import com.zentezo.heiye.mine.bean.StructLZPPVipPrivilegeSwitch;

import app.vip.UpdateVipPrivilegeSwitchRequest;
import app.netbase.NetScene;

/**
 * Changes one of the user's vip privilege switches; the reply is read from reqResp.getResponse().
 */
public class UpdateUserVipPrivilegeSwitchScene extends NetScene implements ResponseHandle {
    public UpdateUserVipPrivilegeSwitchPacket reqResp = new UpdateUserVipPrivilegeSwitchPacket();
    public StructLZPPVipPrivilegeSwitch privilegeSwitch;

    public UpdateUserVipPrivilegeSwitchScene(StructLZPPVipPrivilegeSwitch privilegeSwitch) {
        this.privilegeSwitch = privilegeSwitch;
    }

    @Override
    public int onDoScene() {
        ((UpdateVipPrivilegeSwitchRequest) reqResp.getRequest()).privilegeSwitch = privilegeSwitch;
        // The switch is set first, so the request body holds it when dispatched.
        return dispatch(reqResp, this);
    }

    @Override
    public int getCmdId() {
        return reqResp.getOP();
    }

    @Override
    public void onResponse(int netId, int errType, int errCode, String errMsg, ITReqResp itReqResp) {
        sceneEnd.end(errType, errCode, errMsg, this);
    }
}
