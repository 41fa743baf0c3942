// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout live_room_operation_vote_activity_start: the views that LiveRoomOperationVoteStartActivity.kt uses, each found by its id.
// No view of it is used through this import (the importing code finds its views itself).
package kotlinx.android.synthetic.main.live_room_operation_vote_activity_start

import android.app.Activity
import com.dorvinia.cylavik.R

