/*
 * Routes app actions to screens and live features. It checks login state and the live module's
 * state, posts CloseLiveEvent on EventBus to end live sessions, then opens MainNavigator on a
 * chosen bottom tab or hands off to the login entrance. obtainLiveId sends a protobuf request
 * through PBRxTask, and LiveIdCallback turns the reply on the main thread into either a live-id
 * callback or a jump to a user's home page.
 */
package zalnera.kotlin.managers

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.zalnera.ui.profile.activitys.UserPlusHomeActivity
import com.zalnera.common.events.TabItemSelectEvent
import com.dorvinia.cylavik.user.CurrentUser
import com.dorvinia.cylavik.activities.MainNavigator
import app.navhome.CloseLiveEvent
import com.dorvinia.cylavik.common.base.utils.ModuleServiceUtil
import com.zentezo.hy.basic.bean.action.Action
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber
import com.dorvinia.cylavik.common.base.utils.PromptUtil
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager

import io.reactivex.android.schedulers.AndroidSchedulers

import org.greenrobot.eventbus.EventBus

import zalnera.kotlin.delegates.NavBottomBarDelegate

object ActionHelper {


    /**
     * When logged in, it stops without navigating if the live module is absent or the user is on
     * air. Otherwise it closes any live session and starts MainNavigator with the tab index under
     * the "nav_push_index" extra. When logged out, it only opens the login entrance.
     */
    fun openHomeTab(context: Context, action: Action) {
        var tabIndex: Int
        if (SessionManager.getInstance().isLogin) {
            // 没有直播模块时不做任何跳转
            if (ModuleServiceUtil.LiveService.liveCommonModule == null) {
                return
            }

            // 自己是主播不可以跳转到首页
            if (ModuleServiceUtil.LiveService.liveCommonModuleService.isMyselfOnLine()) {
                return
            }

            // Each of these three checks posts on its own, so one call can post up to three
            // CloseLiveEvent instances if several conditions hold.
            if (ModuleServiceUtil.LiveService.liveCommonModule.hasCalling()) {
                EventBus.getDefault().post(CloseLiveEvent())
            }

            if (ModuleServiceUtil.LiveService.liveCommonModule.isLiveing) {
                EventBus.getDefault().post(CloseLiveEvent())
            }

            if(ModuleServiceUtil.LiveService.liveCommonModuleService.inLiveRoom()){
                EventBus.getDefault().post(CloseLiveEvent())
            }

            when (action.type) {
                69 -> {
                    tabIndex = NavBottomBarDelegate.getMakeFriendTabIndex()
                }
                85 -> {
                    tabIndex = NavBottomBarDelegate.getSoundTabIndex()
                    // The extraData null check guards has(); the TabItemSelectEvent is posted
                    // before the activity starts, carrying the value as a string.
                    if (action.extraData != null) {
                        if (action.extraData.has("tabItemIndex")) {
                            val tabItemIndex = action.extraData.optString("tabItemIndex")
                            EventBus.getDefault().post(TabItemSelectEvent(tabItemIndex))
                        }
                    }
                }
                2671 -> {
                    tabIndex = NavBottomBarDelegate.getMyTabIndex()
                }
                91 -> {
                    tabIndex = NavBottomBarDelegate.getMyTabIndex()
                }
                92 -> {
                    // Game-room matching is triggered first, then the app still navigates to the
                    // tab.
                    ModuleServiceUtil.ModuleService.gameModule.onGameRoomMatch(context)
                    tabIndex = NavBottomBarDelegate.getMyTabIndex()
                }
                2685 -> {
                    tabIndex = NavBottomBarDelegate.getMessageTabIndex()
                }
                2686 -> {
                    tabIndex = NavBottomBarDelegate.getHomeTabIndex()
                }
                2687 -> {
                    tabIndex = NavBottomBarDelegate.getGoodNightTabIndex()
                }
                else -> {
                    tabIndex = NavBottomBarDelegate.getSoundTabIndex()
                }
            }
            val intent = MainNavigator.newIntent(context)
            intent.putExtra("nav_push_index", tabIndex)
            context.startActivity(intent)
        } else {
            ModuleServiceUtil.AppConfigHolder.loginEntranceUtil
                .loginEntranceUtilStartActivity(context)
        }
    }

