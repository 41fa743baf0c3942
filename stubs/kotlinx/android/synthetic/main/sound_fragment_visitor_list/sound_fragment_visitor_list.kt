// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout sound_fragment_visitor_list: the views that VisitorListFragment.kt uses, each found by its id.
package kotlinx.android.synthetic.main.sound_fragment_visitor_list

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorvinia.cylavik.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Fragment.recyclerView: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.recyclerView)!!

val Fragment.refreshLayout: SmartRefreshLayout
    get() = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!

val Fragment.title: TextView
    get() = requireView().findViewById<TextView>(R.id.title)!!
