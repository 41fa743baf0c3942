// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout user_view_acolyte_list (on a View): the views that UserAcolytePanel.kt uses, each found by its id.
package kotlinx.android.synthetic.main.user_view_acolyte_list.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorvinia.cylavik.R

val View.bottom: View
    get() = findViewById<View>(R.id.bottom)!!

val View.left: View
    get() = findViewById<View>(R.id.left)!!

val View.recyclerView: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recyclerView)!!

val View.right: View
    get() = findViewById<View>(R.id.right)!!

val View.top: View
    get() = findViewById<View>(R.id.top)!!
