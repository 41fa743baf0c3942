// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout fragment_pp_home_message: the views that PPHomeMessageFragment.kt uses, each found by its id.
// The ids tvActiveUnread are not in the app's R yet: those views are looked up by id name.
package kotlinx.android.synthetic.main.fragment_pp_home_message

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorvinia.cylavik.R

val Fragment.tvActiveUnread: TextView
    get() = requireView().let { it.findViewById<TextView>(it.resources.getIdentifier("tvActiveUnread", "id", it.context.packageName)) }!!
