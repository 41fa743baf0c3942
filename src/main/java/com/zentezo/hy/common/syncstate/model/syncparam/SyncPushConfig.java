/*
 * Push configuration sync parameter that converts its four fields into the protocol's push-config
 * structure through the generated builder.
 */
package com.zentezo.hy.common.syncstate.model.syncparam;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

public class SyncPushConfig implements ISyncParam {
    public int pushType;
    public int type;
    /**
     * Defaults to an empty string rather than null before being passed to the builder.
     */
    public String deviceToken = "";
    /**
     * Read once at construction from the current session, so an instance keeps the uid seen when
     * it was created.
     */
    public long userId = SessionManager.getSessionHelper().getUid();

    @Override
    public int belongToSyncTarget() {
        return 2;
    }

    public ZalneRaBusiness.structLZPPLivePushConfig toLZPPLivePushConfig() {
        MethodTracer.i(44946);
        ZalneRaBusiness.structLZPPLivePushConfig zalneRaPushConfig = ZalneRaBusiness.structLZPPLivePushConfig.newBuilder()
                .setPushType(pushType).setType(type).setUserId(userId).setDeviceToken(deviceToken).build();
        MethodTracer.o(44946);
        return zalneRaPushConfig;
    }
}
