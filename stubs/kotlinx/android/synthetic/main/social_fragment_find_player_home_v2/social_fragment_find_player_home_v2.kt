// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout social_fragment_find_player_home_v2: the views that FindPlayerHomeFragmentV2.kt uses, each found by its id.
// No view of it is used through this import (the importing code finds its views itself).
package kotlinx.android.synthetic.main.social_fragment_find_player_home_v2

import androidx.fragment.app.Fragment
import com.dorvinia.cylavik.R

