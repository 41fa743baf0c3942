/*
 * Hosts a phone-number input fragment on its own screen. The start helper builds the launching
 * Intent, and initView places the fragment into flWrapContainer of the binding that inflateBinding
 * supplies to the base class, next to the activity-scoped view model from viewModelCreate.
 */
package com.zentezo.hy.login.verify.main.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProviders
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.common.base.CommonBaseViewModelActivity
import com.zentezo.hy.login.verify.main.mvvm.viewModel.LoginVerifyMainViewModel
import com.zentezo.hy.login.verify.main.ui.fragment.LoginVerifyMainPhoneInputFragment
import com.zalnera.login.R
import com.zalnera.login.databinding.LoginVerifyMainActivityFindAccountRootBinding

/**
 * desc   :   查找账号界面
 */
class LoginVerifyMainFindAccountActivity : CommonBaseViewModelActivity<LoginVerifyMainActivityFindAccountRootBinding, LoginVerifyMainViewModel>() {
    companion object {
        /**
         * 进入改界面
         */
        fun start(context: Context?) {
            // A null context makes the call a silent no-op: no error and no screen.
            if (context == null) return
            Intent(context, LoginVerifyMainFindAccountActivity::class.java).apply {
                // Application and Service contexts have no task of their own, and Android requires
                // FLAG_ACTIVITY_NEW_TASK to start an activity from them; an Activity caller keeps
                // the default flags.
                if (context is Application || context is Service)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(this)
            }
        }
    }

    override fun initData() {
        StatusBarUtils.setupStatusBar(window)
        initListener()
    }

    /**
     * The fragment is added with the fixed arguments 0L and 1, so flWrapContainer must exist in
     * the inflated layout.
     */
    override fun initView() {
        //填写手机号
        supportFragmentManager.beginTransaction()
                .add(R.id.flWrapContainer, LoginVerifyMainPhoneInputFragment.newInstance(0L, 1))
                .commit()
    }

    private fun initListener() {
    }

    fun initData4() {
    }

    override fun inflateBinding(): LoginVerifyMainActivityFindAccountRootBinding {
        return LoginVerifyMainActivityFindAccountRootBinding.inflate(LayoutInflater.from(this))
    }

    override fun viewModelCreate(): LoginVerifyMainViewModel {
        // Scoped to this activity, so the same instance survives configuration changes.
        return ViewModelProviders.of(this).get(LoginVerifyMainViewModel::class.java)
    }
}
