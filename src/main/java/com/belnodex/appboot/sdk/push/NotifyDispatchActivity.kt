/*
 * Shows the fields of a push notification's payload as plain text. onCreate sets a bare TextView
 * as the whole content, hands the launching intent to the push SDK's parser, and fills the view
 * from the bean passed to its callback. Back presses are reported to the click tracker after the
 * default handling runs.
 */
package com.belnodex.appboot.sdk.push

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

import com.zentezo.component.push.lzpushbase.bean.PushExtraBean
import com.zentezo.component.push.lzpushsdk.PushSdkManager
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport

class NotifyDispatchActivity : Activity() {

    override fun onBackPressed() {
        super.onBackPressed()
        CobraClickReport.reportOnBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tvInfo = TextView(this)
        setContentView(tvInfo)
        PushSdkManager.getInstance().parseIntent(this, this.intent) { pushExtraBean: PushExtraBean? ->
            if (pushExtraBean == null) {
                // A null bean leaves the view blank, since nothing is written to it.
                return@parseIntent
            }
            val sb = StringBuffer()

            sb.append("channel=" + pushExtraBean.channel + "\n")
            sb.append("actionStrion=" + pushExtraBean.actionString + "\n")
            sb.append("messageType=" + pushExtraBean.messageType + "\n")
            sb.append("groudId=" + pushExtraBean.groupId + "\n")
            sb.append("pushBean=" + pushExtraBean.pushBean + "\n")
            // The obj line is added only when channel equals 8; any other channel shows just the
            // five lines above.
            if (pushExtraBean.channel == 8) {
                sb.append("obj=" + pushExtraBean.obj + "\n")
            }
            tvInfo.setText(sb.toString())

        }
    }
}
