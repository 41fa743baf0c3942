// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout activity_user_trend_list: the views that UserTrendListActivity.kt uses, each found by its id.
// No view of it is used through this import (the importing code finds its views itself).
package kotlinx.android.synthetic.main.activity_user_trend_list

import android.app.Activity
import com.dorvinia.cylavik.R

