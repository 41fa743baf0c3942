/*
 * Keeps at most one cached Prompt for the whole process, keyed by the logged-in user's session
 * uid, and opens the interact gift dialog. savePrompt clears the map before storing, so only the
 * latest prompt survives. getCurrentUserPrompt reads the cached prompt back for the current uid,
 * and clear2 empties the map. showInteractGiftDialog acts only when the top activity is alive, is
 * a LiveStudioActivity, and no such dialog is already showing.
 */
package com.zentezo.hy.live.component.roomGift.giftPanel.manager

import com.zentezo.hy.live.component.roomFramework.main.ui.activity.LiveStudioActivity
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.dialog.LiveInteractGiftDialog
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.manager.ActivityStack

object LiveRoomInteractGiftPushManager {
    /**
     * Created on first access and held for as long as the object lives, so entries stay until
     * savePrompt or clear2 clears them.
     */
    private val firstRechargeGuidanceInfoMap
            by lazy { mutableMapOf<Long, LZModelsPtlbuf.Prompt>() }

    /**
     * Returns the map itself, so callers that change it change the cache.
     */
    fun getPromptMap(): MutableMap<Long, LZModelsPtlbuf.Prompt> {
        val result = firstRechargeGuidanceInfoMap
        return result
    }


    fun showInteractGiftDialog(
        nProps: LZModelsPtlbuf.interactExtra,
    ) {
        val currentActivity = ActivityStack.getInstance().currentActivity ?: return
        if (currentActivity.isFinishing || currentActivity.isDestroyed) return
        if (LiveInteractGiftDialog.isShow()) return
        // For any other activity type this is null, and nothing is shown.
        val fragmentManager = (currentActivity as? LiveStudioActivity)?.supportFragmentManager
        fragmentManager?.let {
            LiveInteractGiftDialog.showDialog(it, nProps)
        }
    }

    /**
     * 保证只持有收到的最新一个用户  的推广信息
     */
    fun savePrompt(prompt: LZModelsPtlbuf.Prompt) {
        val sessionHelper = SessionManager.getSessionHelper()
        // Without a session the prompt is dropped and the existing cache is left as it is.
        if (sessionHelper.hasSession()) {
            // 始终只缓存一份用户数据（最新一份）
            getPromptMap().clear()
            // 缓存逻辑
            val currentUserId = sessionHelper.getSessionUid()
            getPromptMap()[currentUserId] = prompt
        }
    }

    /**
     * 获取当前登录用户缓存的推广信息，未登录时返回 null
     */
    fun getCurrentUserPrompt(): LZModelsPtlbuf.Prompt? {
        if (SessionManager.getSessionHelper().hasSession()) {
            val currentUserId = SessionManager.getSessionHelper().getSessionUid()
            // Gives null when the cached entry was stored under another uid, for example after an
            // account switch.
            return getPromptMap()[currentUserId]
        }
        return null
    }


    fun clear2() {
        getPromptMap().clear()
    }


}
