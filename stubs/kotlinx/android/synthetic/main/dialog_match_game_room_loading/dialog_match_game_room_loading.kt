// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout dialog_match_game_room_loading: the views that GameRoomMatchLoadingDialog.kt uses, each found by its id.
// The id mSVGAImageView is not in the app's R yet: that view is looked up by id name.
package kotlinx.android.synthetic.main.dialog_match_game_room_loading

import android.app.Dialog
import com.opensource.svgaplayer.SVGAImageView

val Dialog.mSVGAImageView: SVGAImageView
    get() = findViewById<SVGAImageView>(context.resources.getIdentifier("mSVGAImageView", "id", context.packageName))!!
