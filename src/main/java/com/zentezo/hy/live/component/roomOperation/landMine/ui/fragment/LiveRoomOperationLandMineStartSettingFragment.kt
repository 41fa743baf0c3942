/*
 * Shows the setup screen for starting a land mine game, reads two slider values and asks the view
 * model to start the game for the current live room. Clicking start shows a loading dialog and
 * sends the request. The result observer closes that dialog on every result and removes the
 * fragment only when a type 1 game starts. A separate config request fills in the help action and
 * the gift preview. Help clicks use whatever help action the last config delivered.
 */
package com.zentezo.hy.live.component.roomOperation.landMine.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProviders
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.common.base.CommonBaseViewModelFragment
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.bean.LiveMiniGameGiftProductBean
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaPollManager
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.zentezo.hy.live.service.roomOperation.mvvm.vm.LiveMiniGameOperationViewModel
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveFragmentLandMineGameStartSettingBinding
import live.roomoperation.RoomOperationFragmentUtils.removeFragmentFromActivity

/**
 * 地雷游戏开始前的设置页面
 */
class LiveRoomOperationLandMineStartSettingFragment : CommonBaseViewModelFragment<LiveFragmentLandMineGameStartSettingBinding, LiveMiniGameOperationViewModel>() {

    companion object {
        fun newInstance(): LiveRoomOperationLandMineStartSettingFragment {
            // Creates the fragment by reflection and gives it an empty Bundle, so arguments is
            // never null.
            return LiveRoomOperationLandMineStartSettingFragment::class.java.newInstance().apply {
                arguments = Bundle()
            }
        }
    }

    // 帮助跳转链接
    private var helpAction: String? = null

    // 当前直播间id
    private val mLiveId: Long by lazy {
        // Lazy, so the live id is read once on first use and kept for this fragment's lifetime.
        LivePlayerHelper.getInstance().getLiveId()
    }

    override fun createBinding() = LiveFragmentLandMineGameStartSettingBinding.inflate(LayoutInflater.from(context))

    /**
     * 绑定viewModel
     */
    override fun createViewModel(): LiveMiniGameOperationViewModel =
        ViewModelProviders.of(this).get(LiveMiniGameOperationViewModel::class.java)

    override fun initViews() {
        mViewModel.operationResultLiveData.observe(this) {
            dismissDialog()
            // Results for other game types, and failed results, only close the loading dialog and
            // leave the screen open.
            if (it.gameType == 1 && it.result) {
                if (it.operationType == 2) {
                    // Polling starts only when operation type 2 comes with a successful type 1
                    // result, before the fragment removes itself.
                    LiveRoomOperationFenvaNiaPollManager.get().startPolling()
                }
                // 游戏启动，关闭界面
                removeSelf()
            }
        }
        mViewModel.configInfoLiveData.observe(this) {
            // helpAction stays null until this config arrives, so earlier help clicks pass null.
            helpAction = it.helpAction
            showGiftProduct(it.giftProduct)
        }
    }

    override fun initData3() {
        // 开始游戏
        mBinding.startGameText.limitClick {
            // The value from gameTimeSlider is sent as the safe count, and zero stops the start
            // with a toast and no request.
            val safeCount: Int = mBinding.gameTimeSlider.getCurrentProgress()
            if (safeCount == 0) {
                toastShort(R.string.live_mini_game_toast_game_time_limit_with_time)
                return@limitClick
            }
            val landMineCount = mBinding.safeTimeSlider.getCurrentProgress()

            // 弹loading框
            showMessage(com.zentezo.hy.basic.ext.getString(R.string.base_loading_dialog_default_tips))
            // A click report goes out before the start request on every click that passes the zero
            // check.
            LiveLanvoTixServiceManager.get().getRoomOperationService().landMineGameStartAppClick(mLiveId)
            // The value from safeTimeSlider is sent as the land mine count, converted to Long.
            mViewModel.startLandMineGame(mLiveId, safeCount, landMineCount.toLong())
        }
        // 返回上一级
        mBinding.backIcon.setOnClickListener {
            removeSelf()
        }
        // 跳转帮助链接
        mBinding.helpText.limitClick {
            helpAction.goAction(context)
        }
        mBinding.helpIcon.limitClick {
            helpAction.goAction(context)
        }
        mViewModel.fetchLandMineGameConfig()
    }

    private fun showGiftProduct(product: LiveMiniGameGiftProductBean?) {
        product?.let {
            // Nothing is drawn when the fragment has no activity, so a late config leaves the
            // views as they were.
            activity?.let { context ->
                val image = it.cover ?: ""
                GlideImageLoader.loadImage(context, image, mBinding.giftCover)
                mBinding.giftName.text = it.name
                mBinding.giftPrice.text = it.price.toString()
            }
        }
    }

    private fun removeSelf() {
        // 移除界面
        this.activity.removeFragmentFromActivity(this@LiveRoomOperationLandMineStartSettingFragment)
    }
}
