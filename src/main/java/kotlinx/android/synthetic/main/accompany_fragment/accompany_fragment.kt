// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout accompany_fragment: the views that AccompanyFragment.kt uses, each found by its id.
package kotlinx.android.synthetic.main.accompany_fragment

import androidx.fragment.app.Fragment
import com.dorvinia.cylavik.R
import com.zentezo.hy.basic.ui.widget.viewPager.ScrollableViewPager

val Fragment.vpContainer: ScrollableViewPager
    get() = requireView().findViewById<ScrollableViewPager>(R.id.vpContainer)!!
