// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout fragment_fans_home_follows: the views that HomeFollowAndFansFragment.kt uses, each found by its id.
package kotlinx.android.synthetic.main.fragment_fans_home_follows

import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dorvinia.cylavik.R

val Fragment.empty_my_fans_view: RelativeLayout
    get() = requireView().findViewById<RelativeLayout>(R.id.empty_my_fans_view)!!

val Fragment.my_fans_empty: TextView
    get() = requireView().findViewById<TextView>(R.id.my_fans_empty)!!

val Fragment.recyclerView: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.recyclerView)!!

val Fragment.refreshLayout: SmartRefreshLayout
    get() = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!
