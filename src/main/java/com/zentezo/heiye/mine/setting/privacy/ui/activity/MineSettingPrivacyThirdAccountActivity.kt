/*
 * Shows a list of third-party accounts and lets the user open a bind or unbind flow for one
 * platform. The lazily created view model is shared by every method, and its
 * mThirdPartyAccountLiveData feeds the observer set up in initData. That observer stores the
 * bound-phone info and replaces the adapter's rows. Item clicks read the stored info, so no bind
 * screen opens until a first result has arrived. binding and adapter are lateinit, so bindingView
 * must run before initView, and initView must run before the observer delivers data.
 */
package com.zentezo.heiye.mine.setting.privacy.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.bean.MineUserBindPhoneInfo
import com.zentezo.heiye.mine.databinding.MineSettingPrivacyThirdAccountActivityBinding
import com.zentezo.heiye.mine.setting.privacy.lanvoTix.MineSettingPrivacyLanvoTixService
import com.zentezo.heiye.mine.setting.privacy.mvvm.viewModel.MineSettingPrivacyViewModel
import com.zentezo.heiye.mine.setting.privacy.network.model.MineSettingPrivacyThirdAccountBindBizModel
import com.zentezo.heiye.mine.setting.privacy.network.model.MineSettingPrivacyThirdAccountBizModel
import com.zentezo.heiye.mine.setting.privacy.ui.adapter.itemProvider.MineSettingPrivacyThirdAccountItemProvider
import com.zentezo.hy.basic.ext.getString as getResString
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseActivity
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlin.Lazy

/**
 * 第三方账号信息页面 @MineSettingPrivacyThirdAccountActivity
 */
class MineSettingPrivacyThirdAccountActivity : VmV2BaseActivity<MineSettingPrivacyViewModel>() {

    private lateinit var binding: MineSettingPrivacyThirdAccountActivityBinding
    /**
     * Resolves the activity-scoped view model only on first access, so it is created after the
     * activity exists rather than while it is being constructed.
     */
    private val viewModelLazy: Lazy<MineSettingPrivacyViewModel> = lazy {
        ViewModelProviders.of(this).get(MineSettingPrivacyViewModel::class.java)
    }
    private val privacyViewModel by viewModelLazy
    /**
     * Stays null until the first LiveData result arrives; while it is null, item clicks are still
     * reported but open nothing.
     */
    private var bindPhoneInfo: MineUserBindPhoneInfo? = null
    private lateinit var adapter: LzMultipleItemAdapter<MineSettingPrivacyThirdAccountBizModel>

    companion object {
        fun start(context: Context?) {
            MethodTracer.i(28461);
            context?.let {
                val intent = Intent(it, MineSettingPrivacyThirdAccountActivity::class.java)
                // A non-activity context has no task to place the new screen in, so NEW_TASK is
                // set for these two cases; a null context starts nothing.
                if (it is Application || it is Service) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                it.startActivity(intent)
            }
            MethodTracer.o(28461);
        }
    }

    private fun fetchThirdAccounts() {
        MethodTracer.i(28479);
        privacyViewModel.fetchThirdPartyAccountList()
        MethodTracer.o(28479);
    }

    private fun bindBackListener() {
        MethodTracer.i(28478);
        // Click tracing starts before finish() and is reported after it, so the trace wraps the
        // back action.
        binding.header.setLeftButtonOnClickListener { view: View ->
            MethodTracer.i(28481);
            CobraClickReport.startTrace(view)
            finish()
            CobraClickReport.reportSafely(0)
            MethodTracer.o(28481);
        }
        MethodTracer.o(28478);
    }

    private fun setupRefresh() {
        MethodTracer.i(28477);
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(this))
        // Pull-to-refresh is disabled, so this listener is not triggered by a pull gesture;
        // reloads come from onResume instead.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnRefreshListener { _: RefreshLayout ->
            MethodTracer.i(28480);
            privacyViewModel.fetchThirdPartyAccountList()
            MethodTracer.o(28480);
        }
        MethodTracer.o(28477);
    }

    private fun initView() {
        MethodTracer.i(28476);
        binding.header.setCenterTitle(getResString(R.string.mine_setting_privacy_third_account))
        setupRefresh()
        adapter = LzMultipleItemAdapter(
            binding.accountList,
            MineSettingPrivacyThirdAccountItemProvider { thirdPlatformType: Int, unBind: Boolean ->
                MethodTracer.i(28462);
                MineSettingPrivacyLanvoTixService.get().reportThirdAccountMenuAppClick(thirdPlatformType)
                // The bind flow opens only when the selected platform's app is installed, while
                // the report on the previous line is sent either way.
                if (privacyViewModel.isThirdPlatformInstall(this, thirdPlatformType)) {
                    // Passes the phone area code and number, the platform type, and the unBind
                    // flag supplied by the clicked item.
                    bindPhoneInfo?.let { bPInfo ->
                        ModuleServiceUtil.LoginService.loginModuleService.startThirdAccountBindActivity(
                            this,
                            bPInfo.areaCode,
                            bPInfo.userBindPhone,
                            thirdPlatformType,
                            unBind
                        )
                    }
                }
                MethodTracer.o(28462);
            }
        )
        binding.accountList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.accountList.adapter = adapter
        MethodTracer.o(28476);
    }

    /**
     * initView creates the adapter and its click handler, then the back listener is bound, and
     * only then is the first fetch started.
     */
    override fun initView2() {
        MethodTracer.i(28473);
        initView()
        bindBackListener()
        fetchThirdAccounts()
        MethodTracer.o(28473);
    }

    override fun initData() {
        MethodTracer.i(28475);
        // Each emission overwrites bindPhoneInfo and replaces every row, so a later fetch fully
        // replaces an earlier one.
        privacyViewModel.mThirdPartyAccountLiveData.observe(this) { thirdAccountData: MineSettingPrivacyThirdAccountBindBizModel ->
            MethodTracer.i(28464);
            bindPhoneInfo = thirdAccountData.bindPhoneInfo
            adapter.setNewData(thirdAccountData.thirdAccountBizModelList)
            MethodTracer.o(28464);
        }
        MethodTracer.o(28475);
    }

    override val bindingView: View get() {
        MethodTracer.i(28471);
        // Inflates a new binding and reassigns the lateinit field on each read, so this getter
        // must be read before any method that touches binding.
        binding = MineSettingPrivacyThirdAccountActivityBinding.inflate(LayoutInflater.from(this))
        var layout = binding.root
        MethodTracer.o(28471);
        return layout
    }

    /**
     * Returns the same lazily created instance that privacyViewModel holds.
     */
    override val viewModel: MineSettingPrivacyViewModel get() {
        MethodTracer.i(28482);
        var viewModel1 = privacyViewModel
        MethodTracer.o(28482);
        return viewModel1
    }

    override fun onResume() {
        MethodTracer.i(28474);
        super.onResume()
        // Reloads the list on every return to this screen, so changes made in the bind activity
        // show up when it finishes; on first start, this fetch follows the one in initView2.
        privacyViewModel.fetchThirdPartyAccountList()
        MethodTracer.o(28474);
    }
}
