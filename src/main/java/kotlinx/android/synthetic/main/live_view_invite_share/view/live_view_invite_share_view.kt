// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout live_view_invite_share (on a View): the views that LiveInviteShareView.kt uses, each found by its id.
package kotlinx.android.synthetic.main.live_view_invite_share.view

import android.view.View
import android.widget.ImageView
import com.dorvinia.cylavik.livebusiness.R

val View.mLiveShareCopy: ImageView
    get() = findViewById<ImageView>(R.id.mLiveShareCopy)!!

val View.mLiveShareQQ: ImageView
    get() = findViewById<ImageView>(R.id.mLiveShareQQ)!!

val View.mLiveShareQQZone: ImageView
    get() = findViewById<ImageView>(R.id.mLiveShareQQZone)!!

val View.mLiveShareWeChat: ImageView
    get() = findViewById<ImageView>(R.id.mLiveShareWeChat)!!

val View.mLiveShareWePyq: ImageView
    get() = findViewById<ImageView>(R.id.mLiveShareWePyq)!!
