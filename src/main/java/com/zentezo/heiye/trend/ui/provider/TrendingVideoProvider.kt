/*
 * Binds feed entries of type 5 to the video trend layout inside a multi-adapter list. isInstance
 * picks the entries, create hands the inflated TrendingVideoView to the construction delegate and
 * wraps it in a holder, and convert fills the video, text and avatar on each bind. After layout,
 * text longer than three lines folds to three, and a toggle switches it between three and
 * unlimited lines. Tapping the avatar logs a click when the view has a positive page code, then
 * opens a user card whose say-hi action starts a private chat.
 */
package com.zentezo.heiye.trend.ui.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.zentezo.heiye.trend.R
import com.zentezo.heiye.trend.bean.TrendInfo
import fm.lizhi.hy.asset.protocol.TrendUserInfo
import com.zentezo.heiye.trend.ui.holder.TrendingVideoHolder
import com.zentezo.heiye.trend.ui.view.BaseTrendItemView
import com.zentezo.heiye.trend.ui.view.TrendingVideoView
import com.zentezo.heiye.trend.widget.dialog.UserCardDialog
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.zentezo.hy.common.router.user.navigation.UserProfileNavigator
import com.zentezo.imageloader.core.config.options.ImageOptions
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import org.json.JSONObject
import kotlin.math.roundToInt

class TrendingVideoProvider(
    viewCreateDelegate: (view: BaseTrendItemView) -> Unit,
    cobub: ((view: View, data: TrendInfo) -> Unit)? = null
) : ItemProvider<TrendInfo, TrendingVideoHolder>() {

    private var mViewCreateDelegate: (view: BaseTrendItemView) -> Unit = viewCreateDelegate

    private var cobubCallback: ((view: View, data: TrendInfo) -> Unit)? = cobub

    override fun isInstance(item: Any, position: Int): Boolean {
        // Only type 5 matches; a TrendInfo of any other type is not claimed by this provider.
        val isInstance = item is TrendInfo && item.type == 5
        return isInstance
    }

    override fun layout(): Int = R.layout.item_view_trend_video

    /**
     * The layout id doubles as the view type, so holders are shared only among views built from
     * this layout.
     */
    override fun viewType(): Int = R.layout.item_view_trend_video

    override fun create(view: View, parent: ViewGroup): TrendingVideoHolder {
        // The cast throws if the layout root is not a TrendingVideoView, and the delegate sees the
        // view before any holder exists.
        mViewCreateDelegate(view as TrendingVideoView)
        val trendingVideoHolder = TrendingVideoHolder(view)
        // Both branches return the same holder; the callback is attached only when one was
        // supplied.
        var holder: TrendingVideoHolder? = null
        cobubCallback?.let {
            trendingVideoHolder.setMCobubCallBack(it)
            holder = trendingVideoHolder
        }
        val result = holder ?: trendingVideoHolder
        return result
    }

    override fun convert(context: Context, helper: TrendingVideoHolder, data: TrendInfo, position: Int) {
        val videoView = helper.getView(R.id.view_video_trend) as TrendingVideoView
        videoView.setData(data)
        helper.setText(R.id.social_trend_card_image_and_text_content, data.content)
        val content = helper.getView(R.id.social_trend_card_image_and_text_content) as TextView
        val expand = helper.getView(R.id.tv_expand) as TextView
        val trendContent = helper.getView(R.id.fl_trend_content) as ViewGroup

        // Shows the whole text and hides the expand toggle
        val reset = {
            expand.gone()
            content.maxLines = Int.MAX_VALUE
            (trendContent.layoutParams as LinearLayout.LayoutParams).topMargin =
                (context.resources.displayMetrics.density * 16).roundToInt()
            expand.setText(R.string.str_expand)
        }

        // Recycled holders may still be folded from an earlier item (three lines, zero margin), so
        // the full state is restored before measuring again.
        reset()
        // Once laid out, long text is folded to three lines and the toggle is shown
        content.post {
            // lineCount is read inside post because it is only valid after layout. Five lines fold
            // to three with a zero margin; two lines keep the 16dp margin, which is 32px at
            // density 2.
            if (content.lineCount > 3) {
                expand.visible()
                content.maxLines = 3
                (trendContent.layoutParams as LinearLayout.LayoutParams).topMargin = 0
            } else {
                reset()
            }
        }

        // The listener is rebuilt on every bind so it acts on this bind's views.
        expand.setOnClickListener(onExpandClick(content, expand))

        data.userInfo?.run {
            videoView.setUserStatus(status, statusInfo)
            helper.setImageUrl(R.id.iv_avatar, avatar, ImageOptions.defaultOptions())
            helper.setOnClickListener(R.id.iv_avatar, onAvatarClick(helper, data, context, this))
        } ?: helper.setOnClickListener(R.id.iv_avatar, null)
    }

    private fun onExpandClick(contentView: TextView, expandView: TextView) = View.OnClickListener {
        // A limit of exactly three lines is treated as the folded state.
        if (contentView.maxLines == 3) {
            contentView.maxLines = Int.MAX_VALUE
            expandView.setText(R.string.str_collapse)
        } else {
            contentView.maxLines = 3
            expandView.setText(R.string.str_expand)
        }
    }

    private fun onAvatarClick(
        holder: TrendingVideoHolder,
        data: TrendInfo,
        context: Context,
        userInfo: TrendUserInfo
    ) = View.OnClickListener {
        val videoView = holder.itemView as TrendingVideoView
        // Tracking is skipped unless the page code is positive, and runCatching keeps a tracking
        // failure from blocking the dialog.
        if (videoView.getPageCode() > 0) {
            val params = mapOf(
                "momentId" to data.momentId.toString(),
                "page" to videoView.getPageCode().toString(),
                "momentType" to TrendInfo.toMomentType(data.type).toString()
            )
            runCatching {
                SpiderLanvoTixManager.getInstance()
                    .track("EVENT_MOMENT_FEED_CONTENT_CLICK", JSONObject(params), false)
            }
        }

        // The last parameter of createDialog keeps its default value
        UserCardDialog(context).apply {
            // The card receives the simpleUser id, or 0 when there is none. It is marked as the
            // viewer's own only when the session is logged in and that id matches the session
            // user. A null result from createDialog shows nothing.
            setOnSayHiClickListener {
                // Say-hi does nothing when the entry has no simpleUser.
                data.simpleUser?.let { sayHi ->
                    runCatching {
                        SpiderLanvoTixManager.getInstance()
                            .track("EVENT_MOMENT_FEED_SAYHI_CLICK", JSONObject(), false)
                    }
                    UserProfileNavigator.startPrivateChat(context, sayHi.userId)
                }
            }
        }.createDialog(
            userInfo.nickname,
            userInfo.avatar,
            data.simpleUser?.getImage(),
            data.simpleUser?.name,
            data.content,
            data.simpleUser?.userId ?: 0L,
            SessionManager.getInstance().isLogin() &&
                SessionManager.getInstance().getUserId() == data.simpleUser?.userId
        )?.show(false)
    }
}
