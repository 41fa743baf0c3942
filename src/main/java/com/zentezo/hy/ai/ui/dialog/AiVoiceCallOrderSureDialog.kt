/*
 * Shows a full-screen confirmation dialog for paying for an AI voice call. It asks an
 * activity-scoped view model for role-play pricing and agent data, shows a spinner until the
 * pricing arrives, then reveals the content with an enter animation. The dialog is its own
 * lifecycle owner: it moves to STARTED in onCreate and to DESTROYED in dismiss, so the LiveData
 * observers set up in initViews are active only while it is open. The confirm button first asks
 * for the record-audio permission. Once the permission is granted, either at once or later through
 * the EventBus result event, it creates the call and closes on success or handles the failure
 * code.
 */
package com.zentezo.hy.ai.ui.dialog

import android.content.pm.PackageManager
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProviders
import com.zentezo.heiye.ai.R
import com.zentezo.heiye.ai.databinding.AiDialogAiVoiceCallOrderSureBinding
import com.zentezo.hy.ai.AiLanvoTixServiceManager
import com.zentezo.hy.ai.bean.AIAgentData
import com.zentezo.hy.ai.bean.AiRolePlayerConfig
import com.zentezo.hy.ai.manager.AiVoiceCallManager
import com.zentezo.hy.ai.mvvm.vm.AiVoiceCallViewModel
import com.zentezo.hy.basic.bean.FrameShapeParamsData
import com.zentezo.hy.basic.event.PermissionResultEvent
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.dialogs.SimpleCenterDialog
import com.dorvinia.cylavik.common.base.utils.PermissionUtil
import shape.ShapeUtils
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.spider.dialog.common.util.gone
import com.zentezo.spider.toast.manager.toastShort
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * AI语音通话资源支付确认的dialog
 */
