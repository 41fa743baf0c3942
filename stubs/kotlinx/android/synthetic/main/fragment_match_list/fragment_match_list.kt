// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout fragment_match_list: the views that MatchListFragment.kt uses, each found by its id.
package kotlinx.android.synthetic.main.fragment_match_list

import androidx.fragment.app.Fragment
import com.dorvinia.cylavik.R
import de.hdodenhof.circleimageview.CircleImageView

val Fragment.ivUserAvatar: CircleImageView
    get() = requireView().findViewById<CircleImageView>(R.id.ivUserAvatar)!!
