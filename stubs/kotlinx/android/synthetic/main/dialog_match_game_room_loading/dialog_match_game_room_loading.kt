// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout dialog_match_game_room_loading: the views that GameRoomMatchLoadingDialog.kt uses, each found by its id.
// No view of it is used through this import (the importing code finds its views itself).
package kotlinx.android.synthetic.main.dialog_match_game_room_loading

import android.app.Dialog
import com.dorvinia.cylavik.R

