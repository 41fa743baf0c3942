// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout user_fragment_buddy_page: the views that UserBuddyFragment.kt, UserBuddyFragment.kt uses, each found by its id.
package kotlinx.android.synthetic.main.user_fragment_buddy_page

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorvinia.cylavik.R

val Fragment.llRootView: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.llRootView)!!

val Fragment.recyclerviewBuddy: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.recyclerviewBuddy)!!
