/*
 * Serves sync-target ids 2, 3, 5, 6, 7, 8 and 9 and builds an ITUserObreNor scene for them, either
 * from a list of targets or from one sync param.
 */
package com.zentezo.zalnera.managers.syncstate.network.wrapper;

import com.zentezo.hy.common.syncstate.model.SyncTarget;
import com.zentezo.hy.common.syncstate.model.syncparam.ISyncParam;
import com.zentezo.zalnera.managers.syncstate.network.scene.ITUserObreNor;

import java.util.LinkedList;
import java.util.List;

public class ITUserObreNorWrapper implements IObreNorProvider<ITUserObreNor> {
    /**
     * Static and shared by every instance, and getSyncTargetIds returns this same list, so a
     * caller that modifies it changes the ids for all wrappers.
     */
    private static final List<Integer> config = new LinkedList<>();

    static {
        config.add(2);

        config.add(3);

        config.add(5);

        config.add(6);

        config.add(7);

        // 手机绑定状态
        config.add(8);

        // 用户认证角色
        config.add(9);
    }

    /**
     * Returns a new instance on each call; instances keep no state of their own.
     */
    public static ITUserObreNorWrapper getWrapper() {
        return new ITUserObreNorWrapper();
    }

    @Override
    public List<Integer> getSyncTargetIds() {
        return config;
    }

    @Override
    public ITUserObreNor getObreNor(List<SyncTarget> syncTargets) {
        return new ITUserObreNor(syncTargets);
    }

    @Override
    public ITUserObreNor getObreNor(ISyncParam param) {
        return new ITUserObreNor(param);
    }
}
