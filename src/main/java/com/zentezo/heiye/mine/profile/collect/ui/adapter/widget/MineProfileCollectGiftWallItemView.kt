/*
 * Renders one gift-wall entry from a MineProfileCollectGiftWallItemBizModel. bindData fills the
 * background, sender portrait, corner tag, icon, name and count, and sets the colors of the name
 * and count. Each optional part shows its image when its model field is non-empty. Otherwise the
 * view is hidden or falls back to a bundled drawable or color, so rebinding with a different model
 * resets those parts. Color strings that fail to parse are caught and replaced with default
 * colors.
 */
package com.zentezo.heiye.mine.profile.collect.ui.adapter.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineProfileCollectGiftWallItemViewBinding
import com.zentezo.heiye.mine.profile.collect.network.model.MineProfileCollectGiftWallItemBizModel
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.common.utils.CommSvgaResEasyUtil
import ui.util.ScreenUtils
import java.text.DecimalFormat
import java.text.NumberFormat

class MineProfileCollectGiftWallItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Inflated on first access and attached to this view, so the child views only exist after
     * bindData first runs.
     */
    private val mBinding: MineProfileCollectGiftWallItemViewBinding by lazy {
        MineProfileCollectGiftWallItemViewBinding.inflate(LayoutInflater.from(context), this)
    }

    companion object {
        /**
         * Corner radius passed to loadRoundedImage for the background image.
         */
        private const val defaultRadius = 8
    }

    @SuppressLint("SetTextI18n")
    fun bindData(data: MineProfileCollectGiftWallItemBizModel) {
        //礼物背景
        if (!data.backgroundUrl.isNullOrEmpty()) {
            data.backgroundUrl?.toString()?.let {
                GlideImageLoader.loadRoundedImage(context, it, mBinding.giftBg, defaultRadius)
            }
        }
        else {
            mBinding.giftBg.setImageResource(R.drawable.user_bg_item_gift_wall)
        }
        //赠送人头像
        if (!data.userPortrait.isNullOrEmpty()) {
            mBinding.giftTitleUser.setVisible()
            data.userPortrait?.toString()?.let {
                GlideImageLoader.loadUrlWithOptions(
                    context,
                    it,
                    mBinding.giftTitleUser,
                    GlideImageLoader.createCircleBorderOptions(
                        context,
                        1f,
                        ContextCompat.getColor(context, R.color.white_90),
                        0
                    )
                )
            }
        }
        else {
            mBinding.giftTitleUser.setGone()
        }
        //左上角标识
        if (!data.mark.isNullOrEmpty()) {
            mBinding.giftTag.setVisible()
            val tagHeight = ScreenUtils.dpToPx(16f)
            CommSvgaResEasyUtil.loadImage(
                context,
                mBinding.giftTag,
                data.mark,
                object : CommSvgaResEasyUtil.ILoadCallback {
                    override fun onResult(success: Boolean, width: Int, height: Int) {
                        // The tag is shown only for a successful load with non-zero dimensions,
                        // and a zero height would otherwise divide by zero in the width
                        // computation below.
                        if (success && width != 0 && height != 0) {
                            mBinding.giftTag.setVisible()
                            mBinding.giftTag.layoutParams =
                                if (tagHeight > 0) {
                                    // Keeps the asset's aspect ratio at a fixed 16dp height using
                                    // integer math. For example, a 48x32 asset with a 48px tag
                                    // height gives a width of 48*48/32 = 72px.
                                    val tagWidth = (width * tagHeight) / height
                                    ConstraintLayout.LayoutParams(tagWidth, tagHeight)
                                }
                                else null
                        }
                        else {
                            mBinding.giftTag.setGone()
                        }
                    }
                })
        }
        else {
            mBinding.giftTag.setGone()
        }
        //礼物icon
        GlideImageLoader.loadWithErrorPlaceholder(context, data.cover.toString(), mBinding.giftIcon, 0)
        //礼物名字
        mBinding.giftName.text = data.name
        //礼物数量
        if (data.count > 9999) {
            try {
                val df: NumberFormat = DecimalFormat("0.#")
                // Counts above 9999 are shown in units of ten thousand with at most one decimal.
                // For example, 15678 becomes 1.5678, which "0.#" formats as "x1.6w", and 10000
                // gives "x1w". Smaller counts stay whole, as in "x9999".
                val sCount = data.count.toFloat() / 10000
                mBinding.amount.text = String.format("x%sw", df.format(sCount))
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
        }
        else {
            mBinding.amount.text = String.format("x%s", data.count)
        }
        //名字颜色
        try {
            var colorList: ArrayList<Int> = ArrayList()
            val listStr = data.nameColor?.split(",")
            // nameColor is a comma-separated list of color strings, and only two or more entries
            // produce a gradient. A single color or null falls back to a flat black_90 gradient.
            // Any entry that fails to parse throws into the catch below, which applies the same
            // fallback.
            if (listStr?.size ?: 0 > 1) {
                listStr?.forEach {
                    colorList.add(Color.parseColor(it))
                }
                mBinding.giftName.setGradientColors(colorList)
            }
            else {
                mBinding.giftName.setGradientColors(
                    arrayListOf(
                        ContextCompat.getColor(
                            context,
                            R.color.black_90
                        ), ContextCompat.getColor(
                            context,
                            R.color.black_90
                        )
                    )
                )
            }

        }
        catch (e: Exception) {
            mBinding.giftName.setGradientColors(
                arrayListOf(
                    ContextCompat.getColor(
                        context,
                        R.color.black_90
                    ), ContextCompat.getColor(
                        context,
                        R.color.black_90
                    )
                )
            )
        }

        //礼物数量颜色
        try {
            // An invalid countColor makes Color.parseColor throw, and the catch turns that into
            // the same black_50 default used for a missing value.
            if (!data.countColor.isNullOrEmpty()) {
                mBinding.amount.setTextColor(Color.parseColor(data.countColor))
            }
            else {
                mBinding.amount.setTextColor(ContextCompat.getColor(context, R.color.black_50))
            }
        }
        catch (e: Exception) {
            mBinding.amount.setTextColor(ContextCompat.getColor(context, R.color.black_50))
        }
    }
}
