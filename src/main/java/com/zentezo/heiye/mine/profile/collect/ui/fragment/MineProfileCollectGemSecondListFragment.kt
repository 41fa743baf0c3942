/*
 * Shows one gem category's sub-types as swipeable pages: a user id and a list of type titles
 * arrive as bundle arguments, with the list stored as a JSON string. onBundleReady reads both
 * back, and initView then calls setupPager. setupPager adds one detail-list page per type to a
 * ViewPager and binds it to a tab strip. Because setupPager reads userId and typeList, both must
 * be filled from the bundle before initView runs.
 */
package com.zentezo.heiye.mine.profile.collect.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.gson.reflect.TypeToken
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineProfileCollectGemFragmentSecondListBinding
import com.zentezo.heiye.mine.profile.collect.bean.MineProfileCollectGemTitleBean
import com.zentezo.hy.basic.maven.LtFragmentStatePagerAdapter
import com.zentezo.hy.common.ui.fragment.BaseWrapperFragment
import app.text.JsonUtils2 as JsonUtils

/**
 * 矿石
 * */
class MineProfileCollectGemSecondListFragment : BaseWrapperFragment() {

    /**
     * Passed to every detail page, and stays 0 until onBundleReady reads it from the bundle.
     */
    private var userId: Long = 0
    /**
     * Parsed from the keyList JSON; when it is null or empty, setupPager builds no pages.
     */
    private var typeList: List<MineProfileCollectGemTitleBean>? = null
    private var adapter: LtFragmentStatePagerAdapter<MineProfileCollectGemDetailListFragment>? = null
    /**
     * Updated on each page selection but not written in onSaveInstanceState.
     */
    private var currentPosition: Int = 0

    /**
     * Inflated without a parent and handed to the base class through getCustomView.
     */
    private val mBinding by lazy { MineProfileCollectGemFragmentSecondListBinding.inflate(LayoutInflater.from(context)) }

    companion object {

        fun newInstance(
            userId: Long,
            typeList: List<MineProfileCollectGemTitleBean>
        ): MineProfileCollectGemSecondListFragment {
            return MineProfileCollectGemSecondListFragment::class.java.newInstance().apply {
                val args = Bundle()
                args.putLong("keyUserId", userId)
                // The list is kept as a JSON string and parsed back with a TypeToken in
                // onBundleReady.
                args.putString("keyList", JsonUtils.toJson(typeList))
                arguments = args
            }
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.mine_profile_collect_gem_fragment_second_list
    }

    override fun getCustomView(): View? {
        return mBinding.root
    }

    override fun initView(view: View?) {
        super.initView(view)
        setupPager(typeList)
    }

    private fun setupPager(list: List<MineProfileCollectGemTitleBean>?) {
        // With no types, the pager keeps no adapter and the tab strip stays unbound.
        if (!list.isNullOrEmpty()) {
            val pagerAdapter = LtFragmentStatePagerAdapter<MineProfileCollectGemDetailListFragment>(childFragmentManager)
            // Each detail page gets the same userId plus its item's typeId and treasureType, and
            // the tab title comes from the item's name.
            list.forEach { item ->
                pagerAdapter.addFragment(
                    MineProfileCollectGemDetailListFragment.newInstance(
                        userId = userId,
                        typeId = item.typeId,
                        treasureType = item.treasureType
                    ),
                    item.name.toString()
                )
            }
            adapter = pagerAdapter
            mBinding.viewPager.adapter = pagerAdapter
            // The limit equals the page count, so with 3 types all 3 pages stay alive and are not
            // rebuilt on swipes.
            mBinding.viewPager.offscreenPageLimit = pagerAdapter.count
            // Bound after the adapter is set, so the tab strip can read the page titles.
            mBinding.sTabLayout.setViewPager(mBinding.viewPager)
            mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    currentPosition = position
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
            // Selects the first tab and the first page explicitly.
            mBinding.sTabLayout.onPageSelected(0)
            mBinding.viewPager.currentItem = 0
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("keyUserId", userId)
        // Uses the same keys as newInstance, so the parsing in onBundleReady works on either
        // bundle.
        outState.putString("keyList", JsonUtils.toJson(typeList))
    }

    override fun onBundleReady(saved: Boolean, arguments: Bundle) {
        super.onBundleReady(saved, arguments)
        userId = arguments.getLong("keyUserId")
        val json = arguments.getString("keyList")
        // The TypeToken keeps the element type, so the items come back as
        // MineProfileCollectGemTitleBean.
        val listType = object : TypeToken<List<MineProfileCollectGemTitleBean>>(){}.type
        typeList = JsonUtils.fromJsonType(json, listType)
    }
}
