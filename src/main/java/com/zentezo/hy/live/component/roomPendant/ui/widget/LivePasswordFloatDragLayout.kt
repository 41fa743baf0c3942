/*
 * Hosts a draggable password pendant and a bubble placed above it. setData drops widget info for
 * any room other than the one currently playing. It resets the bubble and the pendant position
 * when the room or the password changes, and it reports exposure when a new password appears.
 * moveTo and applyDragMargins place the pendant against an anchor point, and drag callbacks shift
 * its margins inside the layout bounds. After each of these, updateBubbleLayout recomputes the
 * bubble so it stays centred above the pendant. The pendant's dismiss callback leads to hideAll.
 */
package com.zentezo.hy.live.component.roomPendant.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.zentezo.hy.live.component.roomPendant.bean.LiveRoomFloatWidgetInfo
import com.zentezo.spider.view.core.ext.dp
import com.zentezo.spider.view.core.ext.setGone
import com.dorvinia.cylavik.livebusiness.databinding.LiveViewPasswordDragPanelBinding
import com.dorvinia.cylavik.lzlogan.Logz

class LivePasswordFloatDragLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    def: Int = -1
) : FrameLayout(context, attrs, def) {

    private val binding = LiveViewPasswordDragPanelBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Candidate pendant margins computed during a drag; they are applied only if the whole pendant
     * stays inside the layout.
     */
    private var dragX: Int = 0
    private var dragY: Int = 0
    /**
     * Last computed bubble position, derived from the pendant margins in updateBubbleLayout.
     */
    private var bubbleLeft = 0
    private var bubbleTop = 0
    /**
     * Room this layout was last reset for; it stays 0 until setData first sees data for the
     * current room.
     */
    private var liveId: Long = 0

    /**
     * Anchor point set by moveTo, already shifted up by 44dp; applyDragMargins places the
     * pendant's bottom-end corner here.
     */
    private var dragMarginX: Int = 0
    private var dragMarginY: Int = 0
    /**
     * Fixed sizes used in the position arithmetic instead of measured view sizes.
     */
    private var bubbleHeight: Int = 84.dp
    private var bubbleWidth: Int = 142.dp
    private var dragWidth: Int = 60.dp
    private var dragHeight: Int = 66.dp
    /**
     * Last password shown; a different id resets the bubble and sends the exposure reports again.
     */
    private var passwordId = ""


    private val onViewDragListener = object : DraggableViewWrapper.OnViewTouchListener {
        override fun onClick(x: Float, y: Float) {
            val context = context
            // A tap runs the pendant's current action and reports the click for the room stored in
            // liveId.
            binding.livePasswordFloatView.floatInfo?.action.goAction(context)
            LiveLanvoTixServiceManager.get().getPendantService().passwordPendantAppClick(liveId)
        }

        override fun onTouchDown() {
        }

        override fun onDrag(x: Float, y: Float) {
            val oldLayoutParams = binding.livePasswordFloatView.layoutParams as LayoutParams
            // x and y are added to the current margins, so each callback moves the pendant by that
            // offset.
            dragX = oldLayoutParams.marginStart + x.toInt()
            dragY = oldLayoutParams.topMargin + y.toInt()
            //防止拖拽到界面之外
            if (dragX <= 0 || dragX + binding.livePasswordFloatView.width >= this@LivePasswordFloatDragLayout.width || dragY <= 0 || dragY + binding.livePasswordFloatView.height >= this@LivePasswordFloatDragLayout.height) {
                // A step that would touch or cross any edge is dropped whole, so the pendant stays
                // put rather than being clamped to the edge.
                return
            }
            oldLayoutParams.marginStart = dragX
            oldLayoutParams.topMargin = dragY
            binding.livePasswordFloatView.layoutParams = oldLayoutParams
            //更新气泡位置
            updateBubbleLayout()
        }

        override fun onTouchUp() {
        }
    }

    init {
        binding.livePasswordFloatView.setOnViewDragListener(onViewDragListener)
        binding.livePasswordFloatView.setOnDismissListener {
            hideAll()
        }
    }


    // 移动悬浮窗到指定位置（纵向上移44dp）
    fun moveTo(marginX: Int, marginY: Int) {
        // Example at density 1: moveTo(300, 600) stores the anchor (300, 556), and
        // applyDragMargins then sets marginStart 240 and topMargin 490.
        val adjustMarginY = marginY - 44.dp
        // An unchanged anchor skips relayout, so a repeated moveTo does not undo a drag.
        if (dragMarginX != marginX || dragMarginY != adjustMarginY) {
            dragMarginX = marginX
            dragMarginY = adjustMarginY
            applyDragMargins()
            updateBubbleLayout()
        }
    }

    /**
     * Also used by hideAll and by the room reset to return the pendant to the anchor. Before any
     * moveTo, the margins become negative (-dragWidth, -dragHeight).
     */
    fun applyDragMargins() {
        val oldLayoutParams = binding.livePasswordFloatView.layoutParams as LayoutParams
        oldLayoutParams.marginStart = dragMarginX - dragWidth
        oldLayoutParams.topMargin = dragMarginY - dragHeight
        binding.livePasswordFloatView.layoutParams = oldLayoutParams
    }

    private fun updateBubbleLayout() {
        val dragLayoutParams = binding.livePasswordFloatView.layoutParams as LayoutParams
        // Centres the bubble over the pendant, e.g. 240 + 30 - 71 = 199 left and 490 - 84 = 406
        // top with the sizes at density 1.
        bubbleLeft = dragLayoutParams.marginStart + (dragWidth / 2) - (bubbleWidth / 2)
        bubbleTop = dragLayoutParams.topMargin - bubbleHeight
        val bubbleViewLayout = binding.livePasswordBubbleView.layoutParams as LayoutParams
        bubbleViewLayout.topMargin = bubbleTop
        // The top is always updated, but the horizontal position changes only when the bubble fits
        // fully inside the width; otherwise it keeps its previous marginStart.
        if (bubbleLeft > 0 && bubbleLeft + bubbleWidth < this@LivePasswordFloatDragLayout.width) {
            bubbleViewLayout.marginStart = bubbleLeft
        }
        binding.livePasswordBubbleView.layoutParams = bubbleViewLayout
    }

    fun hideAll() {
        binding.livePasswordFloatView.setGone()
        binding.livePasswordBubbleView.reset()
        applyDragMargins()
    }

    /**
     * Null input is ignored and leaves both child views as they are.
     */
    fun setData(data: LiveRoomFloatWidgetInfo?) {
        if (data != null) {
            // 房间不匹配的数据直接丢弃
            if (data.liveId != LivePlayerHelper.instance.liveId) {
                return
            }
            // 房间ID发生了切换，需要重置相关内容
            if (liveId != LivePlayerHelper.instance.liveId) {
                liveId = LivePlayerHelper.instance.liveId
                binding.livePasswordBubbleView.reset()
                applyDragMargins()
            }
            val floatInfoData = data.livePasswordFloatWidgetInfo
            if (floatInfoData != null) {
                // 密码消失后再出现，重新曝光
                if (passwordId != floatInfoData.passwordId) {
                    passwordId = floatInfoData.passwordId
                    binding.livePasswordBubbleView.reset()
                    // Sent only once per distinct passwordId, not on every update of the same
                    // password.
                    LiveLanvoTixServiceManager.get().getPendantService().passwordPendantElementExposure(LivePlayerHelper.instance.liveId)
                    LiveLanvoTixServiceManager.get().getPendantService().passwordBubblePendantViewScreen(LivePlayerHelper.instance.liveId)
                }
                binding.livePasswordFloatView.setData(floatInfoData)
            } else {
                // Missing float info hides the pendant, but the bubble can still be shown below if
                // bubble info is present.
                hideAll()
            }
            val bubbleInfoData = data.livePasswordFloatBubbleWidgetInfo
            if (bubbleInfoData != null) {
                // Repositioned before binding the data, so the bubble follows the pendant's
                // current margins.
                updateBubbleLayout()
                binding.livePasswordBubbleView.setData(bubbleInfoData)
            } else {
                Logz.tag("LivePasswordBubbleView").d("out data is null，gone")
                binding.livePasswordBubbleView.setGone()
            }
        }
    }

}
