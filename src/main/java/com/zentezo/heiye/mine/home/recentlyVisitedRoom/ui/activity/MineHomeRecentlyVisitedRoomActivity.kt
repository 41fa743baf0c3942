/*
 * Shows the recently visited rooms in a pull-to-refresh list that is fed by a view model's
 * LiveData. bindingView must run before initView2, because mBinding is lateinit. initView2 must
 * create mAdapter before the observer registered in initData receives a list. Each list that
 * arrives toggles the empty placeholder, replaces the adapter data and ends the refresh animation.
 * The source key comes in through the "keySource" extra, is saved again in onSaveInstanceState and
 * is sent with the screen-view report.
 */
package com.zentezo.heiye.mine.home.recentlyVisitedRoom.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import mainpage.MainPageSetTabEvent as GoHomeTabEvent

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineHomeRecentlyVisitedRoomActivityBinding
import com.zentezo.heiye.mine.home.recentlyVisitedRoom.lanvoTix.MineHomeRecentlyVisitedRoomLanvoTixService
import com.zentezo.heiye.mine.home.recentlyVisitedRoom.mvvm.viewModel.MineHomeRecentlyVisitedRoomViewModel
import com.zentezo.heiye.mine.home.recentlyVisitedRoom.network.model.MineHomeRecentlyVisitedRoomBizModel
import com.zentezo.heiye.mine.home.recentlyVisitedRoom.ui.adapter.itemProvider.MineHomeRecentlyVisitedRoomItemProvider
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseActivity
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.scwang.smart.refresh.header.ClassicsHeader

import app.manager.ActivityStack

import org.greenrobot.eventbus.EventBus

class MineHomeRecentlyVisitedRoomActivity : VmV2BaseActivity<MineHomeRecentlyVisitedRoomViewModel>() {

    private var sourceKey: String = ""

    /**
     * Created on first access and scoped to this activity by ViewModelProviders. The viewModel
     * property and getRecentlyVisitedViewModel therefore share one instance, and that instance
     * survives configuration changes.
     */
    private val viewModelLazy: Lazy<MineHomeRecentlyVisitedRoomViewModel> = lazy {
        MethodTracer.i(26139)
        val viewModel = ViewModelProviders.of(this).get(MineHomeRecentlyVisitedRoomViewModel::class.java)
        MethodTracer.o(26139)
        viewModel
    }

    private lateinit var mAdapter: LzMultipleItemAdapter<MineHomeRecentlyVisitedRoomBizModel>
    private lateinit var mBinding: MineHomeRecentlyVisitedRoomActivityBinding
    override fun initView2() {
        MethodTracer.i(26145)
        initView()
        bindListeners()
        loadData()

        // Runs after getBundleData has set sourceKey, so the report carries the launch source; it
        // stays empty if none was passed.
        MineHomeRecentlyVisitedRoomLanvoTixService.get().reportRecentlyVisitedRoomAppViewScreen(sourceKey)
        MethodTracer.o(26145)
    }

    override fun initData() {
        MethodTracer.i(26146)
        getRecentlyVisitedViewModel().mVisitedRoomListLiveData.observe(this, Observer {
            MethodTracer.i(26134)
            // Each emission replaces the whole list rather than appending to it. An empty list
            // shows the placeholder and any data hides it.
            if (it.isEmpty()) {
                mBinding.llPlaceHolder.setVisible()
            } else {
                mBinding.llPlaceHolder.setGone()
            }
            mAdapter.setNewData(it)
            // This is the only place the refresh state is cleared, for both the initial load and a
            // pull-down.
            mBinding.refreshVisitedRoom.finishRefresh()
            MethodTracer.o(26134)
        })
        MethodTracer.o(26146)
    }

    private fun initView() {
        MethodTracer.i(26147)
        initRefresh()
        mBinding.headerVisitedRoom.setCenterTitle(com.zentezo.hy.basic.ext.getString(R.string.mine_home_recently_visited_room_title))
        val provider = MineHomeRecentlyVisitedRoomItemProvider()
        // The adapter is bound to the RecyclerView, and a single item provider renders every
        // MineHomeRecentlyVisitedRoomBizModel.
        mAdapter = LzMultipleItemAdapter(mBinding.ryVisitedRoom, provider)
        mBinding.ryVisitedRoom.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.ryVisitedRoom.adapter = mAdapter
        MethodTracer.o(26147)
    }

