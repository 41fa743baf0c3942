/*
 * Routes page-jump requests from Flutter to native screens by comparing the url against fixed
 * route keys, reading arguments from the JSON params and starting the matching screen from the top
 * activity. Nothing happens if there is no top activity, the url is blank or it matches no key.
 */
package com.zalnera.common.flutter.router

import app.applet.state.mode.AppletStateChecker
import app.social.common.base.module.router.ModuleServiceUtil.LiveService
import app.social.common.base.module.router.navigation.launcher.AnchorLevelLauncher
import app.social.common.base.module.router.navigation.launcher.LoginLauncher
import app.social.common.base.module.router.navigation.launcher.PrivateChatLauncher
import app.social.common.base.module.router.navigation.launcher.UserProfileLauncher
import com.dorvinia.cylavik.authentication.utils.ActivityTracker
import com.selnelor.lizhi.flutter_applet_uikit.channel.base.NativePageJumpRouter
import com.zalnera.common.manager.live.LockPreEnterCheckManager
import org.json.JSONObject

/**
 * Flutter跳转到Native页面的路由
 */
class FlutterToNativePageRouter : NativePageJumpRouter {

    //聊天
    private var privateChatPage = "chat/private"
    private var editRoomPage = "live/editLiveRoom"
    private var anchorLevelPage = "live/anchorLevelPage"
    // 登录
    private var loginPage = "login/loginPage"
    // 进入直播间
    private var enterLiveRoom = "live/room"
    //用户个人主页
    private var userProfileHomePage = "user/userProfileHomePage"

    override fun jump(url: String, params: JSONObject?, requestCode: Int) {
        // The top activity is the launch context, so without one the request is dropped silently.
        val activity = ActivityTracker.instance.getTopActivity() ?: return
        if (url.isBlank()) {
            return
        }

        if (url == privateChatPage) {
            // A missing or blank userId becomes 0L, but a non-numeric string makes toLong throw.
            val userId = params?.optString("userId")?.takeIf{it.isNotBlank()}?.toLong() ?: 0L
            val fromSource = params?.optString("fromSource") ?: ""
            // If fromSource is missing or empty, the typed variant is used with type 0.
            if (fromSource.isNotEmpty()) {
                PrivateChatLauncher.startPrivateChat(activity, userId, fromSource)
            } else {
                PrivateChatLauncher.startPrivateChatWithType(activity, userId, 0)
            }
        } else if (url == editRoomPage)  {
            LiveService.myLiveModule.showEditLiveInfoDialogActivity(activity)
        } else if (url == anchorLevelPage){
            // Missing keys fall back to 0 for userId and index and to empty strings for the two
            // JSON arguments.
            AnchorLevelLauncher.startAnchorLevelPage(
                activity,
                params?.optString("userId")?.takeIf{it.isNotBlank()}?.toLong() ?: 0,
                params?.optInt("index") ?: 0,
                params?.optString("anchorLevelInfoJson") ?: "",
                params?.optString("actionWithAtOnceUpgradeJson") ?: ""
            )
        }
        else if (url == loginPage) {
            LoginLauncher.startLogin(
                activity,
                4098
            )
        } else if (url == enterLiveRoom) {

            // A missing liveId gives "", which takeIf turns into null and so 0. For example, "123"
            // gives 123.
            val desLiveId: Long = params?.optString("liveId")?.takeIf{it.isNotBlank()}?.toLong() ?: 0
            // Entry only happens inside the callback passed to checkBeforeEnter, so that check
            // decides whether and when it runs.
            LockPreEnterCheckManager.checkBeforeEnter(activity,desLiveId){
                // When inside the applet and desLiveId equals the user's own live id, mini polling
                // stops first and the user's own studio opens. Any other id takes the general
                // studio path.
                if (AppletStateChecker.instance.isInApplet() && LiveService.myLiveModule != null && desLiveId == LiveService.liveInfoModule.getJockeyLiveId()){
                    //当前在小应用中且为本人正在直播的直播间，停止轮询后进入直播间
                    LiveService.myLiveModule.liveDataManagerStopLiveDataMiniPolling()
                    activity.startActivity(LiveService.myLiveModule.getMyLiveStudioActivityIntent(activity, desLiveId))
                } else{
                    LiveService.liveModule.startLiveStudioActivity(activity, desLiveId)//跳转到直播间
                }
            }


        }
        else if (url == userProfileHomePage){
            val userId = params?.optString("userId")?.takeIf{it.isNotBlank()}?.toLong() ?: 0L
            // The fallback "" covers a missing source, and tabIndex defaults to 0.
            val source = params?.optString("source", "") ?: ""
            val tabIndex = params?.optInt("tabIndex") ?: 0
            UserProfileLauncher.startUserProfileHome(activity, userId, source, tabIndex)
        }


    }

}
