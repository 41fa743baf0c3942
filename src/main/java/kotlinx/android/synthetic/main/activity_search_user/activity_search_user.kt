// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout activity_search_user: the views that SearchUserActivity.kt uses, each found by its id.
// The ids tv_left are not in the app's R yet: those views are looked up by id name.
package kotlinx.android.synthetic.main.activity_search_user

import android.app.Activity
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.dorvinia.cylavik.R
import com.zentezo.hy.basic.ui.widget.IconFontTextView
import com.zentezo.hy.basic.ui.widget.tablayout.TabLayout

val Activity.content_container: LinearLayout
    get() = findViewById<LinearLayout>(R.id.content_container)!!

val Activity.titleTagLayout: TabLayout
    get() = findViewById<TabLayout>(R.id.titleTagLayout)!!

val Activity.tv_left: IconFontTextView
    get() = findViewById<IconFontTextView>(resources.getIdentifier("tv_left", "id", packageName))!!

val Activity.viewPager: ViewPager
    get() = findViewById<ViewPager>(R.id.viewPager)!!
