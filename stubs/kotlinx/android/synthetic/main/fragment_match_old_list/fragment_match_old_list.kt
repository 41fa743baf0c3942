// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout fragment_match_old_list: the views that MatchListOldFragment.kt uses, each found by its id.
package kotlinx.android.synthetic.main.fragment_match_old_list

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorvinia.cylavik.R

val Fragment.recyclerView: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
