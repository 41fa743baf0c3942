/*
 * Packs a finished task's result (handle, task id, error type and code, request) into a Runnable,
 * so ReqRespTaskWrapper can hand the response callback to a scheduler; run forwards the values
 * unchanged to dispatchResponse.
 */
package app.netbase;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;

public final class ResponseRunnable implements Runnable {
    /**
     * Strong references: once created, the handle and request stay reachable until this runnable
     * is released, even after the wrapper clears its weak references.
     */
    public final ResponseHandle responseHandle;
    public final int taskId;
    public final int errType;
    public final int errCode;
    public final ITReqResp reqResp;

    public ResponseRunnable(ResponseHandle responseHandle, int taskId, int errType, int errCode, ITReqResp reqResp) {
        this.responseHandle = responseHandle;
        this.taskId = taskId;
        this.errType = errType;
        this.errCode = errCode;
        this.reqResp = reqResp;
    }

    public static Runnable create(ResponseHandle responseHandle, int taskId, int errType, int errCode, ITReqResp reqResp) {
        MethodTracer.i(73375);
        ResponseRunnable responseRunnable = new ResponseRunnable(responseHandle, taskId, errType, errCode, reqResp);
        MethodTracer.o(73375);
        return responseRunnable;
    }

    @Override
    public void run() {
        MethodTracer.i(73374);
        ReqRespTaskWrapper.dispatchResponse(this.responseHandle, this.taskId, this.errType, this.errCode, this.reqResp);
        MethodTracer.o(73374);
    }
}
