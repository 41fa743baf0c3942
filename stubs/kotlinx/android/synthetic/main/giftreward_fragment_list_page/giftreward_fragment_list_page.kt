// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout giftreward_fragment_list_page: the views that GiftRewardListPageFragment.kt uses, each found by its id.
package kotlinx.android.synthetic.main.giftreward_fragment_list_page

import android.view.View
import androidx.fragment.app.Fragment
import com.dorvinia.cylavik.R

val Fragment.pin: View
    get() = requireView().findViewById<View>(R.id.pin)!!
