/*
 * Shows an interactive-gift dialog with the gift image and a spotlight SVGA effect, reporting a
 * screen-view event when its views are set up and a click event when the use button is tapped. The
 * companion's showDialog packs the gift URL and the action JSON into the fragment arguments, which
 * initViews and initListeners read back later. A single companion-level showFlag is set true in
 * initViews and false in onDismiss, so isShow reflects the dialog's state to other code. On
 * dismiss, the push manager's current user prompt is handed to the live module service.
 */
package com.zentezo.hy.live.component.roomGift.giftPanel.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.dialogs.BaseDialogFragment
import com.zentezo.hy.common.utils.CommSvgaResEasyUtil
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomGift.giftPanel.lanvoTix.LiveRoomGiftGiftPanelLanvoTixService
import com.zentezo.hy.live.component.roomGift.giftPanel.manager.LiveRoomInteractGiftPushManager
import com.dorvinia.cylavik.livebusiness.databinding.LiveViewInteractGiftDialogBinding
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

import effect2.EffectState

import org.json.JSONObject

/**
 * 礼物面板互动礼物弹窗
 */
class LiveInteractGiftDialog : BaseDialogFragment() {

    /**
     * Assigned in createContentView; initListeners, initViews and the beam helpers all read it, so
     * they depend on that call having run first.
     */
    private lateinit var mBinding: LiveViewInteractGiftDialogBinding

    override fun getAnimationType(): Int {
        MethodTracer.i(1242)
        val animationType = getNoAnimationType()
        MethodTracer.o(1242)
        return animationType
    }

    override fun getDimAmount(): Float {
        // Used together with shouldDim returning true, so the backdrop is dimmed to 70%.
        return 0.7f
    }

    override fun createContentView(): View {
        MethodTracer.i(1243)
        mBinding = LiveViewInteractGiftDialogBinding.inflate(LayoutInflater.from(context))
        val rootView = mBinding.root
        MethodTracer.o(1243)
        return rootView
    }

    override fun initData() {
    }

    override fun initListeners(view: View) {
        MethodTracer.i(1245)
        // Tapping anywhere on the root dismisses the dialog; the empty listener on contentLayout
        // below consumes taps on the card so they do not reach this one.
        view.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // The steps run in order: dismiss, report the click for the current liveId, run the
        // optional action, then clear the push manager.
        mBinding.useButton.setOnClickListener {
            dismissAllowingStateLoss()
            LiveRoomGiftGiftPanelLanvoTixService.get()
                .interactGiftAppClick(LivePlayerHelper.getInstance().liveId)
            // A missing or blank action skips navigation; malformed JSON is caught by runCatching,
            // its stack trace is printed and no action runs.
            arguments?.getString(KEY_INTERACT_ACTION)?.takeIf { it.isNotBlank() }
                ?.let { interactAction ->
                    kotlin.runCatching {
                        Action.parseJson(
                            JSONObject(interactAction),
                            ""
                        )
                    }.onFailure { it.printStackTrace() }.getOrNull()?.let { action ->
                        ModuleServiceUtil.HostService.action?.action(action, context)
                    }
                }
            // Runs whether or not an action was parsed and dispatched.
            LiveRoomInteractGiftPushManager.clear2()
        }
        mBinding.contentLayout.setOnClickListener {

        }
        MethodTracer.o(1245)
    }

    override fun initViews(view: View) {
        MethodTracer.i(1244)
        // The flag is set here rather than in showDialog, so isShow becomes true only once the
        // dialog's views are being initialised.
        showFlag = true
        // With no context the image load is skipped; the URL itself is null when showDialog
        // received a null extra.
        context?.let {
            CommSvgaResEasyUtil.loadImage(
                it,
                mBinding.giftImage, arguments?.getString(KEY_GIFT_URL)
            )
        }
        LiveRoomGiftGiftPanelLanvoTixService.get()
            .interactGiftViewScreen(LivePlayerHelper.getInstance().liveId)
        MethodTracer.o(1244)
    }

    override fun shouldDim(): Boolean {
        return true
    }

    override fun onDestroyView() {
        MethodTracer.i(1248)
        // Stopped before super.onDestroyView so the effect view is still reachable through the
        // binding.
        stopBeamAnimation()
        super.onDestroyView()
        MethodTracer.o(1248)
    }

    override fun onDismiss(dialog: DialogInterface) {
        MethodTracer.i(1246)
        super.onDismiss(dialog)
        showFlag = false
        ModuleServiceUtil.LiveService.liveModuleService.handlePromptInLiveRoomPage(
            LiveRoomInteractGiftPushManager.getCurrentUserPrompt()
        )
        MethodTracer.o(1246)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        MethodTracer.i(1247)
        super.onViewCreated(view, savedInstanceState)
        // Started after super.onViewCreated so the effect view already belongs to the created view
        // hierarchy.
        playBeamAnimation()
        MethodTracer.o(1247)
    }

    /**
     * 播放聚光灯效果
     */
    private fun playBeamAnimation() {
        MethodTracer.i(1249)
        val diaphragmEffectView = mBinding.diaphragmEffectView
        // Returning early keeps a second call from restarting an effect that is already playing.
        if (diaphragmEffectView.isRunning()) {
            MethodTracer.o(1249)
            return
        }
        val effectState = EffectState("svga/live_anim_beam.svga")
        effectState.pending = true
        effectState.clearRepeatCount()
        effectState.enabled = false
        diaphragmEffectView.playAnim(effectState)
        MethodTracer.o(1249)
    }

    /**
     * 停止聚光灯效果
     */
    private fun stopBeamAnimation() {
        MethodTracer.i(1250)
        if (mBinding.diaphragmEffectView.isRunning()) {
            mBinding.diaphragmEffectView.stopAnim()
        }
        MethodTracer.o(1250)
    }

    companion object {
        //互动礼物跳转动作
        private const val KEY_INTERACT_ACTION = "InteractAction"

        //礼物url
        private const val KEY_GIFT_URL = "GiftUrl"

        /**
         * A single flag shared by every instance, written by initViews, onDismiss and setShow.
         */
        private var showFlag = false

        /**
         * 判断互动礼物弹窗是否已展示
         */
        @JvmStatic
        fun isShow(): Boolean {
            MethodTracer.i(1238)
            val showFlag1 = showFlag
            MethodTracer.o(1238)
            return showFlag1
        }

        /**
         * Same result as isShow under a second name.
         */
        @JvmStatic
        fun isDialogShowing(): Boolean = isShow()

        /**
         * Lets outside code overwrite the flag directly, independent of any dialog's lifecycle.
         */
        fun setShow(open: Boolean) {
            MethodTracer.i(1239)
            showFlag = open
            MethodTracer.o(1239)
        }

        /**
         * When extra is null, both arguments are stored as null, so no image URL is passed and the
         * use button runs no action.
         */
        fun showDialog(
            fragmentManager: FragmentManager,
            extra: LZModelsPtlbuf.interactExtra?,
            tag: String = "LiveInteractGiftDialog"
        ) {
            MethodTracer.i(1240)
            val dialog = LiveInteractGiftDialog()
            val bundle = bundleOf(
                KEY_GIFT_URL to extra?.giftUrl,
                KEY_INTERACT_ACTION to extra?.interactAction
            )
            dialog.arguments = bundle
            dialog.show(fragmentManager, tag)
            MethodTracer.o(1240)
        }
    }
}
