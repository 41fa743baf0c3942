/*
 * Delivers a scene's downloaded small-effect file path to callbacks. The first addCallback call
 * starts a download through CommonEffectListSceneDownloadFileManager and is marked as first. Later
 * calls either get the stored path or wait in a set until dispatchCallbacks sets dispatched and
 * notifies them. reset restores the first-request state.
 */
package com.zentezo.hy.common.effect.listScene.provider

import com.zentezo.hy.common.download.contract.CommonDownloadFileTaskCallback
import com.zentezo.hy.common.effect.listScene.contract.CommonEffectListSceneInterceptStrategyCallback
import com.zentezo.hy.common.effect.listScene.manager.CommonEffectListSceneDownloadFileManager
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

class CommonEffectListSceneInterceptStrategyProvider(private val sceneKey: String?) {

    companion object

    var filePath: String? = null
        private set

    // 线程安全的回调集合，避免并发修改异常，避免多次回调
    private val mCallbackSet: CopyOnWriteArraySet<CommonEffectListSceneInterceptStrategyCallback> by lazy {
        CopyOnWriteArraySet()
    }
    /**
     * compareAndSet on this flag lets exactly one addCallback caller take the first-request path,
     * even when calls race.
     */
    private var firstRequest = AtomicBoolean(true)
    private var dispatched = AtomicBoolean(false)

    /**
     * 添加回调
     */
    fun addCallback(callback: CommonEffectListSceneInterceptStrategyCallback?) {
        if (sceneKey.isNullOrEmpty() || callback == null) return

        if (firstRequest.compareAndSet(true, false)) {
            // 首次请求，立即执行下载和回调
            // Only this first caller gets isFirstRequestFlag true; every other path passes false.
            notifyWithFile(true, callback)
            return
        }
        else if (dispatched.get()) {
            // 已经下载过了且已分发过回调，直接执行回调
            notifyWithFile(false, callback)
            return
        }
        else {
            // 尚未下载完成，缓存待分发回调
            val set = mCallbackSet
            // The dispatched check and the add share this lock with the flag write in
            // dispatchCallbacks. So a callback is either added before the flag flips and reached
            // by the dispatch loop, or it sees the flag and is notified directly.
            val cached = synchronized(set) {
                if (dispatched.get()) {
                    false
                } else {
                    if (set.contains(callback) == false) {
                        set.add(callback)
                    }
                    true
                }
            }
            if (cached == false) {
                notifyWithFile(false, callback)
            }
        }
    }

    /**
     * Clears both flags, the stored path and the set, so the next addCallback counts as first and
     * starts a fresh download.
     */
    fun reset(){
        firstRequest.set(true)
        dispatched.set(false)
        filePath = null
        mCallbackSet.clear()
    }

    /**
     * With a stored path the callback fires at once. Otherwise a download starts, and only its
     * onComplete stores the path for later calls and notifies this one callback.
     */
    private fun notifyWithFile(isFirstRequestFlag: Boolean, callback: CommonEffectListSceneInterceptStrategyCallback?) {
        if (sceneKey.isNullOrEmpty() || callback == null) return
        if (this.filePath.isNullOrEmpty() == false) {
            callback.onCall(sceneKey, isFirstRequestFlag, this.filePath)
            return
        }

        // 下载小特效并回调
        CommonEffectListSceneDownloadFileManager.downloadSmallEffect(sceneKey,
            object : CommonDownloadFileTaskCallback {
                override fun onComplete(taskId: String, filePath: String) {
                    super.onComplete(taskId, filePath)
                    this@CommonEffectListSceneInterceptStrategyProvider.filePath = filePath
                    callback.onCall(sceneKey, isFirstRequestFlag, filePath)
                }
            }
        )
    }

    /**
     * 分发缓存回调
     */
    fun dispatchCallbacks(filePath: String?) {
        if (sceneKey.isNullOrEmpty()) return

        synchronized(mCallbackSet) {
            dispatched.set(true)
        }

        // The set is not cleared here; entries stay until removeCallback or reset. The given
        // filePath goes only to these callbacks and is not stored in filePath.
        mCallbackSet.forEach {
            it.onCall(sceneKey, false, filePath)
        }
    }

    /**
     * 移除回调
     */
    fun removeCallback(callback: CommonEffectListSceneInterceptStrategyCallback?) {
        if (sceneKey.isNullOrEmpty() || callback == null) {
            return
        }
        mCallbackSet.remove(callback)
    }
}
