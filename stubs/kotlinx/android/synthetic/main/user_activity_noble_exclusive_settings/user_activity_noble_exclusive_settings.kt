// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout user_activity_noble_exclusive_settings: the views that UserNobleExclusiveSettingsActivity.kt uses, each found by its id.
package kotlinx.android.synthetic.main.user_activity_noble_exclusive_settings

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.dorvinia.cylavik.R

val Activity.rvNobleExclusive: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvNobleExclusive)!!
