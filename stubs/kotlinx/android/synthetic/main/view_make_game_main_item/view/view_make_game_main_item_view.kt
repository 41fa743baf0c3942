// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout view_make_game_main_item (on a View): the views that BaseGameMainItemView.kt uses, each found by its id.
// The ids ivItemIcon, llItemOptionsLayout, rlGameListView, tvItemTabName, tvItemTabTag are not in the app's R yet: those views are looked up by id name.
package kotlinx.android.synthetic.main.view_make_game_main_item.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvinia.cylavik.R

val View.ivItemIcon: ImageView
    get() = findViewById<ImageView>(resources.getIdentifier("ivItemIcon", "id", context.packageName))!!

val View.llEmptyLayout: LinearLayout
    get() = findViewById<LinearLayout>(R.id.llEmptyLayout)!!

val View.mEmptyText: TextView
    get() = findViewById<TextView>(R.id.mEmptyText)!!

val View.llItemOptionsLayout: LinearLayout
    get() = findViewById<LinearLayout>(resources.getIdentifier("llItemOptionsLayout", "id", context.packageName))!!

val View.rlGameListView: RecyclerView
    get() = findViewById<RecyclerView>(resources.getIdentifier("rlGameListView", "id", context.packageName))!!

val View.tvItemTabName: TextView
    get() = findViewById<TextView>(resources.getIdentifier("tvItemTabName", "id", context.packageName))!!

val View.tvItemTabTag: TextView
    get() = findViewById<TextView>(resources.getIdentifier("tvItemTabTag", "id", context.packageName))!!
