/*
 * Reacts to phone broadcasts: an outgoing-call broadcast is only logged, while any other broadcast
 * registers a call-state listener with TelephonyManager once per receiver instance. Each later
 * call-state change is passed to VoiceCallManager.releaseVoiceIdentity with a per-state code, and
 * going off-hook also resets VoiceCallManager.
 */
package com.zalnera.voicecall.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import com.zalnera.voicecall.biz.VoiceCallManager
import com.dorvinia.cylavik.lzlogan.Logz

class PhoneReceiver : BroadcastReceiver() {


    var listener = object : PhoneStateListener() {
        // Idle passes code 0, ringing 1 and off-hook 2; only off-hook also calls reset.
        override fun onCallStateChanged(state: Int, incomingNumber: String) {
            when (state) {
                TelephonyManager.CALL_STATE_IDLE -> {
                    Logz.tag(tag).d("挂断...")
                    VoiceCallManager.releaseVoiceIdentity(0)
                }
                TelephonyManager.CALL_STATE_OFFHOOK -> {
                    Logz.tag(tag).d("摘机状态，接听或者拨打...")
                    VoiceCallManager.releaseVoiceIdentity(2)
                    VoiceCallManager.reset()
                }
                TelephonyManager.CALL_STATE_RINGING -> {
                    Logz.tag(tag).d("响铃....")
                    VoiceCallManager.releaseVoiceIdentity(1)
                }
            }
        }

    }

    private val tag = "VoiceCallManager_PhoneReceiver"

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) return
        Logz.tag(tag).d(intent.action)
        if (Intent.ACTION_NEW_OUTGOING_CALL == intent.action) {
            val phonenumber = intent.getStringExtra("android.intent.extra.PHONE_NUMBER")
            Logz.tag(tag).d("call OUT:$phonenumber")
        } else {
            // Register the call state listener only once per receiver instance
            runCatching {
                // The flag is set before listen runs, so if registration throws, runCatching
                // swallows the error and later broadcasts never retry.
                if (!listened) {
                    listened = true
                    (context!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                        .listen(listener, PhoneStateListener.LISTEN_CALL_STATE)
                }
            }
        }
    }

    /**
     * Starts false for each new receiver instance.
     */
    private var listened = false

}
