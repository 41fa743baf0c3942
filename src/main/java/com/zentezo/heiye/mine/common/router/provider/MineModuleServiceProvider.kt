/*
 * Implements the user-module service that other modules reach through the router, turning each
 * call into a local action. Each call starts a screen, builds a fragment, asks SyncStateManager or
 * UserNetworkManager for data, or reads a stored setting. The provider keeps no fields, and
 * screens requested without a context are started from ActivityStack's current activity. Every
 * member wraps its body between a pair of MethodTracer calls that share one id. In members that
 * return a value, the closing call is placed so it runs before the value is handed back.
 */
package com.zentezo.heiye.mine.common.router.provider

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.manager.ActivityStack
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.home.main.ui.fragment.MineHomeMainFragment
import com.zentezo.heiye.mine.home.recentlyVisitedRoom.ui.activity.MineHomeRecentlyVisitedRoomActivity
import com.zentezo.heiye.mine.inviteFriend.main.ui.activity.MineInviteFriendMainActivity
import com.zentezo.heiye.mine.manager.UserNetworkManager
import com.zentezo.heiye.mine.manager.UserNobleSettingInfoManager
import com.zentezo.heiye.mine.manager.SyncStateManager
import com.zentezo.heiye.mine.profile.buddy.ui.activity.MineProfileBuddyFollowerActivity
import com.zentezo.heiye.mine.profile.buddy.ui.fragment.MineProfileBuddyFrameWorkFragment
import com.zentezo.heiye.mine.profile.buddy.ui.fragment.MineProfileBuddyMainFragment
import com.zentezo.heiye.mine.profile.collect.ui.activity.MineProfileCollectGemDetailActivity
import com.zentezo.heiye.mine.profile.main.ui.activity.MineProfileMainCertificationLabelDetailActivity
import com.zentezo.heiye.mine.profile.main.ui.activity.MineProfileMainUserProfileActivity
import com.zentezo.heiye.mine.profile.remark.ui.activity.MineProfileRemarkUpdateActivity
import com.zentezo.heiye.mine.setting.privacy.ui.activity.MineSettingPrivacyThirdAccountActivity
import com.zentezo.heiye.mine.ui.activity.ChangeUserInfoActivity
import com.zentezo.heiye.mine.ui.activity.FansPageActivity
import com.zentezo.heiye.mine.ui.activity.PrivacyDialogActivity
import com.zentezo.heiye.mine.ui.fragment.FansPageFragment
import com.zentezo.heiye.mine.ui.fragment.FollowAndFansFragment
import com.zentezo.hy.basic.bean.VoiceData
import com.zentezo.hy.basic.router.provider.user.IUserModuleService
import com.zentezo.hy.basic.temp.live.bean.BasicCertificationLabelInfo
import com.zentezo.hy.basic.temp.user.bean.UserConfigInfo
import com.zentezo.hy.common.common.user.manager.SignActionState
import io.reactivex.disposables.CompositeDisposable
import navigation.MineNavigator

/**
 * 个人页面以及设置的接口实现
 */
class MineModuleServiceProvider : IUserModuleService {

    /**
     * This call only triggers the request and returns nothing. Any updated wallet or lucky-bean
     * values come through SyncStateManager, not from this call.
     */
    override fun updateWalletCoinAndLuckyBean() {
        MethodTracer.i(25752)
        SyncStateManager.getInstance().run {
            requestWalletAndLuckySync()
        }
        MethodTracer.o(25752)
    }

    /**
     * A new MineHomeMainFragment is built on every read of this property, so a caller should keep
     * the instance instead of reading the property again.
     */
    override val mineMainPageFragment: Fragment get() {
        MethodTracer.i(25750)
        // The also block makes the closing tracer call after the fragment exists but before it is
        // returned.
        return MineHomeMainFragment.newInstance().also {
            MethodTracer.o(25750)
        }
    }

