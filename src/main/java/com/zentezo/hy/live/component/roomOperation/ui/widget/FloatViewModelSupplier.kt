/*
 * Gives a float view a callable that looks up the mini game operation view model for the activity
 * hosting it. invoke brackets createModel with tracer enter and exit calls under one ID;
 * createModel uses a second ID and returns null for any context that is not a FragmentActivity.
 */
package com.zentezo.hy.live.component.roomOperation.ui.widget

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

import com.zentezo.hy.live.component.roomOperation.landMine.ui.widget.LiveRoomOperationMiniGameFloatView
import com.zentezo.hy.live.service.roomOperation.mvvm.vm.LiveMiniGameOperationViewModel

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class FloatViewModelSupplier(private val floatView: LiveRoomOperationMiniGameFloatView) :
    () -> LiveMiniGameOperationViewModel? {

    override fun invoke(): LiveMiniGameOperationViewModel? {
        MethodTracer.onMethodEnter(78216)
        val model = createModel()
        MethodTracer.onMethodExit(78216)
        return model
    }

    // Only available when the view is hosted by a FragmentActivity.
    private fun createModel(): LiveMiniGameOperationViewModel? {
        MethodTracer.onMethodEnter(78215)
        val context = floatView.context
        val model = if (context is FragmentActivity) {
            // ViewModelProviders scopes the model to the activity, so repeated invocations for
            // views in the same activity get the stored instance instead of a fresh one.
            ViewModelProviders
                .of(context)
                .get(LiveMiniGameOperationViewModel::class.java)
        } else {
            null
        }
        MethodTracer.onMethodExit(78215)
        return model
    }
}
