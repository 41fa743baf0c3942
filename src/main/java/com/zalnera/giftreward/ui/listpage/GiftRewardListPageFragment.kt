/*
 * Shows a refreshable list of gift reward items, mixed with banner ad entries, for one of three
 * request types taken from the fragment arguments. onViewCreated reads the type, gets the model,
 * and sets up the RecyclerView adapter and the refresh layout. A pull to refresh or a load more
 * goes through requestListData to the model, and its results are merged in handleGiftRewardList.
 * For the main type only, bound rows are reported once per refresh after the on-screen ratio check
 * passes. The adapter's visibility tracking also follows fragment visibility, pause and resume for
 * that type.
 */
package com.zalnera.giftreward.ui.listpage

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.temp.home.bean.MediaAdvItemModel
import com.zalnera.common.widget.item.providers.PPBannerProvider
import com.zalnera.giftreward.R
import com.zalnera.giftreward.itembean.GiftRewardItemBean
import com.zalnera.giftreward.report.GiftRewardExposureTracker
import com.zalnera.giftreward.model.GiftRewardModel
import com.zalnera.giftreward.ui.itemprovider.GiftRewardListItemProvider
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dorvinia.cylavik.common.base.utils.CollectionUtils
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.dorvinia.cylavik.commonbusiness.base.views.convenientbanner.utils.getScreenHeight
import com.dorvinia.cylavik.commonbusiness.base.views.fragment.BaseWrapperFragment
import app.common.AppContextHolder
import kotlinx.android.synthetic.main.giftreward_fragment_list_page.*

class GiftRewardListPageFragment : BaseWrapperFragment() {
    // Read from the arguments in onViewCreated; getInt falls back to 0, the main type, when the
    // key is absent.
    private var requestType = 0
    // Inflated by the second model callback the first time the adapter is empty, then kept so the
    // empty view is set only once.
    private var emptyView: View? = null
    private lateinit var bannerProvider: PPBannerProvider
    private lateinit var model: GiftRewardModel
    // Trend ids already reported since the last refresh, so rebinding the same row while scrolling
    // does not report it again.
    private val exposedSet = HashSet<Long>()
    private lateinit var adapter: LzMultipleItemAdapter<ItemBean>
    // Runs whenever the provider binds a row; the tracker type is 2 when the item has images and 1
    // otherwise.
    private val giftRewardItemProvider = GiftRewardListItemProvider { view, item ->
        if (requestType == TYPE_MAIN) {
            if (!exposedSet.contains(item.trendId)) {
                if (calItemExposeRatio(view)) {
                    val trackerType =
                        if (CollectionUtils.isNotEmpty(item.images)) 2 else 1
                    GiftRewardExposureTracker.track(
                        item.trendId,
                        trackerType
                    )
                    exposedSet.add(item.trendId)
                }
            }
        }
    }
    // Trend ids of refreshed items whose type is not 0; load-more pages drop items with these ids.
    private val filterTrendIdList = ArrayList<Long>()

    // The first lazy load starts a refresh, which in turn requests the first page.
    override fun onLazyLoad() {
        autoRefresh()
    }

