// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout activity_ready_public_trend: the views that ReadyPublicTrendActivity.kt uses, each found by its id.
// No view of it is used through this import (the importing code finds its views itself).
package kotlinx.android.synthetic.main.activity_ready_public_trend

import android.app.Activity
import com.dorvinia.cylavik.R

