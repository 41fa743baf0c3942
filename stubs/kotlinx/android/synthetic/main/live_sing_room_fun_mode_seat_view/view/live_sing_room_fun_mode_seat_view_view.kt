// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout live_sing_room_fun_mode_seat_view (on a View): the views that MelnoRixFunSeatItemView.kt uses, each found by its id.
package kotlinx.android.synthetic.main.live_sing_room_fun_mode_seat_view.view

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.dorvinia.cylavik.R

val View.liveIvSeatEntMainSofa: ImageView
    get() = findViewById<ImageView>(R.id.liveIvSeatEntMainSofa)!!

val View.liveIvSeatHostIcon: ImageView
    get() = findViewById<ImageView>(R.id.liveIvSeatHostIcon)!!

val View.llNickname: LinearLayoutCompat
    get() = findViewById<LinearLayoutCompat>(R.id.llNickname)!!

val View.text: View
    get() = findViewById<View>(R.id.text)!!
