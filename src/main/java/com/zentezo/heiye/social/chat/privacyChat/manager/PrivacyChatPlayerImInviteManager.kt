/*
 * Keeps at most one invite dialog and one pending invite for the whole process. onReceiveInvite
 * always stores the invite first and shows it at once only when visible and eventIndex is nonzero,
 * and otherwise it waits for a visibility call that reports visible. showInviteDialog creates the
 * dialog on the top activity when none is held, refreshes a dialog that is already showing, and
 * clears the pending invite, while dismissal drops the reference.
 */
package com.zentezo.heiye.social.chat.privacyChat.manager

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import app.manager.ActivityStack
import com.zentezo.hy.basic.temp.social.bean.PlayerImInviteInfo
import com.dorvinia.cylavik.lzlogan.Logz
import daldevo.PlayerImInviteDialog
import java.lang.ref.WeakReference

/**
 * 与 Player 同局邀请管理类，持有 PlayerImInviteDialog，
 * 用于在私聊中展示与 Player 同局邀请的 Dialog。
 */
object PrivacyChatPlayerImInviteManager {
    /**
     * Set only by enableWithIndex, and until then onVisibilityChanged ignores every call, while
     * updateVisibility skips this check.
     */
    private var ready: Boolean = false
    var visible = false
    private var pendingIndex = 0L
    /**
     * Zero makes onReceiveInvite only store invites, and onVisibilityChanged writes zero whenever
     * visibility turns false.
     */
    private var eventIndex = 14
    private var pendingInviteInfo: PlayerImInviteInfo? = null

    /**
     * Weak so that this singleton does not keep the dialog alive, and a cleared reference is
     * rebuilt on the next show.
     */
    private var dialogRef: WeakReference<PlayerImInviteDialog>? = null

    fun enableWithIndex(index: Int) {
        ready = true
        pendingIndex = index.toLong()
    }

    fun getTopActivity(): Activity? {
        return ActivityStack.getInstance().currentActivity
    }

    /**
     * 不检查 ready，直接更新可见状态并尝试展示待处理的邀请。
     */
    fun updateVisibility(visible: Boolean, index: Int) {
        Logz.tag("SocialChatPrivacyChatPlayerIMInviteManager").i("visible=$visible-eventIndex=$index")
        this.visible = visible
        eventIndex = index
        if (visible) {
            showPendingInvite()
        }
    }

    fun onVisibilityChanged(visible: Boolean, index: Int) {
        Logz.tag("SocialChatPrivacyChatPlayerIMInviteManager").i("visible=$visible-eventIndex=$index")
        if (!ready) return
        this.visible = visible
        // Example: onVisibilityChanged(true, 0) shows any pending invite, but later invites are
        // only stored until another visible call.
        eventIndex = if (!visible) {
            0
        } else {
            index
        }
        if (visible) {
            showPendingInvite()
        }
    }

    fun onReceiveInvite(playerImInviteInfo: PlayerImInviteInfo) {
        Logz.tag("SocialChatPrivacyChatPlayerIMInviteManager").i("--receiverDaldeVoMsg--")
        pendingInviteInfo = playerImInviteInfo
        if (!visible) return
        if (eventIndex == 0) return

        showInviteDialog(playerImInviteInfo)
    }

    private fun showPendingInvite() {
        val pendingInviteInfo = pendingInviteInfo ?: return
        showInviteDialog(pendingInviteInfo)
    }

    private fun showInviteDialog(playerImInviteInfo: PlayerImInviteInfo) {
        // A dialog is built only on an AppCompatActivity that is not finishing or destroyed, and
        // otherwise the null-safe calls below do nothing.
        if (dialogRef == null || dialogRef?.get() == null) {
            getTopActivity()?.let { currentActivity ->
                if (!currentActivity.isFinishing && !currentActivity.isDestroyed) {
                    if (currentActivity is AppCompatActivity) {
                        dialogRef = WeakReference(PlayerImInviteDialog(currentActivity))
                    }
                }
            }
        }

        // Because dismissal nulls dialogRef, the next invite builds a new dialog on whichever
        // activity is then on top.
        dialogRef?.get()?.setOnDismissListener { di -> onDialogDismiss(di) }

        // A dialog that is already showing gets its content replaced instead of being shown again.
        if (dialogRef?.get()?.isShowing == true) {
            dialogRef?.get()?.updateInviteInfo(playerImInviteInfo)
        } else {
            dialogRef?.get()?.setInviteInfo(playerImInviteInfo)
            dialogRef?.get()?.show()
        }

        pendingInviteInfo = null
    }

    @JvmStatic
    fun onDialogDismiss(di: DialogInterface?) {
        dialogRef = null
    }

    fun clearPendingInvite() {
        pendingInviteInfo = null
    }
}
