/*
 * Hosts a mini-game inside a fragment, with a loading view, an operate panel, a kick-out panel, a
 * tips header and a settle page around the game container. The subclass supplies the panel views
 * and the reporting and avatar hooks. The view model drives everything through LiveData: the SDK
 * init started at the end of initViews leads to loadGame, then to the load-success signal, which
 * hides the loading view and shows the panels. The cached value of gameSystemDialogLiveData, the
 * game-ready state and the channel provider decide together whether the panels are visible.
 * onDestroyView tears the game and the views down through releaseGame.
 */
package com.zentezo.hy.small.game.ui.fragment

import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import app.session.SessionUserChecker
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.common.base.CommonBaseViewModelFragment
import com.zentezo.hy.small.game.bean.HYFenvaNiaMyStatus
import com.zentezo.hy.small.game.bean.HYFenvaNiaSnakeAdventureReviveBean
import com.zentezo.hy.small.game.bean.HyFenvaNiaSettleInfoBean
import com.zentezo.hy.small.game.constant.GameModeChecker
import com.zentezo.hy.small.game.constant.HYFenvaNiaUIConfig
import com.zentezo.hy.small.game.contract.HYFenvaNiaSceneTypeContract
import com.zentezo.hy.small.game.databinding.HyFenvaNiaBaseFragmentBinding
import com.zentezo.hy.small.game.define.HYFenvaNiaOperateButtonType
import com.zentezo.hy.small.game.factory.HYFenvaNiaChannelCustomizationStrategyFactory
import com.zentezo.hy.small.game.manager.HYFenvaNiaInnerManager
import com.zentezo.hy.small.game.manager.HYFenvaNiaManager
import com.zentezo.hy.small.game.mvvm.viewModel.HYFenvaNiaViewModel
import com.zentezo.hy.small.game.ui.widget.HYFenvaNiaLoadingView
import com.zentezo.hy.small.game.util.HYFenvaNiaLogUtil
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.zentezo.component.itnet.base.ext.toJson

abstract class HYFenvaNiaBaseFragment : CommonBaseViewModelFragment<HyFenvaNiaBaseFragmentBinding, HYFenvaNiaViewModel>(), HYFenvaNiaSceneTypeContract {
    /**
     * Created only when the channel provider asks for a loading view, and set back to null in
     * releaseGame so a later updateLoadingView builds and attaches a fresh one.
     */
    private var loadingView: HYFenvaNiaLoadingView? = null

    override fun createBinding() = HyFenvaNiaBaseFragmentBinding.inflate(LayoutInflater.from(context))

    override fun createViewModel(): HYFenvaNiaViewModel {
        return ViewModelProviders.of(this).get(HYFenvaNiaViewModel::class.java)
    }

    override fun isEventBusEnabled() = true

    override fun initData3() {
        viewModel.initData()
        setupContainers()
    }

    /**
     * Clearing both containers first means a repeat call, as from initGameView, replaces the
     * subclass views instead of stacking duplicates. The call then hides every panel until
     * showCustomView decides otherwise.
     */
    private fun setupContainers() {
        val resource = HYFenvaNiaInnerManager.get().gameData?.gameType
        val channel = HYFenvaNiaInnerManager.get().gameData?.channel

        binding.flKickOutContainer.removeAllViews()
        binding.flOperateContainer.removeAllViews()

        binding.flKickOutContainer.addView(createKickOutView(binding.flKickOutContainer, resource))
        binding.flOperateContainer.addView(createKickOutViewOperate(binding.flOperateContainer, resource))

        resetGameLayout()
        applyLayoutMargins(resource)
        updateLoadingView(channel)
    }

    /**
     * A null game type goes straight to HYFenvaNiaUIConfig. The layoutParams are assigned back so
     * the new top margin is applied to the view.
     */
    fun applyLayoutMargins(gameType: Int?) {
        val topMargin = HYFenvaNiaUIConfig.getButtonHeight(gameType)
        val topMargin2 = HYFenvaNiaUIConfig.getButtonHeightAlt(gameType)
        (binding.tvGameModeChangeTips.layoutParams as ConstraintLayout.LayoutParams?)?.let {
            it.topMargin = topMargin
            binding.tvGameModeChangeTips.layoutParams = it
        }
        (binding.flOperateContainer.layoutParams as ConstraintLayout.LayoutParams?)?.let {
            it.topMargin = topMargin2
            binding.flOperateContainer.layoutParams = it
        }
    }

