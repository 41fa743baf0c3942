/*
 * Text view that shows a box count as a string resource followed by x and the multiple, in
 * centered white single-line text on a fixed drawable background. setBoxLiveBoxGiftCount stores
 * the info and sets the text. getCount and getCountString read that stored info back as the
 * multiple or its Gson JSON, falling back to 0 or an empty string before any info is set.
 */
package com.zentezo.hy.live.component.roomGift.giftPanel.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

import com.google.gson.Gson
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.temp.live.gift.bean.BoxGiftCountInfo
import com.dorvinia.cylavik.livebusiness.R

import com.dorvinia.cylavik.sdk.platformtools.ColorUtils as ResourceUtil

/**
 * 福袋礼盒-显示礼盒个数。
 */
class LiveBoxGiftCountItem : AppCompatTextView {

    /**
     * Null until setBoxLiveBoxGiftCount is called; both getters check it before use.
     */
    private var boxCountInfo: BoxGiftCountInfo? = null

    /**
     * Both shorter constructors delegate down to the three-argument one, so applyStyle runs
     * whichever constructor is used.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Runs after super, so these settings replace text attributes given in XML.
        applyStyle()
    }

    private fun applyStyle() {
        MethodTracer.i(1269)
        this.gravity = Gravity.CENTER
        this.textSize = 12f
        this.setTextColor(ResourceUtil.getColor(R.color.white))
        this.isSingleLine = true
        this.ellipsize = TextUtils.TruncateAt.END
        this.setBackgroundDrawable(
            ResourceUtil.getDrawable(R.drawable.live_bg_rect_radius50_6a3eff_to_c059ff)
        )
        MethodTracer.o(1269)
    }

    fun getCount(): Int {
        MethodTracer.i(1272)
        if (boxCountInfo != null) {
            // The same multiple shown after the x in the text.
            var getMultiple = boxCountInfo!!.multiple
            MethodTracer.o(1272)
            return getMultiple
        }
        MethodTracer.o(1272)
        return 0
    }

    fun getCountString(): String {
        MethodTracer.i(1271)
        return if (boxCountInfo != null) {
            // Serializes the whole stored info with a fresh Gson instance on each call.
            var toJson = Gson().toJson(boxCountInfo)
            MethodTracer.o(1271)
            toJson
        } else {
            MethodTracer.o(1271)
            ""
        }
    }

    @SuppressLint("SetTextI18n")
    fun setBoxLiveBoxGiftCount(boxCount: BoxGiftCountInfo) {
        MethodTracer.i(1270)
        this.boxCountInfo = boxCount
        if (boxCount != null) {
            // Example: with multiple 3 the text is the resource string directly followed by x3,
            // with no space.
            text = "${ResourceUtil.getString(R.string.live_handle_pop_box_give_text)}x${boxCount.multiple}"
        }
        MethodTracer.o(1270)
    }
}
