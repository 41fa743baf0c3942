/*
 * Declares a service interface, extending IBaseService, for user and profile features. It starts
 * screens such as remark editing, follow and fan lists, certification labels and settings, and it
 * builds the fragments that those screens embed. Data that has to be loaded, such as noble
 * privilege and the user voice, comes back through Kotlin lambdas instead of return values.
 */
package com.zentezo.hy.basic.router.provider.user

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.zentezo.hy.basic.bean.VoiceData
import com.zentezo.hy.basic.router.provider.IBaseService
import com.zentezo.hy.basic.temp.live.bean.BasicCertificationLabelInfo
import com.zentezo.hy.basic.temp.user.bean.UserConfigInfo
import io.reactivex.disposables.CompositeDisposable

interface IUserModuleService : IBaseService {
    fun startChangeUserInfoActivity(context: Context?, list: List<UserConfigInfo>?)

    /**
     * 用户备注更新页面
     *
     * @param context Context
     */
    fun startUserRemarkUpdateActivity(
        context: Context, source: Int, targetUserId: Long, originRemark: String
    )

    /**
     * 关注列表列表页
     */
    fun startFollowAndFansPage(context: Context, type: Int)

    fun startInviteFriendsPage(context: Context, source: Int)

    /**
     * 粉丝列表页
     */
    fun startFansPageActivity(context: Context)

    /**
     * Java callers must catch IllegalAccessException and InstantiationException because of this
     * annotation, but Kotlin callers are not forced to.
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun getBuddyRelationFragment(userId: Long): Fragment
    fun startAttendantListPage(context: Context?, userId: Long)
    fun getMineProfileBuddyFragment(userId: Long, needShowElfTab: Boolean): Fragment

    fun startCertificationLabelDetailPage(
        context: Context?,
        targetUserId: Long,
        labelId: Long,
        list: MutableList<BasicCertificationLabelInfo>
    )

    val isHasPrivacyDialogActivity: Boolean

    fun getUserNobelPrivilege(callback: (isNobel: Int) -> Unit)

    val mineMainPageFragment: Fragment

    /**
     * 去青少年设置页面
     */
    fun goToTeenagerCenter()

    fun startMineHomeRecentlyVisitedRoomActivity(context: Context?, source: String)

    val rocketEffectPlayStatus: Int

    fun updateGoodNightTime()

    /**
     * The caller's CompositeDisposable takes the request, so disposing it stops the work. The
     * callback's VoiceData is nullable and must be null-checked.
     */
    fun getUserVoice(compositeDisposable: CompositeDisposable, userId: Long, callback: (data: VoiceData?) -> Unit)

    fun startMineNobleSettingPage(context: Context)

    fun startMineGemDetailPage(context: Context, userId: Long, typeId: Int)

    fun getFansPageFragment(type: Int, entry: Int): Fragment

    fun updateWalletCoinAndLuckyBean()

    /**
     * 打开第三方账号设置界面
     *
     * @param context Context
     */
    fun startMineSettingThirdAccountActivity(context: Context?)

    fun startUserPlusActivity(userId: Long, source: String)

    /**
     * A call that passes only userId and source goes to the two-parameter overload above, because
     * Kotlin prefers the candidate that uses no default arguments. These defaults apply only when
     * a later argument is also given.
     */
    fun startUserPlusActivity(
        userId: Long, source: String, tabIndex: Int = 0,
        ignoreRedirectSkillTab: Boolean = false, targetTabType: Int = 0
    )

    /**
     * 获取用户页面的 Intent
     */
    fun getUserPlusHomeActivityIntent(context: Context?, userId: Long, intentBlock: (Intent) -> Unit)

    fun getFollowAndFansFragment(uid: Long, listType: Int, showSearchEditor: Boolean, showRelation: Boolean): Fragment
}
