/*
 * Binds one banner bean to a RecyclerView row. Clicks anywhere on the row go to the optional
 * listener along with that bean. render posts the image work to the image view, so the work runs
 * after layout, when the view's width is known. applyBannerLayout then sets the image height from
 * that width before loading bannerUrl.
 */
package com.zentezo.hy.basic.ui.widget.holder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.bean.BasicBannerBean
import com.zentezo.hy.basic.ext.click
import com.dorvinia.cylavik.common.R
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.lzlogan.Logz

class BasicBannerViewHolder(
    itemView: View,
    private val onClickListener: ((BasicBannerBean) -> Unit)? = null
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        private fun applyBannerLayout(
            bannerImage: ImageView,
            bean: BasicBannerBean,
            target: BasicBannerViewHolder,
            options: ImageLoaderOptions
        ) {
            MethodTracer.i(47545)
            // A width of 0 means the view has not been measured yet; in that case the image loads
            // with the layout height left unchanged.
            if (bannerImage.width > 0) {
                runCatching {
                    val layoutW = bannerImage.width
                    // The height keeps a 5.4 to 1 ratio: for example, a view 1080 px wide gets a
                    // height of 200 px.
                    val layoutH = (layoutW / 5.4f).toInt()
                    val layoutParams = bannerImage.layoutParams
                    layoutParams.height = layoutH
                    LZImageLoader.getInstance()
                        .displayImage(bean.bannerUrl, target.bannerImage, options)
                }.onFailure {
                    Logz.tag("BasicBannerViewHolder").i("render onFailure")
                    LZImageLoader.getInstance()
                        .displayImage(bean.bannerUrl, target.bannerImage, options)
                }
            } else {
                LZImageLoader.getInstance()
                    .displayImage(bean.bannerUrl, target.bannerImage, options)
            }
            MethodTracer.o(47545)
        }
    }

    private val rootView: View = itemView
    /**
     * Nullable: if the row layout has no ivBanner, the row handles clicks but loads no image.
     */
    private var bannerImage: ImageView? = itemView.findViewById(R.id.ivBanner)

    fun render(bean: BasicBannerBean) {
        MethodTracer.i(47544)
        // The click target is the whole row, not only the image.
        rootView.click(500) {
            MethodTracer.i(47542)
            onClickListener?.invoke(bean)
            MethodTracer.o(47542)
        }
        val options = ImageLoaderOptions.Builder()
            .setOverrideSize(Int.MIN_VALUE, Int.MIN_VALUE)
            .build()
        bannerImage?.let {
            // Posting delays the call until after the pending layout pass, when the width that
            // applyBannerLayout reads is normally set.
            it.post {
                applyBannerLayout(it, bean, this, options)
            }
        }
        MethodTracer.o(47544)
    }
}
