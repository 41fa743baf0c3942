// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout social_item_buddy_card (on a View): the views that SocialBuddyItemView.kt uses, each found by its id.
package kotlinx.android.synthetic.main.social_item_buddy_card.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dorvinia.cylavik.R
import com.zentezo.hy.basic.ui.widget.IconFontTextView
import com.zentezo.hy.effect.ui.widget.HYEffectView
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Every getter here runs findViewById with an R.id constant on each read and keeps no cached
 * result. The lookup searches the receiver and its descendants, and the !! turns a view that is
 * not found into a NullPointerException. Read these only from a view inflated from this layout.
 */
val View.background: View
    get() = findViewById<View>(R.id.background)!!

val View.container: FrameLayout
    get() = findViewById<FrameLayout>(R.id.container)!!

val View.empty_tip: IconFontTextView
    get() = findViewById<IconFontTextView>(R.id.empty_tip)!!

val View.flEdit: FrameLayout
    get() = findViewById<FrameLayout>(R.id.flEdit)!!

val View.flHide: FrameLayout
    get() = findViewById<FrameLayout>(R.id.flHide)!!

val View.flReverso: FrameLayout
    get() = findViewById<FrameLayout>(R.id.flReverso)!!

val View.hyEffectView: HYEffectView
    get() = findViewById<HYEffectView>(R.id.hyEffectView)!!

val View.iconLock: IconFontTextView
    get() = findViewById<IconFontTextView>(R.id.iconLock)!!

/**
 * ivAvatar is also declared on Activity in the mall_activity_mine_gem_detail package, and the
 * import decides which one a call site gets.
 */
val View.ivAvatar: CircleImageView
    get() = findViewById<CircleImageView>(R.id.ivAvatar)!!

val View.ivAvatarDefaultBorder: CircleImageView
    get() = findViewById<CircleImageView>(R.id.ivAvatarDefaultBorder)!!

val View.ivAvatarFailBorder: CircleImageView
    get() = findViewById<CircleImageView>(R.id.ivAvatarFailBorder)!!

val View.ivBgCircle: ImageView
    get() = findViewById<ImageView>(R.id.ivBgCircle)!!

val View.ivImageBg: ImageView
    get() = findViewById<ImageView>(R.id.ivImageBg)!!

val View.ivLeftLabel: ImageView
    get() = findViewById<ImageView>(R.id.ivLeftLabel)!!

/**
 * The type argument only sets the cast, so if the view under this id is not a TextView, the read
 * throws ClassCastException where its result is used.
 */
val View.ivRelationName: TextView
    get() = findViewById<TextView>(R.id.ivRelationName)!!

val View.ivRightLabel: ImageView
    get() = findViewById<ImageView>(R.id.ivRightLabel)!!

/**
 * text is declared in several of these packages with different types: View in the seat view
 * package, and TextView here and in the song list package. Importing the wrong one changes the
 * type the caller sees.
 */
val View.text: TextView
    get() = findViewById<TextView>(R.id.text)!!

val View.tvDate: TextView
    get() = findViewById<TextView>(R.id.tvDate)!!

val View.tvDeclaration: TextView
    get() = findViewById<TextView>(R.id.tvDeclaration)!!

val View.tvEdit: TextView
    get() = findViewById<TextView>(R.id.tvEdit)!!

val View.tvHide: TextView
    get() = findViewById<TextView>(R.id.tvHide)!!

val View.tvLevelName: TextView
    get() = findViewById<TextView>(R.id.tvLevelName)!!

val View.tvReverso: TextView
    get() = findViewById<TextView>(R.id.tvReverso)!!

val View.tvUserNames: TextView
    get() = findViewById<TextView>(R.id.tvUserNames)!!
