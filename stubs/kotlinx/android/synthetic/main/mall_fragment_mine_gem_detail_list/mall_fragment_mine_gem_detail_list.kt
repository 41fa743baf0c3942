// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout mall_fragment_mine_gem_detail_list: the views that MallMineGemDetailFragment.kt uses, each found by its id.
package kotlinx.android.synthetic.main.mall_fragment_mine_gem_detail_list

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorvinia.cylavik.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Fragment.recyclerView: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.recyclerView)!!

val Fragment.smartRefreshLayout: SmartRefreshLayout
    get() = requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)!!
