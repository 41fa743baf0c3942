package com.zentezo.hy.common.network.callback;

import io.reactivex.ObservableEmitter;

import app.netbase.NetScene;

/**
 * Hooks around one NetScene request. Each gets the Rx emitter of the stream being built, so the
 * implementation decides what it emits; isSceneSuccess classifies the result from type, code and
 * message.
 */
public interface SceneCallback<T extends NetScene, ProtocolResponse> {
    /**
     * 网络请求开始时回调
     */
    void onBegin(ObservableEmitter<ProtocolResponse> emitter, T scene);

    /**
     * 网络请求成功结果返回
     */
    void onSuccess(ObservableEmitter<ProtocolResponse> emitter, T scene);

    /**
     * 网络请求错误结果返回
     */
    void onFail(ObservableEmitter<ProtocolResponse> emitter, int type, int code, String msg, T scene);

    /**
     * 网络请求一次结束后，调用此回调
     *
     * @param type  错误类型
     * @param code  错误码
     * @param msg   错误信息
     * @param scene 网络请求
     */
    void onEnd(ObservableEmitter<ProtocolResponse> emitter, int type, int code, String msg, T scene);

    /**
     * 网络请求后判断是否成功的回调
     *
     * @param type   错误类型
     * @param code   错误码
     * @param msg    错误信息
     * @param scene  网络请求
     * @return true:成功; false:失败
     */
    boolean isSceneSuccess(int type, int code, String msg, T scene);

}
