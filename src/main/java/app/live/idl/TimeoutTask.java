/*
 * Runnable posted by scheduleTimeout that fails a request still pending after the delay.
 */
package app.live.idl;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.liveinteractive.idl.IDLResultCallback;

public class TimeoutTask implements Runnable {
    public IDLResultCallback callback;
    public BaseIDLRequest request;

    public TimeoutTask(BaseIDLRequest request, IDLResultCallback callback) {
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void run() {
        MethodTracer.i(67679);
        // A cancelled request gets no callback. Otherwise state 1 is set first, so a late response
        // is dropped, and then -98 is reported with an empty request string.
        if (request != null  && callback != null && !request.isCancelled()) {
            AudioLogger.logError("TimeOutTask", "LTHRIFTY 接口返回超时");
            request.setState(1);
            callback.onResultFailure(-98, "timeout", "");
        }
        MethodTracer.o(67679);
    }
}
