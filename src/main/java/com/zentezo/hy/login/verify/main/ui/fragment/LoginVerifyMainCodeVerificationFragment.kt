/*
 * Runs an SMS code verification screen for phone binding and third-party account bind/unbind
 * flows. Arguments read in onBundleReady fill the phone info, user id, account type, bind flag and
 * page scene, and the other methods read those fields. At start the screen lays out the code
 * input, sends a code and attaches listeners. A completed code goes to the view model for
 * verification, and the results come back through LiveData observers. A successful check either
 * opens phone input (scene 2) or starts third-party auth, whose EventBus reply triggers the bind
 * or unbind call.
 */
package com.zentezo.hy.login.verify.main.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import auth.user.AuthUserInfoHolder
import com.zentezo.hy.basic.ext.desensitizePhone
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.common.base.CommonBaseViewModelFragment
import com.zentezo.hy.common.mvvm.model.SingleResult
import com.zentezo.hy.common.ui.widget.PasswordInputBoxView
import com.zentezo.hy.login.verify.main.lanvoTix.LoginVerifyMainLanvoTixService
import com.zentezo.hy.login.verify.main.mvvm.viewModel.LoginVerifyMainViewModel
import com.zentezo.hy.login.verify.main.network.model.LoginVerifyMainBindPhoneInfo
import com.zalnera.login.R
import com.zalnera.login.databinding.LoginVerifyMainFragmentCodeVerificationBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.common.ResourceStrings
import ui.util.ScreenUtils
import app.serverid.ServerAppIdProvider

/**
 * 描述：验证码验证Fragment
 */
class LoginVerifyMainCodeVerificationFragment : CommonBaseViewModelFragment<LoginVerifyMainFragmentCodeVerificationBinding, LoginVerifyMainViewModel>() {

	companion object {
		@JvmStatic
		fun newInstance(phone: LoginVerifyMainBindPhoneInfo, accountType: Int, isBind: Boolean, authType: Int): LoginVerifyMainCodeVerificationFragment {
			val fragment = LoginVerifyMainCodeVerificationFragment::class.java.newInstance()
			val bundle = Bundle().apply {
				putParcelable("KEY_PHONE_NUMBER", phone)
				putInt("KEY_ACCOUNT_TYPE", accountType)
				putBoolean("KEY_IS_BIND", isBind)
				putInt("KEY_AUTH_TYPE", authType)
				// 第三方账号绑定/解绑场景
				putInt("KEY_PAGE_SCENE", 4)
			}
			fragment.arguments = bundle
			return fragment
		}

		@JvmStatic
		fun newInstance(phone: LoginVerifyMainBindPhoneInfo, userId: Long,  authType: Int, pageScene: Int): LoginVerifyMainCodeVerificationFragment {
			val fragment = LoginVerifyMainCodeVerificationFragment::class.java.newInstance()
			val bundle = Bundle().apply {
				putParcelable("KEY_PHONE_NUMBER", phone)
				putLong("KEY_USER_ID", userId)
				putInt("KEY_AUTH_TYPE", authType)
				putInt("KEY_PAGE_SCENE", pageScene)
			}
			fragment.arguments = bundle
			return fragment
		}
	}

	private var phoneInfo: LoginVerifyMainBindPhoneInfo? = null
	private var accountType = 0
	private var isBind = false
	private var authType = 0

	private var userId = 0L

	// 页面场景
	private var pageScene = 0

	// 验证码输入埋点是否已上报
	private var codeInputReported = false

	override fun createViewModel(): LoginVerifyMainViewModel = createLoginVerifyViewModel()

	override fun createBinding(): LoginVerifyMainFragmentCodeVerificationBinding = inflateBinding()

	/**
	 * 初始化数据
	 */
	override fun initData3() {
		adjustLayout()
		sendInitialVerificationCode()
		bindListeners()
	}

	override fun isBackCallbackEnabled(): Boolean = true

	/**
	 * 监听LiveData
	 */
	override fun initViews() {
		mViewModel.mSmsCodeSendResultLiveData.observe(this) { onSmsCodeSent(it) }
		mViewModel.mSmsCodeTimerLiveData.observe(this) { onCountdownResult(it) }
		mViewModel.mAccountAuthResultLiveData.observe(this) { onAccountAuthResult(it) }
		mViewModel.mAccountBindResultLiveData.observe(this) { onAccountBindResult(it) }
		mViewModel.mChangeBindResultLiveData.observe(this) { onChangeBindResult(it) }
	}