    override fun startFansPageActivity(context: Context) {
        MethodTracer.i(25751)
        // Both extra arguments are 0, while startFollowAndFansPage passes the caller's index and
        // 1.
        FansPageActivity.start(context, 0, 0)
        MethodTracer.o(25751)
    }

    override fun updateGoodNightTime() {
        MethodTracer.i(25753)
        SyncStateManager.getInstance().run {
            requestGoodNightTimeSync()
        }
        MethodTracer.o(25753)
    }

    override fun getUserPlusHomeActivityIntent(context: Context?, userId: Long, intentBlock: (intent: Intent) -> Unit) {
        MethodTracer.i(25754)
        // The intent is built with an empty source and handed to intentBlock instead of being
        // started, so the caller decides how to launch it. A null context is passed through
        // unchanged.
        intentBlock(MineProfileMainUserProfileActivity.getMineProfileMainUserProfileIntent(context, userId, ""))
        MethodTracer.o(25754)
    }

    override fun startChangeUserInfoActivity(context: Context?, resourceIds: List<UserConfigInfo>?) {
        MethodTracer.i(25755)
        // With a null context nothing is started, and resourceIds, which may be null, goes to
        // intentFor as-is.
        context?.let {
            it.startActivity(ChangeUserInfoActivity.intentFor(it, resourceIds))
        }
        MethodTracer.o(25755)
    }

    override fun getFansPageFragment(index: Int, isfollow: Int): Fragment {
        MethodTracer.i(25756)
        // Both arguments go straight to FansPageFragment, and each call returns a new fragment.
        return FansPageFragment.newInstance(index, isfollow).also {
            MethodTracer.o(25756)
        }
    }

    override fun getMineProfileBuddyFragment(userId: Long, isShowReserve: Boolean): Fragment {
        MethodTracer.i(25757)
        return MineProfileBuddyFrameWorkFragment.newInstance(userId, isShowReserve).also {
            MethodTracer.o(25757)
        }
    }

    override fun getFollowAndFansFragment(userId: Long, myFollowIndex: Int, pageCode: Boolean, isNeedToolbar: Boolean): Fragment {
        MethodTracer.i(25758)
        return FollowAndFansFragment.newInstance(userId, myFollowIndex, pageCode, isNeedToolbar).also {
            MethodTracer.o(25758)
        }
    }

    override fun goToTeenagerCenter() {
        MethodTracer.i(25759)
        SignActionState.executeConfigAction()
        MethodTracer.o(25759)
    }

    override val isHasPrivacyDialogActivity: Boolean get() {
        MethodTracer.i(25760)
        // The result is true only when ActivityStack returns a non-null, non-empty list of
        // PrivacyDialogActivity instances. A null list fails the == true test and yields false.
        return if (ActivityStack.getInstance().getActivities(PrivacyDialogActivity::class.java)?.isNotEmpty() == true) {
            MethodTracer.o(25760)
            true
        } else {
            MethodTracer.o(25760)
            false
        }

    }

    override fun startFollowAndFansPage(context: Context, myFollowIndex: Int) {
        MethodTracer.i(25761)
        // The caller's myFollowIndex and the fixed value 1 select the follow-and-fans mode, as
        // opposed to 0 and 0 in startFansPageActivity.
        FansPageActivity.start(context, myFollowIndex, 1)
        MethodTracer.o(25761)
    }

    override fun startUserPlusActivity(userId: Long, source: String) {
        MethodTracer.i(25763)
        // No context is supplied, so the profile opens from whichever activity ActivityStack
        // reports as current at call time, with the default tab and index values.
        MineProfileMainUserProfileActivity.start(ActivityStack.getInstance().currentActivity, userId, source)
        MethodTracer.o(25763)
    }

    override fun startUserPlusActivity(userId: Long, source: String, userProfileIndex: Int, isMyProfile: Boolean, fansListIndex: Int) {
        MethodTracer.i(25762)
        // This overload also forwards the profile tab index, the isMyProfile flag and the
        // fans-list index.
        MineProfileMainUserProfileActivity.start(ActivityStack.getInstance().currentActivity, userId, source, userProfileIndex, isMyProfile, fansListIndex)
        MethodTracer.o(25762)
    }

