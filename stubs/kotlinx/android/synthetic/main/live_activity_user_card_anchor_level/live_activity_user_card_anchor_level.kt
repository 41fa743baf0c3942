// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout live_activity_user_card_anchor_level: the views that LiveUserCardAnchorLevelActivity.kt, LiveAnchorLevelDetailActivity.kt uses, each found by its id.
// The ids vpAnchorLevel are not in the app's R yet: those views are looked up by id name.
package kotlinx.android.synthetic.main.live_activity_user_card_anchor_level

import android.app.Activity
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.dorvinia.cylavik.R

val Activity.llViewPaperDot: LinearLayout
    get() = findViewById<LinearLayout>(R.id.llViewPaperDot)!!

val Activity.vpAnchorLevel: ViewPager
    get() = findViewById<ViewPager>(resources.getIdentifier("vpAnchorLevel", "id", packageName))!!
