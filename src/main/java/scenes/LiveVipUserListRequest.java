/*
 * Fetches one live room's vip user list. The constructor's liveId is written into the request body
 * when onDoScene runs, then the packet is dispatched with this scene as handler, and every reply
 * ends the scene with its error type, code and message.
 */
package scenes;

import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;

import app.netbase.NetScene;
import app.vip.GetLiveVipUserListRequest;
import results.LiveVipUserListResult;

/**
 * Fetches the vip user list of one live room; the reply is read from result.getResponse().
 */
public class LiveVipUserListRequest extends NetScene implements ResponseHandle {
    public LiveVipUserListResult result = new LiveVipUserListResult();
    public long liveId;

    public LiveVipUserListRequest(long liveId) {
        this.liveId = liveId;
    }

    @Override
    public int onDoScene() {
        ((GetLiveVipUserListRequest) result.getRequest()).liveId = liveId;
        return dispatch(result, this);
    }

    @Override
    public int getCmdId() {
        return result.getOP();
    }

    @Override
    public void onResponse(int netId, int errType, int errCode, String errMsg, ITReqResp reqResp) {
        // Success and failure both end the scene here.
        sceneEnd.end(errType, errCode, errMsg, this);
    }
}
