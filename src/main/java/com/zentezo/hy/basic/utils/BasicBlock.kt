/*
 * Base class for components that follow a LifecycleOwner. Construction registers the instance as
 * an observer, and the owner then calls the annotated open hooks as its lifecycle moves. On
 * destroy the instance detaches itself from the lifecycle and, if it was registered, from the
 * default EventBus.
 */
package com.zentezo.hy.basic.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.dorvinia.cylavik.lzlogan.Logz
import org.greenrobot.eventbus.EventBus

/**
 *@Description lifecycle基类
 */
abstract class BasicBlock constructor(mLifeCycleOwner: LifecycleOwner) : LifecycleObserver {

    val lifecycleOwner: LifecycleOwner = mLifeCycleOwner

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreate() {
        Logz.d("OnLifecycleEven %s","$this onCreate")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun onStart() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResume(source: LifecycleOwner) {
        Logz.d("OnLifecycleEvent %s","$this onResume")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun onPause() {
        Logz.d("OnLifecycleEvent %s","$this onPause")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    open fun onStop() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        Logz.d("OnLifecycleEvent %s","$this onDestroy")
        lifecycleOwner.lifecycle.removeObserver(this)

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * This runs inside the base constructor, before any subclass initialisation. addObserver can
     * synchronously replay events the owner has already passed, such as ON_CREATE, and those
     * overridden hooks would then run on a subclass whose fields are not yet set.
     */
    init {
        mLifeCycleOwner.lifecycle.removeObserver(this)
        mLifeCycleOwner.lifecycle.addObserver(this)
    }
}
