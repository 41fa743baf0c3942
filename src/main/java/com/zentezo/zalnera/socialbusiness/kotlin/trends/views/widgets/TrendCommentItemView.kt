/*
 * Renders one comment row in a trend comment list. setData stores the list position and the
 * TrendComment, then renderView fills in the avatar, name, content text, the optional quoted
 * original comment, the time and the like state. Row and like clicks go to OnCommentItemListener
 * with the current mPosition; avatar clicks open the user page through ModuleServiceUtil. The view
 * never changes isLike itself: it reports cancelLike or like, and setData must be called again to
 * redraw. Taps on user spans in the text fire through ClickableMovementMethod, while other taps
 * fall through to the row.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.views.widgets

import android.content.Context
import android.graphics.Color
import android.text.Selection
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.BaseMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zentezo.zalnera.social.trend.comment.like.CommentLikeOperation
import com.zentezo.heiye.trend.bean.TrendComment
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.dorvinia.cylavik.common.base.utils.TimeFormatUtil
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.sdk.platformtools.LogUtil
import com.dorvinia.cylavik.sdk.platformtools.NumberFormatUtil
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.common.span.UserClickSpan
import kotlinx.android.synthetic.main.social_view_trend_comment_item.view.*

/**
 *      description : 动态评论Item
 */
