/*
 * Shows the fun-play entries for a live room as a two-column grid and decides where the currently
 * running play's page goes. LiveRoomOperationFunProcessCheckManager reports what is playing.
 * updateFunPanel either puts that page into this fragment's container_play, adds it to the
 * activity's flWrapContainer, or clears both. EventBus subscribers for PK polling, team war, like
 * moment, vote and mini-game events call updateFunPanel, and most of them do so only when the
 * state they track has changed since their last event. Element exposure is reported at most once
 * per instance, only while visible and while nothing is playing.
 */
package com.zentezo.hy.live.component.roomOperation.main.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.common.base.CommonBaseViewModelFragment
import com.zentezo.hy.live.component.common.manager.LiveCommonLocalRecordStorageManager
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.bean.LiveRoomOperationCrossRoomPKInviteBean
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.lanvoTix.LiveRoomOperationCrossRoomPKLanvoTixService
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.ui.fragment.LiveRoomOperationCrossRoomPKWaitingFragment
import com.zentezo.hy.live.component.roomOperation.main.manager.LiveRoomOperationFunProcessCheckManager
import com.zentezo.hy.live.component.roomOperation.main.mvvm.viewModel.LiveRoomOperationMainFunPlayViewModel
import com.zentezo.hy.live.component.roomOperation.main.network.model.LiveRoomOperationMainFunBizModel
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager
import com.zentezo.hy.live.component.roomOperation.fenvaNia.network.model.LiveRoomOperationFenvaNiaMainInfoBizModel
import com.zentezo.hy.live.component.roomOperation.teamWar.ui.fragment.LiveRoomOperationTeamWarPlayFragment
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunLikeMomentBean
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunTeamWar
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.zentezo.spider.page.ext.isNext
import com.zentezo.spider.view.core.ext.quickVisible
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveFragmentFunLikeMomentListBinding
import evnonia.EvnoNiaProvider
import guide.GuideDismissEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import live.pkrefresh.CrossRoomPKInviteHolder
import live.pkrefresh.PkPollingRefreshEvent
import live.roomoperation.RoomOperationFragmentUtils
import live.roomoperation.RoomOperationFragmentUtils.removeFragmentById
import live.roomoperation.RoomOperationFragmentUtils.removeFragmentFromActivity
import live.seating.LiveFunLikeMomentWrapper
import live.seating.LiveFunTeamWarWrapper
import app.seating.SeatIndexInfo
import app.live.event.LiveRoomOperationFenvaNiaPollResultEvent

/**
 * funtion玩法
 */
class LiveRoomOperationMainFunPlayFragment : CommonBaseViewModelFragment<LiveFragmentFunLikeMomentListBinding, LiveRoomOperationMainFunPlayViewModel>() {

    /**
     * Read from the "live_id" argument and passed to getFunPlayList; stays 0 when absent.
     */
    private var liveId: Long = 0L
    /**
     * Last team war received; null means no event yet, so the first event always refreshes the
     * panel.
     */
    private var teamWar: LiveFunTeamWar? = null
    private var likeMoment: LiveFunLikeMomentBean? = null
    /**
     * Last vote event; only its index is compared.
     */
    private var lastVoteEvent: SeatIndexInfo? = null
    private var adapter: LzMultipleItemAdapter<LiveRoomOperationMainFunBizModel>? = null
    /**
     * Starts at 0 and becomes null whenever the mini-game cache has no model for the event's
     * liveId.
     */
    private var gameStatus: Int? = 0
    /**
     * Only ever set to true, so exposure is reported at most once per fragment instance.
     */
    private var hasReportedExposure = false
    /**
     * Replaced by each list emission; reportFunExposure iterates it.
     */
    private var funPlayList: List<LiveRoomOperationMainFunBizModel> = mutableListOf()
    override fun createBinding(): LiveFragmentFunLikeMomentListBinding {
        return LiveFragmentFunLikeMomentListBinding.inflate(layoutInflater)
    }

