/*
 * Hosts the screen where a phone number or account ID is entered, in one of three scenes taken
 * from its arguments: 1 finds an account by phone or ID, 2 confirms the already bound phone, which
 * is shown masked and read-only, and 3 binds a new phone. The factories store the arguments, and
 * onBundleReady copies them into fields. initData3 then configures the widgets for the scene,
 * reports the page view and wires the listeners. Button clicks ask LoginVerifyMainViewModel for a
 * check, and the observers set up in initViews react to its LiveData by showing the next fragment
 * in flWrapContainer or a failure dialog. The phoneNumber and areaCode getters re-read the views
 * on each call, so they reflect whatever is on screen at that moment, including after a phone/ID
 * toggle.
 */
package com.zentezo.hy.login.verify.main.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AlignmentSpan
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.viewbinding.ViewBinding
import com.zentezo.hy.basic.ext.desensitizePhone
import com.zentezo.hy.basic.ext.drawable
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getString as getResString
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.showKeyboard
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.basic.utils.ActivityUtils
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.common.base.CommonBaseViewModelFragment
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.login.phoneLogin.ui.widget.OnEditTextInputListener
import com.zentezo.hy.login.verify.main.lanvoTix.LoginVerifyMainLanvoTixService
import com.zentezo.hy.login.verify.main.mvvm.viewModel.LoginVerifyMainViewModel
import com.zentezo.hy.login.verify.main.network.model.LoginVerifyMainBindPhoneInfo
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil
import com.zentezo.spider.dialog.confirmDialog.util.SpiderDialogConfirmDialogBuilder
import com.zalnera.login.R
import com.zalnera.login.databinding.LoginVerifyMainFragmentPhoneInputBinding
import com.zalnera.login.mvp.ui.activitys.CountryCodeSelectActivity
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.ui.FontManager

/**
 * 手机号输入页：找回账号、原手机号验证、绑定新手机号
 */
class LoginVerifyMainPhoneInputFragment : CommonBaseViewModelFragment<LoginVerifyMainFragmentPhoneInputBinding, LoginVerifyMainViewModel>() {


    /**
     * Set only by the four-argument factory and stays null with the two-argument one. Scene 2
     * reads its areaCode and userBindPhone for display and for the code request, and the clickable
     * description forwards it as well.
     */
    private var bindPhoneInfo: LoginVerifyMainBindPhoneInfo? = null
    /**
     * With 0, no branch in initViews3 or the click handler matches. The screen stays unconfigured,
     * the button does nothing, no keyboard is shown, and back only closes this fragment.
     */
    private var pageScene = 0 //0:未设置 1.找回账号 2.原手机号验证 3.绑定新手机号
    /**
     * Decides which fragment the clickable description text opens: account auth when true,
     * recharge order otherwise.
     */
    private var isAuth = false
    /**
     * The -1 default is replaced in onBundleReady. Bundle.getLong yields 0, not -1, when the key
     * is missing.
     */
    private var userId = -1L
    /**
     * Milliseconds to wait before opening the keyboard in scenes 1 and 3, so the request runs
     * after the view is posted.
     */
    private var showKeyboardDelay = 200L //显示键盘延迟时间

    // 1.手机号 2.ID
    private var selectType = 1

    // 切换时暂存ID输入的内容
    private var idInputText = ""

    // 切换时暂存手机号输入的内容
    private var phoneInputText = ""

