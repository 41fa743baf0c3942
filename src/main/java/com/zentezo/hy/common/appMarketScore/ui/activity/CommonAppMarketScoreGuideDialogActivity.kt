/*
 * Shows a dialog that invites the user to rate the app or complain, displaying a gift image and
 * name carried in as intent extras. The companion start puts the gift URL and name into the
 * intent, and bindGiftInfo in initView reads them back under the same keys and also reports a
 * view-screen event. initData wires three click handlers. Praise records operation 2 and opens the
 * score channel. Complaint records operation 1 and opens the service page. Close only reports its
 * event. Each handler then finishes the activity.
 */
package com.zentezo.hy.common.appMarketScore.ui.activity

import android.content.Context
import androidx.lifecycle.ViewModelProviders
import androidx.viewbinding.ViewBinding
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.expandTouchView
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.common.appMarketScore.lanvoTix.CommonAppMarketScoreLanvoTixService
import com.zentezo.hy.common.appMarketScore.manager.CommonAppMarketScoreManager
import com.zentezo.hy.common.appMarketScore.mvvm.viewModel.CommonAppMarketScoreGuideViewModel
import com.zentezo.hy.common.appMarketScore.network.bizModel.CommonAppMarketScoreGuideBizModel
import com.zentezo.hy.common.base.CommonBaseViewModelDialogActivity
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.spider.page.ext.startActivity
import com.dorvinia.cylavik.commonbusiness.databinding.CommonAppMarketScoreActivityGuideDialogBinding

/**
 *
 * 好评引导弹窗
 */
class CommonAppMarketScoreGuideDialogActivity : CommonBaseViewModelDialogActivity<CommonAppMarketScoreActivityGuideDialogBinding, CommonAppMarketScoreGuideViewModel>() {

    /**
     * Hands the base class a binding inflated from layoutInflater, wrapped in tracer enter and
     * exit calls that share the id 41379.
     */
    override fun inflateBinding(): CommonAppMarketScoreActivityGuideDialogBinding {
        MethodTracer.i(41379)
        val binding = createBinding()
        MethodTracer.o(41379)
        return binding
    }

    /**
     * Returns the view model scoped to this activity through ViewModelProviders, so the handlers
     * in initData read it as mViewModel.
     */
    override fun viewModelCreate(): BaseV2ViewModel {
        MethodTracer.i(41380)
        val model = createViewModel()
        MethodTracer.o(41380)
        return model
    }

    private fun bindGiftInfo() {
        MethodTracer.i(41375)
        // Missing extras fall back to an empty string rather than null, so both the loader and the
        // text view get a non-null String.
        val openUrl = intent.getStringExtra(KEY_SCORE_GUIDE_GIFT_URL) ?: ""
        val giftName = intent.getStringExtra(KEY_SCORE_GUIDE_GIFT_NAME) ?: ""
        GlideImageLoader.loadImage(this, openUrl, mBinding.giftImage)
        mBinding.giftNameText.text = giftName
        MethodTracer.o(41375)
    }

    override fun initView() {
        MethodTracer.i(41374)
        bindGiftInfo()
        CommonAppMarketScoreLanvoTixService.get().reportMarketScoreGuideDialogViewScreen()
        MethodTracer.o(41374)
    }

    override fun initData() {
        MethodTracer.i(41376)
        // Praise path: it passes 2 to scoreGuideAlertOperate, unlike complaint's 1, so the two
        // choices are told apart before the dialog closes.
        mBinding.praiseText.limitClick {
            MethodTracer.i(41368)
            mViewModel.scoreGuideAlertOperate(2)
            //跳转市场好评引导
            CommonAppMarketScoreManager.get().launchScoreChannel(this)
            CommonAppMarketScoreLanvoTixService.get().reportScorePraiseAppClickEvent()
            finish()
            MethodTracer.o(41368)
        }
        mBinding.complaintText.limitClick {
            MethodTracer.i(41370)
            // Complaint path: it records 1, then hands the activity to the view model to open the
            // service page.
            mViewModel.scoreGuideAlertOperate(1)
            //跳转投诉反馈页面
            mViewModel.gotoServicePage(this)
            CommonAppMarketScoreLanvoTixService.get().reportScoreComplaintAppClickEvent()
            finish()
            MethodTracer.o(41370)
        }
        mBinding.closeIcon.run {
            // Enlarges the close icon's touch area by 20.dp before its click handler is attached.
            expandTouchView(20.dp)
            limitClick {
                MethodTracer.i(41372)
                // Closing makes no scoreGuideAlertOperate call, so only the close event is
                // reported.
                CommonAppMarketScoreLanvoTixService.get().reportDialogCloseAppClickEvent()
                finish()
                MethodTracer.o(41372)
            }
        }

        MethodTracer.o(41376)
    }

    /**
     * 创建 ViewBinding
     */
    private fun createBinding() = CommonAppMarketScoreActivityGuideDialogBinding.inflate(layoutInflater)

    /**
     * 创建 ViewModel
     */
    private fun createViewModel() = ViewModelProviders.of(this)[CommonAppMarketScoreGuideViewModel::class.java]

    companion object {
        /**
         * 打开通用-评分引导弹窗页面
         * @param context 上下文
         * @param scoreGuideBizModel 参数模型
         */
        fun start(context: Context?, scoreGuideBizModel: CommonAppMarketScoreGuideBizModel?) {
            // A null context starts nothing. A null model puts null extras, which bindGiftInfo
            // turns into empty strings.
            MethodTracer.i(41367)
            context?.startActivity<CommonAppMarketScoreGuideDialogActivity> {
                MethodTracer.i(41365)
                it.putExtra(KEY_SCORE_GUIDE_GIFT_URL, scoreGuideBizModel?.giftUrl)
                it.putExtra(KEY_SCORE_GUIDE_GIFT_NAME, scoreGuideBizModel?.giftName)
                MethodTracer.o(41365)
            }
            MethodTracer.o(41367)
        }

        /**
         * 礼品图标
         */
        const val KEY_SCORE_GUIDE_GIFT_URL = "KEY_SCORE_GUIDE_URL"

        /**
         * 礼品名称
         */
        const val KEY_SCORE_GUIDE_GIFT_NAME = "KEY_SCORE_GUIDE_GIFT_NAME"
    }
}
