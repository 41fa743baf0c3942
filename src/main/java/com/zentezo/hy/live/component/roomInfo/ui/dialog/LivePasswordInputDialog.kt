/*
 * Shows a modal password prompt whose confirm button is enabled only while the input box reports a
 * valid code. Confirming passes the entered result to onConfirmCallback and then dismisses. The
 * dialog observes its host BaseActivity's lifecycle, so the host's ON_DESTROY closes it. Its
 * dismiss listener removes that observer and then fires onDismissCallback. The companion show
 * registers the observer and refuses any context that is not a live BaseActivity, so calling it
 * there shows nothing.
 */
package com.zentezo.hy.live.component.roomInfo.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.common.ui.widget.PasswordInputBoxView
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LivePasswordInputDialogBinding

class LivePasswordInputDialog(
    context: Context,
    private val title: String = "",
    private val onConfirmCallback: ((password: String) -> Unit)? = null,
    private val onDismissCallback: (() -> Unit)? = null
) : Dialog(context, R.style.CommonDialog), LifecycleObserver {

    private lateinit var mBinding: LivePasswordInputDialogBinding

    /**
     * This is null when the context is not a BaseActivity, and the observer removals below then do
     * nothing.
     */
    private val hostLifecycle = (context as? BaseActivity)?.lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = LivePasswordInputDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(mBinding.root)
        initViews()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // dismiss is wrapped so that a failure while the host is being destroyed does not
        // propagate. The dismiss listener also removes the observer, so the removal below may be a
        // repeat.
        if (isShowing) {
            runCatching { dismiss() }
        }
        hostLifecycle?.removeObserver(this)
    }

    private fun initViews() {
        setCanceledOnTouchOutside(false)
        // 软键盘：始终显示
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        mBinding.titleView.text = title
        mBinding.cancelView.setOnClickListener {
            dismiss()
        }
        mBinding.confirmView.setOnClickListener {
            // The callback runs before dismiss, so onConfirmCallback always fires before
            // onDismissCallback.
            onConfirmCallback?.invoke(mBinding.passwordInput.result)
            dismiss()
        }
        mBinding.passwordInput.setOnCodeValidListener(object : PasswordInputBoxView.OnCodeValidListener {
            override fun isValid(valid: Boolean) {
                mBinding.confirmView.isEnabled = valid
            }
        })
        // This fires on every dismissal path (cancel, confirm and host destruction), so it is the
        // one place that unregisters the observer on a normal close.
        setOnDismissListener {
            hostLifecycle?.removeObserver(this@LivePasswordInputDialog)
            onDismissCallback?.invoke()
        }
    }

    companion object {
        @JvmStatic
        fun show(
            context: Context,
            title: String = "",
            onConfirmCallback: ((password: String) -> Unit)? = null,
            onDismissCallback: (() -> Unit)? = null
        ) {
            // baseActivity支持在关闭之时自动dismiss
            if (context !is BaseActivity || context.isFinishing || context.isDestroyed) {
                return
            }
            LivePasswordInputDialog(
                context,
                title,
                onConfirmCallback,
                onDismissCallback
            ).apply {
                // The observer is registered before show, so destroying the host afterwards always
                // reaches onDestroy.
                context.lifecycle.addObserver(this)
                show()
            }
        }
    }
}
