/*
 * Looks up a BaseViewModel for an activity or fragment through ViewModelProviders. It calls
 * setLifecycleOwner before returning it. Because the provider returns the cached model for the
 * same owner, every lookup repeats that call on the same instance.
 */
package com.zentezo.hy.common.mvvm

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.zentezo.hy.common.mvvm.viewmodel.BaseViewModel

class PPViewModelProviders {
    companion object {
        fun <T : BaseViewModel<*>> of(activity: FragmentActivity, modelClass: Class<T>): T {
            val vm = ViewModelProviders.of(activity).get(modelClass)
            vm.setLifecycleOwner()
            return vm
        }

        fun <T : BaseViewModel<*>> of(activity: Fragment, modelClass: Class<T>): T {
            val vm = ViewModelProviders.of(activity).get(modelClass)
            vm.setLifecycleOwner()
            return vm
        }
    }
}
