// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout fragment_recommend_trend_list: the views that SquareTrendListFragment.kt uses, each found by its id.
// No view of it is used through this import (the importing code finds its views itself).
package kotlinx.android.synthetic.main.fragment_recommend_trend_list

import androidx.fragment.app.Fragment
import com.dorvinia.cylavik.R

