// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout activity_vap_anim: the views that VapAnimActivity.kt uses, each found by its id.
// No view of it is used through this import (the importing code finds its views itself).
package kotlinx.android.synthetic.main.activity_vap_anim

import android.app.Activity
import com.dorvinia.cylavik.R

