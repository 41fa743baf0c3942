// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout activity_chosegame: the views that ChoseGameActivity.kt uses, each found by its id.
// The ids fl_game_root are not in the app's R yet: those views are looked up by id name.
package kotlinx.android.synthetic.main.activity_chosegame

import android.app.Activity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.dorvinia.cylavik.R

val Activity.content_container: LinearLayout
    get() = findViewById<LinearLayout>(R.id.content_container)!!

val Activity.fl_game_root: FrameLayout
    get() = findViewById<FrameLayout>(resources.getIdentifier("fl_game_root", "id", packageName))!!

val Activity.tv_sure: TextView
    get() = findViewById<TextView>(R.id.tv_sure)!!
