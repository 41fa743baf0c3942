// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout live_view_studio_rank (on a View): the views that LiveStudioRankView.kt uses, each found by its id.
// The ids flRankFirst, flRankSecond, flRankThird, ivAvatarFirst, ivAvatarSecond, ivAvatarThird, tvRank are not in the app's R yet: those views are looked up by id name.
package kotlinx.android.synthetic.main.live_view_studio_rank.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dorvinia.cylavik.R
import de.hdodenhof.circleimageview.CircleImageView

val View.flRankFirst: FrameLayout
    get() = findViewById<FrameLayout>(resources.getIdentifier("flRankFirst", "id", context.packageName))!!

val View.flRankSecond: FrameLayout
    get() = findViewById<FrameLayout>(resources.getIdentifier("flRankSecond", "id", context.packageName))!!

val View.flRankThird: FrameLayout
    get() = findViewById<FrameLayout>(resources.getIdentifier("flRankThird", "id", context.packageName))!!

val View.ivAvatarFirst: CircleImageView
    get() = findViewById<CircleImageView>(resources.getIdentifier("ivAvatarFirst", "id", context.packageName))!!

val View.ivAvatarSecond: CircleImageView
    get() = findViewById<CircleImageView>(resources.getIdentifier("ivAvatarSecond", "id", context.packageName))!!

val View.ivAvatarThird: CircleImageView
    get() = findViewById<CircleImageView>(resources.getIdentifier("ivAvatarThird", "id", context.packageName))!!

val View.ivWeightFirst: ImageView
    get() = findViewById<ImageView>(R.id.ivWeightFirst)!!

val View.ivWeightSecond: ImageView
    get() = findViewById<ImageView>(R.id.ivWeightSecond)!!

val View.ivWeightThird: ImageView
    get() = findViewById<ImageView>(R.id.ivWeightThird)!!

val View.tvRank: TextView
    get() = findViewById<TextView>(resources.getIdentifier("tvRank", "id", context.packageName))!!
