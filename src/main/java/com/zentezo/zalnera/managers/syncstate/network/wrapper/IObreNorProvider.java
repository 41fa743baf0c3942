/*
 * Contract for a factory that names the sync-target ids it serves and builds a NetScene either
 * from a list of targets or from a single sync param.
 */
package com.zentezo.zalnera.managers.syncstate.network.wrapper;

import com.zentezo.hy.common.syncstate.model.SyncTarget;
import com.zentezo.hy.common.syncstate.model.syncparam.ISyncParam;
import app.netbase.NetScene;

import java.util.List;

public interface IObreNorProvider<T extends NetScene> {

    List<Integer> getSyncTargetIds();

    T getObreNor(List<SyncTarget> syncTargets);

    T getObreNor(ISyncParam param);
}
