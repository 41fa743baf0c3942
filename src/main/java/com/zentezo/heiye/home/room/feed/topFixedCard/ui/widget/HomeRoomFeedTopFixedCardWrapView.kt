/*
 * Chooses between two layouts for the top fixed cards. With eight or more cards it shows a paged
 * ViewPager2, whose pages come from a use case, plus an indicator; with fewer it shows the
 * single-row group view. The pager adapter is created on the first paged bind and only refilled
 * afterwards, and the stored model is what trackExposure reports.
 */
package com.zentezo.heiye.home.room.feed.topFixedCard.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.zentezo.heiye.home.databinding.HomeRoomFeedViewTopFixedCardWrapBinding
import com.zentezo.heiye.home.room.feed.matchCard.lanvoTix.HomeRoomFeedMatchCardLanvoTixService
import com.zentezo.heiye.home.room.feed.topFixedCard.network.model.HomeRoomFeedTopFixedCardGroupBizModel
import com.zentezo.heiye.home.room.feed.topFixedCard.ui.adapter.itemProvider.HomeRoomFeedTopFixedCardPageItemProvider
import com.zentezo.heiye.home.room.feed.topFixedCard.useCase.HomeRoomFeedTopFixedCardUseCase
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import kotlin.math.ceil

class HomeRoomFeedTopFixedCardWrapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs) {

    companion object {}

    private var pageAdapter: LzMultipleItemAdapter<ItemBean>? = null

    private var useCase: HomeRoomFeedTopFixedCardUseCase? = null

    private var tabName: String? = null

    private var bizModel: HomeRoomFeedTopFixedCardGroupBizModel? = null

    private val binding =
        HomeRoomFeedViewTopFixedCardWrapBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.cardPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Forwards the scroll offset so the indicator moves continuously between pages while
            // swiping.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.indicatorView.updateProgress(positionOffset, position)
            }
        })
    }

    fun bindData(tabName: String, bizModel: HomeRoomFeedTopFixedCardGroupBizModel?) {
        this.tabName = tabName
        this.bizModel = bizModel

        // A null model or card list returns early, leaving whichever layout was visible before,
        // but the null model is still stored for trackExposure.
        bizModel ?: return

        val cardList = bizModel.cardList ?: return

        if (cardList.size >= 8) {

            binding.topFixedCardGroupView.setGone()
            binding.cardPager.setVisible()
            binding.indicatorView.setVisible()

            if (useCase == null) {
                useCase = HomeRoomFeedTopFixedCardUseCase()
            }

            val pageBeans = useCase?.buildPageBeans(bizModel)

            // First paged bind: the indicator starts at page 0 and the pager height is set once
            // here.
            if (pageAdapter == null) {
                pageAdapter = LzMultipleItemAdapter<ItemBean>(
                    null,
                    HomeRoomFeedTopFixedCardPageItemProvider(tabName)
                ).also {
                    if (pageBeans != null) {
                        it.addData(pageBeans)
                    }
                    binding.indicatorView.setPageCount(pageBeans?.size ?: 0, 0)
                    binding.cardPager.adapter = it
                    updatePagerHeight()
                }
            } else {
                // setPageCount is called only when the count changes; with the same number of
                // pages the indicator is left as it is.
                if ((pageBeans?.size
                        ?: 0) != binding.indicatorView.pageCount
                ) {
                    binding.indicatorView.setPageCount(pageBeans?.size
                            ?: 0, 0)
                }
                pageAdapter?.setNewData(pageBeans)
            }

        } else {
            binding.cardPager.setGone()
            binding.indicatorView.setGone()

            binding.topFixedCardGroupView.setVisible()
            binding.topFixedCardGroupView.bindData(tabName, bizModel)

        }

    }

    fun trackExposure() {
        // Reports one exposure event per card of the last stored model, in either layout.
        bizModel?.cardList?.forEach(){
            HomeRoomFeedMatchCardLanvoTixService.get()
                .onFeedMatchCardElementExposureEvent(tabName, it.gameName)
        }
    }

    fun updatePagerHeight() {
        val lp = binding.cardPager.layoutParams
        val hPageCopy = 0.9875f
        // Two rows of cards, each ITEM_VIEW_WIDTH times 0.9875 (the 237/240 ratio the item view
        // uses) rounded up, plus 2 px; e.g. a 228 px width gives ceil(225.15) = 226, so 226*2+2 =
        // 454.
        lp.height =
            ceil((HomeRoomFeedTopFixedCardPageItemView.ITEM_VIEW_WIDTH * hPageCopy)).toInt() * 2 + 2
        binding.cardPager.layoutParams = lp
    }
}
