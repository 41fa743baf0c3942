/*
 * Shows a dimmed guide overlay that lines up a highlighted item copy, a finger animation and
 * backing views with a screen position passed in through show(). Both coordinates travel in the
 * fragment arguments and are applied in initView. The y values are first reduced by the status bar
 * height. The avatar comes from the occupant of seat 1 when that seat exists, otherwise from the
 * current session user. A tap on the guide view dismisses the dialog, reports the click and posts
 * a LiveFunctionClickEvent, while a tap anywhere else only dismisses it.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.dialog

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.zentezo.hy.basic.ui.dialogs.BaseDialogFragment
import com.zentezo.hy.live.component.roomGift.giftPanel.lanvoTix.LiveRoomGiftGiftPanelLanvoTixService
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.opensource.svgaplayer.SVGAImageView
import com.dorvinia.cylavik.livebusiness.R
import hy.lib.app.common.display.DisplayUtil
import hy.lib.app.image.ImageLoaderUtil
import hy.lib.app.live.event.LiveFunctionClickEvent
import hy.lib.app.live.seating.LiveSeatingManager
import hy.lib.app.live.session.LiveSessionManager
import hy.lib.app.live.user.LiveUserInfoManager
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import org.greenrobot.eventbus.EventBus

class LiveUserGuideDialog : BaseDialogFragment() {

    /**
     * Read once, on first access, and kept for the dialog's lifetime, so later seat changes are
     * not seen here; every use goes through a null-safe call.
     */
    private val liveFunSeat: LiveFunSeat? by lazy {
        MethodTracer.enter(109231)
        val seat = LiveSeatingManager.getInstance().getSeat(1)
        MethodTracer.exit(109231)
        seat
    }

    override fun initView(view: View) {
        MethodTracer.enter(96016)
        // Exposure is reported on every initView, whether or not arguments are present.
        LiveRoomGiftGiftPanelLanvoTixService.get().userGuideElementExposure(LiveSessionManager.getInstance().getLiveId())
        arguments?.also {
            // Bundle.getInt returns 0 for a missing key, so without arguments these views would
            // sit at x = 0.
            val itemX = it.getInt(ARG_ITEM_LOCATION_X)
            requireView().findViewById<ConstraintLayout>(R.id.itemView).x = itemX.toFloat()
            requireView().findViewById<SVGAImageView>(R.id.svgaIvFinger).x = itemX.toFloat()
            requireView().findViewById<ConstraintLayout>(R.id.clUserBack).x = itemX.toFloat()
        }
        arguments?.also {
            val itemY = it.getInt(ARG_ITEM_LOCATION_Y)
            // Looked up by the platform dimen name; it stays 0 when the resource is absent or the
            // lookup throws.
            var statusBar = 0
            context?.let {
                try {
                    val resourceId = it.resources.getIdentifier("status_bar_height", "dimen", "android")
                    if (resourceId > 0) {
                        statusBar = it.resources.getDimensionPixelSize(resourceId)
                    }
                } catch (e: Exception) {
                    // status bar height stays 0
                }
            }
            // Example: itemY 300 with a 72 px status bar puts each view at y = 228.
            requireView().findViewById<ConstraintLayout>(R.id.itemView).y = itemY.toFloat() - statusBar
            requireView().findViewById<SVGAImageView>(R.id.svgaIvFinger).y = itemY.toFloat() - statusBar
            requireView().findViewById<ConstraintLayout>(R.id.clUserBack).y = itemY.toFloat() - statusBar
            // These two views get only the y shift, and their x stays as laid out.
            requireView().findViewById<ConstraintLayout>(R.id.clUserGuideBack).y = itemY.toFloat() - statusBar
            requireView().findViewById<View>(R.id.viewUserGuide).y = itemY.toFloat() - statusBar
        }

        // Any null along either chain becomes an empty string through orEmpty before it reaches
        // the image loader.
        val portrait = if (LiveSeatingManager.getInstance().hasSeat(1)) {
            LiveUserInfoManager.getInstance().getUser(liveFunSeat?.userId)?.portrait
        } else {
            LiveSessionManager.getInstance().getUserPlus()?.user?.portrait?.originUrl
        }.orEmpty()

        context?.let {
            // The image is requested at 54 dp square, converted to pixels.
            ImageLoaderUtil.loadImage(it, portrait, requireView().findViewById<ImageView>(R.id.item_ent_main_avatar), DisplayUtil.dpToPx(54f), DisplayUtil.dpToPx(54f))
        }
        MethodTracer.exit(96016)
    }

    override fun showBackground(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.live_room_user_guide_view
    }

    override fun dialogDimAmount(): Float {
        return 0.8f
    }

    override fun animMode(): Int {
        MethodTracer.enter(96015)
        val j = getDefaultAnimMode()
        MethodTracer.exit(96015)
        return j
    }

    override fun initData() {

    }

    override fun initListener(view: View) {
        MethodTracer.enter(96017)
        // The root listener closes the dialog, and the guide view's own listener handles taps on
        // it instead.
        view.setOnClickListener {
            onCloseClicked()
        }
        requireView().findViewById<View>(R.id.viewUserGuide).setOnClickListener {
            onGuideClicked()
        }
        MethodTracer.exit(96017)
    }

    private fun onCloseClicked() {
        MethodTracer.enter(96018)
        dismissAllowingStateLoss()
        MethodTracer.exit(96018)
    }

    private fun onGuideClicked() {
        MethodTracer.enter(96019)
        // dismissAllowingStateLoss avoids the exception dismiss() throws after the host state is
        // saved.
        dismissAllowingStateLoss()
        LiveRoomGiftGiftPanelLanvoTixService.get().userGuideAppClick(LiveSessionManager.getInstance().getLiveId())
        EventBus.getDefault().post(
            LiveFunctionClickEvent(
                true,
                1,
                3,
                1,
                LiveSessionManager.getInstance().getLiveId(),
                liveFunSeat?.userId?.takeIf {
                    liveFunSeat != null && it > 0
                } ?: LiveSessionManager.getInstance().getUserId()
            ).apply {
                // from is set after construction, so the event carries the session source.
                this.from = LiveSessionManager.getInstance().getSource()
            }
        )
        MethodTracer.exit(96019)
    }

    companion object {

        @JvmStatic
        @JvmOverloads
        fun show(fragmentManager: FragmentManager, x: Int, y: Int, tag: String = "LiveUserGuideDialog") {
            MethodTracer.enter(65449)
            LiveUserGuideDialog().apply {
                arguments = bundleOf(ARG_ITEM_LOCATION_X to x, ARG_ITEM_LOCATION_Y to y)
                show(fragmentManager, tag)
            }
            MethodTracer.exit(65449)
        }

        const val ARG_ITEM_LOCATION_X = "ItemLocationX"
        const val ARG_ITEM_LOCATION_Y = "ItemLocationY"
    }
}