    /**
     * Only ends live playback or room presence; it starts no activity and does nothing for an
     * on-air user.
     */
    fun openMatch1v1(){
        // 自己是主播不可以跳转到首页
        if (ModuleServiceUtil.LiveService.liveCommonModuleService.isMyselfOnLine()) {
            return
        }

        if (ModuleServiceUtil.LiveService.liveCommonModule.isLiveing ||ModuleServiceUtil.LiveService.liveCommonModuleService.inLiveRoom()) {
            EventBus.getDefault().post(CloseLiveEvent())
        }

    }

    /**
     * It returns quietly for an on-air user or someone already in a live room. The safe call skips
     * onStartMatch when the live module is null.
     */
    fun miniLayout(context: Context) {

        // 自己是主播不可以跳转到首页
        if (ModuleServiceUtil.LiveService.liveCommonModuleService.isMyselfOnLine()) {
            return
        }
        if(ModuleServiceUtil.LiveService.liveCommonModuleService.inLiveRoom()){
            return
        }

        ModuleServiceUtil.LiveService.liveCommonModule?.apply {
            onStartMatch(context)
        }
    }

    /**
     * A null context makes this a no-op; a logged-out user is sent to the login entrance instead
     * of the card page.
     */
    fun openPlayerInfoPage(userId: Long, context: Context?) {
        context?.apply {
            if (SessionManager.getInstance().isLogin) {
                ModuleServiceUtil.ModuleService.socialModule?.startPlayListCardActivity(context, userId)
            } else {
                ModuleServiceUtil.AppConfigHolder.loginEntranceUtil
                        .loginEntranceUtilStartActivity(context)
            }
        }

    }
    fun isInRoom():Boolean{
        return ModuleServiceUtil.LiveService.liveCommonModuleService.inLiveRoom()
    }

    /**
     * Asynchronous: the request carries both the current user's id and the target userId, the
     * builder is built in map, and the result is delivered on the Android main thread. block is
     * called later, or never.
     */
    fun obtainLiveId(context: Context?, userId: Long, block: (liveId: Long) -> Unit) {

        val request = ZalneRaBusiness.RequestHYUserIdGetLive.newBuilder()
        val response = ZalneRaBusiness.ResponseHYUserIdGetLive.newBuilder()
        request.currentUserId = CurrentUser.getUserId()
        request.userId = userId
        val livePlayerInfoTask = PBRxTask(request, response)
        livePlayerInfoTask.setOP(12664)
        livePlayerInfoTask.observe()
                .map { it.build() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LiveIdCallback(block, context, userId))
    }

    /**
     * Keeps the caller's block, context and target userId so the reply can either hand over a live
     * id or open that user's home page.
     */
    class LiveIdCallback(private val block: (liveId: Long) -> Unit, private val context: Context?, private val userId: Long) : BaseSubscriber<ZalneRaBusiness.ResponseHYUserIdGetLive>() {
        override fun onSuccess(resp: ZalneRaBusiness.ResponseHYUserIdGetLive) {
            //提示信息
            if (resp.hasPrompt()) {
                PromptUtil.getInstance().showPrompt(resp.prompt)
            }
            if (resp.hasRcode()) {
                //获取直播间信息成功
                if (resp.rcode == 0 && resp.hasLiveId() && resp.liveId > 0) {
                    block.invoke(resp.liveId)
                }

                //状态码为1跳转到个人主页
                if (1 == resp.rcode) {
                    context?.apply {
                        val intent = UserPlusHomeActivity.intentFor(this, userId)
                        // Starting an activity from a non-Activity context needs
                        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
                        if (this !is Activity) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        startActivity(intent)
                    }
                }

            }
        }

        /**
         * After the base handling runs, the error is only logged; block is not invoked and no
         * prompt is shown here.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            Logz.tag("ActionHelper").d("ResponseHYUserIdGetLive onError:%s", e)
        }
    }
}
