/*
 * Holds the push settings a user-sync request can carry and turns them into the protobuf message
 * that ITRequestUserSync embeds. Both constructors stamp the uid of the current session.
 */
package com.zentezo.zalnera.managers.syncstate.model.syncparam;

import com.zentezo.hy.common.syncstate.model.syncparam.ISyncParam;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

public class SyncPushConfig implements ISyncParam
{

    public int type;
    public long userId;
    public int pushType;
    public String deviceToken = "";

    public SyncPushConfig(int type, String deviceToken, int pushType)
    {
        this.type = type;
        // Null is stored as an empty string, so the token passed to the protobuf setter in
        // toLZPPLivePushConfig is never null.
        this.deviceToken = deviceToken == null ? "" : deviceToken;
        this.pushType =pushType;
        this.userId = SessionManager.getSessionHelper().getUid();
    }

    /**
     * Copies type, pushType, userId and deviceToken one-to-one into a new message.
     */
    public ZalneRaBusiness.structLZPPLivePushConfig toLZPPLivePushConfig(){
        return ZalneRaBusiness.structLZPPLivePushConfig.newBuilder()
                .setPushType(pushType)
                .setType(type)
                .setUserId(userId)
                .setDeviceToken(deviceToken)
                .build();
    }

    /**
     * Leaves type and pushType at 0 and deviceToken empty.
     */
    public SyncPushConfig()
    {
        this.userId = SessionManager.getSessionHelper().getUid();
    }

    @Override
    public int belongToSyncTarget()
    {
        // sync target id of the push config
        return 2;
    }
}
