/*
 * Shows a bottom dialog where the user types a room password before entering a live room, and
 * checks it through an activity-scoped view model. When the input box reports a finished code,
 * checkLockRoomPassword is called with liveId. Results come back through two LiveData observers
 * registered in onContentViewCreated. Result code 0 closes the dialog, removes the observers and
 * runs the success callback; other codes shake the input box, clear it and may show a toast.
 */
package com.zentezo.hy.common.ui.widget.dialog

import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zentezo.hy.basic.ui.dialogs.NewSimpleBottomDialog
import com.zentezo.hy.common.common.live.bean.LivePreEnterItem
import com.zentezo.hy.common.lockRoom.mvvm.viewModel.CommonLockRoomPreCheckViewModel
import com.zentezo.hy.common.ui.widget.PasswordInputBoxView
import com.zentezo.spider.toast.manager.showToast
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.lzlogan.Logz
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

//进入直播间前的密码检查
class LiveEnterLockRoomDialog(
    val activity: FragmentActivity,
    val liveId: Long,
    private val onVerificationSuccessfulCallback: (() -> Unit)? = null
) : NewSimpleBottomDialog(activity) {

    companion object {
        @JvmStatic
        fun show(
            activity: FragmentActivity,
            liveId: Long,
            callback: (() -> Unit)? = null
        ) {
            MethodTracer.enter(62581)
            LiveEnterLockRoomDialog(activity, liveId, callback).showWithMask()
            MethodTracer.exit(62581)
        }
    }

    /**
     * Held so onDestroy can cancel a shake; each failed attempt replaces it.
     */
    private var translateAnimation: TranslateAnimation? = null

    private val viewModel by lazy {
        MethodTracer.enter(86578)
        // Scoped to the activity, not the dialog, so this view model and its LiveData outlive the
        // dialog and are shared with anything else in that activity that asks for this class.
        return@lazy ViewModelProvider(activity).get(CommonLockRoomPreCheckViewModel::class.java)
            .also {
                MethodTracer.exit(86578)
            }
    }

    /**
     * 监听进房结果
     */
    private val enterObserver = Observer<LivePreEnterItem> { item ->
        MethodTracer.enter(79305)
        // Example: rCode 2 shakes the box and then toasts the password-error text; rCode 1 shakes
        // with an empty tip, so no toast follows.
        when (item.rCode) {
            0 -> {
                dismiss()
                removeObserver()
                onVerificationSuccessfulCallback?.invoke()
            }

            2 -> {
                showShakeAnimation(context.getString(R.string.common_lock_room_password_error))
            }

            else -> {
                showShakeAnimation()
            }
        }
        MethodTracer.exit(79305)
    }

    private val errorObserver = Observer<Boolean> {
        MethodTracer.enter(79306)
        // The Boolean value is ignored; any emission shows the network-failure toast.
        showToast(R.string.network_fail)
        MethodTracer.exit(79306)
    }


    override fun getLayoutId() = R.layout.common_enter_lock_room_dialog

    private fun initObserver() {
        MethodTracer.enter(79300)
        with(viewModel) {
            // The activity is the lifecycle owner, so these observers stay active after the dialog
            // closes unless they are removed. If the LiveData already holds a value, it is
            // delivered right away.
            checkLockLiveData.observe(activity, enterObserver)
            errorLiveData.observe(activity, errorObserver)
        }
        MethodTracer.exit(79300)
    }

    fun removeObserver() {
        MethodTracer.enter(79301)
        with(viewModel) {
            checkLockLiveData.removeObserver(enterObserver)
            errorLiveData.removeObserver(errorObserver)
        }
        MethodTracer.exit(79301)
    }

    override fun dismiss() {
        // A dialog closed by back or outside touch drops its observers too.
        removeObserver()
        super.dismiss()
    }

    override fun onDestroy() {
        MethodTracer.enter(79304)
        if (isShowing) {
            translateAnimation?.cancel()
        }
        super.onDestroy()
        MethodTracer.exit(79304)
    }

    override fun onContentViewCreated(contentView: View) {
        MethodTracer.enter(79299)
        // Asks for the keyboard to show as the dialog opens, so the password can be typed without
        // tapping the box first.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        initObserver()
        findViewById<PasswordInputBoxView>(R.id.pibInput).setOnCodeFinishListener(object : PasswordInputBoxView.OnCodeFinishListener {
            override fun onComplete(result: String) {
                MethodTracer.enter(59284)
                Logz
                    .tag("LiveEnterLockRoomDialog")
                    .d("result: code entered")
                // Only sends the request; the outcome arrives later through enterObserver or
                // errorObserver.
                viewModel.checkLockRoomPassword(liveId, result)
                MethodTracer.exit(59284)
            }
        })
        MethodTracer.exit(79299)
    }

    private fun showShakeAnimation(toastTip: String = "") {
        MethodTracer.enter(79302)
        translateAnimation = TranslateAnimation(
            0F,
            -DensityUtils.dpToPx(26).toFloat(),
            0F,
            0F
        ).apply {
            duration = 560
            repeatMode = Animation.INFINITE
            interpolator = CycleInterpolator(3f)
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    MethodTracer.enter(61391)
                    // Skips the follow-up once the activity is finishing, because the coroutine
                    // runs in the activity's lifecycleScope.
                    if (!activity.isFinishing) {
                        activity.lifecycleScope.launch {
                            MethodTracer.enter(32889)
                            // Over the 280 ms after the shake ends, the digits are cleared at 180
                            // ms and any toast appears 100 ms later.
                            delay(180)
                            findViewById<PasswordInputBoxView>(R.id.pibInput).clearInput()
                            delay(100)
                            // With the default empty tip, no toast is shown.
                            if (toastTip.isNotEmpty()) {
                                showToast(toastTip)
                            }
                            MethodTracer.exit(32889)
                        }
                    }
                    MethodTracer.exit(61391)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }
        findViewById<PasswordInputBoxView>(R.id.pibInput).startAnimation(translateAnimation)
        MethodTracer.exit(79302)
    }
}
