// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout social_view_trend_comment_item (on a View): the views that TrendCommentItemView.kt uses, each found by its id.
// The ids ic_like, trend_comment_content, trend_comment_create_time, trend_comment_reply_content, trend_comment_user_head, trend_comment_user_name, tv_like_count are not in the app's R yet: those views are looked up by id name.
package kotlinx.android.synthetic.main.social_view_trend_comment_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorvinia.cylavik.R
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView
import com.zentezo.hy.basic.ui.widget.imageView.UserIconHollowImageView

val View.ic_like: ImageView
    get() = findViewById<ImageView>(resources.getIdentifier("ic_like", "id", context.packageName))!!

val View.trend_comment_content: EmojiTextView
    get() = findViewById<EmojiTextView>(resources.getIdentifier("trend_comment_content", "id", context.packageName))!!

val View.trend_comment_create_time: TextView
    get() = findViewById<TextView>(resources.getIdentifier("trend_comment_create_time", "id", context.packageName))!!

val View.trend_comment_reply_content: EmojiTextView
    get() = findViewById<EmojiTextView>(resources.getIdentifier("trend_comment_reply_content", "id", context.packageName))!!

val View.trend_comment_user_head: UserIconHollowImageView
    get() = findViewById<UserIconHollowImageView>(resources.getIdentifier("trend_comment_user_head", "id", context.packageName))!!

val View.trend_comment_user_name: EmojiTextView
    get() = findViewById<EmojiTextView>(resources.getIdentifier("trend_comment_user_name", "id", context.packageName))!!

val View.tv_like_count: TextView
    get() = findViewById<TextView>(resources.getIdentifier("tv_like_count", "id", context.packageName))!!
