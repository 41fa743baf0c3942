/*
 * Backs a user profile screen: it loads the viewed user's profile data and runs follow, blacklist,
 * fan-removal and manager actions through the repository, publishing each result in its own
 * read-only LiveData backed by a private mutable one. requestUserBaseInfo drives the main flow.
 * Only when the base info reports success does it fetch album media and live status, which happens
 * just once per model, and then target info, which it fetches on every successful call. If the
 * target is online, a timer later sets showGuideChatLiveData to true, and this happens once per
 * model. onCleared disposes that timer.
 */
package com.zentezo.heiye.mine.profile.main.mvvm.viewModel

import android.content.Context
import com.zentezo.hy.common.report.CommonReportUtil
import com.zentezo.heiye.mine.profile.remark.ui.activity.MineProfileRemarkUpdateActivity
import com.zentezo.hy.basic.bean.AccompanySkillInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.profile.main.mvvm.repository.MineProfileMainUserProfileRepository
import com.zentezo.heiye.mine.profile.main.network.model.CommonLiveFollowUserBizModel
import com.zentezo.heiye.mine.profile.main.network.model.CommonUserMediaInfoBizModel
import com.zentezo.heiye.mine.profile.main.network.model.CommonUserTargetInfoBizModel
import com.zentezo.heiye.mine.profile.main.network.model.MineProfileMainUserInfo
import com.zentezo.heiye.mine.profile.main.util.MineProfileMainLogUtil
import com.zentezo.heiye.mine.profile.skill.bean.MineProfileSkillMainInfoBean
import com.zentezo.hy.basic.ext.safeAsync
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.common.mvvm.v2.viewmodel.fetchData
import com.zentezo.hy.common.utils.RxTimer
import com.zentezo.spider.toast.manager.toastShort
import kotlinx.coroutines.launch

/**
 * 主页相关数据模型
 *
 */
class MineProfileMainUserProfileViewModel : BaseV2ViewModel() {
    /**
     * Last results of requestUserBaseInfo. They are written only inside its coroutine; the remark
     * launch reads the LiveData value instead.
     */
    private var userInfo: MineProfileMainUserInfo? = null
    private var mediaInfo: CommonUserMediaInfoBizModel? = null
    private var liveFollowUser: CommonLiveFollowUserBizModel? = null
    private var targetUserInfo: CommonUserTargetInfoBizModel? = null
    private val mUserProfileRepository: MineProfileMainUserProfileRepository by lazy {
        MineProfileMainUserProfileRepository()
    }

    /**
     * Cleared only after both media and live status have been awaited and posted. If either await
     * throws, it stays true and the next successful call fetches both again.
     */
    private var isFirstLoad = true

    // 主页数据
    private val _mUserInfoLiveData = MutableLiveData<MineProfileMainUserInfo?>()
    /**
     * Each public property exposes its private MutableLiveData as LiveData, so only this model can
     * post values.
     */
    val mUserInfoLiveData: LiveData<MineProfileMainUserInfo?>
        get() = _mUserInfoLiveData

    // 个人相册信息
    private val _mUserMediaLiveData = MutableLiveData<CommonUserMediaInfoBizModel?>()
    val mUserMediaLiveData: LiveData<CommonUserMediaInfoBizModel?>
        get() = _mUserMediaLiveData

    // 直播状态
    private val _mUserLiveFollowLiveData = MutableLiveData<CommonLiveFollowUserBizModel?>()
    val mUserLiveFollowLiveData: LiveData<CommonLiveFollowUserBizModel?>
        get() = _mUserLiveFollowLiveData

    // 目标用户信息
    private val _mUserTargetInfoLiveData = MutableLiveData<CommonUserTargetInfoBizModel?>()
    val mUserTargetInfoLiveData: LiveData<CommonUserTargetInfoBizModel?>
        get() = _mUserTargetInfoLiveData

    // 关注、取关
    private val _mUserFollowLiveData = MutableLiveData<Boolean>()
    val mUserFollowLiveData: LiveData<Boolean>
        get() = _mUserFollowLiveData

    // 黑名单操作
    private val _mBlackRelationLiveData = MutableLiveData<Boolean>()
    val mBlackRelationLiveData: LiveData<Boolean>
        get() = _mBlackRelationLiveData

