/*
 * Sends a transaction-records request built from the constructor values and ends the scene when
 * any reply arrives, without reading the reply body.
 */
package app.request;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;

import app.netbase.NetScene;
import app.netpacket.Op12341Packet;
import app.protocol.zalnera.TransactionRecordsRequest;

public class UserActionRequest extends NetScene implements ResponseHandle {

    public int type;
    public String key;
    public int targetId;
    public int limit;

    //接口的数据包体
    public Op12341Packet request;

    public UserActionRequest(int type,int targetId, int limit, String key) {
        request = new Op12341Packet();
        this.type = type;
        this.targetId = targetId;
        this.limit = limit;
        this.key = key;
    }

    @Override
    public int onDoScene() {
        MethodTracer.i(48376);
        //构建接口的体，设置请求数据，perform 分发
        TransactionRecordsRequest body = (TransactionRecordsRequest) request.getRequest();
        // The names change on the way into the body: targetId is sent as page, key as currency and
        // type as status.
        body.page = targetId;
        body.size = limit;
        body.currency = key;
        body.status = type;
        int result = dispatch(request, this);
        MethodTracer.o(48376);
        return result;
    }

    @Override
    public int getCmdId() {
        MethodTracer.i(48378);
        int op = request.getOP();
        MethodTracer.o(48378);
        return op;
    }

    public boolean isTypeOne() {
        // Compares against the literal 1.
        return type == 1;
    }

    @Override
    public void onResponse(int reqResp, int errType, int errorCode, String errMsg, ITReqResp itReqResp) {
        MethodTracer.i(48377);
        // Every outcome, error or not, only reports the scene end; nothing from the reply is
        // stored here.
        super.sceneEnd.end(errType, errorCode, errMsg, this);
        MethodTracer.o(48377);
    }


}