	/**
	 * ViewBinding
	 */
	private fun inflateBinding(): LoginVerifyMainFragmentCodeVerificationBinding = LoginVerifyMainFragmentCodeVerificationBinding.inflate(LayoutInflater.from(context))

	/**
	 * 获取参数
	 */
	public override fun onBundleReady(isRestore: Boolean, bundle: Bundle) {
		super.onBundleReady(isRestore, bundle)
		// A missing key falls back to 0 or false. A missing phone leaves phoneInfo null, and then
		// completing the code never triggers verification.
		bundle.apply {
			phoneInfo = getParcelable("KEY_PHONE_NUMBER")
			accountType = getInt("KEY_ACCOUNT_TYPE", 0)
			userId = getLong("KEY_USER_ID", 0)
			isBind = getBoolean("KEY_IS_BIND", false)
			authType = getInt("KEY_AUTH_TYPE", 0)
			pageScene = getInt("KEY_PAGE_SCENE", 0)
		}
	}

	/**
	 * 调整布局参数（如状态栏高度、验证码输入框尺寸、电话号码文本）
	 */
	fun adjustLayout() {
		val params = mBinding.headView.layoutParams as ConstraintLayout.LayoutParams
		params.topMargin = StatusBarUtils.getSystemStatusBarHeight(context)
		mBinding.headView.layoutParams = params

		// Splits the screen width, less 104dp, into six square boxes; for example, a 1080px screen
		// with 312px of margin gives (1080-312)/6 = 128px boxes.
		val dp = (ScreenUtils.getScreenWidth(activity) - getDp(104)) / 6.0f
		mBinding.verificationCodeInput.setBoxSize(dp.toInt(), dp.toInt())

		val layoutParams = mBinding.verificationCodeInput.layoutParams
		layoutParams.height = dp.toInt()
		// Reassigning layoutParams makes the view apply the new height, which matches the box
		// size.
		mBinding.verificationCodeInput.layoutParams = layoutParams.apply { height = dp.toInt() }

		mBinding.tvSendPhoneNumber.text = R.string.login_phone_number_show.string(
			phoneInfo?.areaCode.toString()
		) + " " + phoneInfo?.userBindPhone?.toString().desensitizePhone()
	}

	/**
	 * 发送验证码
	 */
	fun sendInitialVerificationCode() {
		mViewModel.sendVerificationCode(
			getSmsScene(),
			phoneInfo?.phoneNumber,
			getBindTypeCode()
		)
	}

	/**
	 * 绑定各个事件监听器
	 */
	private fun bindListeners() {
		mBinding.headView.setLeftButtonOnClickListener { onBackClick(it) }
		mBinding.tvResend.setOnClickListener { onSendCodeClick(it) }
		mBinding.verificationCodeInput.setOnCodeFinishListener(
			object : PasswordInputBoxView.OnCodeFinishListener {
				override fun onComplete(code: String) {
					// 验证码输入完成上报
					if (3 ==
						pageScene && !codeInputReported) {
						codeInputReported = true
						LoginVerifyMainLanvoTixService.get().reportBindPhoneGetCodeAuthAppClick("输入验证码")
					}

					// The result returns through mAccountAuthResultLiveData to
					// onAccountAuthResult.
					phoneInfo?.apply { mViewModel.verifyUserAccountAuth(this, code, userId, authType, pageScene) }
				}
			}
		)
	}

	/**
	 * 返回键点击处理
	 */
	private fun onBackClick(view: View) = onBackPressed()

	/**
	 * 重新发送验证码按钮点击处理
	 */
	private fun onSendCodeClick(view: View) = mViewModel.sendVerificationCode(
		getSmsScene(),
		phoneInfo?.phoneNumber,
		getBindTypeCode()
	)

	/**
	 * 验证码发送结果
	 */
	private fun onSmsCodeSent(isSent: Boolean) {
		// On a failed send nothing changes, so the resend button keeps its current state.
		if (isSent) {
			mBinding.verificationCodeInput.reset()
			mBinding.tvResend.apply {
				isEnabled = false
				setTextColor(getColor(R.color.black_40))
			}
		}
	}

