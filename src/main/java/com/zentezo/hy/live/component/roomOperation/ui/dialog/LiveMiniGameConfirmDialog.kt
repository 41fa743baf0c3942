/*
 * A confirmation dialog for ending a live room's mini game early, where gameType 1 or 2 selects
 * both the styling and which end request is sent. The dialog is its own LifecycleOwner, so
 * initView can observe the activity-scoped view model's operation result. onStart moves that
 * lifecycle to STARTED, which lets results arrive, and onDestroy moves it to DESTROYED, which
 * releases the observer. A successful result closes the dialog and finishes the host activity, and
 * a failed one shows a retry toast.
 */
package com.zentezo.hy.live.component.roomOperation.ui.dialog

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProviders
import com.app.base.common.ext.dialog.showLoading
import com.app.base.common.utils.DensityUtils
import com.app.base.common.widget.shape.ShapeDrawableFactory
import com.zentezo.hy.basic.ext.viewClick
import com.zentezo.hy.basic.ui.dialogs.SimpleCenterDialog
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.zentezo.hy.live.service.roomOperation.manager.LiveMiniGamePollManager
import com.zentezo.hy.live.service.roomOperation.mvvm.vm.LiveMiniGameOperationViewModel
import com.zentezo.spider.toast.manager.toast
import com.dorvinia.cylavik.livebusiness.R

/**
 * 小游戏单独关闭确认弹窗
 */
class LiveMiniGameConfirmDialog(val activity: FragmentActivity, val liveId: Long, val gameType: Int) : SimpleCenterDialog(activity), LifecycleOwner {

    /**
     * Scoped to the activity, not the dialog, so other components of the same activity share this
     * instance and its result LiveData. It is created lazily on its first use in initView.
     */
    private val viewModel: LiveMiniGameOperationViewModel by lazy {
        ViewModelProviders.of(activity).get(LiveMiniGameOperationViewModel::class.java)
    }

    /**
     * The registry starts in INITIALIZED, so the LiveData observer stays inactive until onStart
     * sets STARTED.
     */
    private val mLifecycleRegistry = LifecycleRegistry(this)

    @SuppressLint("SwitchIntDef")
    override fun initView() {
        // Any gameType other than 1 or 2 keeps the layout's default look, and the confirm button
        // then does nothing.
        when (gameType) {
            1 -> {
                setLandMineStyle()
            }
            2 -> {
                setGrabCrownStyle()
            }
        }
        // Cancel only dismisses the dialog and sends no request.
        findViewById<TextView>(R.id.tvCancel).setOnClickListener{
            this.dismiss()
        }
        // The loading indicator shown here is cleared only by the result observer below.
        findViewById<TextView>(R.id.tvConfirm).viewClick{
            // Each branch reports the confirm click through the service before asking the view
            // model to end that game.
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
        // Receives values only after onStart moves the registry to STARTED. A value already held
        // before this dialog began observing is ignored.
        val staleResult = viewModel.getOperationResultLiveData().value
        viewModel.getOperationResultLiveData().observe(this) {
            // The check compares references, so a result is skipped only when it is the exact
            // object held before observing. A new result object passes even if its contents are
            // equal.
            if (staleResult != null && it === staleResult) return@observe
            // Loading is cleared for every delivered result, whether it succeeded or failed.
            dismissLoading()
            if(it.result){
                // A successful result whose gameType is not 1 or 2 only clears loading, and the
                // dialog stays open.
                when(it.gameType){
                    1, 2 ->{
                        dismiss()
                        activity.finish()
                        // Polling of the mini game status stops only for operationType 1. The call
                        // still runs because finish() does not return early from this block.
                        if(it.operationType == 1){
                            LiveMiniGamePollManager.getInstance().stopQueryMiniGameStatus()
                        }
                    }
                }}else{
                // On failure the dialog stays open, so the user can press confirm again.
                toast(R.string.live_mini_game_operation_error_retry)
            }
        }
    }

    /**
     * 地雷游戏样式
     */
    private fun setLandMineStyle() {
        // The root gets a fill with 12-unit rounded corners.
        ShapeDrawableFactory.create(0).cornerRadius(12f)
                .solidColor(R.color.color_250f59)
                .into(findViewById<ConstraintLayout>(R.id.clRootView))
        (findViewById<ImageView>(R.id.ivTopBackground).layoutParams as ConstraintLayout.LayoutParams).apply {
            // The height is derived from the width at 526:168, so a 526px-wide header is 168px
            // tall.
            dimensionRatio = "h,526:168"
        }
        findViewById<ImageView>(R.id.ivTopBackground).setImageResource(R.drawable.live_bg_mini_game_dialog_top)
        findViewById<TextView>(R.id.tvTitle).setText(DensityUtils.getString(R.string.live_mini_game_advance_end_game_title))
        findViewById<TextView>(R.id.tvContent).setText(DensityUtils.getString(R.string.live_mini_game_advance_end_game_content))
        // One builder styles both buttons, giving them the same 8-unit corners and fill.
        val drawableBuilder =
            ShapeDrawableFactory.create(0).cornerRadius(8f)
                .solidColor(R.color.standard_white_10)
        drawableBuilder.into(findViewById<TextView>(R.id.tvCancel))
        findViewById<TextView>(R.id.tvCancel).setTextColor(activity.resources.getColor(R.color.standard_white_90))
        drawableBuilder.into(findViewById<TextView>(R.id.tvConfirm))
        findViewById<TextView>(R.id.tvConfirm).setTextColor(activity.resources.getColor(R.color.standard_white_90))
    }

    /**
     * 抢皇冠游戏样式
     */
    private fun setGrabCrownStyle(){
        ShapeDrawableFactory.create(0).cornerRadius(12f)
            .solidColor(R.color.color_5d21be)
            .into(findViewById<ConstraintLayout>(R.id.clRootView))
        (findViewById<ImageView>(R.id.ivTopBackground).layoutParams as ConstraintLayout.LayoutParams).apply {
            // This is a shorter header: at a width of 526px the height is 122px.
            dimensionRatio = "h,526:122"
        }
        findViewById<ImageView>(R.id.ivTopBackground).setImageResource(R.drawable.live_bg_grab_crown_dialog_top)
        findViewById<TextView>(R.id.tvTitle).text = DensityUtils.getString(R.string.live_mini_game_end_game_title)
        findViewById<TextView>(R.id.tvContent).text = DensityUtils.getString(R.string.live_mini_game_end_game_content)
        val drawableBuilder =
            ShapeDrawableFactory.create(0).cornerRadius(8f)
                .solidColor(R.color.standard_white_20)
        drawableBuilder.into(findViewById<TextView>(R.id.tvCancel))
        findViewById<TextView>(R.id.tvCancel).setTextColor(activity.resources.getColor(R.color.standard_white_60))
        drawableBuilder.into(findViewById<TextView>(R.id.tvConfirm))
        findViewById<TextView>(R.id.tvConfirm).setTextColor(activity.resources.getColor(R.color.standard_white))
    }


    /**
     * Returning the registry binds observe(this) to the dialog's own lifecycle instead of the
     * activity's.
     */
    override val lifecycle: Lifecycle get() {
        return mLifecycleRegistry
    }

    override fun getLayoutId(): Int {
        return R.layout.live_dialog_mini_game_confirm
    }

    override fun afterShowDialog() {
    }

    /**
     * Setting DESTROYED makes LiveData remove the observer registered in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        mLifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    override fun onStart() {
        super.onStart()
        // Once STARTED, the observer becomes active and immediately receives any value the
        // LiveData currently holds.
        mLifecycleRegistry.currentState = Lifecycle.State.STARTED
    }
}
