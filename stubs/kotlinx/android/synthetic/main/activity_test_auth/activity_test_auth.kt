// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout activity_test_auth: the views that AuthDemoActivity.kt uses, each found by its id.
// The ids btn_auth, btn_signOut, tv_client_state, tv_expiresIn, tv_expiresTime, tv_extra, tv_icon, tv_sex, tv_userId are not in the app's R yet: those views are looked up by id name.
package kotlinx.android.synthetic.main.activity_test_auth

import android.app.Activity
import android.widget.TextView
import com.dorvinia.cylavik.R

val Activity.btn_auth: TextView
    get() = findViewById<TextView>(resources.getIdentifier("btn_auth", "id", packageName))!!

val Activity.btn_signOut: TextView
    get() = findViewById<TextView>(resources.getIdentifier("btn_signOut", "id", packageName))!!

val Activity.tv_client_state: TextView
    get() = findViewById<TextView>(resources.getIdentifier("tv_client_state", "id", packageName))!!

val Activity.tv_expiresIn: TextView
    get() = findViewById<TextView>(resources.getIdentifier("tv_expiresIn", "id", packageName))!!

val Activity.tv_expiresTime: TextView
    get() = findViewById<TextView>(resources.getIdentifier("tv_expiresTime", "id", packageName))!!

val Activity.tv_extra: TextView
    get() = findViewById<TextView>(resources.getIdentifier("tv_extra", "id", packageName))!!

val Activity.tv_icon: TextView
    get() = findViewById<TextView>(resources.getIdentifier("tv_icon", "id", packageName))!!

val Activity.tv_name: TextView
    get() = findViewById<TextView>(R.id.tv_name)!!

val Activity.tv_sex: TextView
    get() = findViewById<TextView>(resources.getIdentifier("tv_sex", "id", packageName))!!

val Activity.tv_userId: TextView
    get() = findViewById<TextView>(resources.getIdentifier("tv_userId", "id", packageName))!!
