/*
 * Asks the user to confirm ending a live-room mini game of type 1 or 2, with text and colours that
 * depend on the type. On confirm it shows a loading dialog, reports the click to the room
 * operation service, and asks the activity-scoped view model to end the game. The view model's end
 * result then closes both dialogs and may stop the game polling manager. The dialog acts as its
 * own LifecycleOwner, which onStart and onDestroy drive, so the result observer lives only as long
 * as the dialog.
 */
package com.zentezo.hy.live.component.roomOperation.miniGame.ui.dialog

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProviders
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.getStringRes
import com.zentezo.hy.basic.ui.dialogs.SimpleCenterDialog
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.zentezo.hy.live.service.roomOperation.manager.LiveMiniGamePollManager
import com.zentezo.hy.live.service.roomOperation.mvvm.vm.LiveMiniGameOperationViewModel
import com.dorvinia.cylavik.livebusiness.R
import loading.showLoadingDialog
import shape.ShapeUtils

class LiveMiniGameConfirmDialog(
    val activity: FragmentActivity,
    val liveId: Long,
    val gameType: Int
) : SimpleCenterDialog(activity), LifecycleOwner {

    override fun getLayoutId() = R.layout.live_dialog_mini_game_confirm
    override fun initData() {}

    /**
     * Starts in INITIALIZED. LiveData delivers to observers only once this reaches STARTED, and
     * removes them when it reaches DESTROYED.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    /**
     * Scoped to the activity, so the view model and its last end result outlive this dialog and
     * are shared with any later dialog.
     */
    private val viewModel: LiveMiniGameOperationViewModel by lazy {
        ViewModelProviders.of(activity).get(LiveMiniGameOperationViewModel::class.java)
    }

    // gameType: 1 = land mine game, 2 = grab crown game
    @SuppressLint("SwitchIntDef")
    override fun initView() {
        // Any gameType other than 1 or 2 gets no styling, and its confirm button does nothing.
        when (gameType) {
            1 -> {
                applyLandMineEndStyle()
            }
            2 -> {
                applyCrownEndStyle()
            }
        }
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvConfirm).apply {
            click {
                when (gameType) {
                    1 -> {
                        // The loading dialog stays up until the end result arrives in the observer
                        // below.
                        this@LiveMiniGameConfirmDialog.showLoadingDialog()
                        LiveLanvoTixServiceManager.get().getRoomOperationService().landMineGameConfirmEndAppClick(liveId)
                        viewModel.endLandMineGame(liveId)
                    }
                    2 -> {
                        this@LiveMiniGameConfirmDialog.showLoadingDialog()
                        LiveLanvoTixServiceManager.get().getRoomOperationService().grabCrownGameConfirmEndAppClick(liveId)
                        viewModel.endGrabCrownGame(liveId)
                    }
                }
            }
        }
        // Any result, failed or not, closes both dialogs. A value already held before this dialog
        // began observing is ignored.
        val staleResult = viewModel.endLiveMiniGameResult.value
        viewModel.endLiveMiniGameResult.observe(this) {
            if (staleResult != null && it === staleResult) return@observe
            dismissLoadingDialog()
            dismiss()
            // The poll manager is stopped only for a successful result of game type 1 or 2 with
            // operationType 1. Any other result just closes the dialogs.
            if (it.result && (it.gameType == 1 || it.gameType == 2) && it.operationType == 1) {
                LiveMiniGamePollManager.getInstance().stopGamesManager()
            }
        }
    }

    private fun applyLandMineEndStyle() {
        ShapeUtils.ColorShape.create(0)
            .setRadius(12f)
            .setSolidColor(R.color.color_250f59)
            .into(findViewById<ConstraintLayout>(R.id.clRootView))
        findViewById<ImageView>(R.id.ivTopBackground).apply {
            (layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "h,526:168"
            setImageResource(R.drawable.live_bg_mini_game_dialog_top)
        }
        findViewById<TextView>(R.id.tvTitle).let {
            it.text = getStringRes(R.string.live_mini_game_advance_end_game_title)
        }
        findViewById<TextView>(R.id.tvContent).let {
            it.text = getStringRes(R.string.live_mini_game_advance_end_game_content)
        }
        // One shape builder is applied to both buttons, so they share the same 8dp-radius
        // background.
        ShapeUtils.ColorShape.create(0).setRadius(8f).setSolidColor(R.color.standard_white_10).let {
            findViewById<TextView>(R.id.tvCancel).apply {
                it.into(this)
                setTextColor(activity.resources.getColor(R.color.standard_white_90))
            }
            findViewById<TextView>(R.id.tvConfirm).apply {
                it.into(this)
                setTextColor(activity.resources.getColor(R.color.standard_white_90))
            }
        }
    }

    private fun applyCrownEndStyle() {
        ShapeUtils.ColorShape.create(0)
            .setRadius(12f)
            .setSolidColor(R.color.color_5d21be)
            .into(findViewById<ConstraintLayout>(R.id.clRootView))
        findViewById<ImageView>(R.id.ivTopBackground).apply {
            (layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "h,526:122"
            setImageResource(R.drawable.live_room_operation_bg_grab_crown_dialog_top)
        }
        findViewById<TextView>(R.id.tvTitle).let {
            it.text = getStringRes(R.string.live_mini_game_end_game_title)
        }
        findViewById<TextView>(R.id.tvContent).let {
            it.text = getStringRes(R.string.live_mini_game_end_game_content)
        }
        ShapeUtils.ColorShape.create(0).setRadius(8f).setSolidColor(R.color.standard_white_20).let {
            findViewById<TextView>(R.id.tvCancel).apply {
                it.into(this)
                setTextColor(activity.resources.getColor(R.color.standard_white_60))
            }
            // Unlike the land mine style, the confirm text is full white while cancel stays at
            // 60%, so the two buttons differ.
            findViewById<TextView>(R.id.tvConfirm).apply {
                it.into(this)
                setTextColor(activity.resources.getColor(R.color.standard_white))
            }
        }
    }
}