    /**
     * Both factories write keys that onBundleReady reads back by the same literal strings, so a
     * key changed in one place must change in the other.
     */
    companion object {

        @JvmStatic
        fun newInstance(phone: LoginVerifyMainBindPhoneInfo, userId: Long, isAuth: Boolean, pageScene: Int): LoginVerifyMainPhoneInputFragment {
            // Reflectively calls the no-argument constructor. Only the Bundle below carries state
            // into the instance.
            val fragment = LoginVerifyMainPhoneInputFragment::class.java.newInstance()
            val bundle = Bundle()
            bundle.putParcelable("KEY_PHONE_NUMBER", phone)
            bundle.putInt("KET_PAGE_SCENE", pageScene)
            bundle.putLong("KEY_USER_ID", userId)
            bundle.putBoolean("KEY_IS_AUTH", isAuth)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Omits the phone and auth keys, so after onBundleReady bindPhoneInfo is null and isAuth
         * is false.
         */
        @JvmStatic
        fun newInstance(userId: Long, pageScene: Int): LoginVerifyMainPhoneInputFragment {
            val fragment = LoginVerifyMainPhoneInputFragment::class.java.newInstance()
            val bundle = Bundle()
            bundle.putInt("KET_PAGE_SCENE", pageScene)
            bundle.putLong("KEY_USER_ID", userId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Inflated without a parent; createBinding returns this as the fragment's binding.
     */
    fun inflatePhoneInputBinding(): LoginVerifyMainFragmentPhoneInputBinding {
        return LoginVerifyMainFragmentPhoneInputBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Only the bind-new-phone scene (3) sends a view event; scenes 1 and 2 report nothing here.
     */
    fun reportPageView() {
        if (pageScene == 3) {
            LoginVerifyMainLanvoTixService.get().reportBindPhoneAppViewScreen()
        }
    }

    /**
     * Runs before the views are configured, because initViews3, initListener and onBackPressed all
     * branch on pageScene. A missing scene key falls back to 0.
     */
    override fun onBundleReady(isRestore: Boolean, bundle: Bundle) {
        super.onBundleReady(isRestore, bundle)
        bindPhoneInfo = bundle.getParcelable("KEY_PHONE_NUMBER")
        userId = bundle.getLong("KEY_USER_ID")
        pageScene = bundle.getInt("KET_PAGE_SCENE", 0)
        isAuth = bundle.getBoolean("KEY_IS_AUTH")
    }

    /**
     * Pushes the header below the status bar by setting its top margin to the bar height, then
     * sets titles, enabled state and input type per scene. Scenes 1 and 3 start with the button
     * disabled at alpha 0.3 until the text listener in initListener sees a positive number. Scene
     * 2 starts enabled because its number is fixed.
     */
    fun initViews3() {
        val params = mBinding.headView.layoutParams  as ConstraintLayout.LayoutParams
        params.topMargin = StatusBarUtils.getSystemStatusBarHeight(context)
        mBinding.headView.layoutParams = params
        mBinding.tvLoginAreaNum.typeface = FontManager.productSansBoldTypeface
        when (pageScene) {
            1 -> {
                // 忘记账号业务
                mBinding.tvPhoneTitle.text = getResString(R.string.login_verify_main_find_account_input_phone)
                mBinding.tvPhoneBindDesc.text = getResString(R.string.login_verify_main_find_account_input_phone_desc)
                mBinding.tvConfirm.text = getResString(R.string.login_verify_main_confirm)
                // 将手机号选中框置为可见
                mBinding.llIdSelect.setVisible()
                mBinding.tvLoginAreaNum.isEnabled = true
                mBinding.editLoginInputPhone.isEnabled = true
                mBinding.editLoginInputPhone.setSpacingEnabled(true)
                mBinding.editLoginInputPhone.setInputType(InputType.TYPE_CLASS_PHONE)
                mBinding.btnPhoneVerificationCode.alpha = 0.3f
                mBinding.btnPhoneVerificationCode.isEnabled = false
                mBinding.viewLine.setVisible()
            }

            2 -> {
                // 原手机号校验页面
                mBinding.tvPhoneTitle.text = getResString(R.string.login_verify_main_original_phone_verify)
                mBinding.tvConfirm.text = getResString(R.string.login_verify_main_get_code)
                mBinding.llIdSelect.setGone()
                mBinding.editLoginInputPhone.isEnabled = false
                mBinding.editLoginInputPhone.setSpacingEnabled(false)
                mBinding.editLoginInputPhone.setInputType(InputType.TYPE_CLASS_TEXT)
                // The field only displays the masked bound number, which is why spacing and phone
                // input type are switched off. The real number is taken from bindPhoneInfo on
                // click, not from this text.
                mBinding.editLoginInputPhone.setText(
                    bindPhoneInfo?.userBindPhone.toString().desensitizePhone()
                )
                mBinding.tvLoginAreaNum.isEnabled = false
                // Builds the area code label from a string resource with the stored code. The
                // field is disabled, and onCountryCodeClick also ignores taps in this scene.
                mBinding.tvLoginAreaNum.text = R.string.login_verify_main_area_code.string(bindPhoneInfo?.areaCode.toString())
                mBinding.btnPhoneVerificationCode.alpha = 1f
                mBinding.btnPhoneVerificationCode.isEnabled = true
                mBinding.viewLine.setGone()
                // Scene 2 sets its description only through this method; the other scenes use
                // plain strings.
                setupAgreementText()
            }

            3 -> {
                // 换绑新手机号
                mBinding.tvPhoneTitle.text = getResString(R.string.login_verify_main_bind_new_phone)
                mBinding.tvPhoneBindDesc.text = getResString(R.string.login_verify_main_bind_new_phone_desc)
                mBinding.tvConfirm.text = getResString(R.string.login_verify_main_get_code)
                mBinding.llIdSelect.setGone()
                mBinding.tvLoginAreaNum.isEnabled = true
                mBinding.editLoginInputPhone.isEnabled = true
                mBinding.editLoginInputPhone.setSpacingEnabled(true)
                mBinding.editLoginInputPhone.setInputType(InputType.TYPE_CLASS_PHONE)
                mBinding.btnPhoneVerificationCode.alpha = 0.3f
                mBinding.btnPhoneVerificationCode.isEnabled = false
                mBinding.viewLine.setVisible()
            }
        }
    }

    /**
     * 设置原手机号验证的说明文本（包含可点击的子字符串）
     */
    fun setupAgreementText() {
        // Builds the scene 2 description with the first occurrence of the sub-description made
        // tappable. For example, if the sub text starts at index 10 and is 6 characters long, the
        // span covers [10, 16).
        val fullText: String = getResString(R.string.login_verify_main_original_phone_verify_desc)
        val clickableText: String = getResString(R.string.login_verify_main_original_phone_verify_sub_desc)
        val spannableBuilder = SpannableStringBuilder(fullText)

        // 查找可点击文本的起始位置
        val startPos = fullText.indexOf(clickableText)
        // If the sub text does not occur in the full text, the plain text is shown and nothing is
        // clickable.
        if (startPos == -1) {
            // 如果找不到可点击文本，直接显示全文
            mBinding.tvPhoneBindDesc.text = fullText
            return
        }

        val endPos = startPos + clickableText.length

        // 创建点击监听器
        val clickableSpan = object : ClickableSpan() {
            // Replaces the container content with account auth or recharge order. It passes the
            // session uid, not the userId field, plus an empty string and the possibly null
            // bindPhoneInfo.
            override fun onClick(widget: View) {
                // 已认证进入账号认证页面，否则进入充值订单页面
                this@LoginVerifyMainPhoneInputFragment.showFragment(R.id.flWrapContainer,
                    if (isAuth) LoginVerifyMainAccountAuthFragment.newInstance(
                        SessionManager.getSessionHelper().getSessionUid(),
                        "",
                        bindPhoneInfo,
                        isAuth
                    ) else LoginVerifyMainRechargeOrderFragment.newInstance(
                        SessionManager.getSessionHelper().getSessionUid(),
                        "",
                        bindPhoneInfo
                    )
                )
            }

            // Does not call super, so the default link color and underline are replaced entirely
            // by these values.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = getColor(R.color.login_color_5991FF) // 文字颜色
                ds.isUnderlineText = false // 不显示下划线
                ds.bgColor = Color.TRANSPARENT // 背景色为透明
            }
        }

        // 设置文本对齐方式为起始对齐（左对齐）
        val textAlignStart = AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL)
        // Covers the whole text, so every line is start-aligned, not just the clickable part.
        spannableBuilder.setSpan(textAlignStart, 0, fullText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置可点击文本
        spannableBuilder.setSpan(clickableSpan, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 应用到TextView
        mBinding.tvPhoneBindDesc.apply {
            text = spannableBuilder
            // 文本靠左上对齐
            gravity = Gravity.START + (Gravity.TOP)
            setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START)
            // 设置TextView可以识别点击事件
            movementMethod = LinkMovementMethod.getInstance()
            // 点击时不显示高亮背景
            highlightColor = Color.TRANSPARENT
            // 禁用TextView本身的点击状态
            isFocusable = false
            isClickable = false
        }
    }

    /**
     * Shows a failure dialog that cannot be dismissed by back or by an outside tap, so the confirm
     * button is the only way out. If the fragment is detached and activity is null, nothing is
     * shown.
     */
    private fun showResultTipDialog(content: String) {
        SpiderDialogConfirmDialogBuilder().apply {
            cancelable = false
            canceledOnTouchOutside = false
            setTitle(getResString(R.string.login_verify_main_bind_fail))
            setMessage(content)
            setMessageGravity(Gravity.CENTER)
            setConfirmText(getResString(R.string.login_verify_main_bind_other_phone))
            setOnConfirm {
                // 点击后重新弹出手机号键盘输入
                mBinding.editLoginInputPhone.setText("")
                mBinding.editLoginInputPhone.postDelayed({
                    ActivityUtils.showSoftInput(mBinding.editLoginInputPhone)
                }, 200L)
            }
        }.buildDialog().apply {
            activity?.supportFragmentManager?.let { show(it, SpiderDialogUtil.formatNow()) }
        }
    }

    /**
     * Scoped to this fragment, so each fragment instance gets its own view model rather than one
     * shared with the activity.
     */
    fun obtainViewModel(): LoginVerifyMainViewModel = ViewModelProviders.of(this).get(LoginVerifyMainViewModel::class.java)

    /**
     * Observers use the fragment as lifecycle owner. Both build their navigation arguments from
     * the views when the result arrives, not from the values that were sent.
     */
    override fun initViews() {
        mViewModel.mUserInfoResultLiveData.observe(this) { info ->
            info.simpleUser?.let {
                // Only runs when the result has a simpleUser. In phone mode it passes phone info;
                // in ID mode it passes the parsed input as a string.
                showFragment(
                    R.id.flWrapContainer,
                    LoginVerifyMainAccountInfoFragment.newInstance(info, if (selectType == 1) LoginVerifyMainBindPhoneInfo(areaCode, phoneNumber) else null, if (selectType == 2) phoneNumber.toString() else null)
                )
            }
        }
        mViewModel.mCheckAccountResultLiveData.observe(this) { status ->
            if (status.isSuccess) {
                // On success it goes to code verification with the current area code and number,
                // userId, the constant 2 and pageScene. On failure it reports the code, and the
                // dialog appears only when a message is present.
                showFragment(R.id.flWrapContainer,
                    LoginVerifyMainCodeVerificationFragment.newInstance(LoginVerifyMainBindPhoneInfo(areaCode, phoneNumber), userId, 2, pageScene)
                )
            }else {
                LoginVerifyMainLanvoTixService.get().reportBindPhoneResultBack(false, status.code)
                status.message?.let { showResultTipDialog(it) }
            }
        }
    }


    private fun initListener() {
        mBinding.headView.setLeftButtonOnClickListener { onBackClick(it) }
        mBinding.tvLoginAreaNum.setOnClickListener { onCountryCodeClick(it) }
        mBinding.btnPhoneVerificationCode.limitClick {
            // The keyboard is hidden first so it does not stay over the next fragment or the
            // dialog.
            ActivityUtils.hideSoftInput(mBinding.editLoginInputPhone, true)
            // 根据页面场景区分：原手机号验证、绑定新手机号、找回账号
            when (pageScene) {
                2 -> {
                    // Does nothing if bindPhoneInfo is null, for example when the two-argument
                    // factory was used.
                    bindPhoneInfo?.let {
                        showFragment(
                            R.id.flWrapContainer,
                            LoginVerifyMainCodeVerificationFragment.newInstance(
                                LoginVerifyMainBindPhoneInfo(
                                    it.areaCode, it.userBindPhone
                                ),
                                userId,
                                2,
                                pageScene
                            )
                        )
                    }
                }

                3 -> {
                    LoginVerifyMainLanvoTixService.get()
                        .reportBindPhoneGetCodeAuthAppClick(
                            "获取验证码"
                        )
                    // The answer comes back through mCheckAccountResultLiveData, handled in
                    // initViews.
                    mViewModel.checkAccountInfo(LoginVerifyMainBindPhoneInfo(areaCode, phoneNumber), userId)
                }

                1 -> {
                    LoginVerifyMainLanvoTixService.get().reportFindAccountPhoneInputAppClick()
                    // Exactly one argument is non-null, chosen by selectType. In ID mode the ID is
                    // the input parsed as a Long, so "12 34" is sent as "1234" and non-numeric
                    // text as "0". The result arrives through mUserInfoResultLiveData.
                    mViewModel.findAccountChangeInfo(
                        if (selectType == 1) {
                            LoginVerifyMainBindPhoneInfo(areaCode, phoneNumber)
                        } else null,
                        if (selectType == 2) {
                            phoneNumber.toString()
                        } else null
                    )
                }
            }
        }
        // Only the editable scenes get the delayed keyboard and the text listener that enables the
        // button.
        if (3 == pageScene || 1 == pageScene) {
            mBinding.editLoginInputPhone.apply {
                postDelayed({
                    this.showKeyboard()
                }, showKeyboardDelay)
                setInputListener(object : OnEditTextInputListener{
                    override fun afterTextChanged(s: Editable?) {
                        val getCodeButton = mBinding.btnPhoneVerificationCode
                        // Enables only for a positive parse. "138 0013" gives 1380013 and enables
                        // the button; empty text, "0" or letters give 0 and disable it. The same
                        // rule applies in ID mode.
                        if (phoneNumber > 0) {
                            getCodeButton.alpha = 1.0f
                            getCodeButton.isEnabled = true
                            mBinding.tvDelete.setVisible()
                        }else {
                            getCodeButton.alpha = 0.3f
                            getCodeButton.isEnabled = false
                            mBinding.tvDelete.setGone()
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {

                    }
                })
            }
        }
        // Clearing the text lets afterTextChanged disable the button and hide this icon.
        mBinding.tvDelete.limitClick {
            mBinding.editLoginInputPhone.setText("")
        }

        // 选择手机号按钮
        mBinding.tvPhoneSelect.limitClick {
            // Tapping the already selected tab does nothing, so the stored texts are not
            // overwritten with the same field.
            if (selectType == 1) {
                return@limitClick
            }
            // The current text, with spaces removed, is saved as the ID before phoneInputText is
            // restored. setText then triggers the listener, which updates the button for the
            // restored text, and the cursor is moved to the end.
            selectType = 1
            // 暂存切换前的输入数据
            idInputText = mBinding.editLoginInputPhone.text.toString().replace(" ","")

            // 选中样式
            mBinding.tvPhoneSelect.apply {
                background = R.drawable.login_verify_main_shape_select_find_account_item.drawable()
                setTextColor(getColor(R.color.login_color_a280ff))
                alpha = 1.0f
            }

            // 未选中样式
            mBinding.tvIDSelect.apply {
                background = null
                setTextColor(getColor(R.color.login_color_150a33))
                alpha = 0.4f
            }

            // 切换为手机号提示、显示区号、恢复分割符
            mBinding.editLoginInputPhone.apply {
                hint = getResString(R.string.login_verify_main_phone_input)
                setSpacingEnabled(true)
            }
            // The area code view becomes visible again because the areaCode getter and phone info
            // rely on its text.
            mBinding.tvLoginAreaNum.setVisible()

            // 填入切换前的暂存数据
            mBinding.editLoginInputPhone.setText(phoneInputText)
            mBinding.editLoginInputPhone.setSelection(mBinding.editLoginInputPhone.text?.length ?: 0)
        }
        mBinding.tvIDSelect.limitClick {
            // Mirror of the phone tab: the phone text is stored and idInputText is restored.
            if (selectType == 2) {
                return@limitClick
            }
            selectType = 2
            // 暂存切换前的输入数据
            phoneInputText = mBinding.editLoginInputPhone.text.toString().replace(" ","")

            mBinding.tvIDSelect.apply {
                // 选中样式
                background = R.drawable.login_verify_main_shape_select_find_account_item.drawable()
                setTextColor(getColor(R.color.login_color_a280ff))
                alpha = 1.0f
            }

            // 未选中样式
            mBinding.tvPhoneSelect.apply {
                background = null
                setTextColor(getColor(R.color.login_color_150a33))
                alpha = 0.4f
            }

            // 切换为ID提示、隐藏区号、禁用分割符
            mBinding.editLoginInputPhone.apply {
                hint = getResString(R.string.login_verify_main_id_input)
                setSpacingEnabled(false)
            }
            // Only hidden; areaCode still reads it, but in ID mode no phone info is built from it.
            mBinding.tvLoginAreaNum.setGone()

            // 填入切换前的暂存数据
            mBinding.editLoginInputPhone.setText(idInputText)
            mBinding.editLoginInputPhone.setSelection(mBinding.editLoginInputPhone.text?.length ?: 0)
        }
    }

    /**
     * Strips spaces and parses the text as a Long. Empty text, letters or a value too large for
     * Long give 0, which callers treat as "no number".
     */
    val phoneNumber: Long
        get() = mBinding.editLoginInputPhone.text.toString().replace(" ", "").toLongOrNull() ?: 0

    /**
     * Strips one leading "+" before parsing, so "+44" gives 44. Empty or non-numeric text gives 0.
     */
    val areaCode: Int
        get() {
            var areaCodeStr = mBinding.tvLoginAreaNum.text.toString()
            if (areaCodeStr.isNotEmpty() && areaCodeStr.startsWith("+")) {
                areaCodeStr = areaCodeStr.substring(1)
            }
            return areaCodeStr.toIntOrNull() ?: 0
        }

    override fun createViewModel(): LoginVerifyMainViewModel = obtainViewModel()

    private fun onBackClick(view: View) {
        onBackPressed()
    }
    /**
     * Scene 2 keeps the bound area code. Other scenes open the picker with request code 1001,
     * which onActivityResult matches.
     */
    private fun onCountryCodeClick(view: View) {
        if (2 == pageScene) {
            // 原手机号验证时区号不能修改
            return
        }
        val intent = Intent(activity, CountryCodeSelectActivity::class.java)
        startActivityForResult(intent, 1001)
    }

    /**
     * Only an OK result with data updates the label. The extra is shown as is, and areaCode later
     * removes a leading "+" when it reads it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val countryCode = data.getStringExtra("country_code")
                countryCode?.apply {
                    mBinding.tvLoginAreaNum.text = this
                }
            }
        }
    }

    /**
     * Scenes 1 and 2 finish the whole activity. Scene 3, or an unset 0, only closes this fragment
     * and returns to the previous one.
     */
    override fun onBackPressed() {
        if (1 == pageScene || 2 == pageScene) {
            activity?.finish()
        }else {
            closeFragment()
        }
    }

    override fun isBackCallbackEnabled(): Boolean {
        return true
    }

    /**
     * initViews3 must run before initListener, since the listener setup relies on the scene's
     * enabled state and input type, and the page view is reported in between.
     */
    override fun initData3() {
        initViews3()
        reportPageView()
        initListener()
    }

    /**
     * Delegates to inflatePhoneInputBinding, so the binding has no parent at inflation time.
     */
    override fun createBinding(): LoginVerifyMainFragmentPhoneInputBinding = inflatePhoneInputBinding()
}
