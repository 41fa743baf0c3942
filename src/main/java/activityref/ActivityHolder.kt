/*
 * Keeps a weak link to either a screen activity or a fragment, so holding it does not keep that
 * screen alive, and resolves the current activity on demand; getActivity returns null once the
 * referent has been collected.
 */
package activityref

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.fragment.BaseFragment
import java.lang.ref.WeakReference

open class ActivityHolder {
    var activityRef: WeakReference<BaseActivity>? = null
    var fragmentRef: WeakReference<BaseFragment>? = null

    constructor(activity: BaseActivity) {
        activityRef = WeakReference(activity)
    }

    constructor(fragment: BaseFragment) {
        fragmentRef = WeakReference(fragment)
    }

    /**
     * Prefers the fragment's baseActivity2 when a live fragment has one, then falls back to the
     * activity reference, and otherwise returns null.
     */
    fun getActivity(): BaseActivity?{
        MethodTracer.i(46239)
        if (fragmentRef != null && fragmentRef?.get() != null && fragmentRef?.get()?.baseActivity2 != null){
            val activity = fragmentRef?.get()?.baseActivity2
            MethodTracer.o(46239)
            return  activity
        }
        if (activityRef != null && activityRef?.get() != null){
            val activity = activityRef?.get()
            MethodTracer.o(46239)
            return  activity
        }
        MethodTracer.o(46239)
        return null

    }
}
