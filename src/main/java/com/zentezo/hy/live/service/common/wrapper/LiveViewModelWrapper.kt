/*
 * Resolves ViewModels and the LifecycleOwner from the page source's weakly held activity or
 * fragment. Both methods check the activity flag first, then the fragment flag. They return null
 * when neither flag is set or the weak reference has been cleared.
 */
package com.zentezo.hy.live.service.common.wrapper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.service.common.lifecycle.PageLifecycleDelegate

open class LiveViewModelWrapper(livePageSource: LivePageSource) : PageLifecycleDelegate(livePageSource) {

    /**
     * 通过页面实体获取viewModel
     */
    open fun <T : ViewModel> getViewModel(clazz: Class<T>): T? {
        return when {
            getPageSource().isActivitySource -> {
                val ref = getPageSource().activityWeak
                ref?.get()?.run {
                    // The ViewModel is scoped to the activity, so every caller that resolves
                    // through this activity gets the same instance per class. The cast throws if
                    // the activity is not a FragmentActivity.
                    ViewModelProviders.of(this as FragmentActivity).get(clazz)
                }
            }
            getPageSource().isFragmentSource -> {
                val ref = getPageSource().fragmentWeak
                ref?.get()?.run {
                    // The ViewModel is scoped to this fragment, so it is separate from any
                    // instance held by its host activity.
                    ViewModelProviders.of(this as Fragment).get(clazz)
                }

            }
            else -> {
                null
            }
        }
    }

    /**
     * 通过页面实体获取 LifecycleOwner
     */
    open fun getLifecycleOwner(): LifecycleOwner? {
        return when {
            getPageSource().isActivitySource -> {
                val ref = getPageSource().activityWeak
                ref?.get()?.run {
                    // Both FragmentActivity and Fragment implement LifecycleOwner, so the cast
                    // result is returned directly.
                    this as FragmentActivity
                }
            }
            getPageSource().isFragmentSource -> {
                val ref = getPageSource().fragmentWeak
                ref?.get()?.run {
                    this as Fragment
                }
            }
            else -> {
                null
            }
        }
    }

}