    private fun initRefresh() {
        MethodTracer.i(26148)
        mBinding.refreshVisitedRoom.apply {
            run {
                setRefreshHeader(ClassicsHeader(this@MineHomeRecentlyVisitedRoomActivity))
                setEnableRefresh(true)
                // A pull-down only asks the view model to fetch again; the result comes back
                // through the observer in initData.
                setOnRefreshListener {
                    getRecentlyVisitedViewModel().fetchRecentlyVisitedRoomList()
                }
            }
        }
        MethodTracer.o(26148)
    }

    private fun bindListeners() {
        MethodTracer.i(26149)
        mBinding.headerVisitedRoom.setLeftButtonOnClickListener {
            onBackClick(it)
        }
        mBinding.btnGoHomeTab.setOnClickListener {
            onNavBarClick(it)
        }
        MethodTracer.o(26149)
    }


    private fun loadData() {
        MethodTracer.i(26150)
        // Puts the refresh header into its loading state for the first load, and the observer's
        // finishRefresh later ends it.
        mBinding.refreshVisitedRoom.autoRefresh()
        getRecentlyVisitedViewModel().fetchRecentlyVisitedRoomList()
        MethodTracer.o(26150)
    }

    private fun onBackClick(view: View) {
        MethodTracer.i(26152)
        // The startTrace and reportSafely calls wrap the click handling, so the report covers the
        // work done between them.
        CobraClickReport.startTrace(view)
        finish()
        CobraClickReport.reportSafely(0)
        MethodTracer.o(26152)
    }

    private fun onNavBarClick(view: View) {
        MethodTracer.i(26153)
        CobraClickReport.startTrace(view)
        // Posts an event asking the main page to switch tab. It then finishes the activities
        // stacked above the home module's nav-bar activity class in ActivityStack.
        EventBus.getDefault().post(GoHomeTabEvent())
        ActivityStack.getInstance().finishAbove(ModuleServiceUtil.HomeService.homeModuleService.getNavBarActivityClass().name)
        CobraClickReport.reportSafely(0)
        MethodTracer.o(26153)
    }

    override val bindingView: View get() {
        MethodTracer.i(26141)
        // Each read inflates a new layout and reassigns mBinding, so every later use of mBinding
        // refers to the views from the most recent read.
        val binding = MineHomeRecentlyVisitedRoomActivityBinding.inflate(LayoutInflater.from(this))
        mBinding = binding
        val rootView = binding.root
        MethodTracer.o(26141)
        return rootView
    }

    override fun getBundleData(isRestore: Boolean?, bundle: Bundle?) {
        MethodTracer.i(26143)
        super.getBundleData(isRestore, bundle)
        // A null bundle leaves sourceKey empty. The key is the one that start() puts in the intent
        // and that onSaveInstanceState writes back.
        bundle?.run {
            sourceKey = getString("keySource", "")
        }

        MethodTracer.o(26143)
    }

    //ViewModel
    override val viewModel: MineHomeRecentlyVisitedRoomViewModel get() {
        MethodTracer.i(26154)
        val model = getRecentlyVisitedViewModel()
        MethodTracer.o(26154)
        return model
    }

    fun getRecentlyVisitedViewModel(): MineHomeRecentlyVisitedRoomViewModel {
        MethodTracer.i(26142)
        val value = viewModelLazy.value
        MethodTracer.o(26142)
        return value
    }

    override fun onSaveInstanceState(outState: Bundle) {
        MethodTracer.i(26144)
        super.onSaveInstanceState(outState)
        // Uses the same key that start() and getBundleData use, so the launch source survives
        // recreation.
        outState.putString("keySource", sourceKey)
        MethodTracer.o(26144)
    }

    companion object {

        /**
         * A null context does nothing. An Application or Service context has no activity task to
         * join, so FLAG_ACTIVITY_NEW_TASK is set for it; any other context launches normally.
         */
        fun start(context: Context?, source: String) {
            MethodTracer.i(26133)
            context?.let {
                val intent = Intent(it, MineHomeRecentlyVisitedRoomActivity::class.java)
                if (it is Application || it is Service) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                intent.putExtra("keySource", source)
                it.startActivity(intent)
            }
            MethodTracer.o(26133)
        }
    }
}
