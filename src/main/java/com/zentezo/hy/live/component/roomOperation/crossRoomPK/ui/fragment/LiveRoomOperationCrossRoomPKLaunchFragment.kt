/*
 * Runs a two-step flow for launching a cross-room PK. Step one picks a duration from a list the
 * view model fetches, and step two picks a family room to invite, with search. The `step` field is
 * shared state that drives the header text, the back button and the tvPkTime label. initData3
 * shows the time page, wires the listeners and then requests the times, while initViews subscribes
 * to three LiveData streams that feed the time-select and room-invite views. Confirming an invite
 * in the dialog posts a CrossRoomPKInviteHolder on the default EventBus and removes this fragment.
 */
package com.zentezo.hy.live.component.roomOperation.crossRoomPK.ui.fragment

import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProviders
import com.zentezo.hy.basic.ext.hideKeyboard
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.common.base.CommonBaseViewModelFragment
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.bean.LiveRoomOperationCrossRoomPKInviteBean
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.lanvoTix.LiveRoomOperationCrossRoomPKLanvoTixService
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.mvvm.viewModel.LiveRoomOperationCrossRoomPKViewModel
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.ui.dialog.LiveRoomOperationCrossRoomPKInviteDialog
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.ui.widget.LiveRoomOperationCrossRoomPKRoomInviteView
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationCrossRoomPkFragmentInviteBinding
import live.pkrefresh.CrossRoomPKInviteHolder
import live.roomoperation.RoomOperationFragmentUtils.removeFragmentFromActivity
import org.greenrobot.eventbus.EventBus

/*
 *
 * 跨房PK发起fragment
 *
 * */