    fun updateLoadingView(channel: String?) {
        val needShow = HYFenvaNiaChannelCustomizationStrategyFactory.getProvider(channel).needShowLoadingView()
        if (needShow) {
            // The context check keeps requireContext from throwing when the fragment is detached,
            // and the null check stops a second loading view being added on repeat calls.
            if (loadingView == null && context != null) {
                loadingView = HYFenvaNiaLoadingView(requireContext())
                binding.flLoadingContainer.addView(loadingView)
            }
            loadingView?.let {
                it.setVisible()
            }
        } else {
            // When no loading view was ever created, there is nothing to hide and this does
            // nothing.
            loadingView?.setGone()
        }
    }

    override fun initViews() {
        viewModel.run {
            gameSDKInitStatusLiveData.observe(viewLifecycleOwner) { success ->
                HYFenvaNiaLogUtil.getLogProvider().log("HYFenvaNiaBaseFragment", "onObserver", "initSuccess = $success")
                // The game is loaded only on a successful init and only while an activity is
                // attached; a failed init leaves the container empty.
                if (success) activity?.let { loadGame(it, binding.fenvaNiaContainer) }
            }

            gameLoadSuccessLiveData.observe(viewLifecycleOwner) { status ->
                HYFenvaNiaLogUtil.getLogProvider().log("HYFenvaNiaBaseFragment", "onObserver", "load game status = $status")
                if (status) {
                    loadingView?.setGone()
                    showCustomView()
                }
            }

            // Pushes the current user's host flag to the view model once the game reports it is
            // ready.
            mGameReadyFinishLiveData.observe(viewLifecycleOwner) { status ->
                if (status) {
                    setHostState(isGameHost())
                }
            }

            myStatusMutableLiveData.observe(viewLifecycleOwner) { status ->
                HYFenvaNiaLogUtil.getLogProvider().log("HYFenvaNiaBaseFragment", "onObserver", "my status = ${status.toJson()} game status = ${HYFenvaNiaInnerManager.get().isGameReadyState()}")
                updateMyStatus(status)
            }

            gameStatusLiveData.observe(viewLifecycleOwner) { status ->
                HYFenvaNiaLogUtil.getLogProvider().log("HYFenvaNiaBaseFragment", "onObserver", "game status = ${status.toJson()}")
                // Only the running state changes the panels. The operate panel is removed from
                // layout, while the kick-out panel is made invisible and so keeps its space. Any
                // other status leaves the panels as they are.
                if (HYFenvaNiaInnerManager.get().isGameRunning()) {
                    binding.flOperateContainer.setGone()
                    binding.flKickOutContainer.setInVisible()
                    setHeaderVisible(false)
                }
            }

            gameSystemDialogLiveData.observe(viewLifecycleOwner) { status ->
                HYFenvaNiaLogUtil.getLogProvider().log("HYFenvaNiaBaseFragment", "onObserver", "小游戏弹窗显示隐藏 isShow = $status")
                // While a system dialog is up, all panels and the header are hidden. When it
                // closes, showCustomView checks the conditions again before showing anything.
                if (status) {
                    resetGameLayout()
                } else {
                    showCustomView()
                }
            }

            //兜底通知，弹出面板
            gameOperatePanelLiveData.observe(viewLifecycleOwner) { status ->
                HYFenvaNiaLogUtil.getLogProvider().log("HYFenvaNiaBaseFragment", "onObserver", "兜底逻辑，显示自定义面板")
                // Passing true skips only the dialog check. The channel must still support the
                // custom panel and the game must be in the ready state.
                showCustomView(true)
            }

            playerAvatarPositionLiveData.observe(viewLifecycleOwner) {
                HYFenvaNiaLogUtil.getLogProvider().log("HYFenvaNiaBaseFragment", "onObserver", "player position = ${it.toJson()}")
                dispatchPlayerPosition(it)
            }

            gameSeatItemClickLiveData.observe(viewLifecycleOwner) {
                HYFenvaNiaLogUtil.getLogProvider().log("HYFenvaNiaBaseFragment", "onObserver", "game seat item click")
                // A null seat click is ignored.
                it?.let { it1 -> onSeatItemClicked(it1) }
            }

            gameSettleLiveData.observe(viewLifecycleOwner) { settleInfo ->
                if (settleInfo != null) {
                    val gameResource = HYFenvaNiaInnerManager.get().gameData?.gameType
                    showSettlePage(binding.flSettlePage, gameResource, settleInfo)
                }
            }

            operateButtonClickReportLiveData.observe(viewLifecycleOwner) { buttonType -> reportOperateButtonClick(buttonType) }

            operateButtonExposureReportLiveData.observe(viewLifecycleOwner) { buttonType -> reportOperateButtonExposure(buttonType) }

            snakeAdventureReviveEventLiveData.observe(viewLifecycleOwner) {
                onSnakeAdventureReviveEvent(it)
            }

            context?.let {
                val isFenvaNiaDataNull = HYFenvaNiaInnerManager.get().isGameDataNull()
                HYFenvaNiaLogUtil.getLogProvider().logInfoWithArgs("HYFenvaNiaBaseFragment", "onObserver", "init sdk, isFenvaNiaDataEmpty = $isFenvaNiaDataNull")

                // With no game data the SDK is never initialised, so none of the load observers
                // above ever fire.
                if (!isFenvaNiaDataNull) {
                    viewModel.initSDK(it)
                }
            }
        }
    }

