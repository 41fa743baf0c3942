// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout user_activity_account_security_list: the views that AccountSecurityListActivity.kt uses, each found by its id.
package kotlinx.android.synthetic.main.user_activity_account_security_list

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.dorvinia.cylavik.R

val Activity.rvAccountSecurity: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvAccountSecurity)!!
