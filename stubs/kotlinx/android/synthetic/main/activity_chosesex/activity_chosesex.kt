// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout activity_chosesex: the views that ChoseSexActivity.kt uses, each found by its id.
package kotlinx.android.synthetic.main.activity_chosesex

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dorvinia.cylavik.R

val Activity.all: View
    get() = findViewById<View>(R.id.all)!!

val Activity.content_container: LinearLayout
    get() = findViewById<LinearLayout>(R.id.content_container)!!

val Activity.tv_sure: TextView
    get() = findViewById<TextView>(R.id.tv_sure)!!
