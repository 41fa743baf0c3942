// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout fragment_user_info_home: the views that UserProfileHomeFragment.kt uses, each found by its id.
package kotlinx.android.synthetic.main.fragment_user_info_home

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.dorvinia.cylavik.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zentezo.hy.basic.ui.widget.FontTextView

val Fragment.llRightButton: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.llRightButton)!!

val Fragment.llUserAgeLayout: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.llUserAgeLayout)!!

val Fragment.refreshLayout: SmartRefreshLayout
    get() = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!

val Fragment.tv_voice_time: FontTextView
    get() = requireView().findViewById<FontTextView>(R.id.tv_voice_time)!!
