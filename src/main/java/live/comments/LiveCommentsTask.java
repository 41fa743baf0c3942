/*
 * Runs one latest-comments fetch for a live. onDoScene copies the constructor arguments into the
 * packet's request and dispatches it with this task as the handler. onResponse stores nothing
 * itself and only forwards the error values to sceneEnd. Callers then read the result through
 * getComments, getLiveComments and getRequestInterval, all of which pull from the packet's typed
 * response.
 */
package live.comments;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.service.roomChat.bean.ResponseLiveCommentsData;
import com.zentezo.hy.live.service.roomChat.bean.ResponseLiveCommentsWrapper;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import app.netbase.NetScene;

public class LiveCommentsTask extends NetScene implements ResponseHandle {

    public long liveId;
    public String performanceId;
    public int requestFlag;
    public LiveCommentsPacket packet = new LiveCommentsPacket();


    public LiveCommentsTask(long liveId, String performanceId, int requestFlag) {
        this.liveId = liveId;
        this.performanceId = performanceId;
        this.requestFlag = requestFlag;
    }

    @Override
    public int onDoScene() {
        MethodTracer.i(17005);
        {
            // The task's fields are copied onto the request just before dispatch, and dispatch's
            // return value becomes the scene result.
            LiveCommentsRequest request = (LiveCommentsRequest) packet.createRequest();
            request.liveId = liveId;
            request.performanceId = this.performanceId;
            request.requestFlag = requestFlag;
            int ret = dispatch(packet, this);
            MethodTracer.o(17005);
            return ret;
        }
    }

    @Override
    public long getTimeout() {
        return 8 * 1000;
    }

    @Override
    public void onResponse(int cmdId, int errType, int errCode,
                           String errorMsg, ITReqResp arg4) {
        MethodTracer.i(17006);
        // Success and failure end the scene the same way, and parsed data stays on the packet for
        // the getters below.
        sceneEnd.end(errType, errCode, errorMsg, this);
        MethodTracer.o(17006);
    }

    @Override
    public int getCmdId() {
        MethodTracer.i(17007);
        int op = packet.getOP();
        MethodTracer.o(17007);
        return op;
    }

    /**
     * Returns null when there is no typed response. It can also return null when parseLength threw
     * before assigning the message.
     */
    public LZLiveBusinessPtlbuf.ResponseLiveLatestComments getComments() {
        MethodTracer.i(17008);
        LZLiveBusinessPtlbuf.ResponseLiveLatestComments response = null;
        if (packet.typedResponse() != null) {
            response = packet.typedResponse().response;
        }
        MethodTracer.o(17008);
        return response;
    }

    public ResponseLiveCommentsData getLiveComments() {
        MethodTracer.i(17010);
        LZLiveBusinessPtlbuf.ResponseLiveLatestComments response = getComments();
        // Only a response carrying a wrapper is converted, and the task's liveId is handed to
        // getResponseLiveCommentsData.
        if (response != null && response.hasWrapper()) {
            ResponseLiveCommentsWrapper wrapper = new ResponseLiveCommentsWrapper(response.getWrapper());
            ResponseLiveCommentsData liveCommentsData = wrapper.getResponseLiveCommentsData(liveId);
            MethodTracer.o(17010);
            return liveCommentsData;
        }
        MethodTracer.o(17010);
        return null;

    }

    public int getRequestInterval() {
        MethodTracer.i(17009);
        // Falls back to 0 whenever getComments returns null.
        int interval =  getComments() != null ? getComments().getRequestInterval() : 0;
        MethodTracer.o(17009);
        return interval;
    }

    public long getLiveId() {
        return liveId;
    }

}
