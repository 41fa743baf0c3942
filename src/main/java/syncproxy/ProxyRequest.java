/*
 * A scene that sends nothing over the network. onDoScene records a start time and posts a runnable
 * on the service hub. The runnable calls onResponse with zeros and nulls, which invokes the
 * optional callback, logs the elapsed time and ends the scene.
 */
package syncproxy;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.AsyncInvoker;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;

import app.core.AppCore;

import app.common.SystemUtils;
import app.common.Logger2;
import app.netbase.NetScene;

public class ProxyRequest extends NetScene implements ResponseHandle {
    public long startTime3;
    public AsyncInvoker callback;
    public String tag;

    public ProxyRequest(AsyncInvoker callback) {
        // The tag is used only in the log line, so it is null here.
        this(callback, null);
    }

    public ProxyRequest(AsyncInvoker callback, String tag) {
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public int onDoScene() {
        // Returns 0 at once. The response comes later from the posted runnable, never inside this
        // call.
        MethodTracer.i(146202);
        startTime3 = SystemUtils.getElapsedRealtime();
        AppCore.getServiceHub().post(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(146201);
                onResponse(0, 0, 0, null, null);
                MethodTracer.o(146201);
            }
        });
        MethodTracer.o(146202);
        return 0;
    }

    @Override
    public int getCmdId() {
        // -1 is the command id because no command is actually sent.
        return -1;
    }

    @Override
    public void onResponse(int netId, int errType, int errCode, String errMsg, ITReqResp reqResp) {
        MethodTracer.i(146203);
        // The callback is optional. Logging and invoke happen only when it is set, but sceneEnd
        // fires either way, so the scene always ends.
        if (callback != null) {
            // The cost is measured from startTime3, which onDoScene sets.
            Logger2.log("local proxy [%s] end, cost=%d", tag, SystemUtils.elapsedSince(startTime3));
            callback.invoke(null);
        }

        sceneEnd.end(0, 0, null, this);
        MethodTracer.o(146203);
    }
}
