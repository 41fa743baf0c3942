// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout activity_bind_phone: the views that BindPhoneActivity.kt uses, each found by its id.
// The ids tvPhoneNumber are not in the app's R yet: those views are looked up by id name.
package kotlinx.android.synthetic.main.activity_bind_phone

import android.app.Activity
import com.dorvinia.cylavik.R
import com.zentezo.hy.basic.ui.widget.FontTextView

val Activity.tvPhoneNumber: FontTextView
    get() = findViewById<FontTextView>(resources.getIdentifier("tvPhoneNumber", "id", packageName))!!
