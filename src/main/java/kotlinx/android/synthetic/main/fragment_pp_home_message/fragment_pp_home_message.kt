// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout fragment_pp_home_message: the views that PPHomeMessageFragment.kt uses, each found by its id.
// The ids ppMessageTabsBarView are not in the app's R yet: those views are looked up by id name.
package kotlinx.android.synthetic.main.fragment_pp_home_message

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.zentezo.heiye.R
import com.zentezo.hy.basic.ui.widget.IconFontTextView
import com.zentezo.hy.basic.ui.widget.tablayout.PPTabsBarView

val Fragment.homeMessageViewPager: ViewPager
    get() = requireView().findViewById<ViewPager>(R.id.homeMessageViewPager)!!

val Fragment.ppMessageAddFriend: IconFontTextView
    get() = requireView().findViewById<IconFontTextView>(R.id.ppMessageAddFriend)!!

val Fragment.ppMessageTabsBarView: PPTabsBarView
    get() = requireView().let { it.findViewById<PPTabsBarView>(it.resources.getIdentifier("ppMessageTabsBarView", "id", it.context.packageName)) }!!

val Fragment.tvActiveUnread: TextView
    get() = requireView().findViewById<TextView>(R.id.tvActiveUnread)!!
