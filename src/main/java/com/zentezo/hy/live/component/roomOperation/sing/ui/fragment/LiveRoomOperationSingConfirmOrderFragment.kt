/*
 * Shows the confirmation step of a song order and places the order when the user confirms. The
 * target users, song id and choice type come in as arguments. The view model is asked for the
 * order info, and each result it posts is drawn into the views. The confirm button hands the bound
 * order to the use case. The screen registers with the event bus in initData3 and unregisters in
 * onDestroy, so balance events update the wallet view only between those two calls.
 */
package com.zentezo.hy.live.component.roomOperation.sing.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProviders
import app.event2.EventBusHelper
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.common.base.CommonBaseViewModelFragment
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.sing.buried.LiveRoomOperationSingLanvoTixService
import com.zentezo.hy.live.component.roomOperation.sing.mvvm.viewModel.LiveRoomOperationSingViewModel
import com.zentezo.hy.live.component.roomOperation.sing.network.model.LiveRoomOperationSingOrderInfoBizModel
import com.zentezo.hy.live.component.roomOperation.sing.ui.activity.LiveRoomOperationSingOrderSongActivity
import com.zentezo.hy.live.component.roomOperation.sing.useCase.LiveRoomOperationSingConfirmOrderUseCase
import com.zentezo.hy.live.component.roomOperation.sing.util.LiveRoomOperationSingLogUtil
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationSingFragmentSecondConfrimOrderBinding
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.ui.FontManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.common.ResourceStrings
import wallet.GiftBalanceChangedEvent

