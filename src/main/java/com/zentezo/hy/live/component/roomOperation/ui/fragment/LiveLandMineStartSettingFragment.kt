/*
 * Screen for configuring and starting the mine mini game. On tap, the start button reads the
 * game-time and safe-time sliders, shows a loading dialog, reports the click through the room
 * operation service and asks the view model to start the game. The observer on the view model's
 * operation result closes that dialog. It ignores results for other game types and finishes the
 * activity on success. renderGiftView is called from outside to fill in the gift cover, name and
 * price.
 */
package com.zentezo.hy.live.component.roomOperation.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.zentezo.hy.basic.ext.onClick
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseFragment
import com.zentezo.hy.live.component.roomOperation.bean.LiveMiniGameGiftProductBean
import com.zentezo.hy.live.component.roomOperation.bean.LiveMiniGameOperationResultBean
import com.zentezo.hy.live.component.roomOperation.ui.widget.LiveMiniGameTimeSelectSliderView
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.zentezo.hy.live.service.roomOperation.manager.LiveMiniGamePollManager
import com.zentezo.hy.live.service.roomOperation.mvvm.vm.LiveMiniGameOperationViewModel
import com.zentezo.spider.toast.manager.showToast
import com.dorvinia.cylavik.livebusiness.R
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper as UserSessionManager
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import common.core.util.res.helper.DensityUtils
import common.core.util.ext.image.ImageLoader

/**
 * 直播间地雷游戏开始设置页面
 */
class LiveLandMineStartSettingFragment : VmV2BaseFragment<LiveMiniGameOperationViewModel>() {

    companion object{

        fun newInstance(): LiveLandMineStartSettingFragment {
            MethodTracer.begin(89709)
            // Created reflectively with an empty arguments Bundle, so the fragment reads nothing
            // from its arguments.
            val fragment = LiveLandMineStartSettingFragment::class.java.newInstance()
            fragment.arguments = Bundle()
            MethodTracer.end(89709)
            return fragment
        }

    }



    override val layoutResId: Int = R.layout.live_fragment_land_mine_game_start_setting

    /**
     * Lazy, so the live id is read once on first use; a later change in the helper's live id is
     * not seen here.
     */
    private val mLiveId: Long by lazy {
        MethodTracer.begin(98428)
        val liveId = UserSessionManager.getInstance().getLiveId()
        MethodTracer.end(98428)
        liveId
    }

    override val viewModel: LiveMiniGameOperationViewModel by lazy {
        MethodTracer.begin(84523)
        val model = ViewModelProviders.of(this).get(LiveMiniGameOperationViewModel::class.java)
        MethodTracer.end(84523)
        model
    }

    override fun onMouted() {
        MethodTracer.begin(109848)
        // The view!! calls require the fragment's view to exist when onMouted runs, otherwise they
        // throw.
        view!!.findViewById<View>(R.id.tvBack).onClick {
            MethodTracer.begin(99887)
            activity?.finish()
            MethodTracer.end(99887)
        }
        view!!.findViewById<View>(R.id.tvStartGame).onClick {
            MethodTracer.begin(94949)
            val limitTime = view!!.findViewById<LiveMiniGameTimeSelectSliderView>(R.id.tsSlideViewGameTime).currentProgress
            // A game time of zero is rejected with a toast before any dialog or request, while a
            // zero safe time is passed through unchecked.
            if(limitTime == 0) {
                showToast(R.string.live_mini_game_toast_game_time_limit_with_time)
                MethodTracer.end(94949)
                return@onClick
            }
            val safeTime = view!!.findViewById<LiveMiniGameTimeSelectSliderView>(R.id.tsSlideViewSafeTime).currentProgress
            // This dialog is only dismissed by the observer in onObserver, when an operation
            // result arrives.
            showLoadingDialog(DensityUtils.getString(R.string.base_loading_dialog_default_tips))
            // The click is reported before the start request, whatever the request's outcome turns
            // out to be.
            LiveLanvoTixServiceManager.get().getRoomOperationService().landMineGameStartAppClick(mLiveId)
            viewModel.startLandMineGame(mLiveId,limitTime,safeTime)
            MethodTracer.end(94949)
        }
        MethodTracer.end(109848)
    }

    override fun onObserver() {
        MethodTracer.begin(109849)
        viewModel.operationResultLiveData.observe(this) { it: LiveMiniGameOperationResultBean ->
            MethodTracer.begin(109851)
            // Dismissed before the game type check, so a result for any game type closes the
            // loading dialog.
            dismissLoadingDialog()
            if(it.gameType != 1) {
                //不是地雷游戏忽略
                MethodTracer.end(109851)
                return@observe
            }
            // A failed result leaves the screen open with no message from this observer.
            if(it.result) {
                activity?.finish()
                // Only operation type 2 starts polling; other successful types just close the
                // screen.
                if(it.operationType == 2) {
                    LiveMiniGamePollManager.getInstance().startPoll()
                }
            }
            MethodTracer.end(109851)
        }
        MethodTracer.end(109849)
    }

    /**
     * Does nothing when the activity or bean is null; otherwise the view must already exist for
     * view!! to succeed. A null cover is passed to the loader as an empty string.
     */
    fun renderGiftView(bean: LiveMiniGameGiftProductBean?) {
        MethodTracer.begin(109850)
       val context = activity
        if(context!=null && bean!=null) {
            ImageLoader.instance.loadImage(context,bean.cover.orEmpty(),view!!.findViewById<ImageView>(R.id.ivGiftCover))
            view!!.findViewById<TextView>(R.id.tvGiftName).text = bean.name
            view!!.findViewById<TextView>(R.id.tvGiftPrice).text = bean.price.toString()
        }

        MethodTracer.end(109850)
    }
}
