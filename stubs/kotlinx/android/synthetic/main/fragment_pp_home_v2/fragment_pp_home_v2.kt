// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout fragment_pp_home_v2: the views that PPHomeV2Fragment.kt uses, each found by its id.
package kotlinx.android.synthetic.main.fragment_pp_home_v2

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorvinia.cylavik.R

val Fragment.home: View
    get() = requireView().findViewById<View>(R.id.home)!!

val Fragment.title: TextView
    get() = requireView().findViewById<TextView>(R.id.title)!!
