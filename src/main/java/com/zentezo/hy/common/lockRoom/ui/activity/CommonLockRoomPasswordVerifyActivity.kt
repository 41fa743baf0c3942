/*
 * Shows a password entry screen for a locked live room and reports the outcome to the rest of the
 * app through event bus posts. A caller opens it with startActivity and a live id, which travels
 * in the intent extras, is read back in getBundleData and is saved again in onSaveInstanceState.
 * When the input box reports a complete code, the view model checks it against that id, and the
 * results come back through two LiveData observers registered in initData. A result code of 0
 * posts a success event, drops the observers and closes the screen; other codes shake and clear
 * the input, and tapping the root view posts a cancel event and closes.
 */
package com.zentezo.hy.common.lockRoom.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.common.base.CommonBaseViewModelActivity
import com.zentezo.hy.common.common.live.bean.LivePreEnterItem
import com.zentezo.hy.common.lockRoom.mvvm.viewModel.CommonLockRoomPreCheckViewModel
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.common.ui.widget.PasswordInputBoxView
import com.zentezo.spider.page.ext.isNext
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.commonbusiness.databinding.CommonLockRoomActivityPasswordVerifyBinding
import com.dorvinia.cylavik.lzlogan.Logz
import app.event.PasswordVerifyCancelEvent
import app.event.PasswordVerifySuccessEvent
import app.event2.EventBusHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 口令校验Activity
 */