class TrendCommentItemView  @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    // 添加布局并设置点击监听
    init {
        // addLayout must run first, because setViewClickListener reaches the inflated children
        // (ic_like, tv_like_count, the avatar), which don't exist before inflation.
        addLayout()
        setViewClickListener()
    }


    // <editor-fold desc="Data">

    //**** 数据 */

    //  从外部传入，大部分数据行为从本类中通知
    var mTrendComment: TrendComment? = null

    // 当前item 在整个List中的位置
    var mPosition = 0

    // 刷新一条item
    fun setData(position: Int, trendComment: TrendComment) {
        // The position is read again when a click happens, so a reused row reports whichever
        // position was set last.
        mPosition = position
        mTrendComment = trendComment
        renderView()
    }

    // </editor-fold>

    // <editor-fold desc="Listener">

    //**** 监听事件 */

    // 当前Item的监听
    private var mCommentItemClickListener: OnCommentItemListener? = null

    /**
     * 设置当前Item监听事件
     */
    fun setTrendCommentItemListener(trendCommentItemListener: OnCommentItemListener) {
        this.mCommentItemClickListener = trendCommentItemListener
    }

    /**
     * 列表子项View点击的监听类
     */
    interface OnCommentItemListener {
        /**
         * 点击子项时的回调函数
         * @param positioin 当前view 在列表中的位置
         * @param commentId 评论id
         * @param trendComment 当前子项的评论BEAN
         */
        fun onCommentItemClick(view : View,
                               positioin: Int,
                               commentId: Long?,
                               trendComment: TrendComment?
        )

        /**
         *
         * 用户点击点赞btn 点赞操作触发
         *
         * @param position 当前view 在列表中的位置
         * @param trendComment 指定评论对象
         * @param operation 点赞或取消赞
         */
        fun onCommentLikeClick(position: Int, trendComment: TrendComment?, operation: Int)

    }
    // </editor-fold>

    // <editor-fold desc="Views">
    //**** UI */

    // 添加layout 设置 ItemView
    private fun addLayout() {
        // The children are attached to this view. Width-matching, height-wrapping params are added
        // only when none were supplied.
        View.inflate(context, R.layout.social_view_trend_comment_item, this)
        if (layoutParams == null) {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The fields are read when the click happens, not when the listener is set; nothing
        // happens until a listener is set.
        setOnClickListener {
            val view = this
            mCommentItemClickListener?.onCommentItemClick(view,
                mPosition,
                mTrendComment?.commentId,
                mTrendComment
                )
        }
    }

    // 渲染点赞状态
    private fun renderLikeView() {
        // Requires a non-null comment with non-null isLike; renderView only calls here after its
        // null return.
        if (mTrendComment?.isLike!!) {
            ic_like.background = ContextCompat.getDrawable(context, R.drawable.social_like_select)
        } else {
            ic_like.background = ContextCompat.getDrawable(context, R.drawable.social_like_normal)
        }

        // A count of 0 hides the number, leaving only the icon; any other count is shown as
        // formatted by NumberFormatUtil.
        if (mTrendComment != null && mTrendComment?.likeCount != 0) {
            tv_like_count.visibility = View.VISIBLE
            tv_like_count.text = NumberFormatUtil.formatCount(mTrendComment?.likeCount!!)
        } else {
            tv_like_count.visibility = View.GONE
        }
    }

    // 设置点击监听器
    private fun setViewClickListener() {
        // The user page opens only when the comment has a user with an id above 0; other taps on
        // the avatar are ignored.
        trend_comment_user_head.setOnClickListener {
            if (mTrendComment != null) {
                if (mTrendComment?.user != null && context != null) {
                    if (mTrendComment?.user?.userId!! > 0) {
                        ModuleServiceUtil.HostService.module.startUserPlusActivity(context!!, mTrendComment?.user?.userId!!)
                    }
                }
            }
        }

        // The icon and the count share one handler, so either one toggles the like.
        ic_like.setOnClickListener {
            onLikeClick()
        }

        tv_like_count.setOnClickListener {
            onLikeClick()
        }
    }

    // 根据当前点赞状态通知监听点赞或取消赞
    fun onLikeClick() {
        // Needs both a comment and a listener. The operation follows the current state: isLike
        // true sends cancelLike(), false sends like(). The listener must update the data and call
        // setData for the icon to change.
        val trendComment = mTrendComment ?: return
        val trendCommentItemListener = mCommentItemClickListener ?: return
        trendCommentItemListener.onCommentLikeClick(mPosition, trendComment, if (trendComment.isLike!!) {
            CommentLikeOperation.cancelLike()
        } else {
            CommentLikeOperation.like()
            })
    }

    // 渲染数据
    fun renderView() {
        // The local non-null copy shadows the field for the rest of the method.
        val mTrendComment = this.mTrendComment ?: return
        // 用户信息
        val simpleUser = mTrendComment.user
        // The avatar and name are reset before filling in, so a reused row without a user or
        // thumbnail doesn't keep the previous row's picture or name.
        trend_comment_user_head.setImageResource(R.drawable.default_user_cover)
        trend_comment_user_name.text = ""
        simpleUser?.let { user ->
            val userPortrait = user.portrait
            userPortrait?.let { portrait ->
                portrait.thumb?.takeIf { it.file != null }
                    ?.let {
                        // An image is loaded only when the thumbnail has a file; the default cover
                        // shows while it loads.
                        val options = ImageLoaderOptions.Builder().placeholder(R.drawable.default_user_cover).centerCrop().build()
                        LZImageLoader.getInstance().displayImage(it.file, trend_comment_user_head, options)
                    }
            }

            trend_comment_user_name.text = user.name
       }
        // 评论内容
        trend_comment_content.movementMethod = ClickableMovementMethod.getInstance()
        trend_comment_content.setText(getContentStr(mTrendComment), TextView.BufferType.SPANNABLE)
        // The flags are cleared after the movement method is set and the text assigned, so the row
        // itself still receives ordinary taps. Span taps are still handled by
        // ClickableMovementMethod.
        trend_comment_content.isFocusable = false
        trend_comment_content.isClickable = false
        trend_comment_content.isLongClickable = false


        // 被回复评论内容
        if (mTrendComment.originComment == null) {
            // 被回复评论不存在
            trend_comment_reply_content.visibility = View.GONE
        } else {
            // The quoted block appears only when originComment exists. Its flags are cleared in
            // the same order as for the main content.
            with(trend_comment_reply_content) {
                movementMethod = ClickableMovementMethod.getInstance()
                setText(getOriginReplyComment(mTrendComment), TextView.BufferType.SPANNABLE)
                visibility = View.VISIBLE
                isFocusable = false
                isClickable = false
                isLongClickable = false
            }
        }

        // Requires a non-null createTime.
        trend_comment_create_time.text =  TimeFormatUtil.formatTime(context,
                mTrendComment.createTime!!
            )

        // 点赞状态
        renderLikeView()
    }

    // </editor-fold>

    // <editor-fold desc="Utils">
    // 评论内容
    private fun getContentStr(trendComment: TrendComment): SpannableStringBuilder {
        // With a non-empty toUsers, the first user's name is formatted into the reply title, then
        // the content is appended. The span runs from the first "@" in the title to the title's
        // end. For example, a title of length 8 with "@" at index 2 colors [2, 8). If the title
        // has no "@", indexOf gives -1 and setSpan throws; the exception is logged and the
        // uncolored title and content are still returned.
        val spannableStringBuilder = SpannableStringBuilder()
        try {
            if (trendComment.toUsers?.isEmpty() == false) {
                val sourceStr = resources.getString(R.string.program_comments_default_reply_content)
                val userName = trendComment.toUsers?.get(0)?.name
                val title = String.format(sourceStr, userName)
                val content = trendComment.content
                spannableStringBuilder.append(title).append(content)
                val mUserColor = Color.parseColor("#3dbeff")
                val mUserSpan = UserClickSpan(mUserColor, trendComment.toUsers?.get(0)?.userId!!)
                spannableStringBuilder.setSpan(mUserSpan, title.indexOf("@"), title.length, 0)
            } else {
                val content = trendComment.content
                spannableStringBuilder.append(content)
            }
        } catch (e: Exception) {
            LogUtil.error(e)
        }
        return spannableStringBuilder
    }

    // 被回复评论内容
    private fun getOriginReplyComment(trendComment: TrendComment): SpannableStringBuilder {
        // The prefix is "@" plus the formatted first user name, and the span covers the whole
        // prefix from 0. For example, a formatted string of length 5 gives a 6-character prefix
        // and span [0, 6). A null original content throws before anything is appended, so an empty
        // builder is returned after logging.
        val spannableStringBuilder = SpannableStringBuilder()

        try {
            if (trendComment.toUsers?.isEmpty() == false) {
                val sourceStr = resources.getString(R.string.program_comments_default_origin_reply_content)
                val userName = trendComment.toUsers?.get(0)?.name
                val userNameStr = String.format(sourceStr, userName)
                val content = "@$userNameStr"
                spannableStringBuilder.append("$content${trendComment.originComment!!.content!!}")
                val mUserColor = resources.getColor(R.color.color_000000)
                val mUserSpan = UserClickSpan(mUserColor,trendComment.toUsers?.get(0)?.userId!!)
                spannableStringBuilder.setSpan(mUserSpan, 0, content.length, 0)
            } else {
                spannableStringBuilder.append(trendComment.originComment!!.content!!)
            }
        } catch (e: Exception) {
            LogUtil.error(e)
        }
        return spannableStringBuilder
    }

    // 处理点击事件
    class ClickableMovementMethod : BaseMovementMethod() {
        override fun initialize(widget: TextView, text: Spannable) {
            Selection.removeSelection(text)
        }

        // 只处理落在 ClickableSpan 上的按下与抬起
        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            val action = event.actionMasked

            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                // Converts the touch point into text layout coordinates by removing the padding
                // and adding the scroll. For example, x 120 with totalPaddingLeft 20 and scrollX 0
                // becomes 100.
                var x = event.x.toInt()
                var y = event.y.toInt()
                x -= widget.totalPaddingLeft
                y -= widget.totalPaddingTop
                x += widget.scrollX
                y += widget.scrollY
                val layout = widget.layout
                val line = layout.getLineForVertical(y)
                val off = layout.getOffsetForHorizontal(line, x.toFloat())
                // A zero-length range at the offset finds every span that covers that character.
                val spans = buffer.getSpans(off, off, ClickableSpan::class.java)

                if (spans.isNotEmpty()) {
                    // ACTION_DOWN highlights the span's range by selecting it, and ACTION_UP calls
                    // onClick on the first span; both consume the event. A touch off any span
                    // clears the selection.
                    if (action == MotionEvent.ACTION_UP) {
                        spans[0].onClick(widget)
                    } else {
                        Selection.setSelection(buffer, buffer.getSpanStart(spans[0]), buffer.getSpanEnd(spans[0]))
                    }
                    return true
                } else {
                    Selection.removeSelection(buffer)
                }
            }
            return false
        }

        override fun canSelectArbitrarily(): Boolean {
            return false
        }

        companion object {
            /**
             * One lazily created instance is shared by every TextView that calls getInstance.
             */
            private var INSTANCE: ClickableMovementMethod? = null

            fun getInstance(): ClickableMovementMethod {
                if (INSTANCE == null) {
                    INSTANCE = ClickableMovementMethod()
                }
                return INSTANCE!!
            }
        }
    }

    // </editor-fold>
}
