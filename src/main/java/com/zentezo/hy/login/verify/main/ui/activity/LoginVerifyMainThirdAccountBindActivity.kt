/*
 * Hosts a code-verification fragment fed with an area code, phone number, account type and bind
 * flag. start writes these four values as Intent extras under the companion keys, getBundleData
 * restores them into fields, and initView builds the fragment from them inside flWrapContainer.
 * inflateBinding and viewModelCreate supply the layout binding and the activity-scoped view model
 * to the base class.
 */
package com.zentezo.hy.login.verify.main.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProviders
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.common.base.CommonBaseViewModelActivity
import com.zentezo.hy.login.verify.main.mvvm.viewModel.LoginVerifyMainViewModel
import com.zentezo.hy.login.verify.main.network.model.LoginVerifyMainBindPhoneInfo
import com.zentezo.hy.login.verify.main.ui.fragment.LoginVerifyMainCodeVerificationFragment
import com.zalnera.login.R
import com.zalnera.login.databinding.LoginVerifyMainActivityThirdAccountRootBinding

/**
 * desc   :   绑定验证第三方账户
 */
class LoginVerifyMainThirdAccountBindActivity : CommonBaseViewModelActivity<LoginVerifyMainActivityThirdAccountRootBinding, LoginVerifyMainViewModel>() {
    companion object {
        const val KEY_AREA_CODE = "KEY_AREA_CODE"
        const val KEY_PHONE_NUMBER = "KEY_PHONE_NUMBER"
        const val KEY_ACCOUNT_TYPE = "KEY_ACCOUNT_TYPE"
        const val KEY_IS_BIND = "KEY_IS_BIND"
        /**
         * 进入改界面
         */
        fun start(
            context: Context,
            areaCode: Int,
            phoneNumber: Long,
            type: Int,
            isBind: Boolean
        ) {
            // Application or Service callers get FLAG_ACTIVITY_NEW_TASK because they have no task
            // to launch into; the assignment replaces any flags on this fresh Intent rather than
            // adding to them.
            context.startActivity(Intent(context, LoginVerifyMainThirdAccountBindActivity::class.java).apply {
                if (context is Application || context is Service)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra(KEY_AREA_CODE, areaCode)
                putExtra(KEY_PHONE_NUMBER, phoneNumber)
                putExtra(KEY_ACCOUNT_TYPE, type)
                putExtra(KEY_IS_BIND, isBind)
            })
        }
    }

    @JvmField
    var areaCode: Int = 0//国家码
    @JvmField
    var phoneNumber: Long = 0//手机号
    @JvmField
    var accountType: Int = 0//第三方账户类型
    @JvmField
    var isBind: Boolean = false//是否绑定

    override fun getBundleData(isRestore: Boolean?, bundle: Bundle?) {
        super.getBundleData(isRestore, bundle)
        bundle?.apply {
            // The explicit 0 defaults match what getInt and getLong return for a missing key, so
            // all four reads behave alike: absent extras give 0, 0L, 0 and false. A null bundle
            // skips the block and keeps the field defaults.
            areaCode = getInt(KEY_AREA_CODE, 0)
            phoneNumber = getLong(KEY_PHONE_NUMBER, 0)
            accountType = getInt(KEY_ACCOUNT_TYPE)
            isBind = getBoolean(KEY_IS_BIND)
        }
    }

    override fun initData() {
        // Only sets up the status bar; there is no listener step on this screen.
        StatusBarUtils.setupStatusBar(window)
    }

    override fun initView() {
        // The area code and phone number are wrapped into LoginVerifyMainBindPhoneInfo, while
        // accountType, isBind and the constant 1 pass straight through. Values given to start
        // therefore reach the fragment unchanged, provided getBundleData has run first.
        supportFragmentManager.beginTransaction()
            .add(R.id.flWrapContainer, LoginVerifyMainCodeVerificationFragment.newInstance(LoginVerifyMainBindPhoneInfo(areaCode, phoneNumber), accountType, isBind, 1))
            .commit()
    }

    fun initData4() {
    }

    override fun inflateBinding(): LoginVerifyMainActivityThirdAccountRootBinding {
        return LoginVerifyMainActivityThirdAccountRootBinding.inflate(LayoutInflater.from(this))
    }

    override fun viewModelCreate(): LoginVerifyMainViewModel {
        // Same activity scope as the other screens, so the instance survives configuration
        // changes.
        return ViewModelProviders.of(this).get(LoginVerifyMainViewModel::class.java)
    }
}
