/*
 * Full Flutter page activity built on the float-view container. It sets a transparent status bar
 * and a white navigation bar, and keeps itself in ActivityStack from onCreate to onDestroy. It
 * owns at most one loading dialog, which is shown and dismissed on demand.
 */
package com.zentezo.hy.common.flutter.activity

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.dialogs.CommonDialog
import com.dorvinia.cylavik.commonbusiness.R

import app.manager.ActivityStack
import helpers.StatusBarHelper
import analytics.ClickAnalytics

class HYFlutterActivity : HyFloatViewFlutterActivity() {

    /**
     * Null when no loading dialog is showing; set by showProgressDialog and cleared by
     * dismissProgressDialog.
     */
    var mProgressDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.enter(69985)
        super.onCreate(savedInstanceState)
        StatusBarHelper.setStatusBarColor(
            this,
            R.color.transparent
        )
        window.navigationBarColor = Color.WHITE
        ActivityStack.getInstance().push(this)
        MethodTracer.exit(69985)
    }

    override fun onPostResume() {
        MethodTracer.enter(69986)
        super.onPostResume()
        StatusBarHelper.refresh(this)
        MethodTracer.exit(69986)
    }

    override fun onDestroy() {
        MethodTracer.enter(69987)
        // Dismissed before destruction so the dialog does not outlive the activity window it
        // belongs to.
        dismissProgressDialog()
        super.onDestroy()
        ActivityStack.getInstance().pop(this)
        MethodTracer.exit(69987)
    }

    fun showProgressDialog(
        titleId: Int,
        message: String?,
        cancelable: Boolean,
        cancelListener: Runnable?
    ) {
        MethodTracer.enter(69988)
        // A dialog that is already showing is kept as it is, so a second call's title, message and
        // listener are ignored.
        if (mProgressDialog == null) {
            mProgressDialog =
                CommonDialog.createLoadingDialogDefaultWidth(this, titleId, message, cancelable, cancelListener)
            mProgressDialog?.show()
        }
        MethodTracer.exit(69988)
    }

    fun dismissProgressDialog() {
        MethodTracer.enter(69989)
        mProgressDialog?.let { dialog ->
            dialog.dismiss()
            // Cleared so that the next showProgressDialog builds a new dialog.
            mProgressDialog = null
        }
        MethodTracer.exit(69989)
    }

    override fun onBackPressed() {
        MethodTracer.enter(69990)
        super.onBackPressed()
        ClickAnalytics.recordBackPress()
        MethodTracer.exit(69990)
    }
}