    fun resetGameLayout() {
        binding.flOperateContainer.setGone()
        binding.flKickOutContainer.setGone()
        setHeaderVisible(false)
    }

    /**
     * Hiding always applies. For game types other than those listed, the header stays hidden even
     * when visible is true.
     */
    fun setHeaderVisible(visible: Boolean) {
        val resource = HYFenvaNiaInnerManager.get().gameData

        // The tips header is only used by game types 4, 2 and 5
        if (resource?.gameType == 4 ||
            resource?.gameType == 2 ||
            resource?.gameType == 5
        ) {
            if (visible) {
                binding.tvGameModeChangeTips.setVisible()
            } else {
                binding.tvGameModeChangeTips.setGone()
            }
        } else {
            binding.tvGameModeChangeTips.setGone()
        }
    }

    /**
     * The view model is released before the views are cleared. Any Throwable is swallowed, so a
     * failure during teardown in onDestroyView does not propagate.
     */
    open fun releaseGame(releaseSource: Int) {
        HYFenvaNiaLogUtil.getLogProvider().log("HYFenvaNiaBaseFragment", "releaseGame", "")
        try {
            viewModel.release(releaseSource)
            binding.fenvaNiaContainer.removeAllViews()
            binding.flSettlePage.removeAllViews()
            binding.flSettlePage.setGone()
            binding.flLoadingContainer.removeAllViews()
            loadingView = null
        } catch (_: Throwable) {
        }
    }

    abstract fun onSeatItemClicked(targetUserId: Long)

    abstract fun createKickOutView(parent: ViewGroup, gameType: Int?): View

    abstract fun createKickOutViewOperate(parent: ViewGroup, gameType: Int?): View

    abstract fun getSourceType(): Int

    abstract fun reportOperateButtonClick(type: HYFenvaNiaOperateButtonType)

    abstract fun reportOperateButtonExposure(type: HYFenvaNiaOperateButtonType)

    abstract fun showPlayerAvatar(position: Pair<String, RectF>, gameType: Int)

    abstract fun showSettlePage(parent: ViewGroup, gameType: Int?, settleInfo: HyFenvaNiaSettleInfoBean)

    abstract fun updateCustomOperateView(fenvaNiaMyStatus: HYFenvaNiaMyStatus)

    abstract fun onSnakeAdventureReviveEvent(data: HYFenvaNiaSnakeAdventureReviveBean?)

    /**
     * Previous game data is cleared first. Without a context nothing is re-initialised, and the
     * game stays unloaded until another call.
     */
    fun reloadGame() {
        viewModel.clearPreGameData()
        context?.let {
            viewModel.initData()
            viewModel.initSDK(it)
        }
    }

    fun dispatchPlayerPosition(position: Pair<String?, RectF?>?) {
        // The current user's own avatar is skipped by comparing the session user id as a string.
        // For example, a key "123" with user id 123 is not shown. The game type comes from
        // HYFenvaNiaManager and falls back to 0.
        if (position != null && position.first != SessionManager.getSessionHelper().getUserId().toString()) {
            showPlayerAvatar(position as Pair<String, RectF>, HYFenvaNiaManager.get().getCurrentGameData()?.gameType ?: 0)
        }
    }

