/*
 * Collects company details (company name, credit code and legal person name) plus a business
 * licence photo, then hands off to authorization. Each text change goes through one shared watcher
 * to impl, which decides whether Next is enabled. Tapping the licence area either asks for storage
 * permission (request code 101) or opens the photo dialog (request code 100); successful results
 * come back through onActivityResult to impl. Next passes impl the optional AuthInfo from the
 * launch intent. impl must be built in onCreate before the listeners are attached, because the
 * watcher and every click handler dereference it.
 */
package com.dorvinia.lizhi.miletro.views.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.dorvinia.lizhi.miletro.R
import com.dorvinia.lizhi.miletro.base.BaseActivity
import com.dorvinia.lizhi.miletro.bean.AuthInfo
import com.dorvinia.lizhi.miletro.databinding.ActivityLzsCompanyInfoBinding
import com.dorvinia.lizhi.miletro.utils.LZSDiaLogUtils
import com.dorvinia.lizhi.miletro.utils.StatusBarUtils
import com.dorvinia.lizhi.miletro.views.presenter.LZSCompanyInfoImpl

class LZSCompanyInfoActivity : BaseActivity() {

    /**
     * Inflated in onCreate; onDestroy also reads it, so it must not be touched before onCreate
     * runs.
     */
    private lateinit var viewBinding: ActivityLzsCompanyInfoBinding

    private lateinit var impl: LZSCompanyInfoImpl

    /**
     * One watcher instance is shared by all three inputs, so onDestroy can detach it from each
     * field by reference.
     */
    private val inputWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            impl.updateNextButtonState()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, authInfo: AuthInfo? = null) {
            val intent = Intent(context, LZSCompanyInfoActivity::class.java)
            authInfo?.let { intent.putExtra("auth_info", it) }
            context.startActivity(intent)
        }
    }

    private fun initView() {
        // The filter properties are inherited and not declared here; setFilters replaces any
        // filters set in the layout.
        viewBinding.etLegalpersonName.setFilters(arrayOf(chineseFilter))
        viewBinding.etCompanyName.setFilters(arrayOf(alphaNumFilter))
        // 营业执照拍摄要求提示
        viewBinding.clCompleted.tvContent.setText(R.string.miletro_business_license_complete)
        viewBinding.clClear.tvContent.setText(R.string.miletro_business_license_clear)
        viewBinding.clLight.tvContent.setText(R.string.miletro_business_license_light)
    }

    private fun setupListeners() {
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        viewBinding.etCompanyName.addTextChangedListener(inputWatcher)
        viewBinding.etCommonCreditCode.addTextChangedListener(inputWatcher)
        viewBinding.etLegalpersonName.addTextChangedListener(inputWatcher)

        viewBinding.businessLicenseLayout.setOnClickListener {
            hideSoftKeyboard()
            // Without the permission, the dialog opens from onRequestPermissionsResult once the
            // user grants every requested permission.
            if (!checkExtStoragePermission()) {
                reqExtStoragePermission()
            } else {
                // 100: 拍摄营业执照的请求码
                LZSDiaLogUtils.showTakePhotoDialog(
                    this,
                    100, null, "general"
                )
            }
        }
        viewBinding.btnNext.setOnClickListener {
            // This is read on each tap rather than cached, and is null when the screen was started
            // without AuthInfo.
            val authInfo: AuthInfo? = intent.getParcelableExtra("auth_info")
            if (authInfo != null) {
                impl.openAuthorize(authInfo)
            } else {
                impl.openAuthorize()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // 101: 存储权限的请求码
            101 -> {
                // Counts down one for each denial. For example, two results with one denied leave
                // 1 ≠ 2, so no dialog opens. An empty result array leaves 0 == 0, which still
                // opens the dialog.
                var permissionSize = grantResults.size
                for (result in grantResults) {
                    if (result == PackageManager.PERMISSION_DENIED) {
                        permissionSize -= 1
                    }
                }

                // 全部授权后再打开拍照弹窗
                if (permissionSize == grantResults.size) {
                    LZSDiaLogUtils.showTakePhotoDialog(
                        this,
                        100, null,
                        "general"
                    )
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped here, so impl only sees RESULT_OK for any
        // request code.
        if (resultCode == Activity.RESULT_OK) {
            impl.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColor(this, android.R.color.white)
        StatusBarUtils.setLightStatusBar(this)
        viewBinding = ActivityLzsCompanyInfoBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Created before initView and setupListeners so that the watcher and click handlers never
        // hit an uninitialised lateinit.
        impl = LZSCompanyInfoImpl(this, viewBinding)
        initView()
        setupListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The watchers are detached before impl.onDestroy, so no later text change can call into
        // an impl that has been torn down.
        viewBinding.etCompanyName.removeTextChangedListener(inputWatcher)
        viewBinding.etCommonCreditCode.removeTextChangedListener(inputWatcher)
        viewBinding.etLegalpersonName.removeTextChangedListener(inputWatcher)
        impl.onDestroy()
    }
}
