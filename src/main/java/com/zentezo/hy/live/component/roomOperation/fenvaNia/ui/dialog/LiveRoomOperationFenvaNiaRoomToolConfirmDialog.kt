/*
 * Shows a centered dialog that asks for confirmation before ending a mini game, styled for game
 * type 1 or 2. Confirm shows loading, reports the click to the room operation service, and asks
 * the activity-scoped view model to end that game. The dialog observes the view model's result
 * LiveData, hides loading and closes on any result. When the result succeeds with operationType 1
 * for either game, it also triggers the poll manager. The dialog is its own LifecycleOwner, so its
 * observer only gets results between onStart and onDestroy.
 */
package com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.dialog

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProviders
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ui.dialogs.SimpleCenterDialog
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaPollManager
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.zentezo.hy.live.service.roomOperation.mvvm.vm.LiveMiniGameOperationViewModel
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveDialogMiniGameConfirmBinding
import shape.ShapeUtils

class LiveRoomOperationFenvaNiaRoomToolConfirmDialog(
    private val activity: FragmentActivity,
    val liveId: Long,
    val gameType: Int
) : SimpleCenterDialog(activity), LifecycleOwner {

    /**
     * Scoped to the host activity, so other code in the same activity shares this instance and its
     * operationResultLiveData. It is created lazily on first access in initViews.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(getHostActivity()).get(LiveMiniGameOperationViewModel::class.java)
    }
    /**
     * Assigned in createContentView, which must run before initViews and the bind methods read it,
     * or access throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: LiveDialogMiniGameConfirmBinding

    /**
     * Starts in INITIALIZED, so the observer added in initViews gets no values until onStart moves
     * the state to STARTED.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle get() {
        return lifecycleRegistry
    }

    override fun getHostActivity(): FragmentActivity {
        return activity
    }

    override fun createContentView(): View {
        mBinding = LiveDialogMiniGameConfirmBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun initViews() {
        // gameType 1: land mine game, 2: grab crown game
        when (gameType) {
            1 -> bindLandMineStyle()
            2 -> bindGrabCrownStyle()
        }
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }

        mBinding.tvConfirm.limitClick {
            when (gameType) {
                1 -> {
                    showLoading()
                    LiveLanvoTixServiceManager.get().getRoomOperationService().landMineGameConfirmEndAppClick(liveId)
                    viewModel.endLandMineGame(liveId)
                }
                2 -> {
                    showLoading()
                    LiveLanvoTixServiceManager.get().getRoomOperationService().grabCrownGameConfirmEndAppClick(liveId)
                    viewModel.endGrabCrownGame(liveId)
                }
            }
        }
        // Because the view model is shared, a result posted by any caller closes this dialog. A
        // value already held when the dialog starts is delivered at once.
        viewModel.operationResultLiveData.observe(this) { result ->
            dismissLoading()
            dismiss()
            if (result.result) {
                // Either game qualifies, but only when operationType is 1.
                if ((result.gameType == 1 || result.gameType == 2) && result.operationType == 1) {
                    LiveRoomOperationFenvaNiaPollManager.get().runPollIfEnabled()
                }
            }
        }
    }

    private fun bindLandMineStyle() {
        ShapeUtils.getShape(0).setCornerRadius(12.0f)
            .setSolidColorRes(R.color.color_250f59)
            .into(mBinding.clRootView)
        with(mBinding.ivTopBackground.layoutParams as ConstraintLayout.LayoutParams) {
            // The "h," prefix makes height follow width. For example, a width of 526px gives a
            // height of 526 × 168 / 526 = 168px.
            dimensionRatio = "h,526:168"
        }
        mBinding.ivTopBackground.setImageResource(R.drawable.live_bg_mini_game_dialog_top)
        mBinding.tvTitle.text = getString(R.string.live_mini_game_advance_end_game_title)
        mBinding.tvContent.text = getString(R.string.live_mini_game_advance_end_game_content)

        // One shape instance is applied to both buttons, so they share the radius and fill.
        val shape = ShapeUtils.getShape(0).setCornerRadius(8.0f)
            .setSolidColorRes(R.color.standard_white_10)
        shape.into(mBinding.tvCancel)
        mBinding.tvCancel.setTextColor(getHostActivity().resources.getColor(R.color.standard_white_90))

        shape.into(mBinding.tvConfirm)
        mBinding.tvConfirm.setTextColor(getHostActivity().resources.getColor(R.color.standard_white_90))
    }

    private fun bindGrabCrownStyle() {
        ShapeUtils.getShape(0).setCornerRadius(12.0f)
            .setSolidColorRes(R.color.color_5d21be)
            .into(mBinding.clRootView)
        with(mBinding.ivTopBackground.layoutParams as ConstraintLayout.LayoutParams) {
            // Same rule as the other style, with a shorter header: a width of 526px gives a height
            // of 122px.
            dimensionRatio = "h,526:122"
        }
        mBinding.ivTopBackground.setImageResource(R.drawable.live_room_operation_bg_grab_crown_dialog_top)
        mBinding.tvTitle.text = getString(R.string.live_mini_game_end_game_title)
        mBinding.tvContent.text = getString(R.string.live_mini_game_end_game_content)

        val shape = ShapeUtils.getShape(0).setCornerRadius(8.0f)
            .setSolidColorRes(R.color.standard_white_20)
        shape.into(mBinding.tvCancel)
        mBinding.tvCancel.setTextColor(getHostActivity().resources.getColor(R.color.standard_white_60))

        shape.into(mBinding.tvConfirm)
        mBinding.tvConfirm.setTextColor(getHostActivity().resources.getColor(R.color.standard_white))
    }

    override fun onBeforeShow() {
    }

    /**
     * Setting the state to DESTROYED makes LiveData drop the observer registered with this owner.
     */
    override fun onDestroy() {
        super.onDestroy()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }
}
