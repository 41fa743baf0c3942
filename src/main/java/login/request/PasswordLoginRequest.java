/*
 * A network scene that sends an account and password in an OpPacket8711 and reports the outcome to
 * sceneEnd. The constructor stores both strings, and onDoScene copies them into the packet body
 * and dispatches with this object as the response handler.
 */
package login.request;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;

import app.login.request.CheckAccountExistRequest;
import app.netbase.NetScene;
import network.packet.OpPacket8711;

/**
 * Description: 用户登录请求
 */

public class PasswordLoginRequest extends NetScene implements ResponseHandle {

    public OpPacket8711 request;
    public String account;
    public String password;

    /**
     * Both parameters are Strings, so passing them in the wrong order compiles without error.
     */
    public PasswordLoginRequest(String account, String password) {
        this.request = new OpPacket8711();
        this.account = account;
        this.password = password;
    }

    @Override
    public int onDoScene() {
        MethodTracer.i(95161);
        //请求包装
        CheckAccountExistRequest body = (CheckAccountExistRequest) request.getRequest();
        body.lang = this.account;
        body.phone = this.password;
        // Whatever dispatch returns is returned unchanged from onDoScene.
        int result = dispatch(request, this);
        MethodTracer.o(95161);
        return result;
    }

    @Override
    public int getCmdId() {
        MethodTracer.i(95163);
        int op = request.getOP();
        MethodTracer.o(95163);
        return op;
    }

    @Override
    public long getTimeout() {
        // 120 * 1000 gives 120000, the same as every other request here.
        return 120 * 1000;
    }

    @Override
    public void onResponse(int op, int errType, int errCode, String errMsg, ITReqResp resp) {
        MethodTracer.i(95162);
        sceneEnd.end(errType, errCode, errMsg, this);
        MethodTracer.o(95162);
    }
}