class CommonLockRoomPasswordVerifyActivity :
    CommonBaseViewModelActivity<CommonLockRoomActivityPasswordVerifyBinding, CommonLockRoomPreCheckViewModel>() {

    companion object {
        fun startActivity(context: Context?, liveId: Long) {
            context?.run {
                val intent = Intent(this, CommonLockRoomPasswordVerifyActivity::class.java)
                // Application and Service contexts have no task of their own, so Android needs
                // FLAG_ACTIVITY_NEW_TASK to start an activity from them; a null context starts
                // nothing.
                if (this is Application || this is Service) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                intent.putExtra("KEY_LIVE_ID", liveId)
                startActivity(intent)
            }
        }

        /**
         * Code 2 shows the password error text as a toast after the shake; any other nonzero code
         * shakes and clears with no toast, because the tip defaults to an empty string.
         */
        private fun onCheckLockResult(activity: CommonLockRoomPasswordVerifyActivity, item: LivePreEnterItem) {
            when (item.rCode) {
                // password accepted
                0 -> {
                    EventBusHelper.post6(PasswordVerifySuccessEvent(activity.liveId))
                    // Removing the observers before finish keeps any later value from the view
                    // model from reaching this handler again while the screen closes.
                    activity.removeLockObservers()
                    activity.finish()
                }
                // wrong password
                2 -> {
                    activity.showShakeAnimation(
                        getString(
                            R.string.common_lock_room_password_error
                        )
                    )
                }
                else -> {
                    activity.showShakeAnimation()
                }
            }
        }

        /**
         * The Boolean payload is ignored, so every error emission shows the same network failure
         * toast.
         */
        private fun onNetworkError(result: Boolean) {
            toastShort(R.string.network_fail)
        }

        private fun onCloseClick(activity: CommonLockRoomPasswordVerifyActivity, view: View) {
            EventBus.getDefault().post(PasswordVerifyCancelEvent(activity.liveId))
            activity.finish()
        }
    }

    private var shakeAnimation: TranslateAnimation? = null
    private var liveId: Long = 0

    /**
     * Kept as fields so removeLockObservers passes the same instances that initData registered;
     * removeObserver matches by instance, so a fresh lambda would remove nothing.
     */
    private val checkLockObserver = Observer<LivePreEnterItem> { onCheckLockResult(this, it) }
    private val errorObserver = Observer<Boolean> { onNetworkError(it) }

    override fun viewModelCreate(): BaseV2ViewModel {
        return obtainViewModel()
    }

    override fun inflateBinding(): CommonLockRoomActivityPasswordVerifyBinding {
        return createBinding()
    }

    fun createBinding(): CommonLockRoomActivityPasswordVerifyBinding {
        return CommonLockRoomActivityPasswordVerifyBinding.inflate(layoutInflater)
    }

    override fun initView() {
        StatusBarUtils.setWindowTransparentStatusBar(window)
        // The root view fills the screen, so a tap anywhere that is not taken by a child view
        // counts as cancelling.
        mBinding.root.setOnClickListener { View ->
            onCloseClick(this, View)
        }
        mBinding.pibInput.setOnCodeFinishListener(object : PasswordInputBoxView.OnCodeFinishListener {
            override fun onComplete(result: String) {
                Logz.tag("LiveEnterLockRoomDialog").d("result received")
                // liveId is the value read in getBundleData, and it is 0 if the extra was absent.
                mViewModel.checkLockRoomPassword(liveId, result)
            }
        })
    }

    private fun removeLockObservers() {
        mViewModel.checkLockLiveData.removeObserver(checkLockObserver)
        mViewModel.errorLiveData.removeObserver(errorObserver)
    }

    fun showShakeAnimation(toastTip: String = "") {
        // Each call builds a new animation that moves the input box horizontally between its place
        // and 26dp to the left; the field keeps only the latest one.
        shakeAnimation = TranslateAnimation(
            0F,
            (-26.dp).toFloat(),
            0F, 0F
        )
        shakeAnimation?.duration = 560
        shakeAnimation?.repeatMode = TranslateAnimation.INFINITE
        // With a 560 ms duration, three cycles give three swings of about 187 ms each, and a sine
        // cycle ends at its start, so the box comes to rest where it began.
        shakeAnimation?.interpolator = CycleInterpolator(3f)
        shakeAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                if (isNext()) {
                    // lifecycleScope cancels this coroutine if the activity is destroyed during
                    // the delays; the input clears about 180 ms after the shake ends and the toast
                    // follows at about 280 ms.
                    lifecycleScope.launch {
                        delay(180)
                        mBinding.pibInput.clearInput()
                        delay(100)
                        if (toastTip.isNotEmpty()) toastShort(toastTip)
                    }
                }
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
        mBinding.pibInput.startAnimation(shakeAnimation)
    }

    override fun initData() {
        // Bound to this activity's lifecycle, the observers deliver only while it is started and
        // are removed on destroy.
        mViewModel.checkLockLiveData.observe(this, checkLockObserver)
        mViewModel.errorLiveData.observe(this, errorObserver)
    }

    fun obtainViewModel(): CommonLockRoomPreCheckViewModel {
        // Scoped to this activity, the view model survives configuration changes, so a check in
        // flight still reports to the recreated screen.
        return ViewModelProviders.of(this).get(CommonLockRoomPreCheckViewModel::class.java)
    }

    /**
     * 生命周期：获取传递的数据
     */
    override fun getBundleData(isRestore: Boolean?, bundle: Bundle?) {
        super.getBundleData(isRestore, bundle)
        bundle?.run {
            // getLong returns 0 when the key is missing.
            liveId = getLong("KEY_LIVE_ID")
        }
    }

    /**
     * 页面销毁前保存数据
     * @param outState Bundle
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the same key as the intent extra, so getBundleData reads it the same way
        // from restored state.
        outState.putLong("KEY_LIVE_ID", liveId)
    }

    override fun finish() {
        super.finish()
        // Uses the dialog exit animation for this screen, and 0 means no animation for the screen
        // underneath.
        overridePendingTransition(0, R.anim.spider_ui_center_dialog_exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the dialog enter animation replaces the default open
        // transition.
        overridePendingTransition(R.anim.spider_ui_center_dialog_enter, 0)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        shakeAnimation?.cancel()
        super.onDestroy()
    }
}
