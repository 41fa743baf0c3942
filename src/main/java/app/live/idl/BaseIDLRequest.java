/*
 * Holds what one IDL request shares with its handlers: a cancel flag, the in-flight Future, the
 * result callback and a timeout task bound to both. A subclass sends the call and then schedules
 * the timeout, and its response handlers remove that timeout again.
 */
package app.live.idl;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.itnet.lthrift.service.Future;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.liveinteractive.idl.IDLClientCenter;
import com.dorvinia.cylavik.liveinteractive.idl.IDLResultCallback;

public class BaseIDLRequest {
    public boolean cancelled = false;
    public Future pendingRequest;
    public IDLResultCallback callback;
    public TimeoutTask timeoutTask;
    public String logTag = "BaseIDLRequest";
    // 0 请求初始态，未发出
    // -1 请求中
    // 1 请求结束
    public int state = 0;

    public BaseIDLRequest(IDLResultCallback callback) {
        this.callback = callback;
        timeoutTask = new TimeoutTask(this, callback);
    }


    /**
     * The flag is set before the Future is cancelled, so a handler that still runs sees the
     * request as cancelled. A timeout that is still posted also checks this flag and reports
     * nothing.
     */
    public void cancelRequest() {
        MethodTracer.i(67658);
        AudioLogger.logInfo("BaseIDLRequest", "cancelRequest " + logTag);
        cancelled = true;
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        MethodTracer.o(67658);
    }

    public void removeTimeoutTask() {
        MethodTracer.i(67660);
        IDLClientCenter.getHandler().removeCallbacks(timeoutTask);
        MethodTracer.o(67660);
    }


    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isSuccessCode(int code) {
        return code == 0;
    }

    /**
     * Posts the single timeoutTask instance on the shared IDL handler with a 5000 ms delay.
     * removeTimeoutTask takes that same instance off.
     */
    public void scheduleTimeout() {
        MethodTracer.i(67659);
        IDLClientCenter.getHandler().postDelayed(timeoutTask, 5000L);
        MethodTracer.o(67659);
    }


    public void setState(int state) {
        this.state = state;
    }

}
