/*
 * A base for network services. It keeps a group of Rx disposables that is cleared on destroy and
 * sends NetScene requests through the session manager. Each request gets its own listener, which
 * passes the matching result to the caller's callback once.
 */
package com.zentezo.hy.live.service.common.base

import app.disposable.DisposableGroup
import app.netbase.NetScene
import app.session2.SessionHolder
import com.zentezo.hy.basic.utils.MediaTypeChecker
import com.zentezo.hy.live.service.common.contract.LiveIReqSceneBlock
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd
import io.reactivex.disposables.Disposable

open class LiveBaseNetworkService : LiveBaseMainScope() {

    private val mRxLifeManager by lazy {
        DisposableGroup()
    }

    fun addDisposable(disposable: Disposable?) {
        mRxLifeManager.addDisposable(disposable)
    }

    fun removeDisposable(disposable: Disposable?) {
        mRxLifeManager.removeDisposable(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Subscriptions added through addDisposable are dropped here, after the parent's teardown.
        mRxLifeManager.clearAll()
    }

    fun <T : NetScene> sendSceneReq(scene: T?, callback: LiveIReqSceneBlock<T>) {
        scene?.let {
            // The listener is registered before the scene is sent, so an immediate result still
            // reaches it; a null scene sends nothing, and the callback never runs.
            SessionHolder.getSessionManager().addListener(it.cmdId, SceneEndListener(it, callback))
            SessionHolder.getSessionManager().sendScene(it)
        }
    }

    fun isSceneSuccess(errType: Int, errCode: Int): Boolean {
        return MediaTypeChecker.INSTANCE.isValid(errType, errCode)
    }

    private class SceneEndListener<T : NetScene>(private val scene: T, private val callBack: LiveIReqSceneBlock<T>) : ITNetSceneEnd {

        override fun end(errType: Int, errCode: Int, errMsg: String?, netScene: NetScene?) {
            netScene?.let {
                // Listeners are keyed by cmdId and can see the end of other scenes with the same
                // cmdId, so only this exact instance is handled; the listener then removes itself,
                // so the callback fires once.
                if (scene == it) {
                    SessionHolder.getSessionManager().removeListener(scene.cmdId, this)
                    try {
                        callBack.onResp(errType, errCode, errMsg, scene)
                    } catch (e: Exception) {
                        // An exception thrown by the callback is printed and not passed back to
                        // the session manager.
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
