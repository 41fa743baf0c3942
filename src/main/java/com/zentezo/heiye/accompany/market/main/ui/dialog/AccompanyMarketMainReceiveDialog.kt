package com.zentezo.heiye.accompany.market.main.ui.dialog

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.bean.AccompanyCardDialogInfo
import com.zentezo.heiye.accompany.databinding.AccompanyMarketMainDialogReceiveCardBinding
import com.zentezo.heiye.accompany.manager.AccompanyNetworkManager
import com.zentezo.heiye.accompany.market.main.lanvoTix.AccompanyMarketMainLanvoTixService
import com.zentezo.hy.basic.ui.dialogs.SimpleCenterDialog
import com.dorvinia.cylavik.lzlogan.Logz
import event.ReceiveCardEvent
import org.greenrobot.eventbus.EventBus

/**
 * 描述：领取加手卡弹窗
 */
class AccompanyMarketMainReceiveDialog(
    activity: FragmentActivity
) : SimpleCenterDialog(activity) {

    /**
     * Empty companion object.
     */
    companion object {}

    private lateinit var binding: AccompanyMarketMainDialogReceiveCardBinding

    private var cardInfo: AccompanyCardDialogInfo? = null
    private var countDownTimer: CountDownTimer? = null

    interface OnReceiveCallback {
        /** 点击“确认”后回调 */
        fun onReceiveResult()
    }

    private var callback: OnReceiveCallback? = null

    override fun createContentView(): View {
        binding =
            AccompanyMarketMainDialogReceiveCardBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun initViews() {
        binding.btnConfirm.setOnClickListener {
            Logz.tag("AccompanyReceiveDialog").i("start receive card")

            // 打点 - 领取加手卡弹窗点击
            AccompanyMarketMainLanvoTixService.get().accompanyReceiveBtnAppClick()

            // Fires as soon as the user taps, before the receive request returns and whatever its
            // outcome.
            callback?.onReceiveResult()

            // 领取卡片
            AccompanyNetworkManager.get().accompanyService.receiveMarketCard {
                // Posted from the request callback, which can arrive after the dialog has already
                // been dismissed.
                EventBus.getDefault().post(ReceiveCardEvent())
            }

            dismiss()
        }

        // 打点 - 领取加手卡弹窗曝光
        AccompanyMarketMainLanvoTixService.get().accompanyReceiveCardViewScreen()
    }

    /**
     * With outside and back cancelling disabled, only the confirm button or the countdown can
     * close the dialog.
     */
    override fun isOutsideCancelable(): Boolean {
        return false
    }

    override fun isBackCancelable(): Boolean {
        return false
    }


    override fun onBeforeShow() {
        startCountdown()
    }

    /**
     * Cancelling stops onFinish from calling dismiss on a destroyed dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    override fun showDialog() {
        super.showDialog()
        setMaskBackground(R.color.standard_black_60)
        // Card data is bound at show time, so setCardInfo must come before showing.
        bindCardInfo()
    }

    /**
     * 设置回调
     */
    fun setReceiveCallback(callback: OnReceiveCallback) {
        this.callback = callback
    }

    /**
     * 绑定卡片数据
     */
    fun setCardInfo(dialogInfo: AccompanyCardDialogInfo) {
        cardInfo = dialogInfo
    }

    private fun bindCardInfo() {
        // Without card info, the count and value texts keep their layout defaults.
        val info = cardInfo ?: return
        binding.tvCount.text =
            "x${info.count}"
        binding.tvCardValues.text = "${info.values}"
    }

    private fun startCountdown() {
        // This gives 11000 ms with 1000 ms ticks. The first tick sees just under 11000 ms, and
        // integer division shows 10, counting down toward 1. The dialog then dismisses.
        countDownTimer = object : CountDownTimer(11000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = (millisUntilFinished / 1000).toInt()
                setCountdownText(seconds)
            }

            override fun onFinish() {
                dismiss()
            }
        }.apply {
            start()
        }
    }

    private fun setCountdownText(seconds: Int) {
        val text = context.getString(R.string.accompany_receive_dialog_tips)
        // The number is prepended to the tip text, e.g. "10" followed by the tip.
        binding.tvTips.text = "$seconds$text"
    }
}
