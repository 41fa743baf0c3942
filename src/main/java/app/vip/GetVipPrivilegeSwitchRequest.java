/*
 * Encodes a request that carries only the common head from getHead, serialized to bytes by a
 * generated builder. MethodTracer enter and exit calls bracket the work, and with no fields of its
 * own every instance encodes the same apart from the head.
 */
package app.vip;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness;
import request.RequestBody2;

/**
 * @description  查询用户VIP特权开关请求包
 */
public class GetVipPrivilegeSwitchRequest extends RequestBody2 {
    @Override
    public byte[] encode() {
        MethodTracer.i(29601);
        // 构造请求包
        ZalneRaBusiness.RequestLZPPGetUserVipPrivilegeSwitch.Builder builder = ZalneRaBusiness.RequestLZPPGetUserVipPrivilegeSwitch.newBuilder();
        builder.setHead(getHead());
        byte[] bytes = builder.build().toByteArray();
        MethodTracer.o(29601);
        return bytes;
    }
}
