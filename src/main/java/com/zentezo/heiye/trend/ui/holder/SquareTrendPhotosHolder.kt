/*
 * Shows a square-feed trend card whose content is a SocialTrendCardImageText and opens a
 * full-screen image viewer when one of its images is tapped. addLayout must run before convert,
 * because convert binds the card only once contentView exists. Each image tap builds a
 * DraggedImageViewerDialog from the trend's images and author, posts a click event, and shows the
 * viewer from the tapped view's size. onViewVisible reports exposure through onTrendExposure when
 * the item carries trend info.
 */
package com.zentezo.heiye.trend.ui.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zentezo.heiye.trend.ui.view.DraggedImageViewerDialog
import com.zentezo.heiye.trend.ui.view.SocialTrendCardImageText
import com.zentezo.hy.basic.bean.DetailImage
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import hy.basic.router.LiveRouter
import com.zentezo.heiye.trend.bean.TrendInfo
import com.zentezo.heiye.trend.bean.TrendSquareInfo
import org.json.JSONObject
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager

class SquareTrendPhotosHolder(itemView: View) : BaseSquareTrendHolder(itemView) {

    /**
     * Stays null until addLayout runs; until then convert does only the base work and binds no
     * card.
     */
    private var contentView: SocialTrendCardImageText? = null

    override fun addLayout(parent: ViewGroup) {
        MethodTracer.enter(61209)
        contentView = SocialTrendCardImageText(context).also {
            parent.addView(it)
        }
        MethodTracer.exit(61209)
    }

    override fun onViewVisible() {
        MethodTracer.enter(61210)
        super.onViewVisible()
        (item as TrendSquareInfo?)?.trendInfo?.let { info ->
            onTrendExposure?.invoke(itemView, info)
        }
        MethodTracer.exit(61210)
    }

    override fun convert(context: Context, provider: ItemProvider<TrendSquareInfo, DevViewHolder<ItemBean>>, data: TrendInfo, position: Int) {
        MethodTracer.enter(61211)
        super.convert(context, provider, data, position)
        contentView?.let { cardView ->
            cardView.setData(data)
            // The callback receives the tapped image view and its index i within the card.
            cardView.setOnImageItemClickListener { view, i ->
                val user = data.user
                // A trend with no user opens no viewer, so the tap has no effect.
                if (null != user) {
                    DraggedImageViewerDialog(cardView.context).run {
                        val detailImages = mutableListOf<DetailImage>()
                        // Copies the trend's images into a new list. When images is null the
                        // viewer gets an empty list.
                        data.images?.forEach { image ->
                            detailImages.add(image)
                        }
                        setOnDismissListener {
                            onImageViewerDismiss()
                        }
                        // Stored on the dialog and acts only for a non-zero userId. The event post
                        // is wrapped in runCatching so an analytics failure cannot stop the
                        // navigation to say-hi.
                        sayHiCallback = {
                            if (user.userId != 0L) {
                                runCatching {
                                    SpiderLanvoTixManager.getInstance().postEvent("EVENT_MOMENT_FEED_SAYHI_CLICK", JSONObject(), false)
                                }
                                LiveRouter.UserProfileNavigator.startSayHi(context, user.userId, user.name, data.trendId)
                            }
                        }
                        // Posted on every image tap, before the viewer shows, with the trend id as
                        // a string and momentType "1". Any failure is swallowed.
                        runCatching {
                            SpiderLanvoTixManager.getInstance().postEvent(
                                    "EVENT_MOMENT_MOMENTSQUARE_CONTENT_CLICK",
                                    JSONObject(mapOf(
                                            "momentId" to data.trendId.toString(),
                                            "momentType" to "1"
                                    )), false)
                        }

                        // position = i opens the viewer at the tapped image. Downloading is
                        // allowed only when a user is logged in and is this trend's author; for
                        // example, logged-in user 42 viewing user 42's trend gets true.
                        show2(detailImages,
                                position = i, commentUserIcon = user.image,
                                commentUserName = user.name, commentContent = data.content,
                                trendStyle = 0,
                                targetUserId = user.userId, downLoadSwitch = SessionManager.getInstance().isLoggedIn() && SessionManager.getInstance().getUserId() == user.userId,
                                null,
                                width = view.width, height = view.height)
                    }
                }
            }
        }

        MethodTracer.exit(61211)
    }
}
