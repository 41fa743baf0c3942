// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout good_night_plan_fragment_home_v2: the views that GoodNightPlanHomeFragmentV2.kt uses, each found by its id.
package kotlinx.android.synthetic.main.good_night_plan_fragment_home_v2

import androidx.fragment.app.Fragment
import com.dorvinia.cylavik.R
import com.zentezo.hy.basic.ui.widget.springindicator.LZSpringIndicator

val Fragment.indicator: LZSpringIndicator
    get() = requireView().findViewById<LZSpringIndicator>(R.id.indicator)!!
