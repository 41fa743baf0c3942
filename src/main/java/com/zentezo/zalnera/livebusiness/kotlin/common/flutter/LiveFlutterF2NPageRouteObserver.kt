/*
 * Sends Flutter navigation requests to native Android screens by matching the url exactly against
 * three fixed route strings. A null context or blank url returns at once, and an unmatched url
 * does nothing. For room entry, the liveId is read from params and a pre-enter check runs first.
 * Its callback then opens either the host's own studio or the viewer studio. MethodTracer enter
 * and exit calls with the same id bracket each body on every return path.
 */
package com.zentezo.zalnera.livebusiness.kotlin.common.flutter

import android.content.Context
import com.zentezo.heiye.hyflutter.service.page.HYFlutterNativePageRouteObserver
import com.zentezo.hy.common.common.live.manager.LockPreEnterCheckManager
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider
import com.dorvinia.cylavik.livebusiness.live.view.activitys.LiveStudioActivity
import com.zentezo.hy.live.component.roomFramework.main.ui.activity.MyLiveStudioActivity
import com.dorvinia.cylavik.liveplayer.LivePlayerController
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import app.core.base.common.account.LoginStatusHelper
import app.core.base.common.module.ActionHost
import app.core.base.common.module.router.LiveRouter
import org.json.JSONObject

/**
 * Flutter 端路由观察者
 */
class LiveFlutterF2NPageRouteObserver : HYFlutterNativePageRouteObserver {

    /**
     * Route keys are compared by equality in the when, so a url with extra query text or a
     * trailing slash matches none.
     */
    private var editRoomPage = "live/editLiveRoom"
    private var anchorLevelPage = "live/anchorLevelPage"
    private var enterLiveRoom = "live/room"

    override fun handleNativePageRoute(context: Context?, url: String, params: JSONObject?, requestCode: Int) {
        MethodTracer.enter(111171)
        if (context == null || url.isNullOrBlank()) {
            MethodTracer.exit(111171)
            return
        }
        when (url) {
            editRoomPage -> LiveComponentProvider.getInstance().getRoomService().startEditRoomInfoActivity()
            // A missing or blank userId becomes 0L, while "123" becomes 123L. A missing index
            // gives 0, and missing JSON fields give empty strings because optString returns "" for
            // absent keys.
            anchorLevelPage -> LiveRouter.startAnchorLevelPage(
                context,
                params?.optString("userId")?.let { if (it.isNotBlank()) it.toLong() else 0L } ?: 0L,
                params?.optInt("index") ?: 0,
                params?.optString("anchorLevelInfoJson") ?: "",
                params?.optString("actionWithAtOnceUpgradeJson") ?: ""
            )
            enterLiveRoom -> {
                // liveId falls back to 0L only when params itself is null.
                val liveId = params?.run {
                    getString("liveId").toLong()
                } ?: 0L
                // Navigation happens only if and when LockPreEnterCheckManager runs this callback.
                LockPreEnterCheckManager.checkBeforeEnter(context, liveId) {
                    MethodTracer.enter(96993)
                    // The host branch is taken only when a user is logged in and liveId equals the
                    // jockeyLiveId currently being broadcast. The shared player is stopped before
                    // the host studio opens.
                    if (LoginStatusHelper.isLoggedIn() && ActionHost.LiveModule.liveModuleService != null && liveId == ActionHost.LiveModule.liveStudioService.jockeyLiveId) {
                        // 当前登录用户正在开播的直播间，进入主播端直播间
                        LivePlayerController.getInstance().stop()
                        context.startActivity(MyLiveStudioActivity.intentFor(context, liveId, false, false, null))
                    } else {
                        // Every other case, including liveId 0L, opens the viewer studio.
                        LiveStudioActivity.start(context, liveId)
                    }
                    MethodTracer.exit(96993)
                }
            }
        }
        // Reached after any branch and also after an unmatched url.
        MethodTracer.exit(111171)
    }

}
