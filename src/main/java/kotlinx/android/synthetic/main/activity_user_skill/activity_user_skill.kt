// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout activity_user_skill: the views that UserSkillActivity.kt uses, each found by its id.
// The ids ivUserPortraitImg, layoutPlayUserOnline, llFunButtonLayout, llServerOrderButton, tvServerOrderBtn are not in the app's R yet: those views are looked up by id name.
package kotlinx.android.synthetic.main.activity_user_skill

import android.app.Activity
import android.widget.ImageView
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

val Activity.ivUserPortraitImg: ImageView
    get() = findViewById<ImageView>(resources.getIdentifier("ivUserPortraitImg", "id", packageName))!!

val Activity.layoutPlayUserOnline: LinearLayout
    get() = findViewById<LinearLayout>(resources.getIdentifier("layoutPlayUserOnline", "id", packageName))!!

val Activity.llFunButtonLayout: LinearLayout
    get() = findViewById<LinearLayout>(resources.getIdentifier("llFunButtonLayout", "id", packageName))!!

val Activity.llRightButton: LinearLayout
    get() = findViewById<LinearLayout>(R.id.llRightButton)!!

val Activity.llServerOrderButton: LinearLayout
    get() = findViewById<LinearLayout>(resources.getIdentifier("llServerOrderButton", "id", packageName))!!

val Activity.llUserAgeLayout: LinearLayout
    get() = findViewById<LinearLayout>(R.id.llUserAgeLayout)!!

val Activity.refreshLayout: SmartRefreshLayout
    get() = findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!

val Activity.tvServerOrderBtn: TextView
    get() = findViewById<TextView>(resources.getIdentifier("tvServerOrderBtn", "id", packageName))!!

val Activity.viewPager: ViewPager
    get() = findViewById<ViewPager>(R.id.viewPager)!!
