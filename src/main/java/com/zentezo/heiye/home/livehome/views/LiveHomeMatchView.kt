/*
 * Shows up to three match cards, and tapping a card asks the shared view model to start a match
 * and reports the click. Data enters through the IView contract, either as cached
 * LiveHomeMatchCardBean or as a server response converted card by card. Both paths end in
 * updateCards, which stores the list and layout type, toggles the three slots and loads the
 * images. Each image load resizes its view to a computed width at the image's aspect ratio.
 * updateVisibility reports exposure and starts or stops the avatar rotation.
 */
package com.zentezo.heiye.home.livehome.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.common.lanvoTix.HomeLanvoTixServiceManager
import com.zentezo.heiye.home.databinding.HomeLiveViewMatchCardItemBinding
import com.zentezo.heiye.home.livehome.mvp.contract.HomeMatchRoomListContract
import com.zentezo.heiye.home.livehome.mvp.model.HomeMatchRoomViewModel
import com.zentezo.hy.basic.ext.dpToPx
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.isVisible
import com.zentezo.hy.basic.ext.onClick
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.basic.temp.live.bean.LiveCateMatchCard
import com.zentezo.hy.basic.temp.live.bean.LiveHomeMatchCardBean
import com.zentezo.hy.common.utils.CommSvgaResEasyUtil
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.spider.toast.manager.showToast
import com.dorvinia.cylavik.common.base.utils.DensityUtils

/**
 * 首页匹配卡片视图，点击卡片发起匹配
 */
class LiveHomeMatchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = -1
) : LinearLayout(context, attrs, defStyleAttr), HomeMatchRoomListContract.IView {

  
    /**
     * Inflated with attachToParent true, in a field initializer that runs before init, so
     * initListeners sees the bound views.
     */
    private var binding: HomeLiveViewMatchCardItemBinding =

        HomeLiveViewMatchCardItemBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Fixed list positions for the three slots; entries past index 2 are never displayed.
     */
    private var leftIndex = 0
    private var middleIndex = 1
    private var rightIndex = 2
    private var cards: List<LiveCateMatchCard>? = null
    /**
     * 1 means compact, where only the left card is shown. 0 splits the row into three widths, and
     * any other value gives each item the full content width.
     */
    private var layoutType = 0
    private var tabName: String? = null

    /**
     * Stays null unless the context is an AppCompatActivity, and then a tap only reports the click
     * without starting a match.
     */
    private var viewModel: HomeMatchRoomViewModel? = null
    private var presenter: HomeMatchRoomListContract.IPresenter? = null

    init {
        if (context is AppCompatActivity) {
            viewModel =
                ViewModelProviders.of(context).get(HomeMatchRoomViewModel::class.java)
        }
        initListeners()
    }

    /**
     * 初始化三张卡片的点击事件
     */
    fun initListeners() {
        // Each listener reads cards at tap time, so it follows later updateCards calls. A tap
        // before data arrives, or on a slot the list has no entry for, does nothing.
        binding.ivLeft.onClick {
            cards?.getOrNull(leftIndex)?.let {
                onMatchCard(it)
            }
        }
        binding.ivMiddle.onClick {
            cards?.getOrNull(middleIndex)?.let {
                onMatchCard(it)
            }
        }
        binding.ivRight.onClick {
            cards?.getOrNull(rightIndex)?.let {
                onMatchCard(it)
            }
        }
    }

    private fun isCompactLayout(): Boolean {
        return layoutType == 1
    }

    //获取item 的宽度
    private fun getItemWidthFromLayout(): Int {

        // Both values are dp and are converted with dpToPx below.
        val HORIZONTAL_PADDING = 15
        val PADDING = 3 * 3

        val screenWidth = DensityUtils.getScreenWidth(context)
        //        减掉左右边距
        val fullContentWidth = screenWidth - (HORIZONTAL_PADDING.dpToPx() * 2)

        // Example at density 3 on a 1080px screen: 15dp is 45px, so content is 1080-90=990. The
        // two 9dp gaps are 27px each, leaving 990-54=936, so each item is 936/3=312. Integer
        // division drops any remainder.
        val itemWidth = if (layoutType == 0) {
            // 每 item 长宽一致，且默认一行显示三个，间距为9， 所以有一个公式
            // itemWidth * 3 + itemPadding * (3-1) = 父布局的宽
//            父布局的宽减掉间隙距离
            val fullItemWidth = fullContentWidth - (PADDING.dpToPx() * 2)
            fullItemWidth / 3

        } else {
            // 其他布局 item 占满整行宽度
            fullContentWidth
        }
        return itemWidth
    }

    private fun loadBackground(view: ImageView, url: String) {
        CommSvgaResEasyUtil.loadImage(context, view, url, ImageLoadCallback(view, this))
    }

    /**
     * use load picture for obtain width and height
     */
    private class ImageLoadCallback(
        val imageView: ImageView,
        val matchView: LiveHomeMatchView
    ) : CommSvgaResEasyUtil.ILoadCallback {
        /**
         * A failed load, or one reporting a zero dimension, leaves the layout untouched; the zero
         * check also guards the division by imgWidth.
         */
        override fun onResult(success: Boolean, imgWidth: Int, imgHeight: Int) {
            if (success && imgWidth != 0 && imgHeight != 0) {
                val lp = (imageView.layoutParams as ViewGroup.MarginLayoutParams)
                lp.topMargin = 10f.dp
                val width = matchView.getItemWidthFromLayout()
                lp.width = width
                // Multiplying before dividing keeps integer precision; a 300x200 image at width
                // 312 gets height 312*200/300=208.
                lp.height = width * imgHeight / imgWidth
                imageView.layoutParams = lp
            }
        }
    }

    fun updateCards(list: List<LiveCateMatchCard>?, layoutType: Int) {
        cards = list
        this.layoutType = layoutType
        // Compact mode hides the middle image and the whole right container, which holds ivRight
        // and the avatar view.
        if (isCompactLayout()) {
            binding.ivLeft.visible()
            binding.ivMiddle.gone()
            binding.flRight.gone()
        } else {
            binding.ivLeft.visible()
            binding.ivMiddle.visible()
            binding.flRight.visible()
        }
        // A null list still clears cards, so taps stop working, but the previously loaded images
        // stay.
        if (null != list) {
            list.forEachIndexed { index, item ->
                when (index) {
                    // The branches compare against the current index fields; index 0 loads in
                    // every layout.
                    leftIndex, -> loadBackground(binding.ivLeft, item.bgImgUrl)
                    middleIndex,
                    -> if (!isCompactLayout()) loadBackground(
                        binding.ivMiddle,
                        item.bgImgUrl
                    )
                    // This branch runs only when the list has a third entry. It either sizes the
                    // right slot and sets avatars, or in compact mode cancels the avatar task.
                    rightIndex -> if (!isCompactLayout()) {
//                        尺寸显示 按照 card 的规则
                        loadBackground(binding.ivRight, item.bgImgUrl)
                        // Only the width is set here; the height keeps whatever the layout gives.
                        binding.flRight.run {
                            val lp = layoutParams
                            lp.width = getItemWidthFromLayout()
                            layoutParams = lp
                        }
                        binding.avatarArrayView.setAvatarList(item.portraitsList)
                    } else binding.avatarArrayView.cancelTask()
                    else -> {
                    }
                }
            }
        }
    }



    private fun onMatchCard(card: LiveCateMatchCard) {
        viewModel?.onMatch(card.cateId, card.title,card.cardId)
        // The report is sent even when viewModel is null, and tabName is null until setTabName is
        // called.
        HomeLanvoTixServiceManager.get().getRoomPageContract().reportMatchCardAppClick(tabName, card.title)
    }
    /**
     *视窗口更新
     */
    fun updateVisibility(isVisiable: Boolean) {
        // Exposure is reported for every stored card, including ones a compact layout hides or
        // ones past the third slot.
        if (isVisiable) {
            cards?.forEach {
                HomeLanvoTixServiceManager.get().getRoomPageContract()
                        .reportMatchCardElementExposure(
                                tabName,
                                it.title
                        )

            }

        }
        // Rotation is only started or cancelled while the avatar view reports itself visible.
        if (binding.avatarArrayView.isVisible()) {
            if (isVisiable) binding.avatarArrayView.startRotation()
            else binding.avatarArrayView.cancelTask()

        }

    }

    fun setTabName(tabName: String) {
        this.tabName = tabName
    }

    /**
     * 数据为空时提示加载失败
     */
    override fun onEmpty() {
        // Only shows a toast; the stored cards and the visibility stay as they were.
        showToast(R.string.home_live_match_load_data_fail)
    }


    override fun onUpdateCacheListData(data: LiveHomeMatchCardBean) {
        updateCards(data.list, data.layoutType)

    }

    override fun onUpdateListData(data: ZalneRaBusiness.ResponsePPCateMatchCards) {
        // With a zero count the view is hidden, yet updateCards still runs with the empty list,
        // replacing cards.
        visibility = if (data.cateMatchCardsCount > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The capacity of 10 is only an initial size and does not limit how many cards are copied.
        val cards = ArrayList<LiveCateMatchCard>(10)
        data.cateMatchCardsList.forEach {
            cards.add(LiveCateMatchCard.copyFrom(it))
        }
        updateCards(cards, data.layout)

    }

    override fun setPresenter(presenter: HomeMatchRoomListContract.IPresenter) {
        this.presenter = presenter
    }

}
