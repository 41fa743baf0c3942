// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout social_trend_item_view (on a View): the views that BaseTrendItemView.kt uses, each found by its id.
// The ids head_frame_view, ll_browse_count, ll_trend_root, social_trend__publish_time, social_trend_comment, social_trend_item_age, social_trend_item_gender, social_trend_like, social_trend_location, social_trend_share, social_trend_type_content, social_trend_user_cover, social_trend_user_name, trend_card_item_gender_layout, trend_card_item_header_follow, trend_card_item_header_follow_icon, trend_card_item_header_follow_text, trend_card_item_live_state, trend_card_item_live_state_ic, trend_card_item_live_state_tag, trend_card_item_live_state_tv, trend_like_icon, tv_browse_count, tv_comment_count, tv_like_count, tv_share_count are not in the app's R yet: those views are looked up by id name.
package kotlinx.android.synthetic.main.social_trend_item_view.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dorvinia.cylavik.R
import com.opensource.svgaplayer.SVGAImageView
import com.zentezo.hy.basic.ui.widget.IconFontTextView
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView
import com.zentezo.hy.basic.ui.widget.imageView.UserIconHollowImageView
import com.zentezo.hy.common.ui.widget.AvatarFrameView

/**
 * Most getters here resolve the id by name with getIdentifier on every read, in the package of the
 * receiver's context, and then search the receiver's view tree. Both steps are done again on each
 * access, so a caller that touches one view several times in a single bind can hold it in a local.
 */
val View.head_frame_view: AvatarFrameView
    get() = findViewById<AvatarFrameView>(resources.getIdentifier("head_frame_view", "id", context.packageName))!!

/**
 * The string passed to getIdentifier must match the layout id exactly, and renaming the property
 * leaves the lookup unchanged. A name with no id resource gives 0, no view is found, and the !!
 * throws NullPointerException.
 */
val View.ll_browse_count: LinearLayout
    get() = findViewById<LinearLayout>(resources.getIdentifier("ll_browse_count", "id", context.packageName))!!

/**
 * ll_chat and tv_delete use compile-time R.id constants instead, so a missing id there breaks the
 * build rather than a read at runtime.
 */
val View.ll_chat: LinearLayout
    get() = findViewById<LinearLayout>(R.id.ll_chat)!!

val View.ll_trend_root: LinearLayout
    get() = findViewById<LinearLayout>(resources.getIdentifier("ll_trend_root", "id", context.packageName))!!

/**
 * The double underscore is part of the id string and must stay as written to match the layout.
 */
val View.social_trend__publish_time: TextView
    get() = findViewById<TextView>(resources.getIdentifier("social_trend__publish_time", "id", context.packageName))!!

val View.social_trend_comment: LinearLayout
    get() = findViewById<LinearLayout>(resources.getIdentifier("social_trend_comment", "id", context.packageName))!!

val View.social_trend_item_age: TextView
    get() = findViewById<TextView>(resources.getIdentifier("social_trend_item_age", "id", context.packageName))!!

val View.social_trend_item_gender: IconFontTextView
    get() = findViewById<IconFontTextView>(resources.getIdentifier("social_trend_item_gender", "id", context.packageName))!!

val View.social_trend_like: LinearLayout
    get() = findViewById<LinearLayout>(resources.getIdentifier("social_trend_like", "id", context.packageName))!!

val View.social_trend_location: TextView
    get() = findViewById<TextView>(resources.getIdentifier("social_trend_location", "id", context.packageName))!!

val View.social_trend_share: LinearLayout
    get() = findViewById<LinearLayout>(resources.getIdentifier("social_trend_share", "id", context.packageName))!!

val View.social_trend_type_content: LinearLayout
    get() = findViewById<LinearLayout>(resources.getIdentifier("social_trend_type_content", "id", context.packageName))!!

/**
 * The type argument only fixes the cast, so a view of another class under this id throws
 * ClassCastException where the result is used.
 */
val View.social_trend_user_cover: UserIconHollowImageView
    get() = findViewById<UserIconHollowImageView>(resources.getIdentifier("social_trend_user_cover", "id", context.packageName))!!

val View.social_trend_user_name: EmojiTextView
    get() = findViewById<EmojiTextView>(resources.getIdentifier("social_trend_user_name", "id", context.packageName))!!

val View.trend_card_item_gender_layout: LinearLayout
    get() = findViewById<LinearLayout>(resources.getIdentifier("trend_card_item_gender_layout", "id", context.packageName))!!

/**
 * The follow row's layout, icon and text are looked up independently, and nothing ties them to one
 * parent. Each search covers the whole receiver tree.
 */
val View.trend_card_item_header_follow: LinearLayout
    get() = findViewById<LinearLayout>(resources.getIdentifier("trend_card_item_header_follow", "id", context.packageName))!!

val View.trend_card_item_header_follow_icon: IconFontTextView
    get() = findViewById<IconFontTextView>(resources.getIdentifier("trend_card_item_header_follow_icon", "id", context.packageName))!!

val View.trend_card_item_header_follow_text: TextView
    get() = findViewById<TextView>(resources.getIdentifier("trend_card_item_header_follow_text", "id", context.packageName))!!

val View.trend_card_item_live_state: LinearLayout
    get() = findViewById<LinearLayout>(resources.getIdentifier("trend_card_item_live_state", "id", context.packageName))!!

val View.trend_card_item_live_state_ic: SVGAImageView
    get() = findViewById<SVGAImageView>(resources.getIdentifier("trend_card_item_live_state_ic", "id", context.packageName))!!

val View.trend_card_item_live_state_tag: IconFontTextView
    get() = findViewById<IconFontTextView>(resources.getIdentifier("trend_card_item_live_state_tag", "id", context.packageName))!!

val View.trend_card_item_live_state_tv: TextView
    get() = findViewById<TextView>(resources.getIdentifier("trend_card_item_live_state_tv", "id", context.packageName))!!

val View.trend_like_icon: ImageView
    get() = findViewById<ImageView>(resources.getIdentifier("trend_like_icon", "id", context.packageName))!!

/**
 * The count views are plain TextViews, and these getters set nothing on them, so formatting the
 * numbers is left to the caller.
 */
val View.tv_browse_count: TextView
    get() = findViewById<TextView>(resources.getIdentifier("tv_browse_count", "id", context.packageName))!!

val View.tv_comment_count: TextView
    get() = findViewById<TextView>(resources.getIdentifier("tv_comment_count", "id", context.packageName))!!

val View.tv_delete: IconFontTextView
    get() = findViewById<IconFontTextView>(R.id.tv_delete)!!

/**
 * tv_like_count is also declared, with the same name lookup, in the social_view_trend_comment_item
 * package. The import decides which one a call site uses.
 */
val View.tv_like_count: TextView
    get() = findViewById<TextView>(resources.getIdentifier("tv_like_count", "id", context.packageName))!!

/**
 * Reading any of these before this layout is inflated under the receiver, or on a view from
 * another layout, throws at the !!.
 */
val View.tv_share_count: TextView
    get() = findViewById<TextView>(resources.getIdentifier("tv_share_count", "id", context.packageName))!!
