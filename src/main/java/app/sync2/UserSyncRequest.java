/*
 * Encodes a user sync request as protobuf bytes. The message carries the head from getHead, one
 * syncTarget for each non-null target holding only its id, and an optional push config. The fields
 * must be set before encode is called, since encode reads them at that moment.
 */
package app.sync2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.syncstate.model.SyncTarget;
import com.zentezo.hy.common.syncstate.model.syncparam.SyncPushConfig;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.zalnera.ZalneRaBusiness.syncTarget;

import request.RequestBody2;

import java.util.List;

public class UserSyncRequest extends RequestBody2 {
    public List<SyncTarget> targets;
    public SyncPushConfig pushConfig;

    @Override
    public byte[] encode() {
        MethodTracer.i(44951);
        ZalneRaBusiness.RequestUserSync.Builder builder = ZalneRaBusiness.RequestUserSync.newBuilder();
        builder.setHead(getHead());
        // A null or empty list adds no targets, and null entries are skipped; the remaining
        // targets keep their list order.
        if (targets != null && !targets.isEmpty()) {
            for (SyncTarget syncTarget : targets) {
                if (syncTarget != null) {
                    // Only the id of each target is copied into the message.
                    builder.addTargets(ZalneRaBusiness.syncTarget.newBuilder().setId(syncTarget.id).build());
                }
            }
        }

        // With no push config, the field is left unset rather than filled with a default.
        if (pushConfig != null) {
            builder.setPushConfig(pushConfig.toLZPPLivePushConfig());
        }
        byte[] encode = builder.build().toByteArray();
        MethodTracer.o(44951);
        return encode;
    }
}
