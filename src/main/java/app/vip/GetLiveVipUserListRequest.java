/*
 * Serializes a request made of the common head and liveId into bytes through a generated builder,
 * with MethodTracer enter and exit calls around the encoding.
 */
package app.vip;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness;
import request.RequestBody2;

/**
 * @description  获取直播间vip用户列表请求包
 */
public class GetLiveVipUserListRequest extends RequestBody2 {
    /**
     * Read on each encode call, so it must be assigned before encoding.
     */
    public long liveId;

    @Override
    public byte[] encode() {
        MethodTracer.i(29602);
        // 构造请求包
        ZalneRaBusiness.RequestLZPPGetLiveVipUserList.Builder builder = ZalneRaBusiness.RequestLZPPGetLiveVipUserList.newBuilder();
        builder.setHead(getHead());
        builder.setLiveId(liveId);
        byte[] bytes = builder.build().toByteArray();
        MethodTracer.o(29602);
        return bytes;
    }
}
