/*
 * Helpers that decide what to do with the live-room state and with navigation actions. The live
 * checks go through the live common module service, and any hit posts a LiveStudioMinRoomEvent on
 * the default EventBus. obtainLiveId runs a live-status request on a shared main-thread scope and
 * hands a live id to the caller's block, or else opens the user's home page. navigateByAction maps
 * an action type to a bottom-tab index and opens the nav-bar activity, or opens login when there
 * is no session.
 */
package com.dorvinia.cylavik.page

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navhome.NavHomeSelectedTabEvent
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.common.utils.ActivityUtils
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestGetUserLiveStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import live.floatsvga.LiveStudioMinRoomEvent
import navigation.LoginNavigator
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference

object ActionHelper {
    /**
     * Created on first use, so the client is built only once a live status is requested.
     */
    private val mLiveServiceClient by lazy {
        LiveServiceClient().withConfig()
    }

    /**
     * The main dispatcher runs block and startActivity on the main thread. Nothing here cancels
     * this scope, so launched work keeps running after its caller is gone.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())

    fun isInLiveRoom(): Boolean {
        return ModuleServiceUtil.LiveService.liveCommonModuleService.inLiveRoom()
    }

    fun notifyLiveStateChanged() {
        val liveService = ModuleServiceUtil.LiveService.liveCommonModuleService
        // While isMyselfOnLine is true, nothing is posted, even if the user is living or in a
        // room.
        if (liveService.isMyselfOnLine()) return
        if (liveService.isLiving() || liveService.inLiveRoom()) {
            EventBus.getDefault().post(LiveStudioMinRoomEvent())
        }
    }

    fun obtainLiveId(context: Context?, userId: Long, actionLiveId: Long, block: (Long) -> Unit) {
        // Held weakly so a pending request does not keep an Activity alive; if the context is
        // collected before the reply, the home-page fallback is silently skipped.
        val weakCtx = WeakReference(context)
        scope.launch {
            try {
                // A request that throws is handled like a failing code below.
                val result = try {
                    withContext(Dispatchers.IO) {
                        val request = RequestGetUserLiveStatus(userId)
                        mLiveServiceClient.getUserLiveStatus(request)
                    }
                } catch (e: Throwable) {
                    Logz.tag("ActionHelper").e(e)
                    null
                }
                // Code 0 with userStatus 1 passes the returned liveId to block; code 0 with any
                // other status opens the home page. Any other code, or a null result, passes
                // actionLiveId when it is positive and opens the home page otherwise. Example:
                // code 5 with actionLiveId 42 gives block(42).
                if (result != null && result.code == 0) {
                    if (result.data?.userStatus == 1) {
                        // A missing data or liveId passes 0 to block.
                        val liveId = result.data?.liveId ?: 0L
                        block(liveId)
                    } else {
                        weakCtx.get()?.let {
                            ModuleServiceUtil.UserService.userModule.getUserPlusHomeActivityIntent(it, userId) { intent ->
                                if (it !is Activity) {
                                    // A context that is not an Activity, such as the application,
                                    // needs FLAG_ACTIVITY_NEW_TASK to start an activity.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                it.startActivity(intent)
                            }
                        }
                    }
                } else {
                    if (actionLiveId > 0) {
                        block(actionLiveId)
                    } else {
                        weakCtx.get()?.let {
                            ModuleServiceUtil.UserService.userModule.getUserPlusHomeActivityIntent(it, userId) { intent ->
                                if (it !is Activity) {
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                it.startActivity(intent)
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                // Exceptions thrown by block or by starting the activity end up here and are only
                // logged.
                Logz.tag("ActionHelper").e(e)
            }
        }
    }


    fun navigateByAction(context: Context, action: Action) {
        //有session
        if (SessionManager.getSessionHelper().hasSession()) {
            val liveService = ModuleServiceUtil.LiveService.liveCommonModuleService ?: return
            // While isMyselfOnLine is true the action is ignored, with no event and no navigation.
            if (liveService.isMyselfOnLine())
                return
            // comeSource 1 suppresses both events and the nav-bar start below. A user who is both
            // living and in a room gets two events.
            if (liveService.isLiving() && action.comeSource != 1) {
                EventBus.getDefault().post(LiveStudioMinRoomEvent())
            }
            if (liveService.inLiveRoom() && action.comeSource != 1) {
                EventBus.getDefault().post(LiveStudioMinRoomEvent())
            }
            // Each action type maps to a bottom-tab index from the home module, and unknown types
            // fall back to the home tab.
            val navIndex = when (action.type) {
                //首页
                2671, 91, 92 -> ModuleServiceUtil.HomeService.homeModule.getIndexTAB_HOME()
                //听块tab
                // 短视频tab
                2686 -> ModuleServiceUtil.HomeService.homeModule.getIndexTAB_SOUND_NAV_INDEX()
                //推荐tab
                2685 -> ModuleServiceUtil.HomeService.homeModule.getIndexTAB_GOOD_NIGHT_PLAN()
                //消息tab
                69 -> ModuleServiceUtil.HomeService.homeModule.getIndexTAB_MESSAGE()
                //我的tab
                2687 -> ModuleServiceUtil.HomeService.homeModule.getIndexTAB_MY()
                //tab 底tab_home
                85 -> {
                    action.extraData?.let {
                        // A missing key leaves its id as an empty string. The tab event is posted
                        // only when extraData is non-null, and the home tab index is returned
                        // either way.
                        val parentTabId = if (action.extraData?.has("parentTabId") == true) {
                            action.extraData?.optString("parentTabId").toString()
                        } else {
                            ""
                        }
                        val tabItemIndex = if (action.extraData?.has("tabItemIndex") == true) {
                            action.extraData?.optString("tabItemIndex").toString()
                        } else {
                            ""
                        }
                        EventBus.getDefault().post(NavHomeSelectedTabEvent(parentTabId, tabItemIndex, action.comeSource))
                    }
                    ModuleServiceUtil.HomeService.homeModule.getIndexTAB_HOME()
                }
                else -> ModuleServiceUtil.HomeService.homeModule.getIndexTAB_HOME()
            }
            // With comeSource 1, the tab event for type 85 is still posted but no activity is
            // started.
            if (action.comeSource != 1) {
                val intent = ActivityUtils.createNavBarIntent(context)
                intent.putExtra("nav_push_index", navIndex)
                context.startActivity(intent)
            }
        } else {
            // Without a session, login opens instead and the action is not kept.
            LoginNavigator.openLogin(context)
        }
    }
}
