// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout activity_chosesex: the views that ChoseSexActivity.kt uses, each found by its id.
// The ids fl_sex_root, tv_girl, tv_man, tv_no_limite are not in the app's R yet: those views are looked up by id name.
package kotlinx.android.synthetic.main.activity_chosesex

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.dorvinia.cylavik.R

val Activity.all: View
    get() = findViewById<View>(R.id.all)!!

val Activity.content_container: LinearLayout
    get() = findViewById<LinearLayout>(R.id.content_container)!!

val Activity.fl_sex_root: FrameLayout
    get() = findViewById<FrameLayout>(resources.getIdentifier("fl_sex_root", "id", packageName))!!

val Activity.tv_girl: TextView
    get() = findViewById<TextView>(resources.getIdentifier("tv_girl", "id", packageName))!!

val Activity.tv_man: TextView
    get() = findViewById<TextView>(resources.getIdentifier("tv_man", "id", packageName))!!

val Activity.tv_no_limite: TextView
    get() = findViewById<TextView>(resources.getIdentifier("tv_no_limite", "id", packageName))!!

val Activity.tv_sure: TextView
    get() = findViewById<TextView>(R.id.tv_sure)!!
