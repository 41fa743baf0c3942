// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout activity_live_finish: the views that LiveFinishActivity.kt uses, each found by its id.
// The ids icCloseView, tvTotalChat, tvTotalInCome, tvTotalListenter are not in the app's R yet: those views are looked up by id name.
package kotlinx.android.synthetic.main.activity_live_finish

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.dorvinia.cylavik.R

val Activity.icCloseView: View
    get() = findViewById<View>(resources.getIdentifier("icCloseView", "id", packageName))!!

val Activity.tvTotalChat: TextView
    get() = findViewById<TextView>(resources.getIdentifier("tvTotalChat", "id", packageName))!!

val Activity.tvTotalInCome: TextView
    get() = findViewById<TextView>(resources.getIdentifier("tvTotalInCome", "id", packageName))!!

val Activity.tvTotalListenter: TextView
    get() = findViewById<TextView>(resources.getIdentifier("tvTotalListenter", "id", packageName))!!
