/*
 * A RelativeLayout list item for a secondary menu entry; bind fills the icon, title, intro text,
 * an animated menu icon and a medal row from one UserMinePageMenuItemBean. The medal list is kept
 * in a field, so updateMedals can rebuild the row whenever the view is attached to a window, not
 * only when bind runs. Each medal is copied into a new MedalBean carrying only url and name. The
 * copies go to the flow layout with one shared, lazily built style.
 */
package com.zentezo.heiye.mine.home.main.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.UserItemViewMinePageBottomSecondMenuHorizontalStyleBinding
import com.zentezo.heiye.mine.home.main.bean.UserMinePageMenuItemBean
import com.zentezo.hy.basic.bean.MedalBean
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.parseColor
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.maven.provider.ProviderBuilder
import com.dorvinia.cylavik.library.LZImageLoader
import effect2.EffectState
import effect2.LoadConfig
import shape.ShapeUtils

class MineHomeMainBottomSecondMenuHorizontalStyleItemView @JvmOverloads constructor(
    context: Context?, attributeSet: AttributeSet? = null, defStyle: Int = -1
) : RelativeLayout(context!!, attributeSet, defStyle) {

    private var binding: UserItemViewMinePageBottomSecondMenuHorizontalStyleBinding

    private var moreInfoList:List<MedalBean>? = null

    init {
        // The two-argument inflate attaches the inflated views directly under this view, so the
        // item has no extra wrapper.
        binding = UserItemViewMinePageBottomSecondMenuHorizontalStyleBinding.inflate(
            LayoutInflater.from(context),
            this
        )

    }

    /**
     * 播放动效
     */
    fun playMenuIconAnim(url: String?) {
        // A null or empty url stops any running animation and hides the icon. A non-empty url shows
        // the icon and starts playback.
        if (url.isNullOrEmpty()) {
            if (binding.menuIcon.isRunning()) {
                binding.menuIcon.stopAnim()
            }
            binding.menuIcon.setGone()
        }else{
            binding.menuIcon.playAnim(
                EffectState(url).apply {
                    owner = LoadConfig().apply {
                        // The animation is loaded at a fixed 72dp by 18dp size.
                        setSize(72.getDp(), 18.getDp())
                    }
                    repeatCount = 0
                    // Looping is enabled, so the effect keeps playing until the empty-url branch
                    // stops it.
                    looping = true
                }
            )
        }

    }

    fun bind(
        menu: UserMinePageMenuItemBean
    ) {
        LZImageLoader.getInstance().displayImage(menu.icon, binding.personalContentIcon)

        // 标题
        binding.personalContentTitle.text = menu.name

        // 介绍
        binding.personalIntro.setEnableTouchEvent(false)
        // Visibility follows the text: an empty introduce hides the intro view, and any other
        // value shows it.
        binding.personalIntro.quickVisible(menu.introduce.isNotEmpty())
        binding.personalIntro.text = menu.introduce
        // A non-empty introduceColor string is parsed as the text color; an empty one falls back
        // to the standard_black_40 resource color.
        if (menu.introduceColor.length > 0) {
            binding.personalIntro.setTextColor(menu.introduceColor.parseColor())
        } else {
            binding.personalIntro.setTextColor(R.color.standard_black_40.getColor())
        }

        playMenuIconAnim(menu.menuIconURL)

        // The list is stored because updateMedals reads it again later from onAttachedToWindow.
        moreInfoList = menu.moreInfoList

        updateMedals()

    }

    fun updateMedals() {
        // A null or empty list hides the medal row; otherwise, for example, two medals produce two
        // fresh MedalBean copies with only url and name set.
        moreInfoList.takeIf { !it.isNullOrEmpty() }?.let { moreInfoList->
            val moreInfoCloneList = moreInfoList.map { img ->
                MedalBean().also {
                    it.url = img.url
                    it.name = img.name
                }
            }
            binding.moreInfo.setVisible()
            binding.moreInfo.setItems(
                moreInfoCloneList,
                22.getDp(),
                medalOption
            )
        } ?: kotlin.run {
            binding.moreInfo.setGone()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-attaching, for example after the view was detached while scrolling, rebuilds the
        // medal row from the stored list.
        updateMedals()
    }

    companion object {
        /**
         * The config is built once and shared by every instance: 8dp between items, 3dp padding
         * and a rounded #F5F5F5 background.
         */
        private val medalOption by lazy {
            ProviderBuilder.FlowLayoutConfigBuilder()
                .itemSpace(8.getDp())
                .itemPadding(3.getDp())
                .itemBackground(ShapeUtils.getShape(0).cornerRadius(50F).solidColor("#F5F5F5")
                    .build())
                .build()
        }
    }
}
