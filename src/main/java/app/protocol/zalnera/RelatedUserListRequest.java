/*
 * Encodes a related-user list query carrying the header, user id, page, size and keyword, and
 * writes every field on every call.
 */
package app.protocol.zalnera;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness;

public class RelatedUserListRequest extends request.RequestBody2 {

    public long userId;
    public int page;
    public int size;
    public String keyword;

    @Override
    public byte[] encode() {
        MethodTracer.i(48389);
        ZalneRaBusiness.RequestPPRelatedUserList.Builder builder = ZalneRaBusiness.RequestPPRelatedUserList.newBuilder();
        builder.setHead(getHead());
        builder.setUserId(userId);
        builder.setPage(page);
        builder.setSize(size);
        // keyword must be non-null, because generated protobuf string setters throw
        // NullPointerException on null.
        builder.setKeyword(keyword);
        byte[] bytes = builder.build().toByteArray();
        MethodTracer.o(48389);
        return bytes;
    }
}
