/*
 * Base NetScene for live requests. The constructor obtains a request from the subclass, stores it,
 * and derives the parser from it. onDoScene dispatches that request with this task as the response
 * handler. onResponse forwards the outcome to the scene's end callback.
 */
package app.network;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.network.base.IBaseLiveResponse;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;

import app.netbase.BaseReqResp;
import app.netbase.NetScene;

import request.RequestBody2;

/**
 * 直播网络请求任务
 */
public abstract class LiveNetworkTask extends NetScene implements ResponseHandle {


    public BaseReqResp request;

    public RequestBody2 parser;

    /**
     * createRequest runs here, before any subclass field initializers, so implementations must not
     * depend on their own instance fields.
     */
    public LiveNetworkTask() {
        BaseReqResp baseReqResp = createRequest();
        // The request is stored both in this class's field and through NetScene's setRequest.
        // getParser below reads the field, so setRequest2 must run first.
        setRequest2(baseReqResp);
        setRequest(baseReqResp);
        this.parser = getParser();
    }


    @Override
    public int onDoScene() {
        MethodTracer.i(44883);
        // This task is passed as the ResponseHandle, so the dispatched request's result comes back
        // through onResponse.
        int dispatch = dispatch(request, this);
        MethodTracer.o(44883);
        return dispatch;
    }

    @Override
    public int getCmdId() {
        MethodTracer.i(44884);
        int op = request.getOP();
        MethodTracer.o(44884);
        return op;
    }

    /**
     * Calls request.createRequest once and caches the result. During construction parser is still
     * null, so the first call builds it, and later calls return the same object.
     */
    public RequestBody2 getParser() {
        MethodTracer.i(44886);
        if (null != parser) {
            MethodTracer.o(44886);
            return this.parser;
        }
        parser = request.createRequest();
        MethodTracer.o(44886);
        return parser;
    }

    public Object getResponseData() {
        MethodTracer.i(44885);
        // The cast assumes the subclass's request implements IBaseLiveResponse; if it does not,
        // the cast throws ClassCastException.
        IBaseLiveResponse reqResp = (IBaseLiveResponse)request;
        Object responseData = reqResp.getResponseData();
        MethodTracer.o(44885);
        return responseData;
    }

    public abstract BaseReqResp createRequest();


    public void setRequest2(BaseReqResp baseReqResp) {
        this.request = baseReqResp;
    }

    @Override
    public void onResponse(int op, int errType, int errCode, String errMsg, ITReqResp reqResp) {
        MethodTracer.i(44882);
        // The op and reqResp arguments are not used. The scene's end listener gets the error type,
        // code, message and this task.
        sceneEnd.end(errType, errCode, errMsg, this);
        MethodTracer.o(44882);
    }
}
