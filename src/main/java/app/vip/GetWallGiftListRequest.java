/*
 * Serializes a request of head, wallId and an optional count into bytes through a generated
 * builder, with MethodTracer enter and exit calls around the encoding.
 */
package app.vip;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness;
import request.RequestBody2;

/**
 * @description  获取礼物墙列表请求包
 */
public class GetWallGiftListRequest extends RequestBody2 {
    public long wallId;
    public int count = -1; // 分页量，小于1时不传

    @Override
    public byte[] encode() {
        MethodTracer.i(29603);
        // 构造请求包
        ZalneRaBusiness.RequestLZPPGetWallGiftList.Builder builder = ZalneRaBusiness.RequestLZPPGetWallGiftList.newBuilder();
        builder.setHead(getHead());
        builder.setWallId(wallId);
        // With the default -1, or with 0, the count is left unset; for example, a count of 20 is
        // written as 20.
        if (count >= 1) {
            builder.setCount(count);
        }
        byte[] bytes =  builder.build().toByteArray();
        MethodTracer.o(29603);
        return bytes;
    }
}
