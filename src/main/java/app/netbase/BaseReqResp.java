/*
 * Base for request/response pairs: subclasses build the request and response bodies. This class
 * exposes them through the network interface, together with a sequence number, a retry count and a
 * scene id.
 */
package app.netbase;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITBaseClientPacket;
import com.dorvinia.cylavik.itnet.network.ITBaseServerPacket;
import com.dorvinia.cylavik.itnet.network.ITReqResp;

import request.RequestBody2;
import response.ResponseBody2;

/**
 * 统一协议对象
 *
 */
public abstract class BaseReqResp implements ITReqResp {

    public int seq;

    public int retryCount;

    public long sceneId;

    /**
     * Called on every getRequest; nothing here caches the result.
     */
    public abstract RequestBody2 buildRequest();

    public abstract ResponseBody2 buildResponse();

    public RequestBody2 createRequest() {
        MethodTracer.i(73369);
        RequestBody2 request = buildRequest();
        MethodTracer.o(73369);
        return request;
    }

    public ResponseBody2 createResponse() {
        MethodTracer.i(73370);
        ResponseBody2 response = buildResponse();
        MethodTracer.o(73370);
        return response;
    }

    @Override
    public ITBaseServerPacket getResponse() {
        MethodTracer.i(73372);
        ResponseBody2 response = createResponse();
        MethodTracer.o(73372);
        return response;
    }

    @Override
    public int reqRespFlag() {
        // Same constant for every subclass.
        return 1;
    }

    @Override
    public int getSeq() {
        return this.seq;
    }

    @Override
    public void setSeq(int seq) {
        this.seq = seq;
    }

    @Override
    public long getSceneId() {
        MethodTracer.i(73371);
        // Zero marks an unset id. The first call stamps it with System.nanoTime, and later calls
        // return that same value.
        if (sceneId == 0L) {
            sceneId = System.nanoTime();
        }
        long l = sceneId;
        MethodTracer.o(73371);
        return l;
    }

    @Override
    public int getRetryCount() {
        return this.retryCount;
    }

    @Override
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public ITBaseClientPacket getRequest() {
        MethodTracer.i(73373);
        RequestBody2 request = createRequest();
        MethodTracer.o(73373);
        return request;
    }

}
