/*
 * A network scene that sends an account, a code and a password in an OpPacket8712, then reports
 * the outcome to sceneEnd. The values are stored at construction and copied into the packet body
 * in onDoScene, which dispatches with this object as the response handler.
 */
package login.request;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;

import app.login.request.VerifyPhoneCodeRequest;
import app.netbase.NetScene;
import network.packet.OpPacket8712;

/**
 * Description:修改密码请求
 */

public class ResetPasswordRequest extends NetScene implements ResponseHandle {

    public OpPacket8712 request;
    public String account;
    public String code;
    public String password;

    /**
     * Three String parameters, account, code and password, are taken in that order, and swapping
     * any two of them compiles without error.
     */
    public ResetPasswordRequest(String account, String code, String password) {
        this.request = new OpPacket8712();
        this.account = account;
        this.code = code;
        this.password = password;
    }

    @Override
    public int onDoScene() {
        MethodTracer.i(95176);
        //请求包装
        VerifyPhoneCodeRequest body = (VerifyPhoneCodeRequest) request.getRequest();
        body.lang = account;
        body.phone = code;
        body.code = password;
        // The result of dispatch is returned as-is from onDoScene.
        int result = dispatch(request, this);
        MethodTracer.o(95176);
        return result;
    }

    @Override
    public int getCmdId() {
        MethodTracer.i(95178);
        int op = request.getOP();
        MethodTracer.o(95178);
        return op;
    }

    @Override
    public long getTimeout() {
        // 120 * 1000 gives 120000, as in the other request classes.
        return 120 * 1000;
    }

    @Override
    public void onResponse(int op, int errType, int errCode, String errMsg, ITReqResp resp) {
        MethodTracer.i(95177);
        // resp is not read, so the outcome reaches sceneEnd only through its error fields and this
        // scene.
        sceneEnd.end(errType, errCode, errMsg, this);
        MethodTracer.o(95177);
    }
}
