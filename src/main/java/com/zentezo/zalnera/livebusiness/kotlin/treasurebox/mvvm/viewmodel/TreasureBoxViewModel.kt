/*
 * Sends a live treasure box gift through TreasureBoxRespository and reports back through a lambda.
 * SendCallback adapts the network callback, so the caller's lambda runs on both success and error.
 */
package com.zentezo.zalnera.livebusiness.kotlin.treasurebox.mvvm.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.zalnera.common.mvvm.life.NetResultCallback
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.zalnera.livebusiness.kotlin.treasurebox.bean.SendTreasureBoxInfo
import com.zentezo.zalnera.livebusiness.kotlin.treasurebox.bean.TreasureBoxSendRsp
import com.zentezo.zalnera.livebusiness.kotlin.treasurebox.mvvm.respository.TreasureBoxRespository
import com.zentezo.hy.basic.ui.activity.BaseActivity

class TreasureBoxViewModel : ViewModel() {

    companion object {
        /**
         * Scoped to the activity, so repeated calls from one activity get the same instance and
         * repository.
         */
        fun getInstance(activity: BaseActivity): TreasureBoxViewModel {
            return ViewModelProviders.of(activity).get(TreasureBoxViewModel::class.java)
        }
    }

    private var mRespository = TreasureBoxRespository()

    /**
     * 提交直播宝箱礼物
     */
    fun submitLiveTreasureBoxGift(
        liveId: Long,
        boxInfo: SendTreasureBoxInfo,
        onComplete: (sendRsp: TreasureBoxSendRsp) -> Unit
    ) {
        mRespository.sendTreasureBoxGift(liveId, boxInfo, SendCallback(onComplete))
    }

    class SendCallback internal constructor(private val onComplete: (sendRsp: TreasureBoxSendRsp) -> Unit) :
        NetResultCallback<ZalneRaBusiness.ResponsePPSendTreasureBox>() {
        override fun onSuccess(resp: ZalneRaBusiness.ResponsePPSendTreasureBox) {
            // Wraps the server reply in a TreasureBoxSendRsp.
            onComplete.invoke(TreasureBoxSendRsp(resp))
        }

        override fun onError(e: Throwable) {
            // The error is swallowed, and the caller gets a TreasureBoxSendRsp built with no
            // reply, which it must tell apart from a successful one.
            onComplete.invoke(TreasureBoxSendRsp())
        }
    }
}
