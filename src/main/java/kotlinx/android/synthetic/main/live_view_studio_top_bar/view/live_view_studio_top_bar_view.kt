// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout live_view_studio_top_bar (on a View): the views that LiveStudioTopBarView.kt uses, each found by its id.
// The ids clLiveRoomStatus, ftClose, tvBizId, tvOnLineCount, tvPPCoinCount are not in the app's R yet: those views are looked up by id name.
package kotlinx.android.synthetic.main.live_view_studio_top_bar.view

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvinia.cylavik.R
import com.zentezo.hy.basic.ui.widget.FontTextView
import com.zentezo.hy.basic.ui.widget.IconFontTextView
import com.zentezo.hy.basic.ui.widget.MarqueeControlTextView

val View.clLiveRoomStatus: ConstraintLayout
    get() = findViewById<ConstraintLayout>(resources.getIdentifier("clLiveRoomStatus", "id", context.packageName))!!

val View.ftClose: FontTextView
    get() = findViewById<FontTextView>(resources.getIdentifier("ftClose", "id", context.packageName))!!

val View.liveStatusIcon: IconFontTextView
    get() = findViewById<IconFontTextView>(R.id.liveStatusIcon)!!

val View.tvBizId: TextView
    get() = findViewById<TextView>(resources.getIdentifier("tvBizId", "id", context.packageName))!!

val View.tvNickname: MarqueeControlTextView
    get() = findViewById<MarqueeControlTextView>(R.id.tvNickname)!!

val View.tvOnLineCount: TextView
    get() = findViewById<TextView>(resources.getIdentifier("tvOnLineCount", "id", context.packageName))!!

val View.tvPPCoinCount: TextView
    get() = findViewById<TextView>(resources.getIdentifier("tvPPCoinCount", "id", context.packageName))!!
