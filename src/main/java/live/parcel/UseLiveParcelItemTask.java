/*
 * Network task that sends one use-parcel-item request. The constructor stores the call parameters
 * in public fields and fixes flag at 3. onDoScene copies every field into the packet's request and
 * dispatches the packet with this task as the response handler. onResponse passes the error type,
 * code and message to sceneEnd with this task, so the caller learns the outcome there. The request
 * must be dispatched through onDoScene before any response can arrive.
 */
package live.parcel;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;

import java.util.List;

import app.netbase.NetScene;

public class UseLiveParcelItemTask extends NetScene implements ResponseHandle {
    public UseLiveParcelItemReqResp packet;
    public long itemId;
    public long liveId;
    public long targetUserId;
    public long flag;
    public int type;
    public String countString;
    public int repeatType;
    public int repeatCount;
    public long transactionId;
    public List targetUserIds;
    public int giftReceiveStatus;
    public int scene;

    /**
     * The parameter order differs from the field order, and scene and giftReceiveStatus are
     * adjacent ints, so swapping those two arguments still compiles but sends wrong values.
     */
    public UseLiveParcelItemTask(long liveId, long itemId, long targetUserId, int type,List<Long> targetUserIds, String countString,
                                 int repeatType, int repeatCount, long transactionId, int scene, int giftReceiveStatus) {

        packet = new UseLiveParcelItemReqResp();
        this.liveId = liveId;
        this.itemId = itemId;
        this.targetUserId = targetUserId;
        // flag is not a constructor parameter, so every task starts with 3. Code can reassign the
        // public field before onDoScene to send something else.
        this.flag = 3L;
        this.type = type;
        this.countString = countString;
        this.repeatType = repeatType;
        this.repeatCount = repeatCount;
        this.transactionId = transactionId;
        this.targetUserIds = targetUserIds;
        this.giftReceiveStatus = giftReceiveStatus;
        this.scene = scene;
    }

    @Override
    public int onDoScene() {
        MethodTracer.i(15353);
        // Fields are copied into the request here rather than in the constructor, so changes to
        // the public fields before onDoScene still reach the server.
        UseLiveParcelItemRequest request = (UseLiveParcelItemRequest)packet.createRequest();
        request.itemId = itemId;
        request.liveId = liveId;
        request.targetUserId = targetUserId;
        request.flag = flag;
        request.type = type;
        request.targetUserIds = targetUserIds;
        request.countString = countString;
        request.repeatType = repeatType;
        request.repeatCount = repeatCount;
        request.transactionId = transactionId;
        request.scene = scene;
        request.giftReceiveStatus = giftReceiveStatus;

        // dispatch sends the packet and registers this task for onResponse. Its return value is
        // handed back to the caller as the request id.
        int reqId = dispatch(packet, this);

        MethodTracer.o(15353);
        return reqId;
    }

    @Override
    public int getCmdId() {
        MethodTracer.i(15355);
        // The command id is the operation code of the packet, 4785.
        int cmdId = packet.getOP();
        MethodTracer.o(15355);
        return cmdId;
    }

    @Override
    public void onResponse(int requestId, int errType, int errCode, String errMsg, ITReqResp scene) {
        MethodTracer.i(15354);
        // The requestId and the scene argument are ignored. This task itself is reported as the
        // finished scene.
        sceneEnd.end(errType, errCode, errMsg, this);
        MethodTracer.o(15354);
    }
}
