/*
 * Runs one gift polling request. onDoScene copies the room id, performance id and timestamp into
 * the protocol's request packet, then dispatches it with this scene as the response handle.
 * onResponse forwards the outcome to sceneEnd. getCmdId returns the protocol's operation code.
 */
package live.gift;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;

import app.netbase.NetScene;

public class GiftPollingScene extends NetScene implements ResponseHandle {
    public GiftPollingProtocol protocol = new GiftPollingProtocol();

    /**
     * 直播间id
     */
    public long liveId;

    public String performanceId;
    public long timestamp;
    /**
     * Returned by getTimeout. It defaults to 10000 and can be changed before the scene runs.
     */
    public long timeout = 10000L;

    public GiftPollingScene(long liveId, String performanceId, long timestamp) {
        this.liveId = liveId;
        this.performanceId = performanceId;
        this.timestamp = timestamp;
    }

    @Override
    public int onDoScene() {
        MethodTracer.onMethodEnter(15324);
        // Fields are copied at dispatch time, so changes made to this scene after construction but
        // before onDoScene are still sent.
        GiftPollingRequestPacket requestScene = (GiftPollingRequestPacket) protocol.createRequest();
        requestScene.liveId = liveId;
        requestScene.performanceId = performanceId;
        requestScene.timestamp = timestamp;
        int ret = dispatch(protocol, this);
        MethodTracer.onMethodExit(15324);
        return ret;
    }

    @Override
    public int getCmdId() {
        MethodTracer.onMethodEnter(15325);
        int op = protocol.getOP();
        MethodTracer.onMethodExit(15325);
        return op;
    }

    @Override
    public long getTimeout() {
        return timeout;
    }

    @Override
    public void onResponse(int netId, int errType, int errCode, String errMsg, ITReqResp itReqResp) {
        MethodTracer.onMethodEnter(15326);
        // errType, errCode and errMsg are passed on together with this scene. netId and itReqResp
        // are not forwarded.
        sceneEnd.end(errType, errCode, errMsg, this);
        MethodTracer.onMethodExit(15326);
    }
}
