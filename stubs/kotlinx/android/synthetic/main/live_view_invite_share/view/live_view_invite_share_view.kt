// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout live_view_invite_share (on a View): the views that LiveInviteShareView.kt uses, each found by its id.
// No view of it is used through this import (the importing code finds its views itself).
package kotlinx.android.synthetic.main.live_view_invite_share.view

import android.view.View
import com.dorvinia.cylavik.R

