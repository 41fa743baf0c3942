/*
 * Hosts a phone-input fragment fed with an area code, phone number, auth flag and the current
 * session user id. start packs the first three into Intent extras under the companion keys,
 * getBundleData copies them back into fields, and initView passes the fields to the fragment
 * inside flWrapContainer. The user id is not carried in the Intent but read from the session when
 * the view is built.
 */
package com.zentezo.hy.login.verify.main.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProviders
import app.session.SessionUserChecker
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.common.base.CommonBaseViewModelActivity
import com.zentezo.hy.login.verify.main.mvvm.viewModel.LoginVerifyMainViewModel
import com.zentezo.hy.login.verify.main.network.model.LoginVerifyMainBindPhoneInfo
import com.zentezo.hy.login.verify.main.ui.fragment.LoginVerifyMainPhoneInputFragment
import com.zalnera.login.R
import com.zalnera.login.databinding.LoginVerifyMainActivityPhoneChangeBindRootBinding

/**
 * desc   :   手机号登录更换绑定Activity
 */
class LoginVerifyMainPhoneLoginChangeBindActivity : CommonBaseViewModelActivity<LoginVerifyMainActivityPhoneChangeBindRootBinding, LoginVerifyMainViewModel>() {
    companion object {
        const val KEY_AREA_CODE = "KEY_AREA_CODE"
        const val KEY_PHONE_NUMBER = "KEY_PHONE_NUMBER"
        const val KEY_IS_AUTH = "KEY_IS_AUTH"

        /**
         * 进入改界面
         */
        fun start(
            context: Context,
            areaCode: Int,
            phoneNumber: Long,
            isAuth: Boolean
        ) {
            // The same keys are read back in getBundleData, so renaming a key on one side alone
            // breaks the round trip and the field silently falls back to its default.
            context.startActivity(Intent(context, LoginVerifyMainPhoneLoginChangeBindActivity::class.java).apply {
                if (context is Application || context is Service)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra(KEY_AREA_CODE, areaCode)
                putExtra(KEY_PHONE_NUMBER, phoneNumber)
                putExtra(KEY_IS_AUTH, isAuth)
            })
        }
    }

    @JvmField
    var areaCode: Int = 0//国家码
    @JvmField
    var phoneNumber: Long = 0//手机号
    @JvmField
    var isAuth: Boolean = false//是否经过验证核对验证码

    override fun getBundleData(isRestore: Boolean?, bundle: Bundle?) {
        super.getBundleData(isRestore, bundle)
        // A null bundle skips the block and leaves all three defaults; a missing key also yields
        // 0, 0L or false. Example: extras holding only KEY_AREA_CODE = 86 give areaCode 86,
        // phoneNumber 0 and isAuth false.
        bundle?.apply {
            areaCode = getInt(KEY_AREA_CODE)
            phoneNumber = getLong(KEY_PHONE_NUMBER)
            isAuth = getBoolean(KEY_IS_AUTH)
        }
    }

    override fun initData() {
        StatusBarUtils.setupStatusBar(window)
        initListener()
    }

    override fun initView() {
        // Depends on getBundleData having filled the fields first, otherwise the fragment receives
        // 0, 0 and false; the trailing 2 is passed as it stands.
        supportFragmentManager.beginTransaction()
            .add(R.id.flWrapContainer, LoginVerifyMainPhoneInputFragment.newInstance(LoginVerifyMainBindPhoneInfo(areaCode, phoneNumber), SessionUserChecker.currentUserId(), isAuth, 2))
            .commit()
    }

    private fun initListener() {
    }

    fun initData4() {
    }

    override fun inflateBinding(): LoginVerifyMainActivityPhoneChangeBindRootBinding {
        return LoginVerifyMainActivityPhoneChangeBindRootBinding.inflate(LayoutInflater.from(this))
    }

    override fun viewModelCreate(): LoginVerifyMainViewModel {
        // Scoped to this activity, so one instance lives across configuration changes.
        return ViewModelProviders.of(this).get(LoginVerifyMainViewModel::class.java)
    }
}
