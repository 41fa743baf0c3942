/*
 * Base for services that send network scenes and keep track of Rx subscriptions. sendRequest
 * registers a one-shot SceneEndCallback with the session manager under the scene's cmdId, then
 * sends the scene. When an end event arrives for that same scene, the callback unregisters itself
 * and passes the result to the caller's block. Disposables added through addDisposable are all
 * cleared in onDestroy, after the parent's teardown has run.
 */
package com.zentezo.hy.live.component.common.base

import app.disposable.DisposableGroup
import app.netbase.NetScene
import app.session2.SessionHolder
import com.zentezo.hy.basic.utils.MediaTypeChecker
import com.zentezo.hy.live.component.common.contract.LiveIReqSceneBlock
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd
import io.reactivex.disposables.Disposable

open class LiveBaseNetworkService : LiveBaseMainScope() {

    /**
     * Created on first access and shared by every add, remove and clear call.
     */
    private val mRxLifeManager by lazy { DisposableGroup() }

    fun getRxLifeManager() = mRxLifeManager

    fun addDisposable(disposable: Disposable) {
        getRxLifeManager().addDisposable(disposable)
    }

    fun removeDisposable(disposable: Disposable) {
        getRxLifeManager().removeDisposable(disposable)
    }

    class SceneEndCallback<T : NetScene>(
            private val scene: T,
            private val block: LiveIReqSceneBlock<T>,
    ) : ITNetSceneEnd {

        override fun end(errType: Int, errCode: Int, errMsg: String?, netScene: NetScene?) {
            // Listeners are keyed by cmdId, so end events for other scenes with the same cmdId are
            // ignored. The listener is removed before the block runs, so it fires once even if the
            // block throws.
            if (netScene != null && scene == netScene) {
                SessionHolder.getSessionManager().removeListener(scene.cmdId, this)
                try {
                    block.onResp(errType, errCode, errMsg, scene)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun <T : NetScene> sendRequest(scene: T?, callback: LiveIReqSceneBlock<T>) {
        // A null scene sends nothing, and the callback is never invoked.
        scene?.let {
            // The listener is registered before sending, so an end reported during sendScene still
            // reaches it.
            SessionHolder.getSessionManager().addListener(it.cmdId, SceneEndCallback(it, callback))
            SessionHolder.getSessionManager().sendScene(it)
        }
    }

    fun checkResultCode(errType: Int, errCode: Int): Boolean = MediaTypeChecker.INSTANCE.isValid(errType, errCode)

    override fun onDestroy() {
        super.onDestroy()
        // Any subscriptions still held are cleared here, once the parent has been destroyed.
        getRxLifeManager().clearAll()
    }
}
