// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout user_item_buddy_invite_card (on a View): the views that UserBuddyInviteCard.kt uses, each found by its id.
package kotlinx.android.synthetic.main.user_item_buddy_invite_card.view

import android.view.View
import com.dorvinia.cylavik.R

val View.ivBgCircle: View
    get() = findViewById<View>(R.id.ivBgCircle)!!

val View.ivIcon: View
    get() = findViewById<View>(R.id.ivIcon)!!
