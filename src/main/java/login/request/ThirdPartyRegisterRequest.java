/*
 * A network scene that sends fourteen values in an OpPacket8708 and reports the outcome to
 * sceneEnd: account and profile strings, gender, a timestamp, a ByteString signature, extra text,
 * two integer codes and a platform structure. The constructor only stores them. onDoScene copies
 * every one into the packet body and dispatches with this object as the response handler.
 */
package login.request;

import com.google.protobuf.ByteString;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.cylavik.lkit.protocol.LKitPassport;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;

import app.login.request.RegisterRequest;
import app.netbase.NetScene;
import network.packet.OpPacket8708;

/**
 * Description:绑定注册请求
 */

public class ThirdPartyRegisterRequest extends NetScene implements ResponseHandle {
    public OpPacket8708 request;
    public String account;
    public String password;
    public String nickname;
    public String portrait;
    public String email;
    public String phone;
    public String code;
    public String extra;
    public int gender;
    public int type;
    public int network;
    public long timestamp;
    public ByteString signature;
    public LKitPassport.StructLKitBindPlatform platform;


    /**
     * The argument order differs from the field order: gender comes before timestamp and
     * signature, and extra, type and network follow signature. Most parameters are adjacent
     * Strings or ints, so a misplaced argument still compiles.
     */
    public ThirdPartyRegisterRequest(String account, String password, String nickname, String portrait,
                                     String email, String phone, String code, int gender,
                                     long timestamp, ByteString signature, String extra, int type, int network, LKitPassport.StructLKitBindPlatform platform) {
        this.request = new OpPacket8708();
        this.account = account;
        this.password = password;
        this.nickname = nickname;
        this.portrait = portrait;
        this.email = email;
        this.phone = phone;
        this.code = code;
        this.extra = extra;
        this.gender = gender;
        this.type = type;
        this.network = network;
        this.timestamp = timestamp;
        this.signature = signature;
        this.platform = platform;
    }

    @Override
    public int onDoScene() {
        MethodTracer.i(95167);
        //请求包装
        RegisterRequest body = (RegisterRequest) request.getRequest();
        body.lang = account;
        body.phone = password;
        body.code = nickname;
        body.name = portrait;
        body.country = email;
        body.province = phone;
        body.city = code;
        body.gender = gender;
        body.birthday = timestamp;
        body.portrait = signature;
        body.smId = extra;
        body.platform = type;
        body.network = network;
        body.bindPlatform = platform;
        int result = dispatch(request, this);
        MethodTracer.o(95167);
        return result;
    }

    @Override
    public int getCmdId() {
        MethodTracer.i(95169);
        int op = request.getOP();
        MethodTracer.o(95169);
        return op;
    }

    @Override
    public long getTimeout() {
        // 120 * 1000 gives 120000, the same timeout as the other request scenes.
        return 120 * 1000;
    }

    @Override
    public void onResponse(int op, int errType, int errCode, String errMsg, ITReqResp resp) {
        MethodTracer.i(95168);
        // Only errType, errCode and errMsg reach sceneEnd with this scene, and resp is left
        // unread.
        sceneEnd.end(errType, errCode, errMsg, this);
        MethodTracer.o(95168);
    }
}
