/*
 * Shows a small fixed-size popup above an anchor view with a gift image, a coin price and a count
 * line taken from a BoxGiftWindowInfo, then hides it three seconds later. The constructor inflates
 * the layout and looks up the three child views once. showGiftPopWindow fills those views, centres
 * the window over the parent and calls showAtLocation, which posts mRunnable on the shared
 * main-thread handler; dismiss removes that callback so a pending auto-hide cannot fire later.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.livebusiness.R

import app.common.ResourceStrings
import com.zentezo.hy.basic.ext.isNull
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.zentezo.hy.basic.utils.thread.MainThreadHelper
import com.zentezo.hy.basic.temp.live.gift.bean.BoxGiftWindowInfo

class LiveBoxGiftPopWindow : PopupWindow {

    private val imageOptions: ImageLoaderOptions by lazy {
        ImageLoaderOptions.Builder()
                .placeholder(R.drawable.base_default_image)
                .build()
    }

    /**
     * The size in pixels is computed once, on first use, and serves both as the window size and in
     * the position maths.
     */
    private val mWidthDelegate = lazy {
        DensityUtils.dpToPx(77f)
    }
    private val mWidth by mWidthDelegate

    private val mHeightDelegate = lazy {
        DensityUtils.dpToPx(92f)
    }
    private val mHeight by mHeightDelegate


    private var giftPic: ImageView?
    private var giftPrice: TextView?
    private var giftTip: TextView?

    constructor(context: Context?) : super(context) {
        var view = LayoutInflater.from(context).inflate(R.layout.live_view_live_box_gift_pop_window, null)
        width = mWidth
        height = mHeight
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Along with the non-null background, this lets a tap outside the popup dismiss it.
        isOutsideTouchable = true
        contentView = view
        animationStyle = R.style.pop_box_info_animTranslate
        giftPic = contentView?.findViewById(R.id.iv_livebox_gift_pic)
        giftPrice = contentView?.findViewById(R.id.tv_live_box_gift_price)
        giftTip = contentView?.findViewById(R.id.tv_live_box_gif_tip)
    }

    override fun dismiss() {
        super.dismiss()
        MainThreadHelper.handler.removeCallbacks(mRunnable)
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        //3秒自动隐藏
        MainThreadHelper.handler.postDelayed(mRunnable, 3000L)
    }

    fun showGiftPopWindow(parent: View, giftWindoninfo: BoxGiftWindowInfo) {
        giftPic?.apply {
            // When windowGift is null, an empty string is passed instead of dereferencing it.
            LZImageLoader.getInstance().displayImage(if (giftWindoninfo.windowGift.isNull()) "" else giftWindoninfo.windowGift!!.image, this, imageOptions)
        }
        giftPrice?.apply {
            // A null coin adds nothing after the price label.
            text = ResourceStrings.getString(R.string.live_studio_gold_coin_price) + (giftWindoninfo.windowGift?.coin ?: "")
        }
        giftTip?.apply {
            text = "${giftWindoninfo.lucky}次必中"
        }

        var location = IntArray(2)
        parent.getLocationOnScreen(location)
        // With the parent at x=100, width 200 and mWidth=154, x = 100 + (100 - 77) = 123; y puts
        // the popup's bottom 8dp above the parent.
        showAtLocation(parent, 0, location[0] + (parent.width / 2 - mWidth / 2), location[1] - mHeight - DensityUtils.dpToPx(8f))
    }

    private val mRunnable = Runnable {
        if (isShowing) {
            dismiss()
        }
    }
}
