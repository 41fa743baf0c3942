/*
 * Declares a provider contract that reports the sync target ids it supports and builds a NetScene
 * subtype from either one sync parameter or a list of targets.
 */
package com.zentezo.hy.common.syncstate.network.wrapper;

import com.zentezo.hy.common.syncstate.model.SyncTarget;
import com.zentezo.hy.common.syncstate.model.syncparam.ISyncParam;

import java.util.List;

import app.netbase.NetScene;

/**
 *
 * @description 定义扩展的同步方式
 *
 */
public interface IObreNorProvider<T extends NetScene> {
    /**
     * 获取该扩展方式支持的同步ID
     *
     * @return 支持的ID
     */
    List<Integer> getSyncTargetIds();

    /**
     * Builds the scene from a single sync parameter.
     */
    T getObreNor(ISyncParam param);

    /**
     * Overload that builds the scene from a list of sync targets instead.
     */
    T getObreNor(List<SyncTarget> syncTargets);
}
