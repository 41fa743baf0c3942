/*
 * Opens the start-live profile screen after checking what else is running. goStartLive first lets
 * an active call veto the start. If the live engine is ready but the user is not the jockey,
 * another live session is already open. In that case a BaseActivity gets a confirm dialog that
 * ends the session and then opens the screen, and any other context gets only a toast. In every
 * other case doStartLive launches the screen directly.
 */
package com.dorvinia.cylavik.livebusiness.live_base.startlive.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.zentezo.hy.basic.ext.showCommonDialog
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.common.common.live.event.EndLiveEvent
import com.zentezo.hy.live.service.lanmeBex.engine.LiveEngineManager
import com.dorvinia.cylavik.livebusiness.R
import com.zentezo.zalnera.livebusiness.kotlin.startlive.view.activitys.StartLiveProfileActivity
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveRoomManager
import app.common.ResourceStrings
import com.zentezo.hy.common.call.util.CommonMultiCallBizManager
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

class StartLiveUIHelper private constructor() {

    companion object {

        //直接跳转到开启开播页面
        fun doStartLive(context: Context) {
            val intent = Intent(context, StartLiveProfileActivity::class.java)
            // Starting an activity from a non-Activity context, such as the application context,
            // needs FLAG_ACTIVITY_NEW_TASK, or Android rejects the launch.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun goStartLive(context: Context) {

            // No start page while a call is in progress (canStartOther shows the toast).
            if (!CommonMultiCallBizManager.get().canStartOther()) {
                return
            }
            // The engine is busy with a session this user does not host. When the user is the
            // jockey, or the engine is not ready, the start page opens at once.
            if (!LiveEngineManager.isJockey() && LiveEngineManager.isEngineReady()) {
                // Only a BaseActivity can host the dialog, and it is cast to FragmentActivity for
                // showCommonDialog.
                if (context is BaseActivity) {
                    (context as FragmentActivity).showCommonDialog(
                        ResourceStrings.getString(R.string.live_end_other_live_dialog_title),
                        ResourceStrings.getString(R.string.live_end_other_live_dialog_tip),
                        ResourceStrings.getString(R.string.cancel),
                        ResourceStrings.getString(R.string.confirm), {
                            // On confirm, a playing live player is destroyed and the room exited
                            // directly. Otherwise EndLiveEvent is posted for its subscribers to
                            // end the session. Cancel passes null, so nothing happens.
                            if (ModuleServiceUtil.LiveService.livePlayerService.isLiving()) {
                                ModuleServiceUtil.LiveService.livePlayerService.destroyLivePlayer()
                                LiveRoomManager.getInstance().exitRoom()
                            } else {
                                EventBus.getDefault().post(EndLiveEvent())
                            }
                            // Runs after either ending path, so the start page opens only once the
                            // old session has been told to end.
                            doStartLive(context)
                        }, null
                    )
                } else {
                    // Other contexts get only a tip, and the start page is not opened.
                    ToastUtils.showToast(context, R.string.live_end_other_live_tip)
                }
            } else {
                doStartLive(context)
            }
        }
    }

}
