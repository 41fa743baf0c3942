/*
 * Encodes a request that updates a VIP privilege switch, made of the common head and a converted
 * switch object, into bytes through a generated builder. MethodTracer enter and exit calls wrap
 * the encoding.
 */
package app.vip;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.bean.StructLZPPVipPrivilegeSwitch;
import com.zentezo.zalnera.ZalneRaBusiness;
import request.RequestBody2;

/**
 * @description  更新用户VIP特权开关请求包
 */
public class UpdateVipPrivilegeSwitchRequest extends RequestBody2 {
    /**
     * Starts as null, so callers assign it before calling encode.
     */
    public StructLZPPVipPrivilegeSwitch privilegeSwitch = null; //用户VIP特权开关对象

    @Override
    public byte[] encode() {
        MethodTracer.i(29605);
        // 构造请求包
        ZalneRaBusiness.RequestLZPPUpdateUserVipPrivilegeSwitch.Builder builder = ZalneRaBusiness.RequestLZPPUpdateUserVipPrivilegeSwitch.newBuilder();
        builder.setHead(getHead());
        // StructLZPPVipPrivilegeSwitch.from converts the stored object into the type the builder
        // takes.
        builder.setPrivilegeSwitch(StructLZPPVipPrivilegeSwitch.from(privilegeSwitch));
        byte[] bytes = builder.build().toByteArray();
        MethodTracer.o(29605);
        return bytes;
    }
}
