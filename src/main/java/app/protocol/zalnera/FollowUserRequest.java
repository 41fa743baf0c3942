/*
 * Encodes a follow request in which the header, type and target id are always sent.
 */
package app.protocol.zalnera;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness;

public class FollowUserRequest extends request.RequestBody2 {

    public int type;
    public long targetId;
    public long lastId;

    @Override
    public byte[] encode() {
        MethodTracer.i(48388);
        ZalneRaBusiness.RequestPPFollowUser.Builder builder = ZalneRaBusiness.RequestPPFollowUser.newBuilder();
        builder.setHead(getHead());
        builder.setType(type);
        builder.setTargetId(targetId);
        // lastId is sent only when it is positive, so 0 or a negative value leaves it out of the
        // message.
        if (lastId > 0) {
            builder.setLastId(lastId);
        }
        byte[] bytes = builder.build().toByteArray();
        MethodTracer.o(48388);
        return bytes;
    }
}
