// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout live_sing_room_fun_mode_seat_view (on a View): the views that MelnoRixFunSeatItemView.kt uses, each found by its id.
// The ids ivSeatMvp, ivSeatSingStatus, tvSeatNumber are not in the app's R yet: those views are looked up by id name.
package kotlinx.android.synthetic.main.live_sing_room_fun_mode_seat_view.view

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.dorvinia.cylavik.R
import com.zentezo.hy.basic.ui.widget.FontTextView

val View.ivSeatMvp: ImageView
    get() = findViewById<ImageView>(resources.getIdentifier("ivSeatMvp", "id", context.packageName))!!

val View.ivSeatSingStatus: ImageView
    get() = findViewById<ImageView>(resources.getIdentifier("ivSeatSingStatus", "id", context.packageName))!!

val View.liveIvSeatEntMainSofa: ImageView
    get() = findViewById<ImageView>(R.id.liveIvSeatEntMainSofa)!!

val View.liveIvSeatHostIcon: ImageView
    get() = findViewById<ImageView>(R.id.liveIvSeatHostIcon)!!

val View.llNickname: LinearLayoutCompat
    get() = findViewById<LinearLayoutCompat>(R.id.llNickname)!!

val View.text: View
    get() = findViewById<View>(R.id.text)!!

val View.tvSeatNumber: FontTextView
    get() = findViewById<FontTextView>(resources.getIdentifier("tvSeatNumber", "id", context.packageName))!!
