/*
 * Supplies SyncTargetRequest scenes for the sync-state framework, covering the target ids 1, 4 and
 * 16 listed below. getObreNor with a list of targets delegates to createSceneFromIds, which wraps
 * the list in a new request on each call. getSyncTargetIds returns the shared static list.
 */
package app.obrenor;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.syncstate.model.SyncTarget;
import com.zentezo.hy.common.syncstate.model.syncparam.ISyncParam;
import com.zentezo.hy.common.syncstate.network.wrapper.IObreNorProvider;

import app.netbase.NetScene;

import syncstate.SyncTargetRequest;

import java.util.LinkedList;
import java.util.List;

public class SecondaryObreNorProvider implements IObreNorProvider<NetScene> {


    /**
     * Returns a new instance on each call. The class has no instance fields, so all instances
     * behave the same.
     */
    public static SecondaryObreNorProvider create() {
        MethodTracer.i(44972);
        SecondaryObreNorProvider secondaryObreNorProvider = new SecondaryObreNorProvider();
        MethodTracer.o(44972);
        return secondaryObreNorProvider;
    }

    /**
     * A static, mutable list shared by all instances and handed out directly by getSyncTargetIds,
     * so a change made through it affects every caller.
     */
    public static final List targetIds;

    static {
        // Filled once at class load. These ids do not overlap PrimaryObreNorProvider's list.
        targetIds = new LinkedList();
        targetIds.add(1);
        targetIds.add(4);
        targetIds.add(16);
    }

    public SyncTargetRequest createSceneFromIds(List<SyncTarget> ids) {
        MethodTracer.i(44973);
        SyncTargetRequest syncTargetRequest = new SyncTargetRequest(ids);
        MethodTracer.o(44973);
        return syncTargetRequest;
    }

    public SyncTargetRequest createScene(ISyncParam param) {
        return null;
    }

    @Override
    public List<Integer> getSyncTargetIds() {
        return targetIds;
    }

    @Override
    public NetScene getObreNor(List<SyncTarget> ids) {
        MethodTracer.i(44975);
        // Each call builds a fresh request around the given targets.
        SyncTargetRequest request = this.createSceneFromIds(ids);
        MethodTracer.o(44975);
        return request;
    }

    @Override
    public NetScene getObreNor(ISyncParam param) {
        MethodTracer.i(44974);
        SyncTargetRequest request = this.createScene(param);
        MethodTracer.o(44974);
        return request;
    }
}
