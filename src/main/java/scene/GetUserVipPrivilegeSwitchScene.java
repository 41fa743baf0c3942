/*
 * Sends one read of the vip privilege switches. onDoScene dispatches the packet with this scene as
 * handler, and onResponse passes the error type, code and message unchanged to sceneEnd.
 */
package scene;

import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;

import app.netbase.NetScene;

/**
 * Reads the user's vip privilege switches; the reply is read from reqResp.getResponse().
 */
public class GetUserVipPrivilegeSwitchScene extends NetScene implements ResponseHandle {
    public GetUserVipPrivilegeSwitchPacket reqResp = new GetUserVipPrivilegeSwitchPacket();

    @Override
    public int onDoScene() {
        return dispatch(reqResp, this);
    }

    @Override
    public int getCmdId() {
        return reqResp.getOP();
    }

    @Override
    public void onResponse(int netId, int errType, int errCode, String errMsg, ITReqResp itReqResp) {
        // Runs for every reply, so success and failure both end the scene here.
        sceneEnd.end(errType, errCode, errMsg, this);
    }
}
