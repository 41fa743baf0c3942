/*
 * A bottom dialog that shows an activity-wide menu container and acts as its own lifecycle owner.
 * It watches a shared ViewModel's data for the container, asks for fresh data each time it is
 * shown, and drives its lifecycle state from its own start and destroy callbacks.
 */
package com.dorvinia.cylavik.livebusiness.common.views.dialogs

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager as UserSessionManager
import com.zentezo.hy.basic.ui.dialogs.SimpleBottomDialog
import com.zentezo.hy.live.service.roomChat.bean.LiveEmotion
import com.dorvinia.cylavik.livebusiness.live_operation.mvvm.vm.ControlMoreMenuViewModel
import com.zentezo.hy.live.component.roomOperation.moreMenu.ui.widget.LiveControlMoreContainer

class LiveRoomManagementDialog(activity: FragmentActivity) : SimpleBottomDialog(activity), LifecycleOwner {


    /**
     * The registry starts at INITIALIZED, so the observer added in createContentView gets no
     * values until onStart moves it to STARTED.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * viewModel
     */
    private val controlMoreMenuViewModel: Lazy<ControlMoreMenuViewModel> = lazy {
        // The ViewModel is scoped to the activity and created on first access, so it is shared
        // with anything else asking that activity.
        ViewModelProvider(activity).get(ControlMoreMenuViewModel::class.java)
    }

    private fun getControlMoreMenuViewModel(): ControlMoreMenuViewModel {
        return controlMoreMenuViewModel.value
    }

    override fun createContentView(): View {
        val view = LiveControlMoreContainer(context).apply {
            getControlMoreMenuViewModel().mSendPublicScreenLiveData.observe(
                this@LiveRoomManagementDialog
            ) { setData(it) }
            setListener(object : LiveControlMoreContainer.OnControlMoreListener {
                override fun clickLiveEmotion(liveEmotion: LiveEmotion?) {

                }

                override fun hidePupWindow() {
                    // When the container asks to hide, the whole dialog is dismissed.
                    dismiss()
                }
            })
        }
        return view
    }


    override fun showIfActive() {
        super.showIfActive()
        // The request goes out after showing, and its result reaches setData through
        // mSendPublicScreenLiveData.
        getControlMoreMenuViewModel().requestLiveControlMoreMenu(2, UserSessionManager.getInstance().getUserId())
    }

    override val lifecycle: Lifecycle get() = lifecycleRegistry


    override fun onDestroy() {
        super.onDestroy()
        // Moving to DESTROYED removes the observer, so the longer-lived ViewModel stops holding
        // this dialog.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

}
