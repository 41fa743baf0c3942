/*
 * Builds SyncStateRequest scenes for the sync-state framework and reports the target ids it covers
 * through getSyncTargetIds. Each getObreNor overload delegates to a create method that wraps its
 * argument in a new request, so every call yields a fresh scene.
 */
package app.obrenor;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.syncstate.model.SyncTarget;
import com.zentezo.hy.common.syncstate.model.syncparam.ISyncParam;
import com.zentezo.hy.common.syncstate.network.wrapper.IObreNorProvider;

import app.netbase.NetScene;

import syncstate.SyncStateRequest;

import java.util.LinkedList;
import java.util.List;

/**
 * Supplies sync requests for the ids in targetIds. Both getObreNor overloads build a
 * SyncStateRequest.
 */
public class PrimaryObreNorProvider implements IObreNorProvider<NetScene> {


    /**
     * Returns a new instance on each call. The class has no instance fields, so all instances
     * behave the same.
     */
    public static PrimaryObreNorProvider create() {
        MethodTracer.i(44967);
        PrimaryObreNorProvider primaryObreNorProvider = new PrimaryObreNorProvider();
        MethodTracer.o(44967);
        return primaryObreNorProvider;
    }

    /**
     * A raw, mutable, static LinkedList. getSyncTargetIds hands out this same object, so a change
     * made through it affects every instance.
     */
    public static final List targetIds;

    static {
        // Filled once when the class loads. None of these ids appears in
        // SecondaryObreNorProvider's list.
        targetIds = new LinkedList();
        targetIds.add(2);
        targetIds.add(3);
        targetIds.add(5);
        targetIds.add(6);
        targetIds.add(7);
        targetIds.add(8);
        targetIds.add(9);
    }

    public SyncStateRequest createSceneFromIds(List<SyncTarget> ids) {
        MethodTracer.i(44968);
        SyncStateRequest syncStateRequest = new SyncStateRequest(ids);
        MethodTracer.o(44968);
        return syncStateRequest;
    }

    public SyncStateRequest createScene(ISyncParam param) {
        MethodTracer.i(44969);
        SyncStateRequest syncStateRequest = new SyncStateRequest(param);
        MethodTracer.o(44969);
        return syncStateRequest;
    }

    @Override
    public List<Integer> getSyncTargetIds() {
        // Returns the shared list itself, not a copy.
        return targetIds;
    }

    @Override
    public NetScene getObreNor(List<SyncTarget> ids) {
        MethodTracer.i(44971);
        // The id list is passed to the request constructor unchanged.
        SyncStateRequest request = this.createSceneFromIds(ids);
        MethodTracer.o(44971);
        return request;
    }

    @Override
    public NetScene getObreNor(ISyncParam param) {
        MethodTracer.i(44970);
        SyncStateRequest request = this.createScene(param);
        MethodTracer.o(44970);
        return request;
    }
}
