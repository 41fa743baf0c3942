/*
 * Passes an Intent and a Callback to a headless CallbackDelegatFragment attached to the given
 * activity under a fixed tag. Construction finds that fragment or adds it once. launch forwards
 * only while the fragment is added.
 */
package com.zentezo.hy.basic.ui.activity

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class ActivityLaucher constructor(context: FragmentActivity) {

    /**
     * The tag is the class's simple name, so every launcher on the same activity finds and reuses
     * one fragment instead of adding another.
     */
    val fragmentTag = ActivityLaucher::class.java.simpleName

    var activity: FragmentActivity?

    var delegateFragment: CallbackDelegatFragment?

    init {
        activity = context
        delegateFragment = obtainFragment()
    }

    fun findFragment(): CallbackDelegatFragment? {
        MethodTracer.i(47346)
        // The cast is nullable, so a missing tag yields null, but a fragment of another type under
        // this tag would throw ClassCastException.
        val fragment = activity!!.supportFragmentManager.findFragmentByTag(fragmentTag) as CallbackDelegatFragment?
        MethodTracer.o(47346)
        return fragment
    }

    fun obtainFragment(): CallbackDelegatFragment {
        MethodTracer.i(47345)
        var fragment = findFragment()
        if (fragment == null) {
            fragment = CallbackDelegatFragment()
            val fragmentManager = activity!!.supportFragmentManager
            // commitAllowingStateLoss lets the add go through after state is saved.
            // executePendingTransactions runs it at once, so isAdded is already true when launch
            // runs.
            fragmentManager.beginTransaction().add(fragment, fragmentTag).commitAllowingStateLoss()
            fragmentManager.executePendingTransactions()
        }
        MethodTracer.o(47345)
        return fragment
    }

    fun launch(intent: Intent, callback: Callback) {
        MethodTracer.i(47344)
        // If the fragment is not added, the call is dropped and the callback never fires.
        if (delegateFragment != null && delegateFragment!!.isAdded) {
            delegateFragment!!.startActivityForCallback(intent, callback)
        }
        MethodTracer.o(47344)
    }

    interface Callback {
        fun onResult(requestCode: Int, data: Intent?)
    }

    companion object {
        fun init(context: FragmentActivity): ActivityLaucher {
            MethodTracer.i(47343)
            val laucher = ActivityLaucher(context)
            MethodTracer.o(47343)
            return laucher
        }
    }

}
