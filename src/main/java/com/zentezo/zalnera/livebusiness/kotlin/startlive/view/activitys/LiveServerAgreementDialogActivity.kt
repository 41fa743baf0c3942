/*
 * Shows a dialog-style screen that slides up from the bottom and asks the user to accept the
 * live-streaming service agreement. The agreement name appears as a tappable link inside the tip
 * text. Accepting records consent through LiveServerAgreementUtil and closes the screen.
 * Declining, by the exit button or the back key, closes it and posts a LiveAgreementEvent with
 * agreed set to false on the default EventBus. Views are looked up once in onCreate and then
 * wired, so the lateinit fields are assigned before any handler uses them.
 */
package com.zentezo.zalnera.livebusiness.kotlin.startlive.view.activitys

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import platform.app.common.live.startlive.events.agreement.LiveAgreementEvent
import com.zentezo.zalnera.livebusiness.kotlin.startlive.utils.LiveServerAgreementUtil
import com.zentezo.hy.basic.ext.onClick
import login.helper.AgreementSpanHelper
import com.dorvinia.cylavik.authentication.ui.widgets.Spanny
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.livebusiness.R
import app.common.AppContextHolder

import org.greenrobot.eventbus.EventBus

class LiveServerAgreementDialogActivity : BaseActivity() {

    private lateinit var mTip: TextView
    private lateinit var mTvKnow: TextView
    private lateinit var mTvNoAgreeExit: TextView

    override fun onCreate(bundle: Bundle?) {
        setContentView(R.layout.activity_live_server_agreement_dialog, false)
        super.onCreate(bundle)
        overridePendingTransition(R.anim.enter_bottomtotop, R.anim.no_anim)
        // findView has to run before bindView, because reading a lateinit field before it is
        // assigned throws UninitializedPropertyAccessException.
        findView()
        bindView()
    }

    private fun bindView() {
        StatusBarUtils.setupStatusBar(this)
        setupTip()
        mTvKnow.onClick {
            // Agreeing posts no event; only the stored consent changes before the screen closes.
            LiveServerAgreementUtil.markAgreed()
            finish()
        }
        mTvNoAgreeExit.onClick {
            finish()
            // The event is posted after finish is requested, so listeners learn of the refusal
            // while this screen is closing.
            EventBus.getDefault().post(LiveAgreementEvent().setAgreed(false))
        }
    }

    private fun findView() {
        mTip = findViewById(R.id.tip)
        mTvKnow = findViewById(R.id.tv_know)
        mTvNoAgreeExit = findViewById(R.id.tv_no_agree_exit)
    }

    private fun setupTip() {
        val prefix = resources.getString(R.string.live_server_agreement_prefix)
        val name = resources.getString(R.string.live_server_agreement_name)
        val suffix = resources.getString(R.string.live_server_agreement_suffix)
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, and the
        // agreement link would not respond.
        mTip.movementMethod = LinkMovementMethod.getInstance()
        mTip.text = Spanny().append(prefix)
                .a(name, AgreementClickableSpan(name))
                .append(suffix)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The refusal event follows the default back handling, matching what the exit button
        // posts.
        EventBus.getDefault().post(LiveAgreementEvent().setAgreed(false))
    }

    inner class AgreementClickableSpan(private val s: String?) : PPClickableSpan() {
        override fun onClick(widget: View) {
            // Opens the agreement page, passing the link text s together with the URL taken from
            // resources.
            AgreementSpanHelper.openWebPage(this@LiveServerAgreementDialogActivity,
                    s,
                    resources.getString(R.string.live_server_agreement_url))
        }

    }

    abstract inner class PPClickableSpan : ClickableSpan() {
        /**
         * Draws the link in the color_8858ff resource with no underline, keeping ClickableSpan's
         * other default paint settings.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(AppContextHolder.getContext(), R.color.color_8858ff)
            ds.isUnderlineText = false
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LiveServerAgreementDialogActivity::class.java))
        }
    }
}
