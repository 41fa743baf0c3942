/*
 * Runs the fan-notification state query as a net scene. onDoScene dispatches the packet with this
 * object as its handler, and onResponse logs the error type and code before passing them on to
 * sceneEnd.
 */
package fansstate;

import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;

import app.common.Logger2;
import app.netbase.NetScene;

/**
 * Asks the server whether the fan notification can be sent now.
 */
public class FansNotifyStateScene extends NetScene implements ResponseHandle {

    public FansNotifyStateProtocol protocol = new FansNotifyStateProtocol();

    @Override
    public int onDoScene() {
        return dispatch(protocol, this);
    }

    @Override
    public int getCmdId() {
        return protocol.getOP();
    }

    @Override
    public void onResponse(int reqResp, int errType, int errCode, String errMsg, ITReqResp itReqResp) {
        Logger2.log("FansNotifyStateScene onResponse errType=%s,errCode=%s", errType, errCode);
        // sceneEnd receives this scene, so the parsed reply can be read from its protocol field.
        sceneEnd.end(errType, errCode, errMsg, this);
    }
}
