// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout activity_new_recharge: the views that NewRechargeActivity.kt uses, each found by its id.
// The ids icBackBtn, ppTabsBarView are not in the app's R yet: those views are looked up by id name.
package kotlinx.android.synthetic.main.activity_new_recharge

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.dorvinia.cylavik.R
import com.zentezo.hy.basic.ui.widget.IconFontTextView
import com.zalnera.base.widgets.PPTabsSecondBarView

val Activity.icBackBtn: IconFontTextView
    get() = findViewById<IconFontTextView>(resources.getIdentifier("icBackBtn", "id", packageName))!!

val Activity.viewPager: ViewPager
    get() = findViewById<ViewPager>(R.id.viewPager)!!

val Activity.ppTabsBarView: PPTabsSecondBarView
    get() = findViewById<PPTabsSecondBarView>(resources.getIdentifier("ppTabsBarView", "id", packageName))!!
