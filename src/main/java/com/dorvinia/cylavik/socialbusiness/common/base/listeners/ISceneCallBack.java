package com.dorvinia.cylavik.socialbusiness.common.base.listeners;

import io.reactivex.ObservableEmitter;

import app.netbase.NetScene;

/**
 * 封装 Scene 在接口发生变化的通用处理
 */
public interface ISceneCallBack<T extends NetScene, ProtocolResponse> {
    /**
     * 正确
     * 有业务逻辑的场景
     *
     * @param errType
     * @param errCode
     * @param errMsg
     * @param scene
     */
    void onSuccess(int errType, int errCode, String errMsg, T scene, ObservableEmitter<ProtocolResponse> emitter);

    /**
     * 错误
     * 有业务逻辑的场景
     *
     * @param errType
     * @param errCode
     * @param errMsg
     * @param scene
     */
    void onFailed(int errType, int errCode, String errMsg, T scene, ObservableEmitter<ProtocolResponse> emitter);

    /**
     * 标记整个 Scene 结束
     *
     * @param errType
     * @param errCode
     * @param errMsg
     * @param scene
     */
    void onEnd(int errType, int errCode, String errMsg, T scene, ObservableEmitter<ProtocolResponse> emitter);

}
