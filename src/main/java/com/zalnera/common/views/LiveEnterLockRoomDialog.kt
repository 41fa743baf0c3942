/*
 * Asks for the password of a locked live room in a bottom dialog. initView subscribes two
 * observers to a ViewModel scoped to the activity. When the password box reports a finished code,
 * the code and liveId are sent to checkLockRoomPassword. The result is handled by rCode: 0
 * dismisses the dialog and runs the success callback, 2 shakes the input and shows the
 * password-error toast, and any other code shakes without a toast. Because the observers are tied
 * to the activity's lifecycle, dismiss removes them by hand. The shake animation then clears the
 * input after it ends.
 */
package com.zalnera.common.views

import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zentezo.spider.toast.manager.showToast
import com.zalnera.base.widgets.NewSimpleBottomDialog
import com.zentezo.hy.common.common.live.bean.LivePreEnterItem
import com.zentezo.hy.common.lockRoom.mvvm.viewModel.CommonLockRoomPreCheckViewModel
import com.zentezo.hy.common.ui.widget.PasswordInputBoxView
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LiveEnterLockRoomDialog(
    activity: FragmentActivity,
    private val liveId: Long,
    private val onVerificationSuccessfulCallback: (() -> Unit)? = null
) : NewSimpleBottomDialog(activity) {

    private val activity: FragmentActivity = activity

    /**
     * Scoped to the activity, so this instance and its LiveData outlive the dialog and are shared
     * with anything else in the same activity. It is created on first access.
     */
    private val viewModel by lazy {
        ViewModelProvider(activity)[CommonLockRoomPreCheckViewModel::class.java]
    }

    private var shakeAnimation: TranslateAnimation? = null

    /**
     * Held as fields so that dismiss can remove these same instances.
     */
    private val enterResultObserver =
        Observer<LivePreEnterItem> { onEnterResult(this@LiveEnterLockRoomDialog, it) }

    private val networkErrorObserver = Observer<Boolean?> { showNetworkFailToast(it) }

    companion object {

        fun createAndShow(activity: FragmentActivity, liveId: Long, callback: (() -> Unit)? = null) {
            MethodTracer.d(91538)
            LiveEnterLockRoomDialog(activity, liveId, callback).showDialog()
            MethodTracer.e(91538)
        }

        /**
         * rCode 0 is success, 2 means the password was wrong, and any other value shakes the input
         * with no toast, because showShakeAnimation's tip defaults to "".
         */
        private fun onEnterResult(dialog: LiveEnterLockRoomDialog, result: LivePreEnterItem) {
            MethodTracer.d(88577)
            when (result.rCode) {
                0 -> {
                    dialog.dismiss()
                    dialog.onVerificationSuccessfulCallback?.invoke()
                }

                2 -> {
                    val msg = dialog.context
                        .getString(R.string.common_lock_room_password_error)
                    dialog.showShakeAnimation(msg)
                }

                else -> dialog.showShakeAnimation()
            }
            MethodTracer.e(88577)
        }

        /**
         * channelId is passed through as the liveId.
         */
        @JvmStatic
        fun show(
            activity: FragmentActivity,
            channelId: Long,
            callback: (() -> Unit)?
        ) {
            MethodTracer.d(88579)
            createAndShow(activity, channelId, callback)
            MethodTracer.e(88579)
        }

        /**
         * The Boolean is ignored. Any emission, whether true, false or null, shows the network
         * failure toast.
         */
        private fun showNetworkFailToast(value: Boolean?) {
            MethodTracer.d(88578)
            showToast(R.string.network_fail)
            MethodTracer.e(88578)
        }

        /**
         * Lets companion code reach the private lazy viewModel. The first call creates it.
         */
        private fun viewModelOf(dialog: LiveEnterLockRoomDialog): CommonLockRoomPreCheckViewModel {
            MethodTracer.d(88580)
            val viewModel = dialog.viewModel
            MethodTracer.e(88580)
            return viewModel
        }
    }

    fun getLiveId(): Long {
        return liveId
    }

    fun getActivity(): FragmentActivity {
        return activity
    }

    override fun getLayoutId(): Int {
        return R.layout.common_enter_lock_room_dialog
    }

    override fun onDestroy() {
        MethodTracer.d(88576)
        // The animation is cancelled only while the dialog is still showing.
        if (isShowing) {
            shakeAnimation?.cancel()
        }
        super.onDestroy()
        MethodTracer.e(88576)
    }

    override fun dismiss() {
        // onDestroy runs only at the activity's destroy, so a dismissed dialog drops its observers here.
        viewModel.checkLockLiveData.removeObserver(enterResultObserver)
        viewModel.errorLiveData.removeObserver(networkErrorObserver)
        super.dismiss()
    }

    override fun initView(view: View) {
        MethodTracer.d(88570)
        // Keep the soft keyboard shown for the password input
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        observeViewModel()
        findViewById<PasswordInputBoxView>(R.id.pibInput)
            .setOnCodeFinishListener(object : PasswordInputBoxView.OnCodeFinishListener {
                override fun onComplete(content: String) {
                    MethodTracer.d(89176)
                    Logz.tag("LiveEnterLockRoomDialog").d("result: code entered")
                    // Every completed code sends a check request. The reply arrives through
                    // checkLockLiveData to onEnterResult.
                    viewModelOf(this@LiveEnterLockRoomDialog).checkLockRoomPassword(liveId, content)
                    MethodTracer.e(89176)
                }
            })
        MethodTracer.e(88570)
    }

    private fun observeViewModel() {
        MethodTracer.d(88571)
        val viewModel = viewModelOf(this)
        // The activity is the lifecycle owner, so delivery continues until dismiss removes the
        // observer. Any value the LiveData already holds is delivered to this observer once the
        // activity is active.
        viewModel.checkLockLiveData.observe(activity,
            enterResultObserver)
        viewModel.errorLiveData
            .observe(activity, networkErrorObserver)
        MethodTracer.e(88571)
    }

    private fun showShakeAnimation(toastTip: String = "") {
        MethodTracer.d(88573)
        // Moves the box from x = 0 to -26dp and back. CycleInterpolator(3f) makes three swings
        // that end at the starting position.
        val anim = TranslateAnimation(
            0F,
            -DensityUtils.dpToPx(26).toFloat(),
            0F,
            0F
        )
        // 70 * 8 = 560 ms for the whole shake.
        anim.duration = 70 * 8L
        anim.repeatMode = Animation.INFINITE
        anim.interpolator = CycleInterpolator(3f)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                MethodTracer.d(52016)
                // Runs in the activity's lifecycleScope, so the delays survive a dismiss but are
                // cancelled when the activity is destroyed. The input is cleared 180 ms after the
                // shake, and the toast, if there is one, follows 100 ms later.
                if (!activity.isFinishing) {
                    activity.lifecycleScope.launch {
                        delay(180L)
                        findViewById<PasswordInputBoxView>(R.id.pibInput).clearInput()
                        delay(100L)
                        if (toastTip.isNotEmpty()) {
                            showToast(toastTip)
                        }
                    }
                }
                MethodTracer.e(52016)
            }

            override fun onAnimationStart(animation: Animation?) {

            }

        })
        // Stored so that onDestroy can cancel it.
        shakeAnimation = anim
        findViewById<PasswordInputBoxView>(R.id.pibInput).startAnimation(shakeAnimation)
        MethodTracer.e(88573)
    }
}
