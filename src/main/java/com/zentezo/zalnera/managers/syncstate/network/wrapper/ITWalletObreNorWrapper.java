/*
 * Serves sync-target ids 1, 4 and 16 and builds an ITWalletObreNor scene from a list of targets;
 * it builds no scene from a single sync param.
 */
package com.zentezo.zalnera.managers.syncstate.network.wrapper;

import com.zentezo.hy.common.syncstate.model.SyncTarget;
import com.zentezo.hy.common.syncstate.model.syncparam.ISyncParam;
import com.zentezo.zalnera.managers.syncstate.network.scene.ITWalletObreNor;

import java.util.LinkedList;
import java.util.List;

public class ITWalletObreNorWrapper implements IObreNorProvider<ITWalletObreNor> {

    /**
     * Static and shared by every instance, and handed out directly by getSyncTargetIds, so changes
     * made through the returned list affect all wrappers.
     */
    private static final List<Integer> config = new LinkedList<>();

    static {
        config.add(1);
        config.add(4);
        config.add(16);
    }

    public static ITWalletObreNorWrapper getWrapper() {
        return new ITWalletObreNorWrapper();
    }

    @Override
    public List<Integer> getSyncTargetIds() {
        return config;
    }

    @Override
    public ITWalletObreNor getObreNor(List<SyncTarget> syncTargets) {
        return new ITWalletObreNor(syncTargets);
    }

    @Override
    public ITWalletObreNor getObreNor(ISyncParam param) {
        // Always returns null, so a single-param request for these ids produces no scene from this
        // provider.
        return null;
    }

}
