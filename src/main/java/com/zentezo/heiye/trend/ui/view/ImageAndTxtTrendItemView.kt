/*
 * Shows a trend entry as an image-and-text card inside the base item view.
 * renderTrendInfo(container) builds the card once and attaches it, and renderTrendInfo(trendInfo)
 * then binds data and click handlers through the nullable view, so it must run after the first
 * call. A tap on an image logs a feed click and opens a draggable image viewer whose say-hi action
 * opens the author's profile. A tap on the card logs a user-home click and passes the trend to
 * onMoreItemClickListener.
 */
package com.zentezo.heiye.trend.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.zentezo.heiye.trend.bean.TrendInfo
import com.zentezo.hy.basic.bean.DetailImage
import com.zentezo.hy.basic.router.LiveRouter
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import org.json.JSONObject

class ImageAndTxtTrendItemView : BaseTrendItemView {
    /**
     * Kept between render calls so that only one card is ever built per item view.
     */
    var view: SocialTrendCardImageAndTextView? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onRecycle() {

    }


    override fun renderTrendInfo(container: ViewGroup): View {
        if (view == null) {
            view = SocialTrendCardImageAndTextView(context)
        }
        container.addView(view)
        return view!!
    }

    override fun renderTrendInfo(trendInfo: TrendInfo) {
        // If renderTrendInfo(container) has not run yet, view is null and none of these calls
        // takes effect.
        view?.setData(trendInfo)
        view?.setOnImageItemClickListener { parent, view, position, id ->
            if (pageCode > 0) {
                val fieldParams = mapOf<String, String>(
                    "momentId" to trendInfo.getMomentId().toString(),
                    "page" to pageCode.toString(),
                    "momentType" to TrendInfo.TrendType.toMomentType(trendInfo.getType()).toString()
                )
                // runCatching keeps a tracking failure from stopping the viewer from opening.
                kotlin.runCatching {
                    SpiderLanvoTixManager.getInstance().track("EVENT_MOMENT_FEED_CONTENT_CLICK", JSONObject(fieldParams), false)
                }
            }

            val userInfo = trendInfo.getUser()
            // The viewer opens only when the trend has an author.
            userInfo?.let {
                val images = mutableListOf<DetailImage>()
                val trendImages = trendInfo.getImages()
                // When getImages() returns null, the viewer gets an empty list.
                trendImages?.iterator()?.forEach {
                    images.add(it)
                }
                val dialog = DraggedImageViewerDialog(context)
                dialog.setSayHiCallback {
                    val userInfo = trendInfo.getUser()
                    userInfo?.userId?.let {
                        kotlin.runCatching {
                            SpiderLanvoTixManager.getInstance().track("EVENT_MOMENT_FEED_SAYHI_CLICK", JSONObject(), false)
                        }
                        LiveRouter.UserProfileNavigator.startUserProfile(dialog.context, it)
                    }
                }
                // Here view is the lambda's clicked item, not the card, and its size goes to the
                // viewer. The flag is true only when a logged-in session user is the author.
                dialog.show2(images, position, userInfo.image, userInfo.name, trendInfo.getContent(), 0, userInfo.userId,
                    SessionManager.getInstance().isLogin() && SessionManager.getInstance().getUserId() == userInfo.userId, null, view.width, view.height)
            }
        }
        view?.setOnClickListener {
            if (pageCode > 0) {
                val fieldParams = mapOf<String, String>(
                    "momentId" to trendInfo.getMomentId().toString(),
                    "page" to pageCode.toString(),
                    "momentType" to TrendInfo.TrendType.toMomentType(trendInfo.getType()).toString()
                )
                kotlin.runCatching {
                    SpiderLanvoTixManager.getInstance().track("EVENT_PUBLIC_USERHOME_MOMENT_CLICK", JSONObject(fieldParams), false)
                }
            }
            // Runs whether or not the click was tracked.
            onMoreItemClickListener?.onContentClick(trendInfo)
        }
    }
}
