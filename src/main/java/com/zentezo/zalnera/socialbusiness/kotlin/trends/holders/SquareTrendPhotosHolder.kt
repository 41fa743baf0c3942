/*
 * Renders a square-feed trend card whose body is an image-and-text view, and opens a draggable
 * full-screen image viewer when one of its images is tapped. addLayout builds the card view and
 * keeps it in a field. convert later fills that view with the trend and attaches the tap handler,
 * so addLayout must run first for the card to show anything. A tap logs analytics events, then
 * shows the viewer over a copy of the trend's images, starting at the tapped one, with a say-hi
 * action that opens a private chat. When the holder becomes visible, it passes the item view and
 * trend to the listener that itemClickListener() returns.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.holders

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.zentezo.zalnera.socialbusiness.kotlin.common.views.SocialTrendCardImageText
import com.zentezo.zalnera.socialbusiness.kotlin.message.TrendSquarePrivateChatActivity
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets.DraggedImageViewerDialog
import com.zentezo.heiye.trend.bean.TrendInfo
import com.zentezo.heiye.trend.bean.TrendSquareInfo
import com.wbtech.ums.UmsAgent
import com.zentezo.hy.basic.bean.DetailImage
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import app.common.AppContextHolder
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager

class SquareTrendPhotosHolder(view: View) :
    BaseSquareTrendHolder(view) {

    /**
     * Null until addLayout runs; while it is null, convert binds nothing here.
     */
    private var contentView: SocialTrendCardImageText? = null

    override fun addLayout(parent: ViewGroup) {
        val contentView = SocialTrendCardImageText(context)
        parent.addView(contentView)
        this.contentView = contentView
    }

    override fun convert(
        context: Context,
        provider: ItemProvider<TrendSquareInfo, DevViewHolder<ItemBean>>,
        data: TrendInfo,
        position: Int
    ) {
        // The base binding runs first, then this holder fills its own content view.
        super.convert(context, provider, data, position)

        contentView?.run {
            setData(data)
            // Taps are ignored when the trend has no user, since the viewer needs the user's
            // avatar, name and id.
            setOnImageItemClickListener { view, index ->
                val user = data.user ?: return@setOnImageItemClickListener
                // the viewer is created with the card view's own context
                DraggedImageViewerDialog(this.context).apply {
                    // Copies the trend's images into a new mutable list; a null image list gives
                    // an empty one.
                    val images = mutableListOf<DetailImage>()
                    data.images?.forEach {
                        images.add(it)
                    }
                    setOnDismissListener {
                        onDismissed()
                    }
                    setSayHiCallback {
                        // A user id of 0 skips both the event and the chat, so say-hi does nothing
                        // for such users.
                        if (user.userId != 0L) {
                            try {
                                // Any analytics failure is swallowed so it cannot stop the chat
                                // from opening.
                                UmsAgent.a(AppContextHolder.getContext(), "EVENT_MOMENT_FEED_SAYHI_CLICK", 0)
                            } catch (ex:Throwable){}
                            TrendSquarePrivateChatActivity.startFromSayHi2(
                                context,
                                user.userId,
                                user.name,
                                data.id
                            )
                        }
                    }
                    val extra = mutableMapOf<String, String>()
                    // The click event carries the moment id and a fixed moment type of "1", sent
                    // as a JSON string.
                    extra["momentId"] = data.id.toString()
                    extra["momentType"] = "1"
                    try {
                        val extraStr = extra?.run {
                            Gson().toJson(this).toString()
                        }
                        if (extraStr != null) {
                            UmsAgent.a(
                                AppContextHolder.getContext(),
                                "EVENT_MOMENT_MOMENTSQUARE_CONTENT_CLICK",
                                extraStr,
                                1,
                                0
                            )
                        } else {
                            UmsAgent.a(
                                AppContextHolder.getContext(),
                                "EVENT_MOMENT_MOMENTSQUARE_CONTENT_CLICK",
                                0
                            )
                        }
                    } catch (ex:Throwable) {}
                    // Opens at the tapped index with the tapped view's width and height while view
                    // is passed as null; hasSayHi is true only when the logged-in user is the
                    // trend's own author.
                    show2(
                        images = images,
                        currentImageIndex = index,
                        avatar = user.image,
                        name = user.name,
                        desc = data.content,
                        genders = 0,
                        userId = user.userId,
                        hasSayHi = SessionManager.getSession()
                            .isLogin && SessionManager.getSession().userId == user.userId,
                        view = null,
                        viewWidth = view.width,
                        viewHeight = view.height
                    )
                }
            }
        }
    }

    override fun onViewVisible() {
        super.onViewVisible()
        // Does nothing when either the trend or the listener is null.
        trendSquareInfo?.trendInfo?.run {
            itemClickListener()?.invoke(itemView, this)
        }
    }
}
