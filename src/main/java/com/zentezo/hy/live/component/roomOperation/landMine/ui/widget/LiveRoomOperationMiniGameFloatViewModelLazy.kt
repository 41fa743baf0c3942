/*
 * Gets the mini game view model from the activity that hosts the view, so views in one activity
 * share an instance. It returns null when the context is not itself a FragmentActivity, such as a
 * wrapper around one.
 */
package com.zentezo.hy.live.component.roomOperation.landMine.ui.widget

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

import com.zentezo.hy.live.service.roomOperation.mvvm.vm.LiveMiniGameOperationViewModel

private class LiveRoomOperationMiniGameFloatViewModelLazy(
    private val view: LiveRoomOperationMiniGameFloatView
) : () -> LiveMiniGameOperationViewModel? {

    override fun invoke(): LiveMiniGameOperationViewModel? =
        (view.context is FragmentActivity).takeIf { it }?.run {
            ViewModelProviders.of(view.context as FragmentActivity).get(
                LiveMiniGameOperationViewModel::class.java
            )
        }
}
