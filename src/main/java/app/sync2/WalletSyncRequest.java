/*
 * Encodes a wallet sync request as protobuf bytes. The message carries the head from getHead and
 * one syncTarget, holding only the id, for each non-null entry in targets.
 */
package app.sync2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.syncstate.model.SyncTarget;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.zalnera.ZalneRaBusiness.syncTarget;

import request.RequestBody2;

import java.util.List;

public class WalletSyncRequest extends RequestBody2 {
    public List<SyncTarget> targets;

    @Override
    public byte[] encode() {
        MethodTracer.i(44952);
        ZalneRaBusiness.RequestWalletSync.Builder builder = ZalneRaBusiness.RequestWalletSync.newBuilder();
        builder.setHead(getHead());
        // A null or empty list gives a request with only the head; null entries are skipped and
        // the order is kept.
        if (targets != null && !targets.isEmpty()) {
            for (SyncTarget syncTarget : targets) {
                if (syncTarget != null) {
                    builder.addTargets(ZalneRaBusiness.syncTarget.newBuilder().setId(syncTarget.id).build());
                }
            }
        }
        byte[] encode = builder.build().toByteArray();
        MethodTracer.o(44952);
        return encode;
    }
}
