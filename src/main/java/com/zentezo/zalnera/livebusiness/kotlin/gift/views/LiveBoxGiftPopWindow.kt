/*
 * Shows a small box-gift tip popup, 77 by 92 dp, with the gift's image, a coin price and a lucky
 * count. showGiftPopWindow fills the views and centres the popup 8 dp above the anchor. The
 * overridden showAtLocation then posts dismissRunnable for three seconds later, and dismiss
 * cancels it, so a manual close leaves no timer pending.
 */
package com.zentezo.zalnera.livebusiness.kotlin.gift.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.zentezo.hy.basic.ext.isNull
import com.zentezo.hy.basic.temp.live.gift.bean.BoxGiftWindowInfo
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.sdk.platformtools.ColorUtils

class LiveBoxGiftPopWindow(context: Context?) : PopupWindow(context) {

    /**
     * The placeholder options are built on first display and then reused.
     */
    private val imageOptionsLazy = lazy {
        ImageLoaderOptions.Builder()
                .placeholder(R.drawable.default_image)
                .build()
    }

    private fun getMHeight() = heightLazy.value

    private fun getMWidth() = widthLazy.value
    private var giftPic: ImageView? = null
    private var giftPrice: TextView? = null
    private var giftTip: TextView? = null

    /**
     * Property initializers run in declaration order, so these lazies exist before the init block
     * reads them through getMWidth and getMHeight.
     */
    private val widthLazy =
            lazy { DensityUtils.dp2px(77f) }
    private val heightLazy =
            lazy { DensityUtils.dp2px(92f) }


    init {
        val view = LayoutInflater.from(context)
                .inflate(R.layout.view_live_box_gift_pop_window, null)
        width = getMWidth()
        height = getMHeight()
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With the transparent background set, a touch outside the popup dismisses it.
        isOutsideTouchable = true
        contentView = view
        animationStyle = R.style.pop_box_info_animTranslate
        giftPic = contentView?.findViewById(R.id.iv_livebox_gift_pic)
        giftPrice = contentView?.findViewById(R.id.tv_live_box_gift_price)
        giftTip = contentView?.findViewById(R.id.tv_live_box_gif_tip)
    }

    fun showGiftPopWindow(parent: View, giftWindoninfo: BoxGiftWindowInfo) {
        giftPic?.let {
            LZImageLoader.getInstance()
                    .displayImage(
                            if (giftWindoninfo.windowGift.isNull())
                                "" else
                                giftWindoninfo.windowGift!!.image,
                            it,
                            imageOptionsLazy.value)
        }

        // The coin part is left empty when there is no window gift.
        giftPrice?.text =
                "${ColorUtils.getString(R.string.live_studio_gold_coin_price)}${giftWindoninfo.windowGift?.coin ?: ""}"
        giftTip?.text = "${giftWindoninfo.lucky}次必中"
        val pos = IntArray(2)
        parent.getLocationOnScreen(pos)
        // Gravity 0 makes x and y screen offsets. x centres the popup on the anchor: on a 3x
        // screen, an anchor at 100 with width 200 and a popup 231 px wide gives 100 + 100 - 115 =
        // 85. y puts the popup's bottom 8 dp above the anchor's top.
        showAtLocation(parent, 0, pos[0] + parent.width / 2 - getMWidth() / 2,
                pos[1] - getMHeight() - DensityUtils.dp2px(8f))
    }

    override fun dismiss() {
        super.dismiss()
        // Cancels the pending auto-dismiss so it cannot close a later showing early.
        TaskExecutor.cancel(dismissRunnable)
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        // dismiss automatically after three seconds
        TaskExecutor.postDelayedToMain(dismissRunnable,3000)
    }

    /**
     * Checks isShowing so that a popup already closed is not dismissed again.
     */
    private val dismissRunnable: Runnable = Runnable {
        if (isShowing) {
            dismiss()
        }
    }
}