    // 移除粉丝
    private val _mRemoveFansLiveData = MutableLiveData<Boolean>()
    val mRemoveFansLiveData: LiveData<Boolean>
        get() = _mRemoveFansLiveData

    // 管理员操作
    private val _mSetManagerLiveData = MutableLiveData<Boolean>()
    val mSetManagerLiveData: LiveData<Boolean>
        get() = _mSetManagerLiveData

    // 用户技能列表
    private val _userSkillListLiveData = MutableLiveData<List<MineProfileSkillMainInfoBean>>()
    val userSkillListLiveData: LiveData<List<MineProfileSkillMainInfoBean>>
        get() = _userSkillListLiveData

    // 用户广场动态列表
    private val _userSquareTrendLiveData = MutableLiveData<List<ItemBean>>()
    val userSquareTrendLiveData: LiveData<List<ItemBean>>
        get() = _userSquareTrendLiveData

    // 引导语显示逻辑
    private val _showGuideChatLiveData = MutableLiveData<Boolean>()
    val showGuideChatLiveData: LiveData<Boolean>
        get() = _showGuideChatLiveData

    /**
     * Becomes true only once the timer action has run. Until then, each successful load with an
     * online target restarts the countdown, and after it nothing restarts it.
     */
    private var guideChatTimerFired = false

    /**
     * A lazy delegate, so the timer is created on first use; the access in onCleared creates it
     * even if no timer was ever started.
     */
    private val mTimerTask by lazy { RxTimer() }

    /**
     * Disposes the timer when the model is cleared, because the pending action holds a reference
     * to this model.
     */
    override fun onCleared() {
        super.onCleared()
        mTimerTask.dispose()
    }

    /**
     * A nested class with an explicit model reference instead of an inner class. It sets the flag
     * before posting true, so that later loads see the timer has fired.
     */
    private class GuideChatTimerAction(val model: MineProfileMainUserProfileViewModel) :
        RxTimer.RxAction {
        override fun action(time: Long) {
            model.guideChatTimerFired = true
            model._showGuideChatLiveData.setValue(true)
        }
    }

    /**
     * The arguments pass unchanged to the repository, and its Boolean result is posted to
     * _mSetManagerLiveData.
     */
    fun operateMusicClubManager(targetUserID: Long, operateType: Int, musicClubID: Long) {
        fetchData({ mUserProfileRepository.operateMusicClubManager(targetUserID, operateType, musicClubID) },
            { _mSetManagerLiveData.setValue(it) })
    }

    /**
     * The same method covers both directions, with isFollow choosing which; observers get the
     * repository's Boolean, not isFollow.
     */
    fun requestFollowAndUnFollowUser(userId: Long, isFollow: Boolean) {
        fetchData({ mUserProfileRepository.requestFollowAndUnFollowUser(userId, isFollow) },
            { _mUserFollowLiveData.setValue(it) })
    }

    fun requestRemoveFans(targetUserId: Long) {
        fetchData({ mUserProfileRepository.requestRemoveFans(targetUserId) },
            { _mRemoveFansLiveData.setValue(it) })
    }

