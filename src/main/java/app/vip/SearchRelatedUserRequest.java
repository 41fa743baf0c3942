/*
 * Encodes a search request made of head, keyword, userId and page into bytes through a generated
 * builder, with MethodTracer enter and exit calls wrapping the encoding.
 */
package app.vip;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness;
import request.RequestBody2;

/**
 * @description  搜索相关用户请求包
 */
public class SearchRelatedUserRequest extends RequestBody2 {
    public long userId;    // 关系链用户ID
    public String keyword; // 搜索关键字
    public int page;       // 搜索页码
    public  String extra;

    @Override
    public byte[] encode() {
        MethodTracer.i(29604);
        // 构造请求包
        ZalneRaBusiness.RequestPPSearchRelatedUser.Builder builder = ZalneRaBusiness.RequestPPSearchRelatedUser.newBuilder();
        builder.setHead(getHead());
        // These three are written on every encode, so keyword should hold a value and page is sent
        // even when it is 0.
        builder.setKeyword(keyword);
        builder.setUserId(userId);
        builder.setPage(page);
        byte[] bytes = builder.build().toByteArray();
        MethodTracer.o(29604);
        return bytes;
    }
}
