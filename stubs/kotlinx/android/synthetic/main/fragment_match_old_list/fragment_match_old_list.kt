// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout fragment_match_old_list: the views that MatchListOldFragment.kt uses, each found by its id.
// The ids tv_filter, tv_history are not in the app's R yet: those views are looked up by id name.
package kotlinx.android.synthetic.main.fragment_match_old_list

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorvinia.cylavik.R

val Fragment.recyclerView: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.recyclerView)!!

val Fragment.tv_filter: TextView
    get() = requireView().let { it.findViewById<TextView>(it.resources.getIdentifier("tv_filter", "id", it.context.packageName)) }!!

val Fragment.tv_history: TextView
    get() = requireView().let { it.findViewById<TextView>(it.resources.getIdentifier("tv_history", "id", it.context.packageName)) }!!
