/*
 * Runs one comment sync. The constructor copies the ids, and onDoScene loads them and the live id
 * into the protocol's request and dispatches it with this task as the handler. onResponse later
 * reports the outcome through sceneEnd, and getCmdId reports the protocol's operation code.
 */
package livecomment;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import app.netbase.NetScene;

import java.util.ArrayList;
import java.util.List;

public class SyncLiveCommentsTask extends NetScene implements ResponseHandle {

    public SyncLiveCommentsProtocol protocol;
    public List<Long> ids;
    public long liveId;

    public SyncLiveCommentsTask(long liveId, List<Long> ids) {
        protocol = new SyncLiveCommentsProtocol();
        // Copying means later changes to the caller's list don't alter what is sent; a null list,
        // or a null element being unboxed to long, throws NullPointerException here.
        this.ids = new ArrayList<>();
        for (long id:ids) {
            this.ids.add(id);
        }
        this.liveId = liveId;
    }

    @Override
    public int getCmdId() {
        MethodTracer.i(17002);
        int op = protocol.getOP(); //返回操作码
        MethodTracer.o(17002);
        return op;
    }

    @Override
    public int onDoScene() {
        MethodTracer.i(17003);
        SyncLiveCommentsRequest request = (SyncLiveCommentsRequest) protocol.getRequest();
        request.ids = ids;
        request.liveId = liveId;
        int result = dispatch(protocol, this);
        MethodTracer.o(17003);
        return result;
    }

    @Override
    public void onResponse(int index, int errType, int errCode, String errMsg, ITReqResp req) {
        MethodTracer.i(17004);
        if ((errType == 0 || errType == 4) && req != null) {
            LZLiveBusinessPtlbuf.ResponseSyncLiveComments response = ((SyncLiveCommentsResponse)req.getResponse()).response;

        }
        // Reached for every error type, so the scene ends whether or not the response was read.
        sceneEnd.end(errType, errCode, errMsg, this);
        MethodTracer.o(17004);
    }
}
