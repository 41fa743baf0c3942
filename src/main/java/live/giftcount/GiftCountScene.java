/*
 * Runs one gift count request. onDoScene puts the performance id into the protocol's request and
 * dispatches it with this scene as the handler, and getCmdId reports the protocol's command id.
 */
package live.giftcount;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;

import app.netbase.NetScene;

public class GiftCountScene extends NetScene implements ResponseHandle {

    public String performanceId;

    public GiftCountScene(String performanceId) {
        this.performanceId = performanceId;
    }

    public GiftCountProtocol protocol = new GiftCountProtocol();


    @Override
    public int onDoScene() {
        MethodTracer.i(15320);
        GiftCountRequest request = (GiftCountRequest) protocol.createRequest();
        request.performanceId = performanceId;
        int result = dispatch(protocol, this);
        MethodTracer.o(15320);
        return result;
    }

    @Override
    public int getCmdId() {
        MethodTracer.i(15321);
        int op = protocol.getOP();
        MethodTracer.o(15321);
        return op;
    }

    /**
     * Does no parsing of its own and never inspects itReqResp. It only passes the error type, code
     * and message on to sceneEnd, whatever their values.
     */
    @Override
    public void onResponse(int reqResp, int errType, int errCode, String errMsg, ITReqResp itReqResp) {
        MethodTracer.i(15319);
        sceneEnd.end(errType, errCode, errMsg, this);
        MethodTracer.o(15319);
    }
}