	/**
	 * 短信验证码倒计时
	 */
	private fun onCountdownResult(result: SingleResult<String>) {
		mBinding.tvResend.apply {
			// A success result shows its data as-is and enables resend in black_90; otherwise the
			// data fills the countdown string and the button stays disabled in black_40.
			text = if (result.isSuccess) result.data else ResourceStrings.getString(
				R.string.login_code_resend_countdown,
				result.data
			)
			isEnabled = result.isSuccess
			setTextColor(getColor(if (result.isSuccess) R.color.black_90 else R.color.black_40))
		}
	}

	/**
	 * 关闭/退出登录页面
	 */
	override fun onBackPressed() {
		// Scene 4 closes the whole activity, while the other scenes only close this fragment.
		if (4 == pageScene) {
			activity?.finish()
		} else {
			closeFragment()
		}
	}

	/**
	 * 账号授权结果
	 */
	private fun onAccountAuthResult(success: Boolean) {
		if (success) {
			// Scene 2 moves on to phone input and passes scene 3 to it. Every other scene starts
			// third-party auth, whose outcome arrives in onThirdAuthEventRec.
			if (pageScene == 2) {
				showFragment(
					R.id.flWrapContainer,
					LoginVerifyMainPhoneInputFragment.newInstance(userId, 3), true
				)
			} else {
				mViewModel.startAuthThirdPlatform(
					context,
					accountType
				)
			}
		}
	}

	/**
	 * 账号绑定结果
	 */
	private fun onAccountBindResult(success: Boolean) {
		// Reports the inverted bind flag along with the result, then closes the activity whether
		// or not the bind succeeded.
		LoginVerifyMainLanvoTixService.get().reportBindThirdAccountResultBack(!isBind, accountType, success)
		activity?.finish()
	}

	/**
	 * 改绑手机结果
	 */
	private fun onChangeBindResult(result: Int?) {
		// Only code 0 counts as success; null or any other value leaves the screen unchanged.
		if (result != null && result == 0) {
			// 上报埋点
			LoginVerifyMainLanvoTixService.get().reportBindPhoneResultBack(true, result)
			showFragment(R.id.flWrapContainer, LoginVerifyMainBindSuccessFragment.newInstance(), false)
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onThirdAuthEventRec(authEvent: AuthUserInfoHolder) {
		// Once the platform returns an auth code, the callback runs the bind operation, using 2 to
		// unbind an existing link and 1 to bind a new one.
		mViewModel.authThirdPlatform(authEvent, accountType) { authCode ->
			mViewModel.operateThirdAccountBind(
				// 已绑定时传2，未绑定时传1
				if (isBind) 2 else 1,
				authCode,
				accountType
			)
		}
	}

	override fun isEventBusEnabled(): Boolean = true

	/**
	 * Scenes 2 and 3 use the same id, scene 4 picks one by isBind, and every other value,
	 * including the default 0, uses id three.
	 */
	fun getSmsScene(): String = when (pageScene) {
		2 -> {
			ServerAppIdProvider.getAppIdFour()
		}

		3 -> {
			ServerAppIdProvider.getAppIdFour()
		}

		4 -> {
			if (isBind) ServerAppIdProvider
					.getAppIdTwo() else ServerAppIdProvider
					.getAppIdOne()
		}

		else -> {
			ServerAppIdProvider.getAppIdThree()
		}
	}

	/**
	 * Mirrors getSmsScene case by case, so the two must change together; for example, scene 4 with
	 * isBind true sends getAppIdTwo with UNBIND_PHONE_NUM_WITH_THRID_ACC.
	 */
	fun getBindTypeCode(): String = when (pageScene) {
		2 -> {
			"BIND_PHONE_NUM"
		}

		3 -> {
			"BIND_PHONE_NUM"
		}

		4 -> {
			if (isBind) {
				"UNBIND_PHONE_NUM_WITH_THRID_ACC"
			} else {
				"BIND_PHONE_NUM_TO_THRID_ACC"
			}
		}

		else -> {
			"BIND_PHONE_NUM"
		}
	}

	private fun createLoginVerifyViewModel(): LoginVerifyMainViewModel {
		// Scoped to this fragment, so every observer and call in this fragment shares the same
		// view model instance.
		return ViewModelProviders.of(this)[LoginVerifyMainViewModel::class.java]
	}
}
