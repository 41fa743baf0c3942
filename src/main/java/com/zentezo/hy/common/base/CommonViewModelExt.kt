/*
 * Gives each base class a creatorViewModel that gets or creates a view model of the reified type T
 * through ViewModelProviders, scoped to the receiver, so a subclass can implement createViewModel
 * by calling it. Repeated calls on the same owner return the same cached instance.
 */
package com.zentezo.hy.common.base

import androidx.lifecycle.ViewModelProviders
import androidx.viewbinding.ViewBinding
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel

inline fun <reified B : ViewBinding, reified T : BaseV2ViewModel> CommonBaseViewModelFragment<B, T>.creatorViewModel(): T {
    MethodTracer.i(41450)
    // Scoped to the fragment, not its activity, so sibling fragments each get their own instance.
    val viewModel = ViewModelProviders.of(this).get(T::class.java)
    MethodTracer.o(41450)
    return viewModel
}

inline fun <reified B : ViewBinding, reified T : BaseV2ViewModel> CommonBaseViewModelActivity<B, T>.creatorViewModel(): T {
    MethodTracer.i(41451)
    val viewModel = ViewModelProviders.of(this).get(T::class.java)
    MethodTracer.o(41451)
    return viewModel
}

inline fun <reified B : ViewBinding, reified T : BaseV2ViewModel> CommonBaseViewModelDialogActivity<B, T>.creatorViewModel(): T {
    MethodTracer.i(41452)
    val viewModel = ViewModelProviders.of(this).get(T::class.java)
    MethodTracer.o(41452)
    return viewModel
}
