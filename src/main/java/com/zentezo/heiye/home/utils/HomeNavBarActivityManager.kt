/*
 * Keeps one process-wide manager, reached through get(), that holds a weak reference to an
 * Activity; callers assign activityRef, read it with getActivity() and drop it with
 * clearActivity().
 */
package com.zentezo.heiye.home.utils

import android.app.Activity
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.lang.ref.WeakReference

class HomeNavBarActivityManager {

    companion object {
        /**
         * Kotlin lazy is synchronized by default, so concurrent first calls still create exactly
         * one manager.
         */
        private val lazyInstance = lazy {
            MethodTracer.i(32807)
            MethodTracer.i(32806)
            val manager = HomeNavBarActivityManager()
            MethodTracer.o(32806)
            MethodTracer.o(32807)
            manager
        }

        private val instance: HomeNavBarActivityManager
            get() {
                MethodTracer.i(32808)
                val value = lazyInstance.value
                MethodTracer.o(32808)
                return value
            }

        fun get(): HomeNavBarActivityManager {
            MethodTracer.i(32809)
            val manager = instance
            MethodTracer.o(32809)
            return manager
        }
    }

    /**
     * Exposed as a plain Java field that callers set directly; the weak reference lets the
     * Activity be garbage collected.
     */
    @JvmField
    var activityRef: WeakReference<Activity>? = null

    fun getActivity(): Activity? {
        MethodTracer.i(32811)
        // Null if the reference was never set, was cleared, or its Activity was already collected.
        val activity = activityRef?.get()
        MethodTracer.o(32811)
        return activity
    }

    fun clearActivity() {
        MethodTracer.i(32812)
        activityRef?.clear()
        activityRef = null
        MethodTracer.o(32812)
    }
}
