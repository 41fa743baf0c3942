// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout accompany_activity_match_loading: the views that AccompanyMatchLoadingActivity.kt uses, each found by its id.
// The ids tvLoadingClose are not in the app's R yet: those views are looked up by id name.
package kotlinx.android.synthetic.main.accompany_activity_match_loading

import android.app.Activity
import android.widget.TextView
import com.dorvinia.cylavik.R

val Activity.tvLoadingClose: TextView
    get() = findViewById<TextView>(resources.getIdentifier("tvLoadingClose", "id", packageName))!!
