// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout view_bind_phone (on a View): the views that BindPhoneView.kt uses, each found by its id.
// The ids iconDeletePhone, tvPhoneNumber, editBindPhone, smsCodeView, editPhoneView, oneBindPhone,
// editPhoneIcon, editPhoneNumber are not in the app's R yet: those views are looked up by id name.
package kotlinx.android.synthetic.main.view_bind_phone.view

import android.view.View
import android.widget.EditText
import com.dorvinia.cylavik.R
import com.zentezo.hy.basic.ui.widget.FontTextView

val View.iconDeletePhone: View
    get() = findViewById<View>(resources.getIdentifier("iconDeletePhone", "id", context.packageName))!!

val View.tvPhoneNumber: FontTextView
    get() = findViewById<FontTextView>(resources.getIdentifier("tvPhoneNumber", "id", context.packageName))!!

val View.editBindPhone: View
    get() = findViewById<View>(resources.getIdentifier("editBindPhone", "id", context.packageName))!!

val View.smsCodeView: View
    get() = findViewById<View>(resources.getIdentifier("smsCodeView", "id", context.packageName))!!

val View.editPhoneView: View
    get() = findViewById<View>(resources.getIdentifier("editPhoneView", "id", context.packageName))!!

val View.oneBindPhone: View
    get() = findViewById<View>(resources.getIdentifier("oneBindPhone", "id", context.packageName))!!

val View.editPhoneIcon: View
    get() = findViewById<View>(resources.getIdentifier("editPhoneIcon", "id", context.packageName))!!

val View.editPhoneNumber: EditText
    get() = findViewById<EditText>(resources.getIdentifier("editPhoneNumber", "id", context.packageName))!!
