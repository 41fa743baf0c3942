/*
 * Shows the followed-users list in a pull-to-refresh RecyclerView and leaves loading to
 * LiveFollowUserListPresenter, which answers through the IView callbacks. onCreate sets the layout
 * and calls initView. initView wires the adapter and the refresh listeners and ends with
 * autoRefresh, so the first load takes the same onRefresh path as a manual pull. Results arrive in
 * onUpdateListData and onLastPage. onEmpty and onUnLogin swap the list for a lazily inflated empty
 * view whose text view, when tapped, either posts a refresh event or starts login.
 */
package com.zentezo.zalnera.livebusiness.kotlin.follows

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zentezo.zalnera.livebusiness.kotlin.follows.provider.FollowUserItemFactory
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.wbtech.ums.UmsAgent
import com.dorvinia.cylavik.common.base.events.LiveFollowRefreshEvent
import com.dorvinia.cylavik.common.base.router.AppRouter
import com.dorvinia.cylavik.common.base.models.bean.LiveFollowUser
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.ui.widget.Header
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.common.component.LiveFollowUserListComponent
import com.zentezo.hy.live.service.roomMember.mvp.presenter.LiveFollowUserListPresenter
import app.common.AppContextHolder

import org.greenrobot.eventbus.EventBus

import kotlin.jvm.JvmStatic

class LiveFollowsListActivity
    : BaseActivity(), LiveFollowUserListComponent.IView {

    companion object {
        @JvmStatic
        fun newInstance(context: Context) {
            context.startActivity(Intent(context, LiveFollowsListActivity::class.java))
        }
    }

    // Null until onEmpty or onUnLogin first inflates the ViewStub; a ViewStub can be inflated only
    // once, so the result is kept and reused.
    private var emptyView: View? = null
    private var adapter: LzMultipleItemAdapter<ItemBean>? = null
    // Built with this activity as its view, so presenter results come back through the IView
    // overrides below.
    private var presenter: LiveFollowUserListComponent.IPresenter = LiveFollowUserListPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_live_follow_user_list)

        initView()

        // 关注列表曝光埋点，上报异常时忽略
        try {
            UmsAgent.onEvent(AppContextHolder.getContext(), "EVENT_PUBLIC_FOLLOW_FOLLOWLIST_EXPOSURE", 0)
        } catch (e: Throwable) {
        }
    }

    fun initView() {
        val header = findViewById<Header>(R.id.header)
        header.setLeftButtonOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        // Load more starts off; it is enabled only when onLastPage reports that more pages exist.
        findViewById<SmartRefreshLayout>(R.id.live_follow_user_list).setEnableLoadMore(false)
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(this)
        adapter = LzMultipleItemAdapter<ItemBean>(
                findViewById<RecyclerView>(R.id.recyclerview),
                FollowUserItemFactory())
        findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
        val headerView = ClassicsHeader(this)
        headerView.a(ContextCompat.getColor(this, R.color.black))
        val footerView = ClassicsFooter(this)
        footerView.a(ContextCompat.getColor(this, R.color.black))
        findViewById<SmartRefreshLayout>(R.id.live_follow_user_list).setRefreshHeader(headerView)
        findViewById<SmartRefreshLayout>(R.id.live_follow_user_list).setRefreshFooter(footerView)
        // Both gestures only delegate to the presenter; the list changes later, when it calls
        // onUpdateListData.
        findViewById<SmartRefreshLayout>(R.id.live_follow_user_list).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                presenter.toLoadMore()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                presenter.toRefresh()
            }

        })
        // Triggers onRefresh, and through it presenter.toRefresh, which performs the initial load.
        findViewById<SmartRefreshLayout>(R.id.live_follow_user_list).autoRefresh()
    }

    override fun onEmpty() {
        // Inflate once; later calls reuse the same empty view.
        if (emptyView == null) {
            emptyView = findViewById<ViewStub>(R.id.v_live_folow_user_empty).inflate()
        }
        emptyView?.let {
            it.visibility = View.VISIBLE
            // In this empty state the button calls startLoginFlow(false), which posts a refresh
            // event instead of opening login.
            it.findViewById<TextView>(R.id.tv_follow_empty_btn).let { emptyDescTextView ->
                emptyDescTextView.text = emptyDescTextView.resources.getString(R.string.home_follow_empty_btn_desc_login)
                emptyDescTextView.setOnClickListener {
                    startLoginFlow(false)
                }
            }
            it.findViewById<TextView>(R.id.tv_list_empty_description).let { emptyDescTextView ->
                emptyDescTextView.text = emptyDescTextView.resources.getString(R.string.home_follow_empty_desc_login)
            }
        }
        // Hides the whole refresh layout; onUpdateListData makes it visible again.
        findViewById<ViewGroup>(R.id.live_follow_user_list).visibility = View.GONE
    }

    override fun onLastPage(lastPage: Boolean) {
        // With lastPage true the footer is disabled, so onLoadMore and toLoadMore can no longer
        // fire.
        findViewById<SmartRefreshLayout>(R.id.live_follow_user_list).setEnableLoadMore(!lastPage)
    }

    // Fills the same empty view as onEmpty but with the logged-out strings. Here the tap target is
    // the description view, not the button, and it opens login.
    override fun onUnLogin() {
        if (emptyView == null) {
            emptyView = findViewById<ViewStub>(R.id.v_live_folow_user_empty).inflate()
        }
        emptyView?.let {
            it.visibility = View.VISIBLE
            it.findViewById<TextView>(R.id.tv_follow_empty_btn).let { emptyDescTextView ->
                emptyDescTextView.text = emptyDescTextView.resources.getString(R.string.home_follow_empty_desc_unlogin)
            }
            it.findViewById<TextView>(R.id.tv_list_empty_description).let { emptyDescTextView ->
                emptyDescTextView.text = emptyDescTextView.resources.getString(R.string.home_follow_empty_btn_desc_unlogin)
                emptyDescTextView.setOnClickListener {
                    startLoginFlow(true)
                }
            }
        }
        emptyView!!.visibility = View.VISIBLE
        findViewById<ViewGroup>(R.id.live_follow_user_list).visibility = View.GONE
    }

    override fun onUpdateListData(refresh: Boolean, list: MutableList<LiveFollowUser>) {
        // Any empty view shown earlier is hidden again, since data has arrived.
        emptyView?.visibility = View.GONE
        findViewById<ViewGroup>(R.id.live_follow_user_list).visibility = View.VISIBLE
        // A refresh replaces the adapter data and an append adds to it. Each branch finishes the
        // indicator that its own gesture started.
        if (refresh) {
            adapter?.setNewData(list)
            findViewById<SmartRefreshLayout>(R.id.live_follow_user_list).finishRefresh()
        } else {
            adapter?.addData(list)
            findViewById<SmartRefreshLayout>(R.id.live_follow_user_list).finishLoadMore()
        }
    }

    /**
     * 未登录时跳转登录页，已登录时发送刷新事件
     *
     * @param isUnLogin 是否是未登录按钮
     */
    private fun startLoginFlow(isUnLogin: Boolean) {
        // Login opens through the host service with a fixed request code.
        if (isUnLogin) { //未登录登录按钮
            AppRouter.AppConfigHolder.hostService.loginEntranceUtilStartActivityForResult(this, 4098)
        } else { //已登录
            // Posts on the default EventBus. This class has no subscriber for the event, so the
            // refresh is left to other registered listeners.
            EventBus.getDefault().post(LiveFollowRefreshEvent())
        }
    }
}
