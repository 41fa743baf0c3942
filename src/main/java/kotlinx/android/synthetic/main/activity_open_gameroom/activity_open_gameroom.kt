// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout activity_open_gameroom: the views that OpenGameRoomActivity.kt uses, each found by its id.
// The ids rl_change are not in the app's R yet: those views are looked up by id name.
package kotlinx.android.synthetic.main.activity_open_gameroom

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.dorvinia.cylavik.R
import com.zentezo.hy.basic.ui.widget.DragViewContainer

val Activity.content_container: LinearLayout
    get() = findViewById<LinearLayout>(R.id.content_container)!!

val Activity.fl_root: DragViewContainer
    get() = findViewById<DragViewContainer>(R.id.fl_root)!!

val Activity.icon: ImageView
    get() = findViewById<ImageView>(R.id.icon)!!

val Activity.rl_change: RelativeLayout
    get() = findViewById<RelativeLayout>(resources.getIdentifier("rl_change", "id", packageName))!!

val Activity.tv_sure: TextView
    get() = findViewById<TextView>(R.id.tv_sure)!!
