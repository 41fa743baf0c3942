/*
 * Encodes a user-relations query with the header, user id, the list of user ids and the relation
 * type.
 */
package app.protocol.zalnera;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.util.List;

public class UserRelationsRequest extends request.RequestBody2 {

    public long userId;
    public List userIds;
    public int relationType;

    @Override
    public byte[] encode() {
        MethodTracer.i(48391);
        ZalneRaBusiness.RequestPPUserRelations.Builder builder = ZalneRaBusiness.RequestPPUserRelations.newBuilder();
        builder.setHead(getHead());
        builder.setUserId(userId);
        // userIds must be non-null and free of null elements, because the protobuf addAll call
        // throws NullPointerException in either case.
        builder.addAllUserIds(userIds);
        builder.setRelationType(relationType);
        byte[] bytes = builder.build().toByteArray();
        MethodTracer.o(48391);
        return bytes;
    }
}
