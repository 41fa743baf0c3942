/*
 * Keeps an ordered set of ILifecycleListener without duplicates and sends each lifecycle event to
 * all of them in registration order. The CopyOnWriteArrayList lets dispatch iterate over a
 * snapshot. A listener that adds or removes listeners during a callback therefore does not break
 * the loop or change who receives the current event. LifecycleFragment calls the on* methods and
 * clears the set after onDetach.
 */
package com.zentezo.walrus.bridge.lifecycle

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.walrus.common.life.ILifecycleListener
import java.util.concurrent.CopyOnWriteArrayList

class LifecycleListenerManager : IListenerManager<ILifecycleListener> {

    /**
     * Every add or remove copies the backing array, which suits a small set that changes rarely
     * and is read on every lifecycle event.
     */
    private val lifecycleListeners =
        CopyOnWriteArrayList<ILifecycleListener>()

    override fun addListener(listener: ILifecycleListener) {
        MethodTracer.i(57649)
        // Duplicates are ignored, so a listener registered twice is still called once per event.
        if (lifecycleListeners.contains(listener)) {
            MethodTracer.o(57649)
            return
        }
        lifecycleListeners.add(listener)
        MethodTracer.o(57649)
    }

    override fun containListener(listener: ILifecycleListener): Boolean {
        MethodTracer.i(57652)
        // An empty set returns false at once; otherwise membership is decided by equals.
        val result = if (lifecycleListeners.size<=0) false else lifecycleListeners.contains(listener)
        MethodTracer.o(57652)
        return result

    }

    override fun getAllListener(): MutableList<ILifecycleListener> {
        MethodTracer.i(57653)
        // Copies into a new list so callers can change the result without touching the registered
        // set.
        val allListeners: MutableList<ILifecycleListener> = mutableListOf()
        allListeners.addAll(lifecycleListeners)
        MethodTracer.o(57653)
        return allListeners
    }

    override fun removeAllListener() {
        MethodTracer.i(57651)
        if (lifecycleListeners.size > 0) {
            lifecycleListeners.clear()
        }
        MethodTracer.o(57651)
    }

    override fun removeListener(listener: ILifecycleListener) {
        MethodTracer.i(57650)
        // Removing an absent listener, or removing from an empty set, does nothing.
        if(lifecycleListeners.size>0 && lifecycleListeners.contains(listener)){
            lifecycleListeners.remove(listener)
        }
        MethodTracer.o(57650)
    }

    fun onStart() {
        MethodTracer.i(57654)
        // If a listener throws, the exception leaves this loop and later listeners miss the event;
        // the same holds for the other on* methods.
        lifecycleListeners.forEach {
            it.onStart()
        }
        MethodTracer.o(57654)
    }

    fun onResume() {
        MethodTracer.i(57655)
        lifecycleListeners.forEach {
            it.onResume()
        }
        MethodTracer.o(57655)
    }

    fun onPause() {
        MethodTracer.i(57656)
        lifecycleListeners.forEach {
            it.onPause()
        }
        MethodTracer.o(57656)
    }
    fun onStop() {
        MethodTracer.i(57657)
        lifecycleListeners.forEach {
            it.onStop()
        }
        MethodTracer.o(57657)
    }

    fun onDestroy() {
        MethodTracer.i(57658)
        lifecycleListeners.forEach {
            it.onDestroy()
        }
        MethodTracer.o(57658)
    }

    fun onDetach() {
        MethodTracer.i(57659)
        lifecycleListeners.forEach {
            it.onDetach()
        }
        MethodTracer.o(57659)
    }

}
