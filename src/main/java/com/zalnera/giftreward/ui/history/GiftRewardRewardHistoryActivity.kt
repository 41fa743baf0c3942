/*
 * Shows a history screen with two tabs, published and joined, each backed by its own list-page
 * fragment inside a ViewPager. onCreate sets up the status bar, inflates the layout, pushes the
 * header below the status bar and then builds the pager. Tab clicks and page swipes both route
 * through onSelectTab, which colors the active tab label black and fades the other.
 */
package com.zalnera.giftreward.ui.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.zalnera.base.ext.getColorRes
import com.zalnera.base.ext.getStringRes
import com.zalnera.giftreward.R
import com.zalnera.giftreward.ui.listpage.GiftRewardListPageFragment
import app.event2.EventBusHelper
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.widget.tablayout.TabViewPagerAdapter
import kotlinx.android.synthetic.main.giftreward_activity_history_page.*
import java.util.ArrayList

class GiftRewardRewardHistoryActivity : BaseActivity() {

    companion object {
        /**
         * These values are positions in both the pager and the title and fragment lists, and
         * initViewPager adds pages in this order, so they must stay 0 and 1 in this sequence.
         */
        private const val PUBLISH_TAB_INDEX = 0
        private const val JOIN_TAB_INDEX = 1

        fun start(context: Context) {
            context.startActivity(Intent(context, GiftRewardRewardHistoryActivity::class.java))
        }
    }

    private lateinit var mPublishFragment: GiftRewardListPageFragment
    private lateinit var mJoinFragment: GiftRewardListPageFragment
    /**
     * Both start false and only ever become true, once each: the publish one in the post after
     * pager setup, the join one the first time the join tab is selected.
     */
    private var hasPublishPageLoadData = false
    private var hasJoinPageLoadData = false
    private lateinit var mPagerAdapter: TabViewPagerAdapter
    private val mFragmentList = ArrayList<Fragment>()
    private val mTitles = ArrayList<String>()

    private fun initViewPager() {
        val publishTitle = getStringRes(R.string.giftreward_history_published_title)
        val joinTitle = getStringRes(R.string.giftreward_history_joined_title)
        val publishTab = mGRHistoryPublishTab
        publishTab.text = publishTitle
        mGRHistoryJoinTab.text = joinTitle
        // Looping over indices keeps mTitles and mFragmentList in step: index 1 gets the joined
        // title and the join fragment, matching JOIN_TAB_INDEX.
        val pageTitle = intArrayOf(PUBLISH_TAB_INDEX, JOIN_TAB_INDEX)
        for (title in pageTitle) {
            when (title) {
                PUBLISH_TAB_INDEX -> {
                    mTitles.add(publishTitle)
                    mPublishFragment = GiftRewardListPageFragment.newPublishInstance()
                    mFragmentList.add(mPublishFragment)
                }
                JOIN_TAB_INDEX -> {
                    mTitles.add(joinTitle)
                    mJoinFragment = GiftRewardListPageFragment.newJoinInstance()
                    mFragmentList.add(mJoinFragment)
                }
            }
        }
        mPagerAdapter = TabViewPagerAdapter(supportFragmentManager, mFragmentList, mTitles)
        // With two pages the limit is 2, so the pager keeps both fragments alive and switching
        // tabs does not tear one down.
        mGRHistoryViewPager.offscreenPageLimit = mPagerAdapter.count
        mGRHistoryViewPager.adapter = mPagerAdapter
        mGRHistoryViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                onSelectTab(position)
            }

        })
        // The pager is already on page 0 here, so no onPageSelected fires; that is why onCreate
        // colors the publish tab itself.
        mGRHistoryViewPager.currentItem = PUBLISH_TAB_INDEX
        mGRHistoryViewPager.post(Runnable {
            if (!hasPublishPageLoadData) {
                hasPublishPageLoadData = true
            }
        })
    }

    private fun setStatusBarColor() {
        EventBusHelper.initStatusBar(this)
        EventBusHelper.setStatusBarDark(this, true)
    }

    override fun onCreate(bundle: Bundle?) {
        setStatusBarColor()
        super.onCreate(bundle)
        setContentView(R.layout.giftreward_activity_history_page, true)
        onSelectTab(PUBLISH_TAB_INDEX)
        val topLayout = mGRHistoryTopLayout
        // The cast requires the top layout to sit in a RelativeLayout; the margin is written
        // before the first layout pass.
        val lp = topLayout.layoutParams as RelativeLayout.LayoutParams
        var statusBarHeight = 0
        try {
            // Looks up the platform's status bar height dimen by name; an id of 0 means it is
            // absent, and the margin stays 0.
            val statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (statusBarHeightId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(statusBarHeightId)
            }
        } catch (e: Exception) {
            // keep a zero margin when the status bar height can't be read
        }
        lp.topMargin = statusBarHeight

        initViewPager()

        mGRHistoryCloseBtn.setOnClickListener {
            finish()
        }

        // When the page actually changes, onPageSelected calls onSelectTab a second time, which is
        // harmless because it only sets colors and a one-way flag.
        mGRHistoryPublishTab.setOnClickListener {
            onSelectTab(PUBLISH_TAB_INDEX)
            mGRHistoryViewPager.currentItem = PUBLISH_TAB_INDEX
        }

        mGRHistoryJoinTab.setOnClickListener {
            onSelectTab(JOIN_TAB_INDEX)
            mGRHistoryViewPager.currentItem = JOIN_TAB_INDEX
        }
    }

    private fun onSelectTab(pageIndex: Int) {
        if(pageIndex == PUBLISH_TAB_INDEX) {
            mGRHistoryPublishTab.setTextColor(getColorRes(R.color.black))
            mGRHistoryJoinTab.setTextColor(getColorRes(R.color.black_30))
        } else if(pageIndex == JOIN_TAB_INDEX) {
            mGRHistoryJoinTab.setTextColor(getColorRes(R.color.black))
            mGRHistoryPublishTab.setTextColor(getColorRes(R.color.black_30))
            if(!hasJoinPageLoadData) {
                hasJoinPageLoadData = true
            }
        }
    }

}
