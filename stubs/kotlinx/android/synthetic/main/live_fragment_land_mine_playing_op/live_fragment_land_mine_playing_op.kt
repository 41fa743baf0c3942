// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout live_fragment_land_mine_playing_op: the views that LiveLandMinePlayingOpFragment.kt uses, each found by its id.
// The ids tvAdvanceEndGame, tvCountDown are not in the app's R yet: those views are looked up by id name.
package kotlinx.android.synthetic.main.live_fragment_land_mine_playing_op

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorvinia.cylavik.R

val Fragment.tvAdvanceEndGame: TextView
    get() = requireView().let { it.findViewById<TextView>(it.resources.getIdentifier("tvAdvanceEndGame", "id", it.context.packageName)) }!!

val Fragment.tvConfirm: TextView
    get() = requireView().findViewById<TextView>(R.id.tvConfirm)!!

val Fragment.tvCountDown: TextView
    get() = requireView().let { it.findViewById<TextView>(it.resources.getIdentifier("tvCountDown", "id", it.context.packageName)) }!!
