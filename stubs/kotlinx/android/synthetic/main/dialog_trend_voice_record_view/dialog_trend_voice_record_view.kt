// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout dialog_trend_voice_record_view: the views that TrendVoiceDialogActivity.kt, TrendVoiceDialogActivity.kt uses, each found by its id.
// No view of it is used through this import (the importing code finds its views itself).
package kotlinx.android.synthetic.main.dialog_trend_voice_record_view

import android.app.Activity
import com.dorvinia.cylavik.R

