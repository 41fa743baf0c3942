/*
 * Extends the spring page indicator with a page list and nests a ViewPager subclass whose adapter
 * reports a page count taken from a settable field, not from actual page views.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftPage

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zentezo.hy.basic.ui.widget.springindicator.LZSpringIndicator

class LiveRoomGiftGiftPanelGiftPageIndicator @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) :
    LZSpringIndicator(context, attrs) {

    val pageList: MutableList<Any> = mutableListOf()

    class BridgeIndicatorViewPager(context: Context?) : ViewPager(context!!) {

        override fun getCurrentItem(): Int {
            return super.getCurrentItem()
        }

        class BridgeIndicatorAdapter : PagerAdapter() {

            /**
             * Set by the caller; getCount returns it unchanged, so the pager sees exactly this
             * many pages.
             */
            var pageCount = 0

            override fun getCount(): Int {
                return pageCount
            }

            override fun isViewFromObject(view: View, o: Any): Boolean {
                // Pages are matched to views by plain equality.
                return view == o
            }
        }
    }

    companion object

}
