/*
 * Shows a non-cancelable center dialog that offers a card to receive and closes itself after a
 * countdown. setDialogInfo and setCallBack only store values, so they must be called before the
 * dialog is shown. showDialog fills the count and value views from the stored info, and
 * afterShowDialog starts an 11-second timer that rewrites the tips text each second and dismisses
 * the dialog at the end. Tapping confirm notifies the callback, starts the receive request and
 * dismisses at once; the request's completion posts ReceiveCardEvent on EventBus. onDestroy
 * cancels the timer.
 */
package com.zentezo.hy.accompany.ui.widgets

import android.os.CountDownTimer
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zentezo.hy.accompany.R
import com.zentezo.heiye.accompany.bean.AccompanyCardDialogInfo
import com.zentezo.hy.accompany.manager.AccompanyBuriedManager
import com.zentezo.hy.accompany.manager.AccompanyNetworkManager
import com.zalnera.base.widgets.SimpleCenterDialog
import com.dorvinia.cylavik.lzlogan.Logz
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.accompany.bean.event.ReceiveCardEvent
import org.greenrobot.eventbus.EventBus

class AccompanyReceiveDialog(activity: FragmentActivity) : SimpleCenterDialog(activity) {

    /**
     * Read only by renderData during showDialog; while it is null the count and value views keep
     * their layout text.
     */
    private var dialogInfo: AccompanyCardDialogInfo? = null

    /**
     * Created in startCount; onDestroy cancels it so onFinish cannot call dismiss on a destroyed
     * dialog.
     */
    private var timer: CountDownTimer? = null

    private var callback: OnReceiveCallback? = null

    companion object {
        const val TAG2 = "AccompanyReceiveDialog"
    }

    interface OnReceiveCallback {
        fun onReceiveResult()
    }

    override fun getLayoutId(): Int {
        return R.layout.accompany_dialog_receive_card
    }

    override fun initView() {
        MethodTracer.enter(35916)
        findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            MethodTracer.enter(35925)
            Logz.tag(TAG2).i("start receive card")
            AccompanyBuriedManager.instanceLazy.accompanyBuriedService.accompanyReceiveBtnAppClick()
            // Fires before the request is sent, so it signals the tap rather than a successful
            // receive.
            callback?.onReceiveResult()
            // dismiss below runs without waiting for this request; listeners learn of the
            // completion only through the posted ReceiveCardEvent.
            AccompanyNetworkManager.instance.accompanyService.receiveMarketCard {
                MethodTracer.enter(33497)
                EventBus.getDefault().post(ReceiveCardEvent())
                MethodTracer.exit(33497)
            }
            dismiss()
            MethodTracer.exit(35925)
        }
        AccompanyBuriedManager.instanceLazy.accompanyBuriedService.accompanyReceiveCardViewScreen()
        MethodTracer.exit(35916)
    }

    private fun renderData() {
        MethodTracer.enter(35917)
        dialogInfo?.let {
            // The count gets an "x" prefix, so a count of 3 shows "x3"; values is shown through
            // its toString.
            findViewById<TextView>(R.id.tvCount).text = "x${it.count}"
            findViewById<TextView>(R.id.tvCardValues).text = it.values.toString()
        }
        MethodTracer.exit(35917)
    }

    override fun showDialog() {
        MethodTracer.enter(35918)
        super.showDialog()
        setViewBackgroundResource(R.color.standard_black_60)
        renderData()
        MethodTracer.exit(35918)
    }

    override fun afterShowDialog() {
        MethodTracer.enter(35919)
        startCount()
        MethodTracer.exit(35919)
    }

    private fun startCount() {
        MethodTracer.enter(35921)
        // Integer division in onTick truncates, so 10999 ms left shows 10 and 4500 ms shows 4;
        // onFinish dismisses when the 11 seconds run out.
        timer = object : CountDownTimer(11000, 1000) {
            override fun onTick(millis: Long) {
                MethodTracer.enter(37317)
                updateCountText((millis / 1000).toInt())
                MethodTracer.exit(37317)
            }

            override fun onFinish() {
                MethodTracer.enter(37318)
                dismiss()
                MethodTracer.exit(37318)
            }

        }
        timer?.start()
        MethodTracer.exit(35921)
    }

    private fun updateCountText(secondsRemaining: Int) {
        MethodTracer.enter(35920)
        val tips = context.getString(R.string.accompany_receive_dialog_tips)
        // The number is joined directly to the tip string with no separator.
        findViewById<TextView>(R.id.tvTips).text = secondsRemaining.toString() + tips
        MethodTracer.exit(35920)
    }

    fun setDialogInfo(dialogInfo: AccompanyCardDialogInfo) {
        MethodTracer.enter(35922)
        this.dialogInfo = dialogInfo
        MethodTracer.exit(35922)
    }

    /**
     * The shown code closes the dialog only from the confirm tap or the timer's onFinish.
     */
    override fun isCancelable(): Boolean {
        return false
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return false
    }

    fun setCallBack(callback: OnReceiveCallback) {
        MethodTracer.enter(35923)
        this.callback = callback
        MethodTracer.exit(35923)
    }

    override fun onDestroy() {
        MethodTracer.enter(35924)
        super.onDestroy()
        timer?.cancel()
        MethodTracer.exit(35924)
    }
}
