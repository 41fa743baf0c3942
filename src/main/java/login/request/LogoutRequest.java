/*
 * A network scene that sends one token in an OpPacket8705 and reports the result to sceneEnd. The
 * token is stored at construction and copied into the packet body only when onDoScene dispatches,
 * with this object as the response handler.
 */
package login.request;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;

import app.login.request.PhoneCountryCodeRequest;
import app.netbase.NetScene;
import network.packet.OpPacket8705;

/**
 * Description:退出登录请求
 */

public class LogoutRequest extends NetScene implements ResponseHandle {

    public OpPacket8705 request;
    public String token;

    public LogoutRequest(String token) {
        this.request = new OpPacket8705();
        this.token = token;
    }

    @Override
    public int onDoScene() {
        MethodTracer.i(95173);
        //请求包装
        PhoneCountryCodeRequest body = (PhoneCountryCodeRequest) request.getRequest();
        // The token is the only value sent, and it is passed on exactly as given, null included.
        body.lang = this.token;
        int result = dispatch(request, this);
        MethodTracer.o(95173);
        return result;
    }

    @Override
    public int getCmdId() {
        MethodTracer.i(95175);
        int op = request.getOP();
        MethodTracer.o(95175);
        return op;
    }

    @Override
    public long getTimeout() {
        // 120 * 1000 gives 120000, the same as the other request scenes.
        return 120 * 1000;
    }

    @Override
    public void onResponse(int op, int errType, int errCode, String errMsg, ITReqResp resp) {
        MethodTracer.i(95174);
        // The result is reported through the error fields alone, and resp is not read.
        sceneEnd.end(errType, errCode, errMsg, this);
        MethodTracer.o(95174);
    }
}
