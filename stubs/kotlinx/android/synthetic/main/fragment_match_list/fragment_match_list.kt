// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout fragment_match_list: the views that MatchListFragment.kt uses, each found by its id.
// The ids rlMatchNowLayout, tvMatchNowSubTitle, tvMatchNowTitle are not in the app's R yet: those views are looked up by id name.
package kotlinx.android.synthetic.main.fragment_match_list

import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorvinia.cylavik.R
import de.hdodenhof.circleimageview.CircleImageView

val Fragment.ivUserAvatar: CircleImageView
    get() = requireView().findViewById<CircleImageView>(R.id.ivUserAvatar)!!

val Fragment.rlMatchNowLayout: RelativeLayout
    get() = requireView().let { it.findViewById<RelativeLayout>(it.resources.getIdentifier("rlMatchNowLayout", "id", it.context.packageName)) }!!

val Fragment.tvMatchNowSubTitle: TextView
    get() = requireView().let { it.findViewById<TextView>(it.resources.getIdentifier("tvMatchNowSubTitle", "id", it.context.packageName)) }!!

val Fragment.tvMatchNowTitle: TextView
    get() = requireView().let { it.findViewById<TextView>(it.resources.getIdentifier("tvMatchNowTitle", "id", it.context.packageName)) }!!
