/*
 * Encodes a wallet-sync request as protobuf bytes holding the header and the ids of the requested
 * sync targets, with no push config.
 */
package com.zentezo.zalnera.managers.syncstate.network.clientpackets;

import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.hy.common.syncstate.model.SyncTarget;
import request.RequestBody2;

import java.util.List;

public class ITRequestWalletSync  extends RequestBody2 {

    public List<SyncTarget> syncTargets;

    public ITRequestWalletSync()
    {

    }

    @Override
    public byte[] encode()
    {
        ZalneRaBusiness.RequestWalletSync.Builder rb = ZalneRaBusiness.RequestWalletSync.newBuilder();
        rb.setHead(getHead());

        // Null entries are dropped, and a null or empty list yields a request with the header
        // only.
        if(syncTargets!=null&&!syncTargets.isEmpty()){
            for(SyncTarget syncTarget: syncTargets){
                if(syncTarget!=null){
                    rb.addTargets(ZalneRaBusiness.syncTarget.newBuilder().setId(syncTarget.id).build());
                }
            }
        }

        return rb.build().toByteArray();
    }
}