    companion object {

        @JvmStatic
        fun newInstance(liveId: Long, teamWar: LiveFunTeamWar?): LiveRoomOperationMainFunPlayFragment {
            // The bundle keys must match the ones read in initArguments.
            val fragment = LiveRoomOperationMainFunPlayFragment()
            val bundle = Bundle()
            bundle.putLong("live_id", liveId)
            bundle.putSerializable("team_war", teamWar)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Registers for events first, then reads arguments (which requests the list and refreshes the
     * panel), then builds the adapter; onDestroy unregisters.
     */
    override fun initData3() {
        EventBus.getDefault().register(this)
        initArguments()
        initView()
    }

    override fun initViews() {
        // Each emission stores the list, tries exposure, shows the default tip only for an empty
        // list, and hands the data to the adapter; the !! throws if null is emitted.
        mViewModel.mFunPlayModelListLiveData.observe(this) {
            funPlayList = it!!
            reportFunExposure()
            mBinding.datingPlayDefaultTip.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            mBinding.funModeTitle.quickVisible(it.isNotEmpty())
            adapter?.setNewData(it)
        }
    }

    override fun createViewModel(): LiveRoomOperationMainFunPlayViewModel {
        return ViewModelProviders.of(this).get(LiveRoomOperationMainFunPlayViewModel::class.java)
    }

    /**
     * Sends the page-view screen event with the channel id only when no play is running.
     */
    private fun refreshFunPlay() {
        updateFunPanel()
        if (!LiveRoomOperationFunProcessCheckManager.get().isAnyPlaying()) {
            LiveRoomOperationCrossRoomPKLanvoTixService.get()
                .onFunPlayPageViewScreenEvent(LivePlayerHelper.getInstance().getChannelId())
        }
    }

    /**
     * Always removes the activity-level wrapper fragment first. If a play runs and its page has
     * isFunPanelShown, the page goes on top in flWrapContainer and container_play is cleared;
     * otherwise the page replaces container_play. With no play, or no page for the activity,
     * container_play is cleared.
     */
    private fun updateFunPanel() {
        removeWrapFragment()
        val manager = LiveRoomOperationFunProcessCheckManager.get()

        if (manager.isAnyPlaying()) {
            val openingFun = manager.getCurrentShowPage(activity)
            if (openingFun != null) {
                if (openingFun.isFunPanelShown) {
                    addFunFragment(openingFun.funFragment)
                    clearPlayFragment(false)
                } else {
                    showPlayFragment(openingFun.funFragment, false)
                }
            } else {
                clearPlayFragment(false)
            }
        } else {
            reportFunExposure()
            clearPlayFragment(false)
        }
    }

    private fun clearPlayFragment(needAnimation: Boolean) {
        childFragmentManager.removeFragmentById(R.id.container_play, needAnimation)
    }

    private fun removeWrapFragment() {
        // Looks up the fragment in the activity's container, not in this fragment's children.
        val currentFragment = activity?.supportFragmentManager?.findFragmentById(R.id.flWrapContainer)
        if (null != currentFragment) {
            activity.removeFragmentFromActivity(currentFragment)
        }
    }

    /**
     * Compares simple class names, so a new instance of the class already shown is ignored and the
     * shown one keeps its arguments; the same name is used as the tag. commitAllowingStateLoss
     * lets the replace run even after state is saved.
     */
    private fun showPlayFragment(functionFragment: Fragment, needAnimation: Boolean) {
        val fragmentManager = childFragmentManager
        val tag = functionFragment::class.java.simpleName
        val currentFragment = fragmentManager.findFragmentById(R.id.container_play)
        if (functionFragment::class.java.simpleName != currentFragment?.javaClass?.simpleName) {
            val transaction = fragmentManager.beginTransaction()
            if (needAnimation) transaction.setCustomAnimations(R.anim.base_translate_right_in, R.anim.base_translate_right_out)
            transaction.replace(R.id.container_play, functionFragment, tag)
            transaction.commitAllowingStateLoss()
        }
    }

    private fun reportFunExposure() {
        // Reports every list item's name with the current liveMode, then sets the flag so later
        // calls do nothing.
        if (this.visibilityHint && !hasReportedExposure && !LiveRoomOperationFunProcessCheckManager.get().isAnyPlaying()) {
            for (index in funPlayList.indices) {
                val funName = funPlayList[index].name
                LiveRoomOperationCrossRoomPKLanvoTixService.get()
                    .onFunPlayPageElementExposure(LiveRoomSeatManager.getInstance().liveMode,funName)

            }
            hasReportedExposure = true
        }
    }

    /**
     * Uses add with the slide animations, so the page stacks in flWrapContainer; updateFunPanel
     * relies on removeWrapFragment to drop the previous one.
     */
    private fun addFunFragment(funFragment: Fragment){
        activity?.supportFragmentManager?.let {
            val transaction = it.beginTransaction()
            transaction.setCustomAnimations(R.anim.base_translate_right_in, R.anim.base_translate_right_out)
            transaction.add(R.id.flWrapContainer,funFragment).commitAllowingStateLoss()
        }
    }
    /**
     * Passed to EvnoNiaProvider. It handles the selected funType, maps it to a start page and adds
     * it when one exists, then reports the click with the item name.
     */
    private val onItemClick = {
        funModel: LiveRoomOperationMainFunBizModel ->
        onFunTypeSelected(funModel.funType)
        val startUpPageByGameType =
            LiveRoomOperationFunProcessCheckManager.get().getStartUpPageByGameType(RoomOperationFragmentUtils.mapFunType(funModel.funType))
        startUpPageByGameType?.let {
            addFunFragment(it)
        }
        LiveRoomOperationCrossRoomPKLanvoTixService.get().onFunPlayEntranceAppClick(LiveRoomSeatManager.getInstance().liveMode,funModel.name)
    }

    private fun onFunTypeSelected(funType: Int) {
        when (funType) {
            // For funType 17 it records the red-dot flag, posts GuideDismissEvent and redraws all
            // items.
            17 -> {
                LiveCommonLocalRecordStorageManager.get().setFunCrossRoomPkRedDot(true)
                EventBus.getDefault().post(GuideDismissEvent())
                adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun initArguments() {
        // The elvis operator covers missing arguments; getLong's default covers a missing key.
        liveId = arguments?.getLong("live_id", 0L) ?: 0
        // A null "team_war" stays null through the nullable cast.
        teamWar = arguments?.getSerializable("team_war") as LiveFunTeamWar?
        mViewModel.getFunPlayList(liveId)
        refreshFunPlay()
    }

    private fun initView() {
        adapter = LzMultipleItemAdapter(mBinding.evnoNiaList, EvnoNiaProvider(onItemClick))
        mBinding.evnoNiaList.layoutManager = GridLayoutManager(context, 2)
        // An empty ItemDecoration adds no offsets or drawing.
        mBinding.evnoNiaList.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        mBinding.evnoNiaList.adapter = adapter
    }

    //展示跨房pk等待页
    private fun showPkWaiting(pkInviteBean:LiveRoomOperationCrossRoomPKInviteBean){
        // Because showPlayFragment compares class names, a second invite while a waiting page is
        // shown keeps the first page.
        val pkWaitingFragment = LiveRoomOperationCrossRoomPKWaitingFragment.newInstance(pkInviteBean)
        showPlayFragment(pkWaitingFragment,false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCrossRoomPKPollingDataRefreshEvent(event: PkPollingRefreshEvent?) {
        updateFunPanel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPKInviteSuccessEvent(event: CrossRoomPKInviteHolder) {
        showPkWaiting(event.pkWaitingBean)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().apply {
            // Guarded so a fragment destroyed before initData3 registered it does not throw.
            if (isRegistered(this@LiveRoomOperationMainFunPlayFragment)) {
                unregister(this@LiveRoomOperationMainFunPlayFragment)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveFunTeamWarEvent(event: LiveFunTeamWarWrapper?) {
        // Null events and null data are ignored. For example, states 1 then 1 give no refresh,
        // while 1 then 2 refresh once; the latest bean is stored either way.
        event?.data?.let { bean ->
            (bean as LiveFunTeamWar).let {
                if (teamWar == null || it.state != teamWar?.state) {
                    updateFunPanel()
                }
                teamWar = it
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveHeartbeatMomentEvent(event: LiveFunLikeMomentWrapper) {
        // Refreshes on the first event or when likeMomentState changes; a non-bean data throws
        // ClassCastException here.
        if (likeMoment == null || (event.data as LiveFunLikeMomentBean).likeMomentState != likeMoment?.likeMomentState) {
            if (likeMoment == null) {
                // Leave everything as it is while a team war page is on top
                runCatching {
                    // runCatching swallows failures during the lookup and falls through to the
                    // refresh. Its lambda is inline, so return exits the whole handler without
                    // storing likeMoment, and the next event is treated as first again.
                    activity?.supportFragmentManager?.fragments?.let { fragments ->
                        for (index in fragments.indices) {
                            if (fragments[index] is LiveRoomOperationTeamWarPlayFragment && fragments[index].isNext()) {
                                return
                            }
                        }
                    }
                }
            }
            updateFunPanel()
        }
        likeMoment = event.data as LiveFunLikeMomentBean
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveLanmeBexVoteFinishedEvent(event: SeatIndexInfo) {
        // Refreshes on the first vote event or when the seat index differs from the last one.
        if (lastVoteEvent == null || event.index != lastVoteEvent?.index) {
            updateFunPanel()
        }

        lastVoteEvent = event
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveMiniGamePollEvent(event: LiveRoomOperationFenvaNiaPollResultEvent) {
        val cache: LiveRoomOperationFenvaNiaMainInfoBizModel? = LiveRoomOperationFenvaNiaInfoCacheManager.get().getCachedModel(event.liveId)
        // Refreshes only when a cached model exists and its status differs. With gameStatus
        // starting at 0, a first cached status of 0 does not refresh.
        if (cache != null) {
            if (cache.gameStatus != gameStatus) {
                updateFunPanel()
            }
        }
        // Re-reads the cache, so a missing model sets gameStatus to null and the next cached
        // status counts as a change.
        gameStatus = LiveRoomOperationFenvaNiaInfoCacheManager.get().getCachedModel(event.liveId)?.gameStatus
    }

    override fun propagateVisibility(isVisibleToUser: Boolean) {
        super.propagateVisibility(isVisibleToUser)
        // Visibility changes retry exposure only when isNext holds for this fragment.
        if (this.isNext()) {
            reportFunExposure()
        }
    }

}