class LiveRoomOperationSingConfirmOrderFragment :
    CommonBaseViewModelFragment<LiveRoomOperationSingFragmentSecondConfrimOrderBinding, LiveRoomOperationSingViewModel>() {
    /**
     * Starts as the argument value, but renderData overwrites it with the song id the server
     * returns.
     */
    private var songId: Long = 0L
    private var choiceType: Int = 0
    /**
     * Stays empty when the argument is missing. Its size decides both the user id that is fetched
     * and the user id that the back button preselects.
     */
    private var targetUserIds: MutableList<Long> = mutableListOf()
    private val mConfirmOrderUseCase by lazy {
        LiveRoomOperationSingConfirmOrderUseCase()
    }

    companion object {

        private const val KEY_TARGET_USER_ID = "KEY_TARGET_USER_ID"
        private const val KEY_SONG_ID = "KEY_SONG_ID"
        private const val KEY_CHOICE_TYPE = "KEY_CHOICE_TYPE"

        fun newInstance(
            targetUserId: List<Long>,
            songId: Long,
            choiceType: Int
        ): LiveRoomOperationSingConfirmOrderFragment {
            // The instance is created by reflection and gets its arguments attached afterwards.
            // The list is copied into an ArrayList so it can be stored as a Serializable.
            return LiveRoomOperationSingConfirmOrderFragment::class.java.newInstance().apply {
                val bundle = Bundle()
                bundle.putSerializable(KEY_TARGET_USER_ID, ArrayList(targetUserId))
                bundle.putLong(KEY_SONG_ID, songId)
                bundle.putInt(KEY_CHOICE_TYPE, choiceType)
                arguments = bundle
            }
        }
    }

    override fun createBinding(): LiveRoomOperationSingFragmentSecondConfrimOrderBinding {
        return LiveRoomOperationSingFragmentSecondConfrimOrderBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
    }

    override fun createViewModel(): LiveRoomOperationSingViewModel {
        return ViewModelProviders.of(this).get(LiveRoomOperationSingViewModel::class.java)
    }

    override fun onBundleReady(bundleReady: Boolean, bundle: Bundle) {
        super.onBundleReady(bundleReady, bundle)
        (bundle.getSerializable(KEY_TARGET_USER_ID) as? ArrayList<Long>)?.let {
            targetUserIds = it.toMutableList()
        }
        songId = bundle.getLong(KEY_SONG_ID)
        choiceType = bundle.getInt(KEY_CHOICE_TYPE)
    }

    /**
     * Writes under the same keys that newInstance uses, including the songId that renderData may
     * have updated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_TARGET_USER_ID, ArrayList(targetUserIds))
        outState.putLong(KEY_SONG_ID, songId)
        outState.putInt(KEY_CHOICE_TYPE, choiceType)
    }

    override fun initData3() {
        // Must run before any balance event is expected, and is paired with the unregister call in
        // onDestroy.
        EventBusHelper.register2(this)
        initView()
    }

    override fun initViews() {
        mViewModel.mOrderMutableLiveData.observe(this) {
            // Runs on every posted order, and each run rebinds the confirm click handler to the
            // latest bizModel.
            renderData(it!!)
        }
    }

    private fun initView() {
        // Going back reopens the song list, preselecting the target user when there is exactly one
        mBinding.viewBackBlock.limitClick {
            // The current activity is finished before the song list is launched, using the same
            // activity reference.
            activity?.finish()
            if (targetUserIds.size > 1 || targetUserIds.isEmpty()) {
                LiveRoomOperationSingOrderSongActivity.launch(activity, 0)
            } else {
                LiveRoomOperationSingOrderSongActivity.launch(activity, targetUserIds.first())
            }
        }
        loadData()
    }

    private fun loadData() {
        // When there is no logged-in session, nothing is fetched and only a log line is written,
        // so the views stay unfilled.
        if (SessionManager.getSessionHelper()?.isLoggedIn() == true) {
            // Only a single target user is sent to the server; otherwise 0
            val targetUserId = if (targetUserIds.size == 1) targetUserIds.first() else 0L
            // For example, targets [7, 9] send 0, while targets [7] send 7.
            mViewModel.fetchSingOrderInfo(LivePlayerHelper.getInstance().liveId, songId, targetUserId, SessionManager.getSessionHelper().getUserId(), choiceType)
        } else {
            LiveRoomOperationSingLogUtil.getLogProvider().log("LiveRoomOperationSingConfirmOrderFragment", "loadData", "登陆信息过期")
        }
    }

    private fun renderData(
        bizModel: LiveRoomOperationSingOrderInfoBizModel
    ) {
        // Falls back to 0 when the response has no song info.
        songId = bizModel.orderInfo?.songInfo?.songId ?: 0
        mBinding.tvSinger.text = bizModel.orderInfo?.singerUserInfo?.name ?: ""
        mBinding.tvSong.text = bizModel.orderInfo?.songInfo?.name ?: ""
        FontManager.applyProductSansBoldTypeface(mBinding.tvResultPrice)
        FontManager.applyProductSansBoldTypeface(mBinding.tvPrice)
        // When totalCoin is null, this view shows "0" while tvResultPrice shows an empty string.
        mBinding.tvPrice.text = (bizModel.orderInfo?.giftInfo?.totalCoin ?: 0L).toString()
        mBinding.tvResultPrice.text = bizModel.orderInfo?.giftInfo?.totalCoin?.toString() ?: ""
        mBinding.cbBalance.setWalletCoin(bizModel.leftCoin)
        bizModel.orderInfo?.giftInfo?.let { giftBizModel ->
            mBinding.tvGiftName.text = ResourceStrings.getString(
                R.string.live_room_operation_sing_gift_info,
                giftBizModel.giftName,
                giftBizModel.needCount
            )
            context?.let {
                GlideImageLoader.loadImage(it, giftBizModel.giftIcon, mBinding.ivGiftIcon)
            }
        }
        // Reports the click first, then tries to place the order.
        mBinding.tvOrderSong.limitClick {
            LiveRoomOperationSingLanvoTixService.get().reportConfirmChooseSongAppClick(LivePlayerHelper.getInstance().liveId)
            // The activity is finished only when orderNow returns true; otherwise this screen
            // stays open.
            if (mConfirmOrderUseCase.orderNow(bizModel, choiceType, targetUserIds)) {
                activity?.finish()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWalletUpdate(event: GiftBalanceChangedEvent) {
        // Events that fail isValid are ignored. The coin value is converted to Long for the
        // balance view.
        if (event.isValid()) mBinding.cbBalance.setWalletCoin(event.coin.toLong())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters so the event bus stops delivering events to this destroyed fragment.
        EventBusHelper.unregister2(this)
    }
}
