// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout mall_activity_mine_gem_detail: the views that MallMineGemDetailActivity.kt uses, each found by its id.
package kotlinx.android.synthetic.main.mall_activity_mine_gem_detail

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dorvinia.cylavik.R
import com.flyco.tablayout.SlidingTabLayout
import com.zentezo.hy.basic.ui.widget.FontTextView
import de.hdodenhof.circleimageview.CircleImageView

val Activity.click: View
    get() = findViewById<View>(R.id.click)!!

val Activity.fontTvGoBack: FontTextView
    get() = findViewById<FontTextView>(R.id.fontTvGoBack)!!

val Activity.ivAvatar: CircleImageView
    get() = findViewById<CircleImageView>(R.id.ivAvatar)!!

val Activity.path: View
    get() = findViewById<View>(R.id.path)!!

val Activity.sTabLayout: SlidingTabLayout
    get() = findViewById<SlidingTabLayout>(R.id.sTabLayout)!!

val Activity.tvName: TextView
    get() = findViewById<TextView>(R.id.tvName)!!

val Activity.tvRightMenu: TextView
    get() = findViewById<TextView>(R.id.tvRightMenu)!!

val Activity.viewPager: ViewPager
    get() = findViewById<ViewPager>(R.id.viewPager)!!
