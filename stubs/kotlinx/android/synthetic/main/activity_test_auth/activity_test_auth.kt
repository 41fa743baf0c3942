// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout activity_test_auth: the views that AuthDemoActivity.kt uses, each found by its id.
package kotlinx.android.synthetic.main.activity_test_auth

import android.app.Activity
import android.widget.TextView
import com.dorvinia.cylavik.R

val Activity.tv_name: TextView
    get() = findViewById<TextView>(R.id.tv_name)!!