@StabilityInferred(parameters = 0)
class LiveRoomOperationCrossRoomPKLaunchFragment :
    CommonBaseViewModelFragment<LiveRoomOperationCrossRoomPkFragmentInviteBinding, LiveRoomOperationCrossRoomPKViewModel>() {

    /**
     * newInstance passes no arguments; the live id is read from LivePlayerHelper whenever a fetch
     * is made.
     */
    companion object {

        @JvmStatic
        fun newInstance(): LiveRoomOperationCrossRoomPKLaunchFragment {
            val fragment = LiveRoomOperationCrossRoomPKLaunchFragment()
            return fragment

        }
    }

    /**
     * Holds the id reported by setOnSelectTimeClick; it stays 0 until the user picks a time, and
     * that value is what goes into the invite bean.
     */
    private var durationId : Int = 0
    /**
     * These flags make each page-view analytics event fire at most once per fragment instance,
     * even when the user moves back and forth between steps.
     */
    private var timeSelectPageViewed = false
    private var familyPageViewed = false

    /**
     * 1 means the time-selection page and any value above 1 means the room-invite page.
     */
    private var step = 1
    override fun initData3() {
        //默认显示选择时间的界面
        showTimeSelectPage()

        initListener()

        //获取可用邀请时间列表
        fetchCrossRoomPKTimes()
    }

    override fun createViewModel(): LiveRoomOperationCrossRoomPKViewModel {
        return ViewModelProviders.of(this).get(LiveRoomOperationCrossRoomPKViewModel::class.java)
    }

    override fun createBinding(): LiveRoomOperationCrossRoomPkFragmentInviteBinding {
        return LiveRoomOperationCrossRoomPkFragmentInviteBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
    }

    /**
     * Time list visibility comes from two flags: with biz code zero and a non-empty list only the
     * time views show, with biz code two only the empty views show, and with biz code zero but an
     * empty list both groups are hidden.
     */
    override fun initViews() {
        // 观察可用时间列表
        mViewModel.mCrossRoomPKTimeListLiveData.observe(this, { uiState ->
            val hasData = uiState.isBizCodeZero && !uiState.pkTimeList.isNullOrEmpty()
            val isEmpty = uiState.isBizCodeTwo

            //时间列表不为空时才展示
            mBinding.tvPkTime.quickVisible(hasData)
            // 步骤一标题
            mBinding.tvPkStep.quickVisible(hasData)
            // 选择time 列表
            mBinding.viewTimeSelect.quickVisible(hasData)

            //为空时展示空Icon和text
            mBinding.ivFunctionNotOnlineEmpty.quickVisible(isEmpty)
            mBinding.tvFunctionNotOnlineEmpty.quickVisible(isEmpty)

            // hasData already proves the list is non-null and non-empty, so setData only ever
            // receives real entries.
            if (hasData) {
                uiState.pkTimeList?.let { mBinding.viewTimeSelect.setData(it) }
            }
        }
        )

        // 家族可PK直播间列表
        mViewModel.mCrossRoomPkFamilyRoomGroupLiveData.observe(this, { uiState ->
            mBinding.viewRoomInvite.setData(uiState!!)
        })

        // 直播间搜索
        mViewModel.mSearchCrossRoomPkFamilyRoomGroupLiveData.observe(this, { uiState ->
            mBinding.viewRoomInvite.setSearchData(uiState)
        })
    }

    /**
     *  获取可用时间列表
     */
    fun fetchCrossRoomPKTimes() {
        // The result is not returned here; it arrives through mCrossRoomPKTimeListLiveData, which
        // initViews observes.
        mViewModel.fetchCrossRoomPKTimes(LivePlayerHelper.getInstance().liveId)

    }

    private fun initListener() {
        // Tapping the content background dismisses the soft keyboard, for example after typing in
        // the room search.
        mBinding.clContent.setOnClickListener {
            mBinding.tvPkStep.hideKeyboard()
        }

        // 返回
        mBinding.viewIconBack.setOnClickListener {
            // Going back from step 2 sets step to 1, shows the time view again and hides the
            // invite view, but keeps durationId and the loaded room list; pressing back at step 1
            // closes the fragment.
            if (step > 1) {
                step -= 1
                mBinding.tvPkStep.text =
                    string(R.string.live_room_operation_cross_room_pk_step, step)
                mBinding.tvPkStep.hideKeyboard()
                // 显示时间选择view
                mBinding.viewTimeSelect.setVisible()
                // 干掉邀请view
                mBinding.viewRoomInvite.setGone()
                updateStepButtonText()
            } else {
                exit()
            }
        }

        // 下一步：进入选择直播间页
        mBinding.viewTimeSelect.setOnNextStepClick {
            // From step 1 this gives 2, so the header string is formatted with 2 and
            // updateStepButtonText switches to the room label.
            step += 1
            mBinding.tvPkStep.text = string(R.string.live_room_operation_cross_room_pk_step, step)
            // 隐藏时间选择view
            mBinding.viewTimeSelect.setGone()
            //展示房间邀请的最终页
            mBinding.viewRoomInvite.setVisible()
            // onShow runs on every entry to the invite page, and the family room list is fetched
            // again each time.
            mBinding.viewRoomInvite.onShow()
            updateStepButtonText()

            //获取家族主播可PK直播间列表
            mViewModel.fetchCrossRoomPKFamilyRoom(LivePlayerHelper.getInstance().liveId)

            // The family page event is sent only on the first entry to step 2.
            if (!familyPageViewed) {
                LiveRoomOperationCrossRoomPKLanvoTixService.get()
                    .onPkFamilyLiveRoomSelectPageViewScreenEvent()
                familyPageViewed = true
            }
        }
        // 记录选择的PK时长
        mBinding.viewTimeSelect.setOnSelectTimeClick { timeId ->
            durationId = timeId
        }

        mBinding.viewRoomInvite.setRoomInviteOperationCallBack(object : LiveRoomOperationCrossRoomPKRoomInviteView.PKRoomInviteOperationCallBack {
                override fun onInvite(pkUserId: Long) {
                    val pkInviteBean = LiveRoomOperationCrossRoomPKInviteBean()
                    pkInviteBean.inviteType = 0
                    // When getInviteRoomBean returns null, the bean falls back to liveId -1, an
                    // empty cover and name, and hostUserId 0.
                    pkInviteBean.liveId = mBinding.viewRoomInvite.getInviteRoomBean()?.liveId ?: -1L
                    pkInviteBean.cover = mBinding.viewRoomInvite.getInviteRoomBean()?.liveCover ?: ""
                    pkInviteBean.roomName =mBinding.viewRoomInvite.getInviteRoomBean()?.liveName ?: ""
                    pkInviteBean.hostUserId = mBinding.viewRoomInvite.getInviteRoomBean()?.hostUserId ?: 0L
                    pkInviteBean.durationId = durationId
                    // The duration text is read from the time view's current selection, while
                    // durationId comes from the last click callback.
                    pkInviteBean.pkDuration = mBinding.viewTimeSelect.getSelectTimeBean()?.text ?: ""
                    activity?.let {
                        val inviteDialog = LiveRoomOperationCrossRoomPKInviteDialog(it)
                        inviteDialog.setPkInviteBean(pkInviteBean)
                        // The posted event bean is rebuilt here: pkId and pkInvitationTime come
                        // from the dialog's data, and the room fields and duration text are read
                        // from the views again at callback time; durationId and inviteType are not
                        // set on it.
                        inviteDialog.setCallBack { data ->
                            val eventBus = EventBus.getDefault()
                            val eventBean = LiveRoomOperationCrossRoomPKInviteBean()
                            eventBean.pkInvitationTime = data.pkInvitationTime
                            eventBean.pkId = data.pkId
                            eventBean.liveId = mBinding.viewRoomInvite.getInviteRoomBean()?.liveId ?: -1L
                            eventBean.cover = mBinding.viewRoomInvite.getInviteRoomBean()?.liveCover ?: ""
                            eventBean.roomName = mBinding.viewRoomInvite.getInviteRoomBean()?.liveName ?: ""
                            eventBean.hostUserId = mBinding.viewRoomInvite.getInviteRoomBean()?.hostUserId ?: 0L
                            eventBean.pkDuration = mBinding.viewTimeSelect.getSelectTimeBean()?.text ?: ""
                            // The event is posted before exit, so it is sent while this fragment
                            // is still attached.
                            eventBus.post(CrossRoomPKInviteHolder(eventBean))
                            exit()
                        }
                        inviteDialog.showDialog()
                    }
                }

                override fun onSearch(roomName: String) {
                    // Empty search text reloads the full family room list instead of running a
                    // search with an empty name.
                    if (roomName.isNotEmpty()) {
                        mViewModel.searchPkRoom(LivePlayerHelper.getInstance().liveId, roomName)
                    } else {
                        mViewModel.fetchCrossRoomPKFamilyRoom(LivePlayerHelper.getInstance().liveId)
                    }
                }

                // Clearing the search restores the unfiltered family list through the same fetch
                // used on entering step 2.
                override fun onSearchDelete() {
                    mViewModel.fetchCrossRoomPKFamilyRoom(LivePlayerHelper.getInstance().liveId)
                }

            })

    }

    /**
     * 更新操作按钮的文字
     */
    fun updateStepButtonText() {
        // Step 1 shows the time label; every other step value shows the room label.
        mBinding.tvPkTime.text = run {
            if (step == 1) {
                string(R.string.live_room_operation_cross_room_pk_time)
            } else {
                string(R.string.live_room_operation_cross_room_pk_room)
            }
        }
    }

    /**
     * 展示选择时间页
     */
    private fun showTimeSelectPage() {
        // On the first call from initData3, step is 1, so the header reads as step one.
        mBinding.tvPkStep.text = string(R.string.live_room_operation_cross_room_pk_step, step)
        updateStepButtonText()

        // Guarded so re-entering this method does not repeat the time-page event.
        if (!timeSelectPageViewed) {
            LiveRoomOperationCrossRoomPKLanvoTixService.get().onTimeSelectPageViewScreenEvent()
            timeSelectPageViewed = true
        }
    }

    fun exit() {
        // Removal goes through the removeFragmentFromActivity extension on the host activity; it
        // is called both from back at step 1 and after a confirmed invite.
        activity.removeFragmentFromActivity(this)
    }
}
