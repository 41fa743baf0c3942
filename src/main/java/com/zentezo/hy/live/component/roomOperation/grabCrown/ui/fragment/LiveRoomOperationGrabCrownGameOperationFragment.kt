/*
 * Runs the grab-crown game control page in one of two modes, given by the pageMode argument. In
 * the not-started mode the button starts the game; in the playing mode it opens an end-game
 * confirm dialog. initData3 reports a page view, labels the button, wires the clicks and fetches
 * the game config, whose helpAction feeds both help links. initViews observes the view model:
 * every operation result dismisses the loading message, and a successful start begins polling and
 * removes this fragment from its activity.
 */
package com.zentezo.hy.live.component.roomOperation.grabCrown.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.common.base.CommonBaseViewModelFragment
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaPollManager
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.dialog.LiveRoomOperationFenvaNiaRoomToolConfirmDialog
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.zentezo.hy.live.service.roomOperation.mvvm.vm.LiveMiniGameOperationViewModel
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationFragmentGrabCrownGameOperationBinding
import live.roomoperation.RoomOperationFragmentUtils.removeFragmentFromActivity

/**
 * 抢皇冠玩法操作页：未开始时开始游戏，进行中时结束游戏
 */
class LiveRoomOperationGrabCrownGameOperationFragment :
    CommonBaseViewModelFragment<LiveRoomOperationFragmentGrabCrownGameOperationBinding, LiveMiniGameOperationViewModel>() {

    companion object {
        private const val PAGE_MODE_KEY = "keyPageMode"

        /**
         * Page modes for newInstance; only PAGE_MODE_GAME_UN_PLAY is compared against, so any
         * other value behaves as playing.
         */
        const val PAGE_MODE_GAME_UN_PLAY = 0
        const val PAGE_MODE_GAME_PLAYING = 1

        /**
         * The mode is kept in arguments, which Android restores when it recreates the fragment.
         */
        fun newInstance(pageMode: Int): LiveRoomOperationGrabCrownGameOperationFragment {
            return LiveRoomOperationGrabCrownGameOperationFragment().apply {
                arguments = Bundle().apply { putInt(PAGE_MODE_KEY, pageMode) }
            }
        }
    }

    // 帮助跳转链接
    private var helpAction: String? = null

    // 结束游戏的确认弹窗，复用同一个
    private var confirmDialog: LiveRoomOperationFenvaNiaRoomToolConfirmDialog? = null

    /**
     * Read once on first use; a later change of live id is not seen by this page.
     */
    private val mLiveId: Long by lazy {
        LivePlayerHelper.getInstance().getLiveId()
    }

    /**
     * Read from arguments on each access; missing arguments or a missing key give
     * PAGE_MODE_GAME_UN_PLAY, while a value such as 5 labels the button "end game".
     */
    private val pageMode: Int
        get() = arguments?.getInt(PAGE_MODE_KEY, PAGE_MODE_GAME_UN_PLAY) ?: PAGE_MODE_GAME_UN_PLAY

    override fun createBinding() = LiveRoomOperationFragmentGrabCrownGameOperationBinding.inflate(LayoutInflater.from(context))

    override fun createViewModel(): LiveMiniGameOperationViewModel =
        ViewModelProviders.of(this).get(LiveMiniGameOperationViewModel::class.java)

    override fun initViews() {
        // The loading message is dismissed for every result, whether it succeeded or not.
        mViewModel.operationResultLiveData.observe(this) {
            dismissDialog()
            // Only a successful start (operation 2) of game type 2 closes the page and starts
            // polling; ending goes through the confirm dialog.
            if (it.gameType == 2 && it.result && it.operationType == 2) {
                LiveRoomOperationFenvaNiaPollManager.get().startPolling()
                removeSelf()
            }
        }
        mViewModel.configInfoLiveData.observe(this) {
            // helpAction stays null until the config arrives, so help taps before that pass null
            // to goAction.
            helpAction = it.helpAction
        }
    }

    override fun initData3() {
        LiveLanvoTixServiceManager.get().getRoomOperationService().grabCrownGameOperationViewScreen(mLiveId)
        // The label is chosen once, since the mode does not change for the life of the fragment.
        mBinding.tvOperation.text = getString(
            if (pageMode == PAGE_MODE_GAME_UN_PLAY) R.string.live_mini_game_start_game else R.string.live_mini_game_end_game
        )
        mBinding.tvOperation.limitClick {
            if (pageMode == PAGE_MODE_GAME_UN_PLAY) {
                LiveLanvoTixServiceManager.get().getRoomOperationService().grabCrownGameStartAppClick(mLiveId)
                // The loading message is shown before the request and dismissed by the
                // operationResultLiveData observer.
                showMessage(getString(R.string.base_loading_dialog_default_tips))
                mViewModel.startGrabCrownGame(mLiveId)
            } else {
                LiveLanvoTixServiceManager.get().getRoomOperationService().grabCrownGameEndAppClick(mLiveId)
                // The dialog is created on the first end tap and reused, so repeated taps show the
                // same instance.
                if (confirmDialog == null) {
                    // The cast requires the fragment to be attached to a FragmentActivity when the
                    // button is tapped.
                    confirmDialog = LiveRoomOperationFenvaNiaRoomToolConfirmDialog(activity as FragmentActivity, mLiveId, 2)
                }
                confirmDialog?.showDialog()
            }
        }
        mBinding.iconBack.setOnClickListener {
            // Back removes the page without sending any game operation.
            removeSelf()
        }
        mBinding.tvHelp.limitClick {
            helpAction.goAction(context)
        }
        mBinding.iconFontTvHelp.limitClick {
            helpAction.goAction(context)
        }
        // The config is fetched after the listeners are set; its helpAction reaches the observer
        // registered in initViews.
        mViewModel.fetchGrabCrownGameConfig()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog is closed together with the view; the field keeps the instance, so a
        // recreated view would reuse it.
        confirmDialog?.dismiss()
    }

    private fun removeSelf() {
        // removeFragmentFromActivity is called on the activity, which may be null.
        this.activity.removeFragmentFromActivity(this@LiveRoomOperationGrabCrownGameOperationFragment)
    }
}
