// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout home_fragment_follow_player: the views that FollowLiveTrendFragment.kt uses, each found by its id.
package kotlinx.android.synthetic.main.home_fragment_follow_player

import androidx.fragment.app.Fragment
import com.dorvinia.cylavik.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Fragment.refreshLayout: SmartRefreshLayout
    get() = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!
