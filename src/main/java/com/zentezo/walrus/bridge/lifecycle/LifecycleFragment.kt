/*
 * Forwards each of the fragment's lifecycle callbacks to a lazily created
 * LifecycleListenerManager, which relays them to its registered listeners. Each override calls
 * super first, so listeners see an event after the fragment has handled it. On detach the
 * listeners get a final onDetach and are then cleared, so the manager holds no references once the
 * fragment leaves its host.
 */
package com.zentezo.walrus.bridge.lifecycle

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.component.tekiapm.tracer.page.fragment.TekiFragment

internal class LifecycleFragment : TekiFragment() {

    /**
     * Created on first access, which may be the first lifecycle callback; at that point it has no
     * listeners, so that event reaches no one.
     */
    val listenerManager: LifecycleListenerManager by lazy {
        LifecycleListenerManager()
    }

    override fun onStart() {
        MethodTracer.i(57630)
        super.onStart()
        with(listenerManager) {
            onStart()
        }
        MethodTracer.o(57630)
    }

    override fun onResume() {
        MethodTracer.i(57631)
        super.onResume()
        with(listenerManager) {
            onResume()
        }
        MethodTracer.o(57631)
    }

    override fun onPause() {
        MethodTracer.i(57632)
        super.onPause()
        with(listenerManager) {
            onPause()
        }
        MethodTracer.o(57632)
    }

    override fun onStop() {
        MethodTracer.i(57633)
        super.onStop()
        with(listenerManager) {
            onStop()
        }
        MethodTracer.o(57633)
    }

    override fun onDestroy() {
        MethodTracer.i(57634)
        super.onDestroy()
        with(listenerManager) {
            onDestroy()
        }
        MethodTracer.o(57634)
    }
    override fun onDetach() {
        MethodTracer.i(57635)
        super.onDetach()
        with(listenerManager) {
            onDetach()
            // Clearing after onDetach lets every listener receive detach first; reversing the
            // order would drop that call.
            removeAllListener()
        }
        MethodTracer.o(57635)
    }
}
