// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout view_make_game_main_item (on a View): the views that BaseGameMainItemView.kt uses, each found by its id.
package kotlinx.android.synthetic.main.view_make_game_main_item.view

import android.view.View
import android.widget.LinearLayout
import com.dorvinia.cylavik.R

val View.llEmptyLayout: LinearLayout
    get() = findViewById<LinearLayout>(R.id.llEmptyLayout)!!
