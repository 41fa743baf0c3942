/*
 * Encodes a user-sync request into protobuf bytes: the shared header, one target entry per sync
 * target id, and an optional push config.
 */
package com.zentezo.zalnera.managers.syncstate.network.clientpackets;

import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.hy.common.syncstate.model.SyncTarget;
import com.zentezo.zalnera.managers.syncstate.model.syncparam.SyncPushConfig;
import request.RequestBody2;

import java.util.List;

public class ITRequestUserSync extends RequestBody2 {

    public List<SyncTarget> syncTargets;
    public SyncPushConfig pushConfig;

    @Override
    public byte[] encode()
    {
        ZalneRaBusiness.RequestUserSync.Builder rb = ZalneRaBusiness.RequestUserSync.newBuilder();
        rb.setHead(getHead());

        // Null entries are skipped, so targets [A, null, B] encode as two ids; a null or empty
        // list sends no targets.
        if(syncTargets!=null&&!syncTargets.isEmpty()){
            for(SyncTarget syncTarget: syncTargets){
                if(syncTarget!=null){
                    rb.addTargets(ZalneRaBusiness.syncTarget.newBuilder().setId(syncTarget.id).build());
                }
            }
        }

        // The push config field is left out when none was set.
        if(pushConfig != null){
            rb.setPushConfig(pushConfig.toLZPPLivePushConfig());
        }

        return rb.build().toByteArray();
    }
}
