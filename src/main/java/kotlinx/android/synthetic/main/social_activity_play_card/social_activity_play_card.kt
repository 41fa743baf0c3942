// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout social_activity_play_card: the views that PlayListCardActivity.kt uses, each found by its id.
// The ids header_back_btn, homeSex, home_appbar_layout, ll_tag, ppTabsBarView, refresh_play_card, rl_container are not in the app's R yet: those views are looked up by id name.
package kotlinx.android.synthetic.main.social_activity_play_card

import android.app.Activity
import android.widget.LinearLayout
import com.dorvinia.cylavik.R
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zentezo.hy.basic.ui.widget.IconFontTextView
import com.zentezo.hy.basic.ui.widget.tablayout.PPTabsBarView
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets.PlayCardHeaderView

val Activity.header_back_btn: IconFontTextView
    get() = findViewById<IconFontTextView>(resources.getIdentifier("header_back_btn", "id", packageName))!!

val Activity.homeSex: IconFontTextView
    get() = findViewById<IconFontTextView>(resources.getIdentifier("homeSex", "id", packageName))!!

val Activity.home_appbar_layout: AppBarLayout
    get() = findViewById<AppBarLayout>(resources.getIdentifier("home_appbar_layout", "id", packageName))!!

val Activity.ll_tag: LinearLayout
    get() = findViewById<LinearLayout>(resources.getIdentifier("ll_tag", "id", packageName))!!

val Activity.ppTabsBarView: PPTabsBarView
    get() = findViewById<PPTabsBarView>(resources.getIdentifier("ppTabsBarView", "id", packageName))!!

val Activity.refresh_play_card: SmartRefreshLayout
    get() = findViewById<SmartRefreshLayout>(resources.getIdentifier("refresh_play_card", "id", packageName))!!

val Activity.rl_container: PlayCardHeaderView
    get() = findViewById<PlayCardHeaderView>(resources.getIdentifier("rl_container", "id", packageName))!!
