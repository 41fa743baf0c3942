/*
 * Keeps two unrelated pieces of live-room state: it routes a server interact-gift push to a
 * dialog, and it holds a first-recharge guidance prompt in memory for the session user. A push
 * opens the dialog only on a LiveStudioActivity in the foreground with no such dialog already
 * open. The prompt map holds at most one entry, because saving clears it first. A read returns the
 * prompt only while the same user id is signed in.
 */
package com.dorvinia.cylavik.livebusiness.live

import com.zentezo.hy.live.component.roomFramework.main.ui.activity.LiveStudioActivity
import com.dorvinia.cylavik.livebusiness.live.views.LiveInteractGiftDialog
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf
import app.manager.ActivityStack
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager

/**
 * 处理直播间主动推的弹窗，如首冲引导等
 * 参考 handleLiveRoomInteractGiftPush 实现
 */
object LiveRoomInteractGiftPushManager {

    // 缓存首充引导信息，以当前用户 id 为 key
    private val firstRechargeGuidanceInfoMap by lazy {
        mutableMapOf<Long, LZModelsPtlbuf.Prompt>()
    }

    /**
     * 收到服务端的互动礼物推送
     */
    fun handleLiveRoomInteractGiftPush(extra: LZModelsPtlbuf.interactExtra?) {
        val topActivity = ActivityStack.getInstance().getTopActivity()
        // Stops when there is no foreground activity or it is being torn down, so no dialog is
        // attached to a screen that is going away.
        if (topActivity == null || topActivity.isFinishing || topActivity.isDestroyed) {
            return
        }

        // A push that arrives while the dialog is open is dropped, not queued.
        if (!LiveInteractGiftDialog.isDialogShowing()) {
            (topActivity as? LiveStudioActivity)?.supportFragmentManager?.let {
                // Runs only when the top activity is a LiveStudioActivity; on any other screen the
                // safe cast gives null and the push is ignored.
                LiveInteractGiftDialog.companion.show(it, extra, "LiveInteractGiftDialog")
            }
        }

    }

    /**
     * Returns null when signed out, and also after an account switch, because the stored key is
     * the earlier user's id.
     */
    fun getFirstChargeGuidanceInfo(): LZModelsPtlbuf.Prompt? {
        if (SessionManager.getSessionHelper().hasSession()) {
            val key = SessionManager.getSessionHelper().getUserId()
            return firstRechargeGuidanceInfoMap[key]
        }
        return null
    }

    /**
     * Without a session nothing is stored, so the prompt is lost.
     */
    fun saveNeedShowFirstChargeGuidanceDialog(prompt: LZModelsPtlbuf.Prompt) {
        if (SessionManager.getSessionHelper().hasSession()) {
            //只保留当前用户的一条首充引导信息
            firstRechargeGuidanceInfoMap.clear()
            val key = SessionManager.getSessionHelper().getUserId()
            firstRechargeGuidanceInfoMap[key] = prompt
        }
    }

    /**
     * Clears regardless of session state.
     */
    fun clearFirstChargeGuidanceInfo() {
        firstRechargeGuidanceInfoMap.clear()
    }

}
