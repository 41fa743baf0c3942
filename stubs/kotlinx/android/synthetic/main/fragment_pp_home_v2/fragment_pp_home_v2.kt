// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout fragment_pp_home_v2: the views that PPHomeV2Fragment.kt uses, each found by its id.
// The ids btnTest are not in the app's R yet: those views are looked up by id name.
package kotlinx.android.synthetic.main.fragment_pp_home_v2

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorvinia.cylavik.R

val Fragment.btnTest: TextView
    get() = requireView().let { it.findViewById<TextView>(it.resources.getIdentifier("btnTest", "id", it.context.packageName)) }!!

val Fragment.home: View
    get() = requireView().findViewById<View>(R.id.home)!!

val Fragment.title: TextView
    get() = requireView().findViewById<TextView>(R.id.title)!!