    fun updateMyStatus(status: HYFenvaNiaMyStatus) {
        // Status updates are dropped entirely for channels without the custom operate panel.
        if (!isCustomOperateViewSupported()) return

        updateCustomOperateView(status)
    }

    fun isGameHost(): Boolean {
        // The fragment counts as host when its source type is mode one according to
        // GameModeChecker.
        return GameModeChecker.instance.isModeOne(getSourceType())
    }

    fun isCustomOperateViewSupported(): Boolean {
        return HYFenvaNiaChannelCustomizationStrategyFactory
            .getProvider(HYFenvaNiaInnerManager.get().gameData?.channel)
            .isSupportCustomOperateView()
    }

    fun onGameKickOut(userId: String) {
        HYFenvaNiaLogUtil.getLogProvider().log("HYFenvaNiaBaseFragment", "onGameKickOutBtnPressed", "userId = $userId")

        viewModel.userKick(userId)
    }

    fun onOperateButtonClick(type: HYFenvaNiaOperateButtonType) {
        HYFenvaNiaLogUtil.getLogProvider().log("HYFenvaNiaBaseFragment", "onOperateButtonClick", "type = ${type.name}")
        reportOperateButtonClick(type)

        when (type) {
            HYFenvaNiaOperateButtonType.USER_IN -> {  //进入
                viewModel.userIn()
            }

            HYFenvaNiaOperateButtonType.USER_OUT -> {  //离开
                viewModel.userOut()
            }

            HYFenvaNiaOperateButtonType.USER_READY -> {  //准备
                viewModel.userPrepare()
            }

            HYFenvaNiaOperateButtonType.USER_CANCEL_READY -> {  //取消准备
                viewModel.userCancelPrepare()
            }

            HYFenvaNiaOperateButtonType.GAME_START -> {  //开始游戏
                viewModel.gameStart()
            }

            else -> {}
        }
    }

    /**
     * 刷新游戏状态
     */
    fun refreshGameState() {
        // For channels with the custom panel, the state is rebuilt from cached values. The
        // kick-out panel shows only for a host in the ready state with no dialog showing. The last
        // status is replayed, and every entry in the game map is re-dispatched as an avatar
        // position.
        if (isCustomOperateViewSupported()) {
            val isShowing = viewModel.gameSystemDialogLiveData.value ?: false
            val isVisible = (isGameHost() && HYFenvaNiaInnerManager.get().isGameReadyState() && !isShowing)
            if (isVisible) {
                binding.flKickOutContainer.setVisible()
            } else {
                binding.flKickOutContainer.setGone()
            }
            viewModel.myStatusMutableLiveData.value?.let {
                updateMyStatus(it)
            }

            HYFenvaNiaManager.get().getGameMap().forEach {
                dispatchPlayerPosition(Pair(it.key, it.value))
            }
        } else {
            // Other channels only have the host flag re-sent.
            setHostState(this.isGameHost())
        }
    }

    fun setHostState(isHost: Boolean) {
        viewModel.setHost(SessionUserChecker.currentUserId().toString(), isHost)
    }

    /**
     * 显示控制面板
     */
    fun showCustomView(ignoredSystemDialogVisible: Boolean = false) {
        if (!isCustomOperateViewSupported()) return

        val isShowing = viewModel.gameSystemDialogLiveData.value ?: false

        if (HYFenvaNiaInnerManager.get().isGameReadyState() && (ignoredSystemDialogVisible || !isShowing)) {
            binding.flOperateContainer.setVisible()

            if (isGameHost()) {
                // Non-hosts leave the kick-out panel in whatever state it already had.
                binding.flKickOutContainer.setVisible()
            }

            setHeaderVisible(true)
        }
    }

    /**
     * The containers are rebuilt and hidden before the SDK reload, so the old panels cannot show
     * while the new game loads.
     */
    open fun initGameView() {
        setupContainers()
        reloadGame()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Release runs after the base view teardown, with 2 as the release source passed to the
        // view model.
        releaseGame(2)
    }

    override fun getSceneType(): Int = -1

    companion object
}