class AiVoiceCallOrderSureDialog(
    private val activity: FragmentActivity,
    private val agentId: Long,
    private val targetUserId: Long = 0,
    private val source: String //页面来源埋点
) :
    SimpleCenterDialog(activity), LifecycleOwner {

    lateinit var mBinding: AiDialogAiVoiceCallOrderSureBinding

    /**
     * Nothing drives this registry automatically; only onCreate and dismiss set its state, and
     * every observer in initViews is bound to it.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() {
        return lifecycleRegistry
    }

    /**
     * Stays null until the agent-config observer fires, so handleVoiceCallCreate treats a missing
     * value as not loaded yet.
     */
    private var agentData: AIAgentData? = null

    /**
     * Scoped to the host activity rather than the dialog, so a new dialog instance in the same
     * activity reuses the same LiveData objects.
     */
    private val viewModel: AiVoiceCallViewModel by lazy {
        ViewModelProviders.of(getHostActivity()).get(AiVoiceCallViewModel::class.java)
    }

    private var loadingAnimation: Animation? = null

    private val sureBtnDrawable by lazy {
        ShapeUtils.getFrameShapeDrawable(
            context,
            FrameShapeParamsData.FrameShapeType.HORIZONTAL,
            getDp(80),
            R.color.color_ff9114,
            R.color.color_ff9114
        )
    }

    override fun getHostActivity(): FragmentActivity {
        return activity
    }

    override fun createContentView(): View {
        mBinding = AiDialogAiVoiceCallOrderSureBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    /**
     * Observers are attached before fetchAiRolePlayerAgentConfig runs at the end, so the responses
     * to that request are not missed.
     */
    override fun initViews() {
        showLoadingState()
        mBinding.llBtnSure.background = sureBtnDrawable
        mBinding.tvOriginValue.paint.apply {
            isAntiAlias = true
            strokeWidth = getDp(2).toFloat()
            flags = flags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        // Removing this owner's earlier observers first means a repeated initViews call does not
        // run each handler twice.
        viewModel.aiRolePlayerConfigLiveData.removeObservers(this)
        viewModel.aiRolePlayerConfigLiveData.observe(this) {
            hideLoadingViews()
            bindRolePlayerConfig(it)
        }
        viewModel.aiAgentConfigLiveData.removeObservers(this)
        viewModel.aiAgentConfigLiveData.observe(this) {
            agentData = it
            AiVoiceCallManager.get().setAgentData(it)
            bindAgentInfo(it)
        }
        viewModel.aiAgentConfigErrorLiveData.removeObservers(this)
        viewModel.aiAgentConfigErrorLiveData.observe(this) {
            toastShort(R.string.ai_voice_call_agent_data_is_empty)
            dismiss()
        }
        mBinding.ivClose.limitClick {
            dismiss()
        }
        mBinding.llBtnSure.limitClick {
            handleVoiceCallCreate()
            AiLanvoTixServiceManager.get().getAiLanvoTixService().voiceCallOrderSureDialogSureBtnAppClick(
                agentId,
                source
            )
        }
        // The pricing response hides the spinner and reveals the content; an agent-config error
        // instead shows a toast and closes the dialog.
        viewModel.fetchAiRolePlayerAgentConfig(agentId)
    }

    /**
     * 请求通话资源
     */
    private fun handleVoiceCallCreate() {
        // 2501: 录音权限请求码
        if (PermissionUtil.requestPermission(
                getHostActivity(),
                2501,
                PermissionUtil.PermissionEnum.RECORD
            )
        ) {
            // The call is created with the constructor's agentId, but readiness is judged by the
            // loaded agentData. For example, a tap before agent config arrives gives 0, which
            // shows the empty-agent toast.
            if ((agentData?.agentId ?: 0) > 0) {
                showLoading()
                // On success the dialog just closes; on failure the code goes to
                // handleVoiceCallCreateFail, which removes the spinner started above.
                AiVoiceCallManager.get().createVoiceCall(agentId, targetUserId = targetUserId, success = {
                    // 订单创建成功
                    dismissDialog()
                }, fail = {
                    // 错误处理
                    handleVoiceCallCreateFail(it)
                })
            } else {
                toastShort(R.string.ai_voice_call_agent_data_is_empty)
            }
        }
    }

    /**
     * 隐藏loading态view
     */
    private fun hideLoadingViews() {
        // Calling showSureButton here replays the enter animation, so after a failed create the
        // content animates in again.
        mBinding.iconFontLoading.clearAnimation()
        mBinding.rlLoading.gone()
        mBinding.iconFontLoading.gone()
        showSureButton()
    }

    private fun bindAgentInfo(data: AIAgentData?) {
        data?.let {
            GlideImageLoader.loadImage(context,"${it.avatar}",mBinding.ivAgentPortrait)
        }
    }

    private fun bindRolePlayerConfig(data: AiRolePlayerConfig?) {
        data?.let {
            mBinding.tvContent.setText(data.tips)
            // Only a discount strictly between 0 and 1 shows the struck-through original price.
            // For example, 0.8 shows both views, while 0 or 1.0 hides them.
            if (data.discount > 0f && data.discount < 1f) {
                mBinding.tvOriginValue.setVisible()
                mBinding.tvDiscountDesc.setVisible()
            } else {
                mBinding.tvOriginValue.gone()
                mBinding.tvDiscountDesc.gone()
            }
            // These texts are set whatever the visibility, so the hidden discount views still hold
            // current values.
            mBinding.tvDiscountDesc.text = "${data.discountTips}"
            mBinding.tvOriginValue.text = "${data.originValue}"
            mBinding.tvDiscountValue.text = "${data.discountValue}"
        }
    }

    private fun showSureButton() {
        val animation = AnimationUtils.loadAnimation(
            context,
            R.anim.spider_ui_center_dialog_enter
        )
        mBinding.contentRoot.setVisible()
        mBinding.contentRoot.startAnimation(animation)
    }

    /**
     * Used only for the first load. The content is made invisible rather than gone, so it keeps
     * its layout space while the spinner shows.
     */
    private fun showLoadingState() {
        if (loadingAnimation == null) {
            loadingAnimation = AnimationUtils.loadAnimation(
                context,
                com.dorvinia.cylavik.common.R.anim.base_lt_anim_dialog_loading_icon
            )
        }
        mBinding.contentRoot.setInVisible()
        mBinding.rlLoading.setVisible()
        mBinding.iconFontLoading.setVisible()
        mBinding.iconFontLoading.startAnimation(loadingAnimation)
    }

    /**
     * Unlike showLoadingState, this leaves the content visible and overlays the spinner while a
     * call is being created.
     */
    private fun showLoading() {
        if (loadingAnimation == null) {
            loadingAnimation = AnimationUtils.loadAnimation(
                context,
                com.dorvinia.cylavik.common.R.anim.base_lt_anim_dialog_loading_icon
            )
        }
        mBinding.rlLoading.setVisible()
        mBinding.iconFontLoading.setVisible()
        mBinding.iconFontLoading.startAnimation(loadingAnimation)
    }

    /**
     * 处理创建订单失败的结果
     */
    private fun handleVoiceCallCreateFail(code: Int) {
        // Code 1005 opens the recharge page, but the spinner is still removed and the failure
        // still reported afterwards.
        if (code == 1005) {
            //跳转充值
            ModuleServiceUtil.LiveService.liveCommonModuleService.gotoReCharge(
                context,
                "other"
            )
        }
        hideLoadingViews()
        AiLanvoTixServiceManager.get().getAiLanvoTixService().startVoiceCallResultBack(
            agentId = agentId,
            code = code,
            isSuccess = "fail"
        )
    }

    /**
     * Called before the dialog is shown; it reports a view event with the agent id and source.
     */
    override fun onBeforeShow() {
        AiLanvoTixServiceManager.get().getAiLanvoTixService().voiceCallOrderSureViewScreen(agentId, source = source)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The guard stops a second register call from failing when the dialog is created again
        // after an earlier registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Stretches the window to fill the screen in both directions.
        val layoutParams = window?.attributes
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = layoutParams
        // 更改Lifecycle状态
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    /**
     * Moving to DESTROYED removes the LiveData observers, and unregistering stops later permission
     * events from reaching a closed dialog.
     */
    override fun dismiss() {
        super.dismiss()
        mBinding.iconFontLoading.clearAnimation()
        loadingAnimation = null
        // 更改Lifecycle状态
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun dismissDialog() {
        dismiss()
    }
    override fun showDialog() {
        super.showDialog()
        // The mask colour is applied after super.showDialog.
        setMaskBackground(R.color.black_60)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPermissionResultEvent(event: PermissionResultEvent) {
        // 2501 matches the request code passed in handleVoiceCallCreate. Only the first grant
        // result is checked, and an empty result array counts as a refusal.
        if (event.requestCode == 2501) {
            if (event.grantResults.isNotEmpty() && event.grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                handleVoiceCallCreate()
            } else {
                toastShort(R.string.ai_voice_call_mic_permission_refuse_tips)
            }
        }
    }

}
