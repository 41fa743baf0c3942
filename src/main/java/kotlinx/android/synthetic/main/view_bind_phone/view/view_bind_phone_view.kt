// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout view_bind_phone (on a View): the views that BindPhoneView.kt uses, each found by its id.
// The ids iconDeletePhone, tvPhoneNumber are not in the app's R yet: those views are looked up by id name.
package kotlinx.android.synthetic.main.view_bind_phone.view

import android.view.View
import com.dorvinia.cylavik.R
import com.zentezo.hy.basic.ui.widget.FontTextView

val View.iconDeletePhone: View
    get() = findViewById<View>(resources.getIdentifier("iconDeletePhone", "id", context.packageName))!!

val View.tvPhoneNumber: FontTextView
    get() = findViewById<FontTextView>(resources.getIdentifier("tvPhoneNumber", "id", context.packageName))!!
