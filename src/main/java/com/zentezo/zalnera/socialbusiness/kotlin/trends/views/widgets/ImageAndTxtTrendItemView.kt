/*
 * Shows an image-and-text trend card inside a trend list item and wires up its two kinds of tap.
 * renderTrendInfo(viewGroup) creates the card and attaches it, and renderTrendInfo(info) then
 * fills it and sets its listeners. The second call must come after the first, or the card is still
 * null and nothing is bound. Tapping an image reports an analytics event when pageCode is
 * positive, then opens a full-screen viewer of the trend's images. Tapping elsewhere on the card
 * reports a different event and passes the trend to onMoreItemClickListener.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.google.gson.Gson
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets.DraggedImageViewerDialog
import com.zentezo.heiye.trend.bean.TrendInfo
import com.wbtech.ums.b_2
import com.zentezo.hy.basic.bean.DetailImage
import app.common.AppContextHolder
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager as LzSession
import com.dorvinia.cylavik.socialbusiness.common.views.SocialTrendCardImageAndTextView
import com.dorvinia.cylavik.socialbusiness.message.views.activitys.PrivateChatActivity

class ImageAndTxtTrendItemView : BaseTrendItemView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var view: SocialTrendCardImageAndTextView? = null

    override fun renderTrendInfo(viewGroup: ViewGroup): View {
        // The card is built only on the first call and reused after that, but every call adds it
        // to the given group.
        if (view == null) {
            view = SocialTrendCardImageAndTextView(context)
        }
        viewGroup.addView(view)
        return view!!
    }

    override fun renderTrendInfo(info: TrendInfo) {
        view?.setData(info)
        // In this lambda, view is the tapped image cell, not the card field, so its width and
        // height are what the viewer receives.
        view?.setOnImageItemClickListener(AdapterView.OnItemClickListener { _, view, position, _ ->
            if (pageCode > 0) {
                // The map is turned into JSON for the event, and runCatching swallows any failure
                // in that or in reporting, so the viewer still opens.
                mapOf<String, String>(
                    "momentId" to info.momentId.toString(),
                    "page" to pageCode.toString(),
                    "momentType" to TrendInfo.momentTypeOf(info.momentType).toString()
                ).runCatching {
                    val json: String? = Gson().toJson(this).toString()
                    if (json != null) {
                        b_2.a(AppContextHolder.getContext(), "EVENT_MOMENT_FEED_CONTENT_CLICK", json, 1, 0)
                    } else {
                        b_2.a(AppContextHolder.getContext(), "EVENT_MOMENT_FEED_CONTENT_CLICK", 0)
                    }
                }
            }
            val user = info.user
            // Without a user, an image tap only reports the event and opens nothing.
            if (user != null) {
                // The images are copied into a new list, which stays empty when info.images is
                // null.
                val images = arrayListOf<DetailImage>()
                info.images?.let {
                    for (image in it) {
                        images.add(image)
                    }
                }

                val viwer = DraggedImageViewerDialog(context)
                // "say hi" in the image viewer opens a private chat with the trend's author
                viwer.setSayHiCallback {
                    // info.user is read again when "say hi" is tapped, not captured when the
                    // viewer opens.
                    info.user?.let {
                        val userId = it.userId
                        runCatching {
                            b_2.a(
                                AppContextHolder.getContext(),
                                "EVENT_MOMENT_FEED_SAYHI_CLICK",
                                0
                            )
                        }
                        PrivateChatActivity.startFromTrend(viwer.context, userId)
                    }
                }
                // isSelf is true only when a session exists and its uid equals the author's
                // userId.
                viwer.show(
                        images,
                        position,
                        user.image,
                        user.name,
                        info.text,
                        0,
                        userId = user.userId,
                        isSelf = if (LzSession.getSession().hasSession()) LzSession.getSession().getSessionUid() == user.userId else false,
                        customData = null,
                        listWidth = view.width,
                        listHeight = view.height)
            }
        })
        view?.setOnClickListener {
            // This uses the same pageCode guard and payload as the image tap, under a different
            // event name.
            if (pageCode > 0) {
                mapOf<String, String>(
                    "momentId" to info.momentId.toString(),
                    "page" to pageCode.toString(),
                    "momentType" to TrendInfo.momentTypeOf(info.momentType).toString()
                ).runCatching {
                    val json: String? = Gson().toJson(this).toString()
                    if (json != null) {
                        b_2.a(AppContextHolder.getContext(), "EVENT_PUBLIC_USERHOME_MOMENT_CLICK", json, 1, 0)
                    } else {
                        b_2.a(AppContextHolder.getContext(), "EVENT_PUBLIC_USERHOME_MOMENT_CLICK", 0)
                    }
                }
            }
            // The content callback runs whether or not an event was reported.
            onMoreItemClickListener?.onContentClick(info)
        }
    }
}
