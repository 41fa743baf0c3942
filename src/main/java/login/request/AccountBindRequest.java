/*
 * A network scene that sends a token, openId, nickname and portrait in an OpPacket8706 and reports
 * the result. The constructor only stores the values. onDoScene copies them into the packet body
 * and dispatches the packet with this object as the response handler, and onResponse forwards the
 * error fields to sceneEnd. The public fields are read only in onDoScene, so any change made to
 * them after construction is what gets sent.
 */
package login.request;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;

import app.login.request.PhoneCodeSendRequest;
import app.netbase.NetScene;
import network.packet.OpPacket8706;

/**
 * Description:账号绑定第三方登录平台请求
 */

public class AccountBindRequest extends NetScene implements ResponseHandle {

    public OpPacket8706 request;
    public String token;
    public String openId;
    public String nickname;
    public String portrait;
    public AccountBindRequest(String token, String openId, String nickname, String portrait) {
        this.request = new OpPacket8706();
        this.token = token;
        this.openId = openId;
        this.nickname = nickname;
        this.portrait = portrait;
    }

    @Override
    public int onDoScene() {
        MethodTracer.i(95170);
        //请求包装
        PhoneCodeSendRequest body = (PhoneCodeSendRequest) request.getRequest();
        body.lang = this.token;
        body.phone = this.openId;
        body.extra = this.nickname;
        body.sign = this.portrait;
        // The return value of dispatch is passed straight back to the caller of onDoScene.
        int result = dispatch(request, this);
        MethodTracer.o(95170);
        return result;
    }

    @Override
    public int getCmdId() {
        MethodTracer.i(95172);
        int op = request.getOP();
        MethodTracer.o(95172);
        return op;
    }

    @Override
    public long getTimeout() {
        // 120 * 1000 evaluates to 120000, the same timeout that each request class here returns.
        return 120 * 1000;
    }

    @Override
    public void onResponse(int op, int errType, int errCode, String errMsg, ITReqResp resp) {
        MethodTracer.i(95171);
        // resp is not read here. The outcome reaches sceneEnd only as errType, errCode and errMsg,
        // together with this scene.
        sceneEnd.end(errType, errCode, errMsg, this);
        MethodTracer.o(95171);
    }
}
