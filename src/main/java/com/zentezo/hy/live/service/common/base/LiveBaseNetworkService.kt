package com.zentezo.hy.live.service.common.base

import com.google.protobuf.GeneratedMessageLite
import com.zentezo.hy.basic.maven.manager.SpiderRxLifeManager
import com.zentezo.hy.basic.utils.ResponseChecker
import com.zentezo.hy.live.service.common.contract.LiveIReqSceneBlock
import com.dorvinia.cylavik.network.NetSceneCenter
import com.dorvinia.cylavik.network.basecore.ITNetSceneBase
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd
import io.reactivex.disposables.Disposable

open class LiveBaseNetworkService : LiveBaseMainScope() {

    private val mRxLifeManager by lazy {
        SpiderRxLifeManager()
    }

    fun addDisposable(disposable: Disposable?) {
        mRxLifeManager.addDisposable(disposable)
    }

    fun removeDisposable(disposable: Disposable?) {
        mRxLifeManager.removeDisposable(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        mRxLifeManager.clear()
    }

    fun <T : ITNetSceneBase<GeneratedMessageLite>> sendSceneReq(scene: T?, callback: LiveIReqSceneBlock<T>) {
        // A null scene sends nothing and never calls the callback.
        scene?.let {
            // The listener is registered before sending, so a quick response cannot arrive
            // unobserved.
            NetSceneCenter.getInstance().addSceneEndListener(it.getOp(), SceneEndListener(it, callback))
            NetSceneCenter.getInstance().send(it)
        }
    }

    fun isSceneSuccess(errType: Int, errCode: Int): Boolean {
        return ResponseChecker.isSuccess(errType, errCode)
    }

    private class SceneEndListener<T : ITNetSceneBase<GeneratedMessageLite>>(private val scene: T, private val callBack: LiveIReqSceneBlock<T>) : ITNetSceneEnd {

        override fun end(errType: Int, errCode: Int, errMsg: String?, netScene: ITNetSceneBase<*>?) {
            netScene?.let {
                // Listeners are registered per op, so every scene with the same op reaches each
                // one. Only the matching instance unregisters and calls back, so the callback runs
                // at most once.
                if (scene == it) {
                    NetSceneCenter.getInstance().removeSceneEndListener(scene.getOp(), this)
                    // Callback exceptions are printed, not passed on to the network dispatcher.
                    try {
                        callBack.onResp(errType, errCode, errMsg, scene)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
