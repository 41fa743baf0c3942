/*
 * Runs one emotion-list fetch as a net scene. onDoScene copies performanceId into the packet's
 * request body and dispatches the packet with this object as its response handler. onResponse then
 * passes the error type, code and message on to sceneEnd.
 */
package emotion;

import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;

import app.netbase.NetScene;

/**
 * Fetches the room's emotion list page after performanceId; the reply is read from
 * reqResp.getResponse().pbResp.
 */
public class EmotionRequest extends NetScene implements ResponseHandle {
    public EmotionPacket reqResp = new EmotionPacket();
    public String performanceId;

    public EmotionRequest(String performanceId) {
        this.performanceId = performanceId;
    }

    @Override // app.netbase.NetScene
    public int getCmdId() {
        // The scene's command id is the packet's operation code, so the two always match.
        return this.reqResp.getOP();
    }

    @Override // app.netbase.NetScene
    public int onDoScene() {
        ((EmotionRequestBody) this.reqResp.getRequest()).performanceId = this.performanceId;
        // The copy above has to come first, because the body's encode reads performanceId and
        // leaves a null one out of the request.
        return dispatch(this.reqResp, this);
    }

    @Override // com.dorvinia.cylavik.itnet.network.ResponseHandle
    public void onResponse(int sceneType, int errType, int errCode, String msg, ITReqResp reqResp) {
        this.sceneEnd.end(errType, errCode, msg, this);
    }
}
