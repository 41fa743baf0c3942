// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout fragment_home_followed: the views that PPHomeFollowedFragment.kt uses, each found by its id.
package kotlinx.android.synthetic.main.fragment_home_followed

import androidx.fragment.app.Fragment
import com.dorvinia.cylavik.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Fragment.refreshLayout: SmartRefreshLayout
    get() = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!
