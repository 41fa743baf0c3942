// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout voicecall_activity_voice_call: the views that VoiceCallActivity.kt uses, each found by its id.
// The ids mNoticeListView, mVoiceCallDuration, mVoiceCallHeaderView, mVoiceCallMinBtn, mVoiceCallOperationLayout, mVoiceCallReportBtn, mVoiceCallReportTip, mVoiceCallWaitingAvatar, mVoiceCallWaitingHeader, mVoiceCallWaitingName, mVoiceCallWaitingTip are not in the app's R yet: those views are looked up by id name.
package kotlinx.android.synthetic.main.voicecall_activity_voice_call

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import com.dorvinia.cylavik.R
import com.zalnera.voicecall.ui.widgets.VoiceCallBottomOperationView
import com.zalnera.voicecall.ui.widgets.VoiceCallConnectedHeaderView
import com.zalnera.voicecall.ui.widgets.VoiceCallNoticeListView
import com.zentezo.hy.basic.ui.widget.IconFontTextView
import de.hdodenhof.circleimageview.CircleImageView

val Activity.mNoticeListView: VoiceCallNoticeListView
    get() = findViewById<VoiceCallNoticeListView>(resources.getIdentifier("mNoticeListView", "id", packageName))!!

val Activity.mVoiceCallDuration: TextView
    get() = findViewById<TextView>(resources.getIdentifier("mVoiceCallDuration", "id", packageName))!!

val Activity.mVoiceCallHeaderView: VoiceCallConnectedHeaderView
    get() = findViewById<VoiceCallConnectedHeaderView>(resources.getIdentifier("mVoiceCallHeaderView", "id", packageName))!!

val Activity.mVoiceCallMinBtn: IconFontTextView
    get() = findViewById<IconFontTextView>(resources.getIdentifier("mVoiceCallMinBtn", "id", packageName))!!

val Activity.mVoiceCallOperationLayout: VoiceCallBottomOperationView
    get() = findViewById<VoiceCallBottomOperationView>(resources.getIdentifier("mVoiceCallOperationLayout", "id", packageName))!!

val Activity.mVoiceCallReportBtn: IconFontTextView
    get() = findViewById<IconFontTextView>(resources.getIdentifier("mVoiceCallReportBtn", "id", packageName))!!

val Activity.mVoiceCallReportTip: TextView
    get() = findViewById<TextView>(resources.getIdentifier("mVoiceCallReportTip", "id", packageName))!!

val Activity.mVoiceCallWaitingAvatar: CircleImageView
    get() = findViewById<CircleImageView>(resources.getIdentifier("mVoiceCallWaitingAvatar", "id", packageName))!!

val Activity.mVoiceCallWaitingHeader: LinearLayout
    get() = findViewById<LinearLayout>(resources.getIdentifier("mVoiceCallWaitingHeader", "id", packageName))!!

val Activity.mVoiceCallWaitingName: TextView
    get() = findViewById<TextView>(resources.getIdentifier("mVoiceCallWaitingName", "id", packageName))!!

val Activity.mVoiceCallWaitingTip: TextView
    get() = findViewById<TextView>(resources.getIdentifier("mVoiceCallWaitingTip", "id", packageName))!!
