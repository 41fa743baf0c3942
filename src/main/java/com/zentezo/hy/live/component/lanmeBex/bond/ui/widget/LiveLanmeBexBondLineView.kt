/*
 * Draws the seat connection lines through an inner line view and overlays looping bond animations
 * on top of them. render first removes old bond views, then hands the seat list to the line view.
 * The line view calls back once per line struct, and addBondView creates, positions and records a
 * bond view for each struct that should show one. mBondViewList is the only record of these
 * overlays, so clearBondViews and reset rely on it to remove them.
 */
package com.zentezo.hy.live.component.lanmeBex.bond.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.effect.ui.widget.HYEffectView
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveCommonFunSeatLineView
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveCommonFunSeatLineView.InnerSeatLineStruct
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveCommonFunSeatLineView.RoomMode
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveCommonFunSeatLineView.SeatBondInfo
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexBondViewBondLineBinding
import effect2.EffectState
import effect2.LoadConfig

class LiveLanmeBexBondLineView : FrameLayout {

    /**
     * Inflated lazily and attached to this layout the first time it is accessed.
     */
    private val mViewBinding by lazy {
        LiveLanmeBexBondViewBondLineBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Holds only the views added by addBondView, so clearing never touches the inflated line view.
     */
    private val mBondViewList by lazy {
        ArrayList<HYEffectView>()
    }

    /**
     * A null struct or one whose isShowBond is false adds nothing, so one render can produce fewer
     * bond views than lines.
     */
    private fun addBondView(struct: InnerSeatLineStruct?) {
        if (struct == null || struct.isShowBond() == false) {
            return
        }
        HYEffectView(context).apply {
            // The view's frame uses the shared icon size, while the effect is loaded at the
            // separate bondSize.
            this.layoutParams = FrameLayout.LayoutParams(
                LiveCommonFunSeatLineView.iconWidth,
                LiveCommonFunSeatLineView.iconHeight
            )

            // Placed by absolute x/y from the struct's bond rectangle rather than by layout
            // gravity or margins.
            x = struct.getBondRect().left
            y = struct.getBondRect().top
            this@LiveLanmeBexBondLineView.addView(this)
            val effectState = EffectState(struct.getBondUrl())
            // The repeat count is cleared and looping is turned on, so the bond animates until
            // clear is called on it.
            effectState.clearRepeatCount()
            effectState.setLooping(true)
            // Rotation is set only when it is nonzero, so an unrotated bond keeps the view's
            // default.
            if (struct.getBondRotation() != 0f) {
                rotation = struct.getBondRotation()
            }

            effectState.owner = LoadConfig().apply {
                setSize(bondSize, bondSize)
            }
            this.playAnim(effectState)
            mBondViewList.add(this)
        }
    }

    /**
     * Only the XML constructor exists, so this view can only be created by layout inflation or by
     * passing attributes.
     */
    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs)

    /**
     * Resets the line view first and then removes all bond overlays.
     */
    fun reset() {
        refreshCountdown()
        clearBondViews()
    }

    /**
     * 清除bond数据
     */
    private fun clearBondViews() {
        // Each effect view is cleared before it is detached, so its animation stops along with its
        // removal.
        mBondViewList.forEach {
            it.clear()
            this.removeView(it)
        }
        mBondViewList.clear()
    }

    private fun refreshCountdown() {
        mViewBinding.lineView.reset()
    }

    companion object {
        /**
         * Converted to pixels once, when the companion object is first initialised.
         */
        private val bondSize = 70.dp
    }

    /**
     * 渲染连线 与bond数据
     */
    fun render(
        seatBondInfoList: List<SeatBondInfo>,
        mode: RoomMode,
    ) {
        //先清除上次的数据
        clearBondViews()
        // setSeats calls back once per line struct, and each callback may add one bond view.
        mViewBinding.lineView.setSeats(
            seatBondInfoList,
            mode,
        ) { lineStruct -> addBondView(lineStruct) }
    }
}
