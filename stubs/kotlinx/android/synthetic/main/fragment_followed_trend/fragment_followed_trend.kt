// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout fragment_followed_trend: the views that FollowedTrendListFragment.kt uses, each found by its id.
// No view of it is used through this import (the importing code finds its views itself).
package kotlinx.android.synthetic.main.fragment_followed_trend

import androidx.fragment.app.Fragment
import com.dorvinia.cylavik.R