    fun requestUserBaseInfo(userId: Long, scene: Int = 1) {
        viewModelScope.launch {
            try {
                userInfo = mUserProfileRepository.requestUserBaseInfo(userId, scene)
                // Posted before the success check, so observers also receive unsuccessful or null
                // results.
                _mUserInfoLiveData.setValue(userInfo)
                if (userInfo?.isSuccess == true) {
                    if (isFirstLoad) {
                        // Both requests are started before either is awaited, so they overlap.
                        // Media is awaited and posted first, and if the portrait path is missing
                        // an empty string is passed.
                        val mediaDeferred = safeAsync { mUserProfileRepository.requestPlayMediaList(userId, userInfo?.userInfo?.portrait?.original?.file ?: "") }
                        val doingDeferred = safeAsync { mUserProfileRepository.requestLiveUserDoing(userId) }
                        mediaInfo = mediaDeferred.await()
                        _mUserMediaLiveData.setValue(mediaInfo)
                        liveFollowUser = doingDeferred.await()
                        _mUserLiveFollowLiveData.setValue(liveFollowUser)
                        isFirstLoad = false
                    }
                    // Requested on every successful load, unlike the first-load-only media and
                    // live status.
                    val targetInfoDeferred = safeAsync { mUserProfileRepository.requestUserTargetInfo(userId) }
                    targetUserInfo = targetInfoDeferred.await()

                    // Example: the first load shows the target online and starts the timer. A
                    // reload before it fires disposes and restarts it, giving a full new wait.
                    // Once it has fired, guideChatTimerFired is true and no timer is started
                    // again.
                    if (!guideChatTimerFired && targetUserInfo?.isOnline == true) {
                        mTimerTask.disposeTimer()
                        mTimerTask.startTimer(GUIDE_CHAT_TIME, GuideChatTimerAction(this@MineProfileMainUserProfileViewModel))
                    }
                    // Posted after the timer decision, even when the target is offline or the
                    // result is null.
                    _mUserTargetInfoLiveData.setValue(targetUserInfo)
                }
            } catch (exception: Throwable) {
                // Any throwable from the request chain, including the awaits, ends here. It is
                // logged with its message and stack trace, and LiveData further along the chain is
                // not updated.
                MineProfileMainLogUtil.logProvider.logErrorWithArgs(TAG, "requestUserBaseInfo",
                    "请求用户信息报错：%s，堆栈：%s", exception.message
                        ?: "未知错误", exception.stackTraceToString()
                )
            }
        }
    }

    fun requestUserBlackRelation(targetUserId: Long) {
        fetchData({ mUserProfileRepository.requestUserBlackRelation(targetUserId) },
            { _mBlackRelationLiveData.setValue(it) })
    }

    /**
     * Only a true result shows a toast and posts pullBlack into the same LiveData as
     * requestUserBlackRelation, so one observer follows both the queried and the changed relation.
     * A false result posts nothing.
     */
    fun requestUserOperationBlackList(targetUserId: Long, pullBlack: Boolean) {
        fetchData(
            { mUserProfileRepository.requestUserOperationBlackList(targetUserId, pullBlack) },
            {
                if (it) {
                    if (pullBlack) {
                        R.string.mine_profile_main_black_result.toastShort()
                    } else {
                        R.string.mine_profile_main_cancel_black_result.toastShort()
                    }
                    _mBlackRelationLiveData.setValue(pullBlack)
                }
            }
        )
    }

    /**
     * 举报用户：打开举报页面
     */
    fun requestReportUser(context: Context, targetUserId: Long) {
        CommonReportUtil.reportUser(context, targetUserId)
    }

    /**
     * 修改备注：从个人主页打开备注页，带上当前备注
     */
    fun requestUpdateUserRemark(context: Context, targetUserId: Long) {
        // The current remark comes from the latest base-info value, and an empty string is used if
        // that value or the remark is absent.
        MineProfileRemarkUpdateActivity.launch(
            context,
            MineProfileRemarkUpdateActivity.SOURCE_HOMEPAGE,
            targetUserId,
            _mUserInfoLiveData.value?.userInfo?.remark ?: ""
        )
    }

    fun requestUserSkillList(targetUserId: Long) {
        // Goes through the accompany module's callback instead of fetchData. Each returned item is
        // converted with MineProfileSkillMainInfoBean.from before the list is posted.
        ModuleServiceUtil.AccompanyService.accompanyModuleService.getSkillList(targetUserId) { dataList ->
            _userSkillListLiveData.setValue((dataList as List<AccompanySkillInfo>).map { skillinfo ->
                MineProfileSkillMainInfoBean.from(skillinfo)
            })
        }
    }

    /**
     * The trend list comes from the square module service through fetchData and is posted
     * unchanged.
     */
    fun requestUserSquareTrend(userId: Long) {
        fetchData(
            {
                ModuleServiceUtil.SquareModuleService.squareModuleService.getSquareTrendList(userId)
            },
            {
                _userSquareTrendLiveData.setValue(it)
            }
        )
    }

    companion object {
        private const val TAG = "MineProfileMainUserProfileViewModelTAG"

        // 在线用户展示聊天引导前的等待时长
        private const val GUIDE_CHAT_TIME = 10L
    }
}
