// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout social_activity_forward_trend: the views that ShareTrendActivity.kt uses, each found by its id.
// No view of it is used through this import (the importing code finds its views itself).
package kotlinx.android.synthetic.main.social_activity_forward_trend

import android.app.Activity
import com.dorvinia.cylavik.R

