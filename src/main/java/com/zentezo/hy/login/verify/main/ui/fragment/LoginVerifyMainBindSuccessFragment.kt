/*
 * Shows a bind-success screen whose description, button label and arrow icon depend on whether a
 * session user is logged in, and whose next button closes the hosting activity. The class
 * overrides the base fragment's hooks to supply the binding and the view model, wire the click
 * handler and fill in the text. The login state is read only when updateUi runs, so the screen
 * shows the state at that moment.
 */
package com.zentezo.hy.login.verify.main.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProviders
import app.session.SessionUserChecker
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.getString as getAnyString
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.common.base.CommonBaseViewModelFragment
import com.zentezo.hy.login.verify.main.mvvm.viewModel.LoginVerifyMainViewModel
import com.zalnera.login.R
import com.zalnera.login.databinding.LoginVerifyMainFragmentBindSuccessBinding

class LoginVerifyMainBindSuccessFragment : CommonBaseViewModelFragment<LoginVerifyMainFragmentBindSuccessBinding, LoginVerifyMainViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance(): LoginVerifyMainBindSuccessFragment {
            MethodTracer.i(24842)
            // Creates the fragment through Class.newInstance and attaches an empty Bundle, so
            // arguments is non-null; the trace exit is recorded inside apply just before
            // returning.
            LoginVerifyMainBindSuccessFragment::class.java.newInstance().apply {
                arguments = Bundle()
                MethodTracer.o(24842)
                return this
            }
        }
    }

    override fun isBackCallbackEnabled(): Boolean = true
    override fun initViews() {
        MethodTracer.i(24848)
        mBinding.run {
            btnNext.limitClick {
                // If the fragment is detached, activity is null and the tap does nothing.
                activity?.finish()
            }
        }
        MethodTracer.o(24848)
    }

    fun initExtras() {}

    fun updateUi() {
        MethodTracer.i(24849)
        mBinding.run {

            // Logged in uses desc1, the know label and a hidden arrow; logged out uses desc, the
            // go-login label and a visible arrow.
            tvBindSuccessDesc.text = if (SessionUserChecker.isSessionLoggedIn()) {
                R.string.login_verify_main_bind_success_desc1.getAnyString()
            } else {
                R.string.login_verify_main_bind_success_desc.getAnyString()
            }

            tvNext.text = if (SessionUserChecker.isSessionLoggedIn()) {
                R.string.login_verify_main_know.getAnyString()
            } else {
                R.string.login_verify_main_go_login.getAnyString()
            }
            imgGoNext.visibility = if (SessionUserChecker.isSessionLoggedIn()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        MethodTracer.o(24849)
    }

    override fun initData3() {
        MethodTracer.i(24847)
        // updateUi runs before initExtras, which is empty.
        updateUi()
        initExtras()
        MethodTracer.o(24847)
    }

    override fun createViewModel(): LoginVerifyMainViewModel {
        MethodTracer.i(24846)
        // ViewModelProviders.of(this) scopes the view model to this fragment.
        ViewModelProviders.of(this)[LoginVerifyMainViewModel::class.java].apply {
            MethodTracer.o(24846)
            return this
        }
    }

    override fun createBinding(): LoginVerifyMainFragmentBindSuccessBinding {
        MethodTracer.i(24845)
        // Inflates without a parent view, using the fragment's context.
        LoginVerifyMainFragmentBindSuccessBinding.inflate(LayoutInflater.from(context)).apply {
            MethodTracer.o(24845)
            return this
        }
    }
}
