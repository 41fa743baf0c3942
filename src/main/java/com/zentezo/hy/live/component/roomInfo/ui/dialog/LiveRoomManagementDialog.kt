/*
 * Shows a full-height bottom dialog with the room-management menu, filled from an activity-scoped
 * view model. The dialog is its own LifecycleOwner, so it can observe that view model's LiveData
 * for only as long as the dialog lives. createContentView builds the menu container and subscribes
 * it to roomManagementLiveData. showIfActive asks the view model to load the menu for the current
 * live id. onStart and onDestroy move the lifecycle so the container gets updates only while the
 * dialog is started.
 */
package com.zentezo.hy.live.component.roomInfo.ui.dialog

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.dialogs.SimpleBottomDialog
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.moreMenu.ui.widget.LiveControlMoreContainer
import com.zentezo.hy.live.service.roomChat.bean.LiveEmotion
import com.zentezo.hy.live.service.roomOperation.moreMenu.mvvm.vm.LiveControlMoreMenuViewModel

class LiveRoomManagementDialog(activity: FragmentActivity) : SimpleBottomDialog(activity), LifecycleOwner {

    /**
     * Starts in INITIALIZED and is moved only by onStart and onDestroy; until STARTED the observer
     * registered in createContentView receives nothing.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    private val viewModelLazy: Lazy<LiveControlMoreMenuViewModel> =
        lazy {
            MethodTracer.i(3848)

            // Scoped to the activity, so every caller in the same activity that asks for this
            // class gets the same instance, and it outlives the dialog.
            val viewModel = ViewModelProvider(activity).get(LiveControlMoreMenuViewModel::class.java)

            MethodTracer.o(3848)
            viewModel
        }

    private val liveControlMoreMenuViewModel: LiveControlMoreMenuViewModel
        get() {
            MethodTracer.i(3850)
            val value = viewModelLazy.value
            MethodTracer.o(3850)
            return value
        }

    override fun isFullHeight(): Boolean = true

    override fun createContentView(): View {
        MethodTracer.i(3851)

        val container = LiveControlMoreContainer(context)
        // LiveData delivers only while this owner is STARTED, and it then hands over the latest
        // value it already holds, so a reply that arrives before onStart is not lost.
        liveControlMoreMenuViewModel.roomManagementLiveData.observe(this) {
            MethodTracer.i(3855)
            container.setData(it)
            MethodTracer.o(3855)
        }

        container.setListener(
            object : LiveControlMoreContainer.OnControlMoreListener {
                override fun hidePupWindow() {
                    MethodTracer.i(3847)

                    // Lets the menu container close the dialog itself.
                    dismiss()

                    MethodTracer.o(3847)
                }

                override fun clickLiveEmotion(item: LiveEmotion?) {
                }
            }
        )

        MethodTracer.o(3851)
        return container
    }

    override fun showIfActive() {
        MethodTracer.i(3853)

        super.showIfActive()
        // The result comes back through roomManagementLiveData to the container subscribed in
        // createContentView, not as a return value.
        liveControlMoreMenuViewModel.requestLiveControlMoreMenu(
            2,
            LivePlayerHelper.getInstance().liveId
        )

        MethodTracer.o(3853)
    }

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    override fun onDestroy() {
        MethodTracer.i(3854)

        super.onDestroy()

        // Setting DESTROYED after super makes LiveData drop the observer, so the longer-lived view
        // model no longer pushes data into this dialog's container.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED

        MethodTracer.o(3854)
    }

    override fun onStart() {
        MethodTracer.i(3852)
        super.onStart()

        lifecycleRegistry.currentState = Lifecycle.State.STARTED

        MethodTracer.o(3852)
    }
}
