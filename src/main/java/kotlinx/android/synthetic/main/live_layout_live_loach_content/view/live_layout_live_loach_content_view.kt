// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout live_layout_live_loach_content (on a View): the views that LiveLoachLayout.kt uses, each found by its id.
// The ids giftTipLayout are not in the app's R yet: those views are looked up by id name.
package kotlinx.android.synthetic.main.live_layout_live_loach_content.view

import android.view.View
import com.dorvinia.cylavik.R
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveGiftEffectContentLayout

val View.giftTipLayout: LiveGiftEffectContentLayout
    get() = findViewById<LiveGiftEffectContentLayout>(resources.getIdentifier("giftTipLayout", "id", context.packageName))!!
