/*
 * Implements the user module service interface on top of AccompanyModuleBase with minimal
 * behaviour. Most methods only mark entry and exit with MethodTracer and otherwise do nothing. The
 * fragment getters other than mineMainPageFragment return a new empty Fragment, and the two
 * properties return fixed values. No method here keeps state or calls back into the caller.
 */
package user.module

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.registry.AccompanyModuleBase
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.home.main.ui.fragment.MineHomeMainFragment
import com.zentezo.hy.basic.bean.VoiceData
import com.zentezo.hy.basic.router.provider.user.IUserModuleService
import com.zentezo.hy.basic.temp.live.bean.BasicCertificationLabelInfo
import com.zentezo.hy.basic.temp.user.bean.UserConfigInfo
import io.reactivex.disposables.CompositeDisposable

class UserModuleServiceImpl : AccompanyModuleBase(), IUserModuleService {
    /**
     * Starts no activity; context, from, userId and originRemark are all ignored.
     */
    override fun startUserRemarkUpdateActivity(context: Context, from: Int, userId: Long, originRemark: String) {
        MethodTracer.i(47197)
        MethodTracer.o(47197)
    }

    /**
     * Always false, so callers see no privacy dialog activity.
     */
    override val isHasPrivacyDialogActivity: Boolean get() {
        return false
    }

    override fun startFansPageActivity(context: Context) {
        MethodTracer.i(47183)
        MethodTracer.o(47183)
    }

    /**
     * This returns a new MineHomeMainFragment on every call, so callers never share an instance
     * between calls.
     */
    override val mineMainPageFragment: Fragment get() {
        MethodTracer.i(47182)
        val fragment = MineHomeMainFragment.newInstance()
        MethodTracer.o(47182)
        return fragment
    }

    /**
     * Both parameters are ignored, and a new plain Fragment with no arguments or view of its own
     * is returned. The other getters below that return Fragment() behave the same way.
     */
    override fun getFansPageFragment(i: Int, type: Int): Fragment {
        MethodTracer.i(47185)
        val fragment = Fragment()
        MethodTracer.o(47185)
        return fragment
    }

    override fun getMineProfileBuddyFragment(userId: Long, isBuddy: Boolean): Fragment {
        MethodTracer.i(47186)
        val fragment = Fragment()
        MethodTracer.o(47186)
        return fragment
    }

    override fun getFollowAndFansFragment(
        userId: Long,
        nextTabIndex: Int,
        isBuddy: Boolean,
        isSelf: Boolean
    ): Fragment {
        MethodTracer.i(47187)
        val fragment = Fragment()
        MethodTracer.o(47187)
        return fragment
    }

    override fun startFollowAndFansPage(context: Context, um: Int) {
        MethodTracer.i(47188)
        MethodTracer.o(47188)
    }

    /**
     * Neither startUserPlusActivity overload opens anything; both only record tracer entry and
     * exit.
     */
    override fun startUserPlusActivity(userId: Long, source: String, isForce: Int, isRelation: Boolean, inclination: Int) {
        MethodTracer.i(47189)
        MethodTracer.o(47189)
    }

    override fun startUserPlusActivity(userId: Long, source: String) {
        MethodTracer.i(47190)
        MethodTracer.o(47190)
    }

    /**
     * Has an empty body, without even the tracer calls the other methods make.
     */
    override fun startChangeUserInfoActivity(context: Context?, sourceList: List<UserConfigInfo>?) {

    }

    override fun startCertificationLabelDetailPage(
        context: Context?,
        userId: Long,
        userLabelId: Long,
        list: MutableList<BasicCertificationLabelInfo>
    ) {
        MethodTracer.i(47195)
        MethodTracer.o(47195)
    }

    override fun startMineHomeRecentlyVisitedRoomActivity(context: Context?, source: String) {
        MethodTracer.i(47193)
        MethodTracer.o(47193)
    }

    /**
     * callback is never invoked, so a caller waiting for the privilege value gets no result.
     */
    override fun getUserNobelPrivilege(callback: (Int) -> Unit) {
        MethodTracer.i(47192)
        MethodTracer.o(47192)
    }

    override fun updateGoodNightTime() {

    }

    /**
     * The disposable is not touched and callback is never invoked, not even with null.
     */
    override fun getUserVoice(compositeDisposable: CompositeDisposable, showUserId: Long, callback: (VoiceData?) -> Unit) {
        MethodTracer.i(47191)
        MethodTracer.o(47191)
    }

    override fun startMineGemDetailPage(context: Context, currencyId: Long, currencyType: Int) {
        MethodTracer.i(47194)
        MethodTracer.o(47194)
    }

    override fun startInviteFriendsPage(context: Context, fromActivityActivityId: Int) {
        MethodTracer.i(47196)
        MethodTracer.o(47196)
    }

    override fun getBuddyRelationFragment(userId: Long): Fragment {
        MethodTracer.i(47198)
        val fragment = Fragment()
        MethodTracer.o(47198)
        return fragment
    }

    override fun startMineNobleSettingPage(context: Context) {
        MethodTracer.i(47199)
        MethodTracer.o(47199)
    }

    override fun startMineSettingThirdAccountActivity(context: Context?) {

    }

    override fun startAttendantListPage(context: Context?, receiveUserId: Long) {

    }

    /**
     * Fixed at 0 whatever the effect state.
     */
    override val rocketEffectPlayStatus: Int get() {
        return 0
    }

    override fun updateWalletCoinAndLuckyBean() {

    }

    override fun goToTeenagerCenter() {

    }

    /**
     * intentBlock is never invoked, so no Intent is built or passed back.
     */
    override fun getUserPlusHomeActivityIntent(context: Context?, showUserId: Long, intentBlock: Function1<Intent, Unit>) {
        MethodTracer.i(47184)
        MethodTracer.o(47184)
    }

}