    override fun getUserVoice(compositeDisposable: CompositeDisposable, userId: Long, callback: (VoiceData?) -> Unit) {
        MethodTracer.i(25764)
        // The disposable and callback are handed unchanged to userNetworkService. This method
        // neither subscribes nor disposes anything itself.
        UserNetworkManager.get().userNetworkService.getUserVoice(compositeDisposable, userId, callback)
        MethodTracer.o(25764)
    }

    override fun getUserNobelPrivilege(callback: (Int) -> Unit) {
        MethodTracer.i(25765)
        // The wrapper lambda forwards the Int result unchanged to the caller's callback.
        UserNetworkManager.get().userNetworkService.getUserNobelPrivilege { callback(it) }
        MethodTracer.o(25765)
    }

    override val rocketEffectPlayStatus: Int get() {
        MethodTracer.i(25766)
        // The stored setting is returned as-is, and the let block only exists so the closing
        // tracer call runs before the return.
        UserNobleSettingInfoManager.get().setting.let {
            MethodTracer.o(25766)
            return it
        }
    }

    override fun startMineHomeRecentlyVisitedRoomActivity(context: Context?, source: String) {
        MethodTracer.i(25767)
        // A nullable context and the source string are forwarded without checks.
        MineHomeRecentlyVisitedRoomActivity.start(context, source)
        MethodTracer.o(25767)
    }

    override fun startMineSettingThirdAccountActivity(context: Context?) {
        MethodTracer.i(25768)
        MineSettingPrivacyThirdAccountActivity.start(context)
        MethodTracer.o(25768)
    }

    override fun startMineGemDetailPage(context: Context, targetId: Long, tabIndex: Int) {
        MethodTracer.i(25769)
        // tabIndex is widened to Long for the activity, so a tab index of 2 arrives as 2L.
        MineProfileCollectGemDetailActivity.startAty(context, targetId, tabIndex.toLong())
        MethodTracer.o(25769)
    }

    override fun startCertificationLabelDetailPage(context: Context?, targetId: Long, isUserSelf: Long, labelList: MutableList<BasicCertificationLabelInfo>) {
        MethodTracer.i(25770)
        // toCollection copies labelList into a new ArrayList, so the activity always receives an
        // ArrayList whatever MutableList type the caller used. isUserSelf is passed on as a Long.
        MineProfileMainCertificationLabelDetailActivity.launch(context, targetId, isUserSelf, labelList.toCollection(ArrayList()))
        MethodTracer.o(25770)
    }

    override fun startAttendantListPage(context: Context?, userId: Long) {
        MethodTracer.i(25771)
        // The context may be null and is forwarded unchanged together with userId.
        MineProfileBuddyFollowerActivity.start(context, userId)
        MethodTracer.o(25771)
    }

    override fun startInviteFriendsPage(context: Context, tabIndex: Int) {
        MethodTracer.i(25772)
        // tabIndex goes to the invite-friends screen as given, without range checks.
        MineInviteFriendMainActivity.startActivity(context, tabIndex)
        MethodTracer.o(25772)
    }

    override fun startUserRemarkUpdateActivity(context: Context, type: Int, userId: Long, remarkName: String) {
        MethodTracer.i(25773)
        // type, userId and remarkName are passed unchanged to the remark editor.
        MineProfileRemarkUpdateActivity.launch(context, type, userId, remarkName)
        MethodTracer.o(25773)
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun getBuddyRelationFragment(userId: Long): Fragment {
        MethodTracer.i(25774)
        return MineProfileBuddyMainFragment.newInstance(userId).also {
            MethodTracer.o(25774)
        }
    }

    override fun startMineNobleSettingPage(context: Context) {
        MethodTracer.i(25775)
        // This page is opened through MineNavigator rather than by starting an activity class
        // directly.
        MineNavigator.openMineSectionD(context)
        MethodTracer.o(25775)
    }
}
