/*
 * A network scene that sends an account, password, openId, token, two integer codes and a platform
 * structure in an OpPacket8707, then reports the result. The constructor stores the values,
 * onDoScene copies them into the packet body and dispatches with this object as handler, and
 * onResponse passes the error fields to sceneEnd. The fields are read only when onDoScene runs.
 */
package login.request;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.cylavik.lkit.protocol.LKitPassport;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;

import app.login.request.LoginRequest;
import app.netbase.NetScene;
import network.packet.OpPacket8707;

/**
 * Description:第三方登录的账号绑定请求
 */

public class BindPlatformLoginRequest extends NetScene implements ResponseHandle {
    public OpPacket8707 request;
    public String account;
    public String password;
    public String openId;
    public String token;
    public int network;
    public int loginType;
    public LKitPassport.StructLKitBindPlatform platform;

    /**
     * network and loginType are adjacent ints and several String parameters sit side by side, so
     * swapped arguments compile without error. Check the order at each call site.
     */
    public BindPlatformLoginRequest(String account, String password, String openId, String token, int network, int loginType, LKitPassport.StructLKitBindPlatform platform) {
        this.request = new OpPacket8707();
        this.account = account;
        this.password = password;
        this.openId = openId;
        this.token = token;
        this.network = network;
        this.loginType = loginType;
        this.platform = platform;

    }

    @Override
    public int onDoScene() {
        MethodTracer.i(95164);
        //请求包装
        LoginRequest body = (LoginRequest) request.getRequest();
        body.lang = this.account;
        body.phone = this.password;
        body.code = this.openId;
        body.smId = this.token;
        body.platform = this.network;
        body.network = this.loginType;
        body.bindPlatform = this.platform;
        int result = dispatch(request, this);
        MethodTracer.o(95164);
        return result;
    }

    @Override
    public int getCmdId() {
        MethodTracer.i(95166);
        int op = request.getOP();
        MethodTracer.o(95166);
        return op;
    }

    @Override
    public long getTimeout() {
        // 120 * 1000 gives 120000, matching the other request classes.
        return 120 * 1000;
    }

    @Override
    public void onResponse(int op, int errType, int errCode, String errMsg, ITReqResp resp) {
        MethodTracer.i(95165);
        // Only the error type, code and message reach sceneEnd, along with this scene, and resp is
        // not read.
        sceneEnd.end(errType, errCode, errMsg, this);
        MethodTracer.o(95165);
    }
}
