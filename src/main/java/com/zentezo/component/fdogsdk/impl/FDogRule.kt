/*
 * Keeps at most one update dialog up at a time. showUpdate returns without showing while one is
 * up, or while the rule's interval since the last show has not passed. Otherwise it builds the
 * dialog, records the show time in SharedPreferences and reports each click, dismissal and show to
 * FDogDialogEventCallbackReceiver. The dialog field, which isShowing reads, is set before showing
 * and cleared by the dismiss listener.
 */
package com.zentezo.component.fdogsdk.impl

import android.content.Context
import com.zentezo.component.fdogsdk.config.FDogUpdateBean
import com.zentezo.component.fdogsdk.interfaces.IDownLoadCallback
import com.zentezo.component.fdogsdk.receiver.FDogDialogEventCallbackReceiver
import com.zentezo.component.fdogsdk.utils.DateUtils
import com.zentezo.component.fdogsdk.widge.FDogMormalDialog
import java.util.Date
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Shows the FDog update dialog (at most one at a time) and keeps the dialog rule: the day it last
 * showed is saved, and it shows again only once the rule's interval has passed.
 */
class FDogRule private constructor() {
    private val downLoadListeners: MutableSet<IDownLoadCallback> = CopyOnWriteArraySet()
    private var dialog: FDogMormalDialog? = null

    companion object {
        private const val SP_NAME = "fdog_rule"
        private const val KEY_LAST_SHOW = "last_show_time"

        private val sInstance: FDogRule by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FDogRule() }

        fun getInstance(): FDogRule = sInstance

        /**
         * True with no context, no rule or no saved show; otherwise it compares the days
         * DateUtils.spaceDay counts since the last show with intervalDay, so 3 days against 7
         * returns false.
         */
        fun isMatchDialogRule(context: Context?, dialogRule: FDogUpdateBean.DialogRule?): Boolean {
            if (context == null || dialogRule == null) return true
            val lastShow = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getLong(KEY_LAST_SHOW, 0L)
            if (lastShow == 0L) return true
            return DateUtils.spaceDay(Date(lastShow), Date()) >= dialogRule.intervalDay
        }
    }

    fun addDownLoadListener(listener: IDownLoadCallback) {
        downLoadListeners.add(listener)
    }

    fun isShowing(): Boolean = dialog?.isShowing == true

    fun showUpdate(context: Context, bean: FDogUpdateBean?, layoutResID: Int) {
        if (isShowing() || !isMatchDialogRule(context, bean?.config?.dialogRule)) return
        val updateDialog = FDogMormalDialog(context, 0)
        updateDialog.setMyContentView(context, layoutResID)
        updateDialog.dialogClientListener = object : FDogMormalDialog.DialogClientListener {
            // The receiver hears cancel or update before dismiss is called, so onDismiss comes
            // after it.
            override fun cancleClick() {
                FDogDialogEventCallbackReceiver.onCancel()
                updateDialog.dismiss()
            }

            override fun okClick() {
                FDogDialogEventCallbackReceiver.onUpdate()
                updateDialog.dismiss()
            }

            override fun dismiss() {
                updateDialog.dismiss()
            }
        }
        // Runs on any dismissal, so a later showUpdate can show the dialog again.
        updateDialog.setOnDismissListener {
            dialog = null
            FDogDialogEventCallbackReceiver.onDismiss()
        }
        dialog = updateDialog
        updateDialog.show()
        // Saved only after a show; the next isMatchDialogRule check reads it.
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
            .putLong(KEY_LAST_SHOW, System.currentTimeMillis()).apply()
        FDogDialogEventCallbackReceiver.onShow()
    }
}
