// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout good_night_plan_fragment_home_v2: the views that GoodNightPlanHomeFragmentV2.kt uses, each found by its id.
// The ids clSkeletonHomeV2, flGoodNightHomeTitleHistory, llGoodNightHomeOpenEntrance, tvGoodNightHomeTitleUnread, tvTabTitle are not in the app's R yet: those views are looked up by id name.
package kotlinx.android.synthetic.main.good_night_plan_fragment_home_v2

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.dorvinia.cylavik.R
import com.zentezo.hy.basic.ui.widget.springindicator.LZSpringIndicator

val Fragment.clSkeletonHomeV2: ConstraintLayout
    get() = requireView().let { it.findViewById<ConstraintLayout>(it.resources.getIdentifier("clSkeletonHomeV2", "id", it.context.packageName)) }!!

val Fragment.flGoodNightHomeTitleHistory: FrameLayout
    get() = requireView().let { it.findViewById<FrameLayout>(it.resources.getIdentifier("flGoodNightHomeTitleHistory", "id", it.context.packageName)) }!!

val Fragment.indicator: LZSpringIndicator
    get() = requireView().findViewById<LZSpringIndicator>(R.id.indicator)!!

val Fragment.llGoodNightHomeOpenEntrance: LinearLayout
    get() = requireView().let { it.findViewById<LinearLayout>(it.resources.getIdentifier("llGoodNightHomeOpenEntrance", "id", it.context.packageName)) }!!

val Fragment.tvGoodNightHomeTitleUnread: TextView
    get() = requireView().let { it.findViewById<TextView>(it.resources.getIdentifier("tvGoodNightHomeTitleUnread", "id", it.context.packageName)) }!!

val Fragment.tvTabTitle: TextView
    get() = requireView().let { it.findViewById<TextView>(it.resources.getIdentifier("tvTabTitle", "id", it.context.packageName)) }!!
