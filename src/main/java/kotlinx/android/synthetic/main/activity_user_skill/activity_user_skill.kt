// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout activity_user_skill: the views that UserSkillActivity.kt uses, each found by its id.
package kotlinx.android.synthetic.main.activity_user_skill

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dorvinia.cylavik.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zentezo.hy.basic.ui.widget.MarqueeControlTextView

val Activity.followLabel: TextView
    get() = findViewById<TextView>(R.id.followLabel)!!

val Activity.header_title: MarqueeControlTextView
    get() = findViewById<MarqueeControlTextView>(R.id.header_title)!!

val Activity.llRightButton: LinearLayout
    get() = findViewById<LinearLayout>(R.id.llRightButton)!!

val Activity.llUserAgeLayout: LinearLayout
    get() = findViewById<LinearLayout>(R.id.llUserAgeLayout)!!

val Activity.refreshLayout: SmartRefreshLayout
    get() = findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!

val Activity.viewPager: ViewPager
    get() = findViewById<ViewPager>(R.id.viewPager)!!
