/*
 * Sends an Op12290Packet whose body is typed as a version-check request, setting no fields on it,
 * and passes the network result straight to the end callback.
 */
package app.request;

import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;

import app.netbase.NetScene;
import app.netpacket.Op12290Packet;
import app.requestbody.CheckVersionNetScene;

public class PlainNetScene extends NetScene implements ResponseHandle {

    public Op12290Packet request = new Op12290Packet();

    @Override
    public int getCmdId() {
        return request.getOP();
    }

    @Override
    public int onDoScene() {
        CheckVersionNetScene body = (CheckVersionNetScene) request.getRequest();
        return dispatch(request, this);
    }

    @Override
    public void onResponse(int netId, int errType, int errCode, String body,
                           ITReqResp resp) {
        // No response data is read; the caller gets only the error type, error code and body
        // string.
        sceneEnd.end(errType, errCode, body, this);
    }
}
