/*
 * Sends network scenes through the shared scene queue and delivers the result to a SceneCallback
 * inside a lazily created EventStream. Nothing is sent until the stream is subscribed. Then
 * emitSceneRequest calls onBegin, registers an end listener for the scene's op, and sends the
 * scene. When that exact scene ends, the listener removes itself and calls onEnd, then onSuccess
 * or onFail.
 */
package com.zentezo.heiye.home.livehome.utils

import com.zentezo.hy.basic.mvp.lifecycle.IMvpLifeCycleManager
import com.zentezo.hy.common.network.callback.SceneCallback
import io.reactivex.ObservableEmitter
import logger.AppLogger
import netcore.NetworkCore
import app.netbase.NetScene
import reactive.EventStream
import scenelistener.LifecycleSceneEndListener

class LiveHomeUtils {
    companion object {

        /**
         * A single instance, created on first get() and shared after that.
         */
        private val instanceLazy = lazy {
            LiveHomeUtils()
        }

        private fun getInstance(): LiveHomeUtils {
            return instanceLazy.value
        }

        fun get(): LiveHomeUtils {
            return getInstance()
        }

        private fun <T : NetScene<*>?, ProtocolResponse> emitSceneRequest(callback: SceneCallback<T, ProtocolResponse>?, scene: T, manager: IMvpLifeCycleManager?, emitter: ObservableEmitter<ProtocolResponse>) {
            callback?.onBegin(emitter, scene)
            // Listeners are registered per op, so other scenes with the same op also reach this
            // listener.
            NetworkCore.getSceneQueue().addSceneEndListener(scene!!.op, object : LifecycleSceneEndListener(scene, manager) {
                override fun end(errType: Int, errCode: Int, errMsg: String, innerScene: NetScene<*>) {
                    super.end(errType, errCode, errMsg, innerScene)
                    // The identity check skips ends that belong to other scenes with the same op.
                    if (scene === innerScene) {
                        // Removed before the callbacks run, so the listener fires only once for
                        // this scene.
                        NetworkCore.getSceneQueue().removeSceneEndListener(scene.op, this)
                        callback?.run {
                            AppLogger.info("LiveUtils sendScene, callback: %s, onEnd(" +
                                    " errType:%d, errCode:%d, errMsg:%s, scene:%s)",
                                this, errType, errCode, errMsg, scene)
                            onEnd(emitter, errType, errCode, errMsg, scene)
                            // The callback's own isSceneSuccess decides between onSuccess and
                            // onFail; onEnd runs first in either case.
                            if (isSceneSuccess(errType, errCode, errMsg, scene)) {
                                AppLogger.info("LiveUtils sendScene, callback: %s, onSuccess", this)
                                onSuccess(emitter, scene)
                            } else {
                                AppLogger.info("LiveUtils sendScene, callback: %s, onFail", 	this)
                                onFail(emitter, errType, errCode, errMsg, scene)
                            }
                        }
                    }
                }
            })
            // Sent only after the listener is in place, so an early end is not missed.
            NetworkCore.getSceneQueue().send(scene)
        }

    }

    /**
     * 默认网络请求 网络请求
     *
     * @param lifeCycleManager 生命周期
     * @param scene  请求参数 scene
     * @param callback 请求回调
     */
    fun <T : NetScene<*>?, ProtocolResponse> sendScene(lifeCycleManager: IMvpLifeCycleManager?, scene: T, callback: SceneCallback<T, ProtocolResponse>?): EventStream<ProtocolResponse>? {
        // The request runs on each subscription, so subscribing twice sends the scene twice;
        // errors are logged and still passed downstream.
        return EventStream.create { emitter: ObservableEmitter<ProtocolResponse> ->
            emitSceneRequest(callback, scene, lifeCycleManager, emitter)
        }.doOnError { throwable: Throwable? -> AppLogger.error(throwable) }
    }
}
