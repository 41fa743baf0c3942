/*
 * Records whether a page is an Activity or a Fragment and holds it weakly; the constructor is
 * private, so instances come only from the two factories, each setting its tag.
 */
package com.zentezo.hy.live.component.common.bean

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

/**
 * 页面来源，以弱引用持有 Activity 或 Fragment
 */
class LivePageSource private constructor() {
    /**
     * 1 means activity and 2 means fragment, and the two boolean properties read it.
     */
    private var source = 0

    var activityWeak: WeakReference<FragmentActivity>? = null

    var fragmentWeak: WeakReference<Fragment>? = null

    val isActivitySource: Boolean
        get() = source == 1

    val isFragmentSource: Boolean
        get() = source == 2

    companion object {
        fun createActivitySource(activity: FragmentActivity?): LivePageSource {
            val pageSource = LivePageSource()
            pageSource.source = 1
            // A null activity still gives an activity source, whose reference then returns null.
            pageSource.activityWeak = WeakReference(activity)
            return pageSource
        }

        fun createFragmentSource(fragment: Fragment?): LivePageSource {
            val pageSource = LivePageSource()
            pageSource.source = 2
            pageSource.fragmentWeak = WeakReference(fragment)
            return pageSource
        }
    }
}
