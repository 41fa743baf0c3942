// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout good_night_plan_layout_voice_connect_drag (on a View): the views that VoiceConnectDragUpLayout.kt uses, each found by its id.
// The ids viewMark, viewVoiceContent are not in the app's R yet: those views are looked up by id name.
package kotlinx.android.synthetic.main.good_night_plan_layout_voice_connect_drag.view

import android.view.View
import com.dorvinia.cylavik.R

val View.layout: View
    get() = findViewById<View>(R.id.layout)!!

val View.viewMark: View
    get() = findViewById<View>(resources.getIdentifier("viewMark", "id", context.packageName))!!

val View.viewVoiceContent: View
    get() = findViewById<View>(resources.getIdentifier("viewVoiceContent", "id", context.packageName))!!
