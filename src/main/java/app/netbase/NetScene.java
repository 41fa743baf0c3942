/*
 * Base for one network request: dispatch wraps a request in a ReqRespTaskWrapper and submits it to
 * ITNetSvcProxy, within an attempt budget taken from getSecurityLimit. doScene records the end
 * listener, then runs the subclass's onDoScene and returns its result. The response comes back
 * through onResponse, which forwards it to that listener. currentTask and canceled track the
 * single in-flight task, which cancelCurrent and cancel drop.
 */
package app.netbase;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.MultiDispatchState;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;
import com.dorvinia.cylavik.itnet.remote.ITNetSvcProxy;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.itnet.remote.AbstractTaskWrapper;

import app.common.SystemUtils;

public abstract class NetScene implements ResponseHandle {
    /**
     * True between a cancel or end and the next accepted dispatch; while true, cancelCurrent drops
     * the task instead of re-queuing it.
     */
    public boolean canceled = false;
    public ITNetSceneEnd sceneEnd;
    public BaseReqResp netRequest;
    public ReqRespTaskWrapper currentTask;
    /**
     * Elapsed realtime at construction; NetSceneQueue.end logs the time since this.
     */
    public long startTime = SystemUtils.getElapsedRealtime();
    // -99 marks the limit as not yet initialized
    public int retryLimit = -99;

    public abstract int getCmdId();

    public long getTimeout() {
        return 60000;
    }

    public int getSecurityLimit() {
        return 1;
    }

    public MultiDispatchState checkSecurity(ITReqResp reqResp) {
        return MultiDispatchState.EUnchecked;
    }

    public void setRequest(BaseReqResp request) {
        this.netRequest = request;
    }

    /**
     * With the default limit of 1, the first dispatch leaves 0 and any later one is refused.
     */
    public boolean isExhausted() {
        return this.retryLimit <= 0;
    }

    /**
     * Unlike cancel, hands a still-live task back to ITNetSvcProxy.enqueueTask after clearing its
     * references; a task already marked canceled is only dropped.
     */
    public void cancelCurrent() {
        MethodTracer.i(73345);
        ReqRespTaskWrapper task = this.currentTask;
        this.currentTask = null;
        if (task != null && !this.canceled) {
            task.clearRefs();
            ITNetSvcProxy.INSTANCE.enqueueTask(task);
        }
        this.canceled = true;
        MethodTracer.o(73345);
    }

    public int dispatch(ITReqResp reqResp, ResponseHandle callback) {
        MethodTracer.i(73344);
        if (this.netRequest == null && (reqResp instanceof BaseReqResp)) {
            this.netRequest = (BaseReqResp) reqResp;
        }
        // Filled on the first dispatch, so a subclass's getSecurityLimit override is read after
        // construction.
        if (this.retryLimit == -99) {
            this.retryLimit = getSecurityLimit();
        }
        long timeout = getTimeout();
        int securityLimit = getSecurityLimit();
        boolean needAuth = true;
        // The security check runs only for limits above 1; an EFailed result spends one attempt
        // and refuses the dispatch, and any other state falls through.
        if (securityLimit > 1) {
            ReqRespTaskWrapper.LOG.info("initilized security limit count={}", Integer.valueOf(this.retryLimit));
            switch (checkSecurity(reqResp)) {
                case EFailed:
                    ReqRespTaskWrapper.LOG.info("scene security verification not passed, type={}, uri={}", Integer.valueOf(reqResp.getOP()), reqResp.getUri());
                    this.retryLimit--;
                    MethodTracer.o(73344);
                    return -1;
            }
        }
        // Each accepted dispatch spends one attempt and replaces any current task; canceled is
        // cleared after cancelCurrent so the new task counts as live.
        if (!isExhausted()) {
            this.retryLimit--;
            cancelCurrent();
            this.canceled = false;
            ReqRespTaskWrapper task = new ReqRespTaskWrapper(reqResp, callback);
            this.currentTask = task;
            AbstractTaskWrapper setOP = task.setTimeout((int) timeout).setOP(reqResp.getOP());
            // A nonzero flag marks the request as not needing auth.
            if (reqResp.reqRespFlag() != 0) {
                needAuth = false;
            }
            setOP.setNeedAuth(needAuth);
            try {
                ITNetSvcProxy.INSTANCE.submitTask(task);
            } catch (Exception e) {
                MethodTracer.o(73344);
                return -1;
            }
        } else {
            ReqRespTaskWrapper.LOG.info("dispatch failed, scene limited for security, current limit={}", Integer.valueOf(getSecurityLimit()));
            MethodTracer.o(73344);
            return -1;
        }
        MethodTracer.o(73344);
        return 0;
    }

    public int doScene(Object reqData, ITNetSceneEnd netSceneListener) {
        MethodTracer.i(73343);
        this.sceneEnd = netSceneListener;
        int dispatch = onDoScene();
        MethodTracer.o(73343);
        return dispatch;
    }

    public abstract int onDoScene();

    public void cancel() {
        MethodTracer.i(73346);
        ReqRespTaskWrapper task = this.currentTask;
        this.currentTask = null;
        if (task != null) {
            task.clearRefs();
        }
        this.canceled = true;
        MethodTracer.o(73346);
    }

    /**
     * Relies on doScene having set sceneEnd.
     */
    @Override
    public void onResponse(int channelId, int errType, int errCode, String msg, ITReqResp reqResp) {
        MethodTracer.i(73347);
        this.sceneEnd.end(errType, errCode, msg, this);
        MethodTracer.o(73347);
    }
}
