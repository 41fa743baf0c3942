// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout activity_edit_persona_timbre: the views that EditPersonaOrTimbreActivity.kt uses, each found by its id.
package kotlinx.android.synthetic.main.activity_edit_persona_timbre

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorvinia.cylavik.R
import com.zentezo.hy.basic.ui.widget.Header

val Activity.header: Header
    get() = findViewById<Header>(R.id.header)!!

val Activity.position: View
    get() = findViewById<View>(R.id.position)!!

val Activity.recyclerView: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recyclerView)!!