    override fun getLayoutId(): Int {
        return com.zalnera.giftreward.R.layout.giftreward_fragment_list_page
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            requestType = it.getInt(PARAMS_TYPE)
        }
        // activity!! throws if the fragment is not attached at this point.
        model = GiftRewardModel.getInstance(activity!!)
        initRecyclerView()
        initRefreshLayout()
    }

    override fun onUserVisible(visible: Boolean) {
        super.onUserVisible(visible)
        // The synthetic lookup gives null while no view exists, so visibility changes before the
        // view is created are ignored.
        if (mGiftRewardRecyclerView == null) {
            return
        }
        if (requestType == TYPE_MAIN) {
            LzMultipleItemAdapter.onFragmentUserVisible(visible, mGiftRewardRecyclerView)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 下拉单独刷新
     */
    fun autoRefresh() {
        // Skips the refresh when the fragment is detached or its activity is finishing; adapter
        // must already be set up by onViewCreated.
        if (!isAdded || activity == null || activity!!.isFinishing) {
            return
        }
        // Jumps back to the first row when rows exist, so the refresh starts from the head of the
        // list.
        if (adapter.data.isNotEmpty()) {
            mGiftRewardRecyclerView.scrollToPosition(0)
        }
        mGiftRewardRefreshLayout.autoRefresh()
    }

    private fun initRecyclerView() {
        bannerProvider = PPBannerProvider(
            PPBannerProvider.BannerConfig.margin(0, 0, 0, 0).indicator(
                PPBannerProvider.INDICATOR
            )
        )
        adapter = LzMultipleItemAdapter(
            mGiftRewardRecyclerView,
            giftRewardItemProvider,
            bannerProvider
        )
        val layoutManager = LinearLayoutManager(activity)
        mGiftRewardRecyclerView.layoutManager = layoutManager
        mGiftRewardRecyclerView.adapter = adapter

        mGiftRewardRecyclerView.addItemDecoration(GiftRewardItemDecoration())
        if (requestType == TYPE_MAIN) {
            // Visibility tracking, with a 0.1f threshold, is set up only for the main type,
            // matching onUserVisible.
            LzMultipleItemAdapter.setupVisibilityTracking(layoutManager, mGiftRewardRecyclerView, 0.1f)
        }
    }

    private fun initRefreshLayout() {
        val header = ClassicsHeader(context)
        val footer = ClassicsFooter(context)
        header.a(ContextCompat.getColor(activity!!, R.color.black))
        mGiftRewardRefreshLayout.setRefreshHeader(header)
        mGiftRewardRefreshLayout.setRefreshFooter(footer)
        // Load more stays off until a page arrives; handleGiftRewardList enables it when that page
        // is not the last.
        mGiftRewardRefreshLayout.setEnableLoadMore(false)
        mGiftRewardRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestListData(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestListData(true)
            }
        })
    }

    private fun calItemExposeRatio(view: View): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        val itemHeight = view.height
        // A view at (0, 0) is treated as not yet placed and is never counted as exposed.
        if (x == 0 && y == 0) {
            return false
        }
        // If the top edge is at or above the screen top, the visible height is the bottom edge y +
        // height; otherwise it is screenHeight - y, and both subtract 60.dp. With 60.dp as 180 px,
        // height 400: y = -100 gives (300 - 180) / 400 = 0.3, not exposed; y = 1500 on a 2000 px
        // screen gives (500 - 180) / 400 = 0.8, exposed.
        val itemYDis = if (y <= 0) {
            val itemY = y + itemHeight
            (itemY - 60.dp).toFloat()
        } else {
            val screenHeight = getScreenHeight(AppContextHolder.getContext())
            val itemY = screenHeight - y
            (itemY - 60.dp).toFloat()
        }
        val divide = itemYDis * 1.0f / itemHeight
        return divide >= 0.5f
    }

    /**
     * 处理礼物励榜单
     */
    private fun handleGiftRewardList(
        newList: MutableList<GiftRewardItemBean>,
        adData: MutableList<MediaAdvItemModel>,
        isRefresh: Boolean,
        isLastPage: Boolean
    ) {
        // A refresh resets both providers, the reported ids, the filter ids and the adapter rows
        // before the new page is added.
        if (isRefresh) {
            giftRewardItemProvider.clear()
            bannerProvider.clear()
            exposedSet.clear()
            filterTrendIdList.clear()
            adapter.data.clear()
            for (item in newList) {
                if (item.type != 0) {
                    filterTrendIdList.add(item.trendId)
                }
            }
        } else {
            // On load more, items whose trend id was recorded in the filter list are removed
            // before adding.
            val itr = newList.iterator()
            while (itr.hasNext()) {
                val model = itr.next()
                for (pin in filterTrendIdList) {
                    if (pin == model.trendId) {
                        itr.remove()
                    }
                }
            }
        }
        adapter.addData(newList)
        if (CollectionUtils.isNotEmpty(adData)) {
            for (item in adData) {
                // Ad positions are 1-based: position 3 with 5 rows inserts at index 2, while
                // position 10 with 5 rows appends at the end.
                if (adapter.data.size <= item.position - 1) {
                    adapter.addData(item)
                } else {
                    adapter.addData(item.position - 1, item)
                }
            }
        }

        // Load more follows isLastPage, but is forced off when no rows exist after merging.
        mGiftRewardRefreshLayout.setEnableLoadMore(!isLastPage)
        if (CollectionUtils.isEmpty(adapter.data)) {
            // 没有数据时不让刷新
            mGiftRewardRefreshLayout.setEnableLoadMore(false)
        }

        // After a refresh with content, the list scrolls smoothly back to the top.
        if (isRefresh && adapter.data.isNotEmpty()) {
            mGiftRewardRecyclerView.smoothScrollToPosition(0)
        }
    }


    private fun requestListData(isRefresh: Boolean) {
        model.requestGiftRewardListData(requestType, isRefresh, { list, ad, isFresh, isLast ->
            handleGiftRewardList(list, ad, isFresh, isLast)
        }, {
            // The second callback ends both the refresh and load-more animations and shows the
            // empty view when nothing is loaded.
            mGiftRewardRefreshLayout.finishLoadMore()
            mGiftRewardRefreshLayout.finishRefresh()
            if (CollectionUtils.isEmpty(adapter.data)) {
                if (emptyView == null) {
                    emptyView = LayoutInflater.from(activity).inflate(
                        R.layout.giftreward_empty_view, null, false
                    )
                    adapter.setEmptyView(emptyView)
                }
            }
        })
    }

    companion object {
        private const val PARAMS_TYPE = "key_type"
        private const val TYPE_MAIN = 0
        private const val TYPE_SECONDARY = 1
        private const val TYPE_TERTIARY = 2

        fun newMainInstance(): GiftRewardListPageFragment {
            return createFragment(TYPE_MAIN)
        }

        fun newTertiaryInstance(): GiftRewardListPageFragment {
            return createFragment(TYPE_TERTIARY)
        }

        fun newSecondaryInstance(): GiftRewardListPageFragment {
            return createFragment(TYPE_SECONDARY)
        }

        /**
         * Every factory goes through here, so the type is always stored under PARAMS_TYPE for
         * onViewCreated to read.
         */
        private fun createFragment(type: Int): GiftRewardListPageFragment {
            val fragment = GiftRewardListPageFragment()
            val bundle = Bundle()
            bundle.putInt(PARAMS_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onPause() {
        super.onPause()
        // Pause and resume are passed to the adapter for every type, unlike the visibility calls.
        LzMultipleItemAdapter.onFragmentPause(mGiftRewardRecyclerView)
    }

    override fun onResume() {
        super.onResume()
        LzMultipleItemAdapter.onFragmentResume(mGiftRewardRecyclerView)
    }

    // The first row gets 16dp on all sides; later rows have no top offset, so the 16dp bottom
    // offset of each row sets the gap between rows.
    private class GiftRewardItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val childAdapterPosition = parent.getChildAdapterPosition(view)
            if (childAdapterPosition == 0) {
                outRect.set(16.dp, 16.dp, 16.dp, 16.dp)
            } else {
                outRect.set(16.dp, 0, 16.dp, 16.dp)
            }
        }
    }
}
