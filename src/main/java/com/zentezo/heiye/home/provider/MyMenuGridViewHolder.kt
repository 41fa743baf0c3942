/*
 * Binds one menu cell of a grid: setData loads the icon URL into the image view through
 * LZImageLoader, sets the name, then hands the item's extra to renderMenuExtra and its medal list
 * to renderMedalView. Each render method sets the state of every view it owns on every path, so a
 * reused holder keeps no values from an earlier item. The medal spacing option lives in the
 * companion object and is shared by all instances.
 */
package com.zentezo.heiye.home.provider

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.bean.MenuItem
import com.zentezo.hy.basic.ext.gone
import com.zalnera.base.ext.visible
import com.zalnera.base.maven.provider.LtMultiItemOption
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.zentezo.hy.common.ui.widget.GradientTextView
import com.zalnera.common.widget.LtMultiIconLayout
import com.zentezo.hy.basic.bean.MedalBean
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.dorvinia.cylavik.library.LZImageLoader

class MyMenuGridViewHolder(val view: View) : LzViewHolder<ItemBean>(view) {
    private val iconView = view.findViewById<AppCompatImageView>(R.id.ivMenuItemIcon)
    private val nameView = view.findViewById<AppCompatTextView>(R.id.tvMenuItemName)
    private val lightenCountView = view.findViewById<AppCompatTextView>(R.id.tvLightenCount)
    private val prettyBandView = view.findViewById<GradientTextView>(R.id.tvPrettyBand)
    private val moreInfoLayout = view.findViewById<LtMultiIconLayout>(R.id.milMoreInfo)

    companion object {
        // Built on first access and reused by every holder; the spacing is 4 dp converted to
        // pixels.
        private val medalOption: LtMultiItemOption by lazy {
            LtMultiItemOption.Builder()
                .setSpace(DensityUtils.dp2px(4))
                .build()
        }
    }

    fun setData(menuItem: MenuItem) {
        LZImageLoader.getInstance().displayImage(menuItem.iconUrl, iconView)
        nameView.text = menuItem.name
        renderMenuExtra(menuItem)
        renderMedalView(menuItem.moreInfoList)
    }

    private fun renderMenuExtra(item: MenuItem) {
        if (item.extra != null) {
            // type 1 shows the pretty band text, type 2 shows the lighten count
            when (item.extra?.type) {
                1 -> {
                    lightenCountView.gone()
                    prettyBandView.visible()
                    prettyBandView.text = item.extra?.content
                }
                2 -> {
                    prettyBandView.gone()
                    // Content that is not an integer, such as "abc", gives null, and "0" or a
                    // negative number fails the next check; both paths call gone().
                    val lightenCount = item.extra?.content?.toIntOrNull()
                    if (lightenCount == null || lightenCount <= 0) {
                        lightenCountView.gone()
                    } else {
                        lightenCountView.visible()
                        // Caps the shown figure: 12000 becomes "9999+", while 37 stays "37".
                        val lightenPrettyNum = if (lightenCount > 9999) "9999+" else lightenCount.toString()
                        lightenCountView.text = "点亮${lightenPrettyNum}款"
                        lightenCountView.setTextColor(ContextCompat.getColor(getContext(), R.color.common_color_ff387c))
                    }
                }
                else -> {
                    prettyBandView.gone()
                    lightenCountView.gone()
                }
            }
        } else {
            prettyBandView.gone()
            lightenCountView.gone()
        }
    }

    private fun renderMedalView(value: List<MedalBean>?) {
        if (value != null && value.isNotEmpty()) {
            // Runs removeAllViews before each non-empty bind, then passes 14 dp converted to
            // pixels along with the shared spacing option.
            moreInfoLayout.removeAllViews()
            moreInfoLayout.visible()
            moreInfoLayout.setData2View(value, DensityUtils.dp2px(14), medalOption)
        } else {
            moreInfoLayout.gone()
        }
    }
}
