/*
 * Shows paged match results in a RecyclerView backed by one ArrayList that holds MatchResult items
 * and HomeEndItemModel footers. A refresh sets mIsRefresh before asking the view model, so the
 * page observer clears the list before appending that page's items. It also marks the last page
 * and finishes the refresh and load-more indicators. A second LiveData carries end text: it
 * appends a footer when the list has items and shows the empty view otherwise. The adapter wraps
 * this same list instance, so notifyDataSetChanged reflects the in-place changes.
 */
package com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.fragments

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.hy.common.mvvm.model.ListResult
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.models.beans.MatchResult
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.mvvm.viewmodels.MatchResultListViewModel
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.widgets.providers.HomeEndItemProvider
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.widgets.providers.MatchResultProvider
import com.zalnera.common.mvvm.view.VmBaseListFragment
import com.zentezo.hy.basic.bean.HomeEndItemModel
import com.zentezo.hy.basic.ui.adapters.LZMultiTypeAdapter
import com.dorvinia.cylavik.livebusiness.R
import me.drakeet.multitype.Item
import me.drakeet.multitype.MultiTypeAdapter

/**
 * List page showing match results.
 */
class MatchResultListFragment : VmBaseListFragment<MatchResultListViewModel>() {
    /**
     * The adapter receives this same instance in getAdapter, so the list is changed in place and
     * never reassigned.
     */
    private var list =
        ArrayList<Item>()
    private var mMatchResultListAdapter: MultiTypeAdapter? = null
    /**
     * Set by doOnRefreshListener and cleared by the next page delivered. While it is set, that
     * page replaces the list instead of being appended.
     */
    private var mIsRefresh = false

    override fun bindViewModel(): Class<MatchResultListViewModel> {
        return MatchResultListViewModel::class.java
    }

    override fun onBindLiveData() {
        super.onBindLiveData()
        // Each result page is appended to the list the adapter already holds; the first page
        // after a refresh replaces the earlier items. Refresh and
        // load-more indicators are finished after each page.
        mViewModel?.mLantaRenMatchInfoLiveData?.observe(this, object : Observer<ListResult<MatchResult>?> {
            override fun onChanged(t: ListResult<MatchResult>?) {
                t?.let {
                    if (mIsRefresh) {
                        list.clear()
                        mIsRefresh = false
                    }
                    list.addAll(it.items())
                    // On the last page, load-more is marked as having no more data, in addition to
                    // finishing both indicators below.
                    if (t.isLastPage()) {
                        showNoMoreData()
                    }
                    finishRefreshAndLoadMore()
                    // The redraw is skipped while getAdapter has not yet created the adapter.
                    if (mMatchResultListAdapter != null) {
                        mMatchResultListAdapter!!.notifyDataSetChanged()
                    }
                }
            }
        })
        mViewModel?.mLantaRenMatchInfoLastLiveData?.observe(this, object : Observer<String?> {
            override fun onChanged(t: String?) {
                // A footer is added only after some results are present. A null or empty text
                // gives the default HomeEndItemModel, and an empty list shows the empty image and
                // tip instead.
                if (list.isNotEmpty()) {
                    if (TextUtils.isEmpty(t)) {
                        list.add(HomeEndItemModel())
                    } else {
                        list.add(HomeEndItemModel(t))
                    }
                    if (mMatchResultListAdapter != null) {
                        mMatchResultListAdapter!!.notifyDataSetChanged()
                    }
                } else {
                    showEmptyView(true, R.drawable.bg_match_empty, getString(R.string.match_result_empty_tip))
                }
            }
        })
    }

    override fun doOnLoadMoreListener() {
        mViewModel?.requestLoadMoreMessage()
    }

    override fun doOnRefreshListener() {
        mIsRefresh = true
        mViewModel?.requestRefreshMessage()
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        // Each type in the list needs a registered provider. MatchResult rows and HomeEndItemModel
        // footers are the two types this fragment adds.
        mMatchResultListAdapter = LZMultiTypeAdapter(list)
        mMatchResultListAdapter!!.apply {
            register(
                MatchResult::class.java,
                MatchResultProvider()
            )
            register(
                HomeEndItemModel::class.java,
                HomeEndItemProvider()
            )
        }
        return mMatchResultListAdapter!!
    }

    override fun getLayouyManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    /**
     * The first load goes through the refresh path, so mIsRefresh is already set when the first
     * page arrives.
     */
    override fun onMounted(view: View) {
        super.onMounted(view)
        doOnRefreshListener()
    }

    /**
     * With load-more enabled, doOnLoadMoreListener requests further pages, and the observer
     * appends them without clearing.
     */
    override fun onEnableLoadMore(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
