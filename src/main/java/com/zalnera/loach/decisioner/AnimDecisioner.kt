/*
 * Ties an animation queue to an Android lifecycle. Constructing the object registers it as an
 * observer of the owner's lifecycle, and each lifecycle callback is logged and then forwarded to
 * the queue method of the same name. Effect submission, clearing and listener registration pass
 * straight through to that same queue, so this class keeps no playback state of its own. The queue
 * is a PriorityQueueDelegate bound to the given view.
 */
package com.zalnera.loach.decisioner

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.zalnera.loach.common.listenter.HitAnimaEffectListenter
import com.zalnera.loach.common.utils.LogUtils
import com.zalnera.loach.decisioner.listenters.PlayAnimEffectListenter
import com.zalnera.loach.decisioner.priority.PlayAnimEffect
import com.zalnera.loach.decisioner.queue.IPlayAnimQueue
import com.zalnera.loach.decisioner.queue.PriorityQueueDelegate
import com.zalnera.loach.widget.LoachAnimView

class AnimDecisioner(
    private val owner: LifecycleOwner,
    private var loachAnimView: LoachAnimView
) : LifecycleObserver {

    /**
     * Built on first access, whether that comes from a lifecycle callback or from an add call;
     * every later call reaches this same instance.
     */
    private val mPlayAnimQueue: IPlayAnimQueue by lazy {
        PriorityQueueDelegate().setView(loachAnimView)
    }

    init {
        // Registering here makes callbacks start as soon as the object exists. With androidx
        // Lifecycle, an observer added late also gets catch-up events up to the owner's current
        // state.
        owner.lifecycle.addObserver(this)
    }

    /**
     * Logs the animId, whereas addPlayAnimEffect logs the traditionId; both hand the effect to the
     * queue unchanged.
     */
    fun addPlayAnimEffectImmediately(animEffect: PlayAnimEffect) {
        LogUtils.i(
            LogUtils.decisionerTag,
            "addPlayAnimEffectImmediately type:${animEffect.type},animId:${animEffect.animId}"
        )
        mPlayAnimQueue?.addPlayAnimEffectImmediately(animEffect)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreate() {
        LogUtils.i(LogUtils.decisionerTag, "onCreate")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestory() {
        // Unregistering first means no further lifecycle callbacks reach this object once the
        // queue below is torn down.
        owner.lifecycle.removeObserver(this)
        LogUtils.i(LogUtils.decisionerTag, "onDestory")
        mPlayAnimQueue?.onDestory()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun onPause() {
        LogUtils.d(LogUtils.decisionerTag, "onPause")
        mPlayAnimQueue?.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResume() {
        LogUtils.d(LogUtils.decisionerTag, "onResume")
        mPlayAnimQueue?.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun onStart() {
        LogUtils.d(LogUtils.decisionerTag, "onStart")
        mPlayAnimQueue?.onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    open fun onStop() {
        LogUtils.i(LogUtils.decisionerTag, "onStop")
        mPlayAnimQueue?.onStop()
    }

    fun addPlayAnimEffectListenter(listenter: PlayAnimEffectListenter) {
        LogUtils.d(LogUtils.decisionerTag, "addPlayAnimEffectListenter")
        mPlayAnimQueue?.addPlayAnimEffectListenter(listenter)
    }

    fun setHitAnimaEffectListenter(listenter: HitAnimaEffectListenter) {
        LogUtils.d(LogUtils.decisionerTag, "addHitAnimaEffectListenter")
        mPlayAnimQueue?.setHitAnimaEffectListenter(listenter)
    }

    fun addPlayAnimEffect(animEffect: PlayAnimEffect) {
        LogUtils.i(
            LogUtils.decisionerTag,
            "addPlayAnimEffect type:${animEffect.type},traditionId:${animEffect.traditionId}"
        )
        mPlayAnimQueue?.addPlayAnimEffect(animEffect)
    }

    /**
     * Passes clearCanvas through unchanged; it is false when the caller omits it.
     */
    fun clearPlayAnimEffect(clearCanvas: Boolean = false) {
        LogUtils.i(LogUtils.decisionerTag, "clearPlayAnimEffect clearCanvas:${clearCanvas}")
        mPlayAnimQueue?.clearPlayAnimEffect(clearCanvas)
    }
}
