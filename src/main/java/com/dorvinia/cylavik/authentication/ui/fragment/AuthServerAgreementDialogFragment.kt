/*
 * Shows a dialog that cannot be cancelled, asking the user to agree to the authentication service
 * terms, with the privacy-policy phrase as a tappable link. show() creates the fragment, stores
 * the disagree callback in a field and commits synchronously. onViewCreated builds the text and
 * wires both buttons, and each button records the choice in AuthPrefs. The width is applied in
 * onCreate and again in onStart, and onDestroy drops the callback.
 */
package com.dorvinia.cylavik.authentication.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.dorvinia.cylavik.authentication.R
import com.dorvinia.cylavik.authentication.ui.activity.AuthWebActivity
import com.dorvinia.cylavik.authentication.utils.AppContextHolder
import com.dorvinia.cylavik.authentication.utils.AuthPrefs
import od.DensityUtils2
import com.dorvinia.cylavik.lzlogan.Logz

/**
 * 认证服务同意协议弹窗
 */
class AuthServerAgreementDialogFragment : DialogFragment() {

    companion object {

        /**
         * 展示认证服务同意协议弹窗
         * @param fragmentManager 用于展示弹窗的FragmentManager
         * @param onDisagreeCallback 用户点击不同意时的回调
         */
        @JvmStatic
        fun show(fragmentManager: FragmentManager, onDisagreeCallback: (() -> Unit)?) {
            // showNow commits synchronously, so the dialog is added before show returns.
            AuthServerAgreementDialogFragment()
                .apply {
                    // The callback is set before showing, so it is in place before any button can
                    // be tapped.
                    setOnDisagreeCallback(onDisagreeCallback)
                }
                .showNow(fragmentManager, "AuthServerAgreementDialogFragment")
        }
    }

    private var disagreeCallback: (() -> Unit)? = null

    private fun setOnDisagreeCallback(callback: (() -> Unit)?) {
        this.disagreeCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.AuthenticationCommonDialog)
        // The dialog is normally not built yet here, so the ?. chain skips this and onStart
        // applies the width.
        updateDialogWidth()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.authentication_fragment_auth_server_agreement, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so the width takes effect here.
        updateDialogWidth()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAgreementText()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        requireView().findViewById<TextView>(R.id.tvAgree).setOnClickListener {
            // 同意
            AuthPrefs.setAgreedToAuthServer(true)
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tvDisagree).setOnClickListener {
            // 不同意
            dismiss()
            // The disagree path dismisses first, then stores false, then runs the callback.
            AuthPrefs.setAgreedToAuthServer(false)
            disagreeCallback?.invoke()
        }
    }

    private fun setupAgreementText() {
        // Back presses and outside taps cannot close it, so the user must tap agree or disagree.
        isCancelable = false
        // The label is also passed into the tip string, which lets indexOf find it below.
        val privacyPolicy = getString(R.string.authentication_server_agreement_privacy_policy, getString(R.string.app_name))
        var spanString: CharSequence = getString(R.string.authentication_server_agreement_tip, getString(R.string.app_name), getString(R.string.app_name), privacyPolicy)
        // For example, a 6-character label found at index 40 gives a span from 40 to 46, with the
        // end exclusive.
        val start = spanString.indexOf(privacyPolicy)
        val end = spanString.indexOf(privacyPolicy) + privacyPolicy.length
        requireView().findViewById<TextView>(R.id.tvTip).apply {
            // Without LinkMovementMethod, the ClickableSpan would never receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight stops a colored background from flashing on the tapped link.
            setHighlightColor(Color.TRANSPARENT)
            // If the context is null, the text is shown as plain text with no link.
            context?.let {
                spanString = SpannableString(spanString).apply {
                    setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                // An empty URL resource is treated as not configured, so an error
                                // is logged instead of opening the page.
                                getString(R.string.authentication_server_agreement_privacy_policy_url)
                                    .takeIf { it.isNotEmpty() }
                                    ?.let { url ->
                                        AuthWebActivity.start(it, "", url)
                                    }
                                    ?: run {
                                        Logz.tag("AuthServerAgreementDialogFragment").e("业务侧需要覆盖隐私政策key，配置隐私政策url！！！")
                                    }
                            }

                            // The link color comes from a resource and the default underline is
                            // removed.
                            override fun updateDrawState(ds: TextPaint) {
                                ds.color = ContextCompat.getColor(
                                    AppContextHolder.getContext(),
                                    R.color.authentication_color_fe5353
                                )
                                ds.isUnderlineText = false
                            }
                        },
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            text = spanString
        }
    }

    private fun updateDialogWidth() {
        // The width is DensityUtils2.dp(270f) and the height wraps the content; nothing happens
        // while the dialog is null.
        dialog?.window?.setLayout(DensityUtils2.dp(270f), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the caller's lambda so the fragment no longer holds it.
        disagreeCallback = null
    }
}
