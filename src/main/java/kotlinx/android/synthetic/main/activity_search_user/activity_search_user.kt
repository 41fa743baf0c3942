// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout activity_search_user: the views that SearchUserActivity.kt uses, each found by its id.
package kotlinx.android.synthetic.main.activity_search_user

import android.app.Activity
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.dorvinia.cylavik.R
import com.zentezo.hy.basic.ui.widget.tablayout.TabLayout

val Activity.content_container: LinearLayout
    get() = findViewById<LinearLayout>(R.id.content_container)!!

val Activity.titleTagLayout: TabLayout
    get() = findViewById<TabLayout>(R.id.titleTagLayout)!!

val Activity.viewPager: ViewPager
    get() = findViewById<ViewPager>(R.id.viewPager)!!
