/*
 * Shows a one-time customer list in a RecyclerView inside a pull-to-refresh layout, loaded through
 * CustomerManagerViewModel. onMounted pushes the back button and refresh layout below the status
 * bar, sets up the refresh header and list, then calls autoRefresh, whose listener runs the fetch.
 * A successful fetch appends the data, turns refresh off and installs the empty view once; a
 * failed fetch keeps refresh on so the user can pull again. A scroll listener reports an exposure
 * the first time each user id becomes visible.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view.activitys

import analytics.common.event.track.EventTracker
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.CustomerManagerItemBean
import com.zentezo.zalnera.socialbusiness.kotlin.player.mvvm.viewmodel.CustomerManagerViewModel
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.adapters.providers.CustomerManagerItemProvider
import com.zalnera.base.ext.dp2px
import com.zentezo.hy.basic.listeners.RvExposureScrollListener
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseActivity
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import app.event2.EventBusHelper
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.dorvinia.cylavik.socialbusiness.R
import kotlinx.android.synthetic.main.social_activity_customer_manager.*

class CustomerManagerActivity : VmV2BaseActivity<CustomerManagerViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CustomerManagerActivity::class.java))
        }
    }

    override val viewModel: CustomerManagerViewModel by lazy {
        ViewModelProviders.of(this).get(CustomerManagerViewModel::class.java)
    }

    override fun getLayoutReIds(): Int = R.layout.social_activity_customer_manager

    override fun onCreate(savedInstanceState: Bundle?) {
        EventBusHelper.setTranslucentStatusBar(this)
        EventBusHelper.setStatusBarDarkMode(this, true)
        super.onCreate(savedInstanceState)
    }

    private lateinit var mAdapter: LzMultipleItemAdapter<ItemBean>
    private var hadSet: Boolean = false

    override fun onMounted() {

        // Reads the system status_bar_height dimension; if the resource is missing or the lookup
        // throws, the height is 0 and both margins stay unchanged.
        val statusHeight = try {
            val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resId > 0) resources.getDimensionPixelSize(resId) else 0
        } catch (e: Exception) {
            0
        }
        (mCMBackBtn.layoutParams as ViewGroup.MarginLayoutParams).topMargin += statusHeight
        (mCMRefreshLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin += statusHeight

        mCMBackBtn.setOnClickListener {
            finish()
        }

        initRefreshLayout()
        initRecyclerView()

        // autoRefresh fires the listener set in initRefreshLayout, whose callback uses the
        // lateinit mAdapter, so both init calls must come first.
        mCMRefreshLayout.autoRefresh()

        EventTracker.reportPageExposure(pageName = "")
    }

    override fun onObserver() {
    }

    private fun initRecyclerView() {
        mAdapter = LzMultipleItemAdapter(mCMRecyclerView, CustomerManagerItemProvider())
        val mLayoutManager = LinearLayoutManager(this)

        mCMRecyclerView.layoutManager = mLayoutManager

        mCMRecyclerView.addItemDecoration(CMItemDecoration())
        mCMRecyclerView.adapter = mAdapter

        // Positions at or beyond data size are skipped, so data[position] cannot go out of range.
        mCMRecyclerView.addOnScrollListener(RvExposureScrollListener(mLayoutManager, 0.8f, 0) { position, isReal ->
            if (isReal && position < mAdapter.data.size) {
                val itemBean = mAdapter.data[position]
                if (itemBean is CustomerManagerItemBean) {
                    // A null user maps to 0L only for this check; the let below then does nothing,
                    // so no exposure is sent. If user 42 scrolls into view twice, only the first
                    // time is reported.
                    if (!exposureUserId.contains(itemBean.user?.userId ?: 0L)) {
                        itemBean.user?.userId?.let {
                            exposureUserId.add(it)
                            EventTracker.reportElementExposure("", "", extendField1 = it.toString())
                        }
                    }
                }
            }
        })
    }

    // Holds every user id already reported for this activity instance; contains scans the whole
    // list.
    private val exposureUserId = mutableListOf<Long>()

    private fun initRefreshLayout() {
        val header = ClassicsHeader(this)
        val footer = ClassicsFooter(this)
        header.a(ContextCompat.getColor(this, R.color.black))

        mCMRefreshLayout.setRefreshHeader(header)
        mCMRefreshLayout.setRefreshFooter(footer)

        mCMRefreshLayout.setEnableLoadMore(false)

        mCMRefreshLayout.setOnRefreshListener {
            // On success refresh is turned off, so the list loads once and addData appends without
            // clearing. On failure refresh stays on for a retry. finishRefresh runs in both cases
            // to stop the header animation.
            viewModel.fetchCustomerList { success, data ->
                if (success) {
                    mCMRefreshLayout.setEnableRefresh(false)
                    mAdapter.addData(data)
                    setEmptyView()
                } else {
                    mCMRefreshLayout.setEnableRefresh(true)
                }
                mCMRefreshLayout.finishRefresh()
            }
        }
    }

    // Posts to the UI thread, and hadSet makes every call after the first do nothing, so the empty
    // view is inflated only once.
    fun setEmptyView() {
        TaskExecutor.runOnUiThread {
            if (hadSet) return@runOnUiThread
            hadSet = true
            val v = LayoutInflater.from(this).inflate(R.layout.common_user_empty_layout, null, false)
            mAdapter.setEmptyView(v)
        }
    }

    private class CMItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // The first item gets an extra 16dp top inset. Every item gets 16dp on the left and
            // right and 12dp below.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.set(dp2px(16), dp2px(16), dp2px(16), dp2px(12))
            } else {
                outRect.set(dp2px(16), 0, dp2px(16), dp2px(12))
            }
        }
    }

}
