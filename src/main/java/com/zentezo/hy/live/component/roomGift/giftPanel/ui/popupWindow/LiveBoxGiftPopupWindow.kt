/*
 * Shows a small popup above an anchor view with a box gift's image, its coin price and a "次必中"
 * line built from the lucky count. Width and height are fixed at 77 × 92 dp, computed lazily and
 * used both to size the window and to centre it over the anchor. Each showAtLocation posts
 * dismissTask to the main thread for 3000 ms later, and dismiss cancels it, so the popup closes by
 * itself unless it is dismissed earlier.
 */
package com.zentezo.hy.live.component.roomGift.giftPanel.ui.popupWindow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.isNull
import com.zentezo.hy.basic.temp.live.gift.bean.BoxGiftWindowInfo
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.livebusiness.R

import ui.util.ScreenUtils

import app.common.ResourceStrings

/**
 * 宝箱盲盒礼物Toast页面
 */
class LiveBoxGiftPopupWindow(context: Context?) : PopupWindow(context) {

    /**
     * Computed once on first use, then reused for the window width and for centring in showGift.
     */
    private val widthLazy = lazy {
        MethodTracer.i(1261)
        val value = ScreenUtils.dpToPx(77f)
        MethodTracer.o(1261)
        value
    }
    private val mWidth: Int by widthLazy

    private val heightLazy = lazy {
        MethodTracer.i(1259)
        val value = ScreenUtils.dpToPx(92f)
        MethodTracer.o(1259)
        value
    }
    private val mHeight: Int by heightLazy

    private var giftImage: ImageView? = null
    private var priceText: TextView? = null
    private var tipText: TextView? = null

    /**
     * Checks isShowing first, so a delayed run after a manual close does nothing.
     */
    val dismissTask = Runnable {
        MethodTracer.i(1268)
        if (isShowing) {
            dismiss()
        }
        MethodTracer.o(1268)
    }

    /**
     * Built on first access; load failures show base_default_image.
     */
    private val imageOptionsLazy = lazy {
        MethodTracer.i(1257)
        val options = ImageLoaderOptions.Builder()
            .setErrorResId(R.drawable.base_default_image).build()
        MethodTracer.o(1257)
        options
    }
    private val imageOptions: ImageLoaderOptions
        get() {
            MethodTracer.i(1264)
            val value = imageOptionsLazy.value
            MethodTracer.o(1264)
            return value
        }

    init {
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.live_view_live_box_gift_pop_window, null)
        setWidth(mWidth)
        setHeight(mHeight)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The transparent background lets outside touches dismiss the popup, as PopupWindow
        // expects a background for outside-touch handling.
        isOutsideTouchable = true
        setContentView(contentView)
        animationStyle = R.style.pop_box_info_animTranslate

        // The content view is inflated without a parent, and the three views are kept in nullable
        // fields, so showGift updates only the ones found.
        giftImage = contentView?.findViewById(R.id.iv_livebox_gift_pic)
        priceText = contentView?.findViewById(R.id.tv_live_box_gift_price)
        tipText = contentView?.findViewById(R.id.tv_live_box_gif_tip)
    }

    fun showGift(parent: View, giftWindoninfo: BoxGiftWindowInfo) {
        MethodTracer.i(1265)
        giftImage?.let {
            LZImageLoader.getInstance()
                .displayImage(
                    if (giftWindoninfo.windowGift.isNull()) "" else giftWindoninfo.windowGift!!.image,
                    it, imageOptions
                )
        }
        priceText?.text =
            ResourceStrings.getString(R.string.live_studio_gold_coin_price) + (giftWindoninfo.windowGift?.coin ?: "")
        tipText?.text = "${giftWindoninfo.lucky}次必中"
        // Example at density 3: for an anchor at (100, 1000) and 200 px wide, x = 100 + 100 −
        // 231/2 = 85 and y = 1000 − 276 − 24 = 700, placing the popup centred 8 dp above the
        // anchor.
        val arr = IntArray(2)
        parent.getLocationOnScreen(arr)
        showAtLocation(
            parent,
            Gravity.NO_GRAVITY,
            arr[0] + parent.width / 2 - mWidth / 2,
            arr[1] - mHeight - ScreenUtils.dpToPx(8f)
        )

        MethodTracer.o(1265)
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        MethodTracer.i(1267)
        super.showAtLocation(parent, gravity, x, y)
        // Every show posts its own dismiss task, so showing the popup again queues another one.
        TaskExecutor.postDelayedToMain(dismissTask, 3000)
        MethodTracer.o(1267)
    }

    override fun dismiss() {
        MethodTracer.i(1266)
        super.dismiss()
        // Cancelling after super.dismiss removes any pending auto-dismiss left over from this
        // showing.
        TaskExecutor.cancel(dismissTask)
        MethodTracer.o(1266)
    }
}
