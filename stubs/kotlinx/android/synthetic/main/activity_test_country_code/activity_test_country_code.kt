// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout activity_test_country_code: the views that CountryCodeDemoActivity.kt uses, each found by its id.
// The ids tv_countryCode are not in the app's R yet: those views are looked up by id name.
package kotlinx.android.synthetic.main.activity_test_country_code

import android.app.Activity
import android.widget.TextView
import com.dorvinia.cylavik.R

val Activity.tv_countryCode: TextView
    get() = findViewById<TextView>(resources.getIdentifier("tv_countryCode", "id", packageName))!!
