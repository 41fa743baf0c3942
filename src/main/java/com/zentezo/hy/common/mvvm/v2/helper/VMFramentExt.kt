/*
 * Extension helpers that fetch a BaseV2ViewModel of the reified type through ViewModelProviders,
 * scoped to the calling fragment or activity or, in the deprecated variant, to the fragment's host
 * activity.
 */
package com.zentezo.hy.common.mvvm.v2.helper

import androidx.lifecycle.ViewModelProviders
import kotlin.ReplaceWith

import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseActivity
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseFragment
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel

/**
 * 以当前 fragment 为作用域获取 ViewModel
 */
inline fun <reified T : BaseV2ViewModel> VmV2BaseFragment<T>.viewModelCreator(): T {
    // Repeat calls within the same fragment return the same instance, which also survives
    // configuration changes.
    return ViewModelProviders.of(this).let {
        it.get(T::class.java)
    }
}

/**
 * 宿主 activity  传入 viewModels
 */
@Deprecated(
    message = "activity 附着多个 fragment 时，将抛异常 Cannot add the same observer with different lifecycles",
    replaceWith = ReplaceWith("建议使用 [viewModelCreator]")
)
inline fun <reified T : BaseV2ViewModel> VmV2BaseFragment<T>.viewModels(): T {
    // activity!! throws if the fragment is not attached yet.
    return ViewModelProviders.of(activity!!).let {
        it.get(T::class.java)
    }
}

/**
 * 以当前 activity 为作用域获取 ViewModel
 */
inline fun <reified T : BaseV2ViewModel> VmV2BaseActivity<T>.viewModels(): T {
    return ViewModelProviders.of(this).let {
        it.get(T::class.java)
    }
}
