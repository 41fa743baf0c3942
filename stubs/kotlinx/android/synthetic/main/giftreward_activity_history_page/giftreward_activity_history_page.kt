// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout giftreward_activity_history_page: the views that GiftRewardRewardHistoryActivity.kt uses, each found by its id.
package kotlinx.android.synthetic.main.giftreward_activity_history_page

import android.app.Activity
import android.widget.TextView
import com.dorvinia.cylavik.R

val Activity.title: TextView
    get() = findViewById<TextView>(R.id.title)!!
