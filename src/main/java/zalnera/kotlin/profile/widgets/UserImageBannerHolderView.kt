/*
 * Binds a banner page to one image URL: the holder finds its ImageView, loads each bound URL
 * through GlideImageLoader with 8 as the last argument, and reports taps to the optional listener.
 */
package zalnera.kotlin.profile.widgets

import android.view.View
import android.widget.ImageView

import com.zentezo.heiye.R
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.common.ui.widget.convenientbanner.holder.Holder

class UserImageBannerHolderView(itemView: View?,
                                private val onViewTapListener: OnImageClickListener?)  : Holder<String>(itemView) {

    // assigned by initView() during the super constructor call
    private var imageView: ImageView? = null
    private var url: String? = null

    init {
        // The click reads url at tap time, so it reports the latest updateUI value, or null before
        // the first.
        imageView!!.setOnClickListener {
            onViewTapListener?.onImageClick(url)
        }
    }

    override fun initView(itemView: View) {
        imageView = itemView.findViewById(R.id.ivPost)
    }

    override fun updateUI(data: String?) {
        // A null URL is still stored but loads nothing, so the previous image stays shown.
        url = data
        data?.let {
            imageView?.let {
                it.context?.let { context ->
                    GlideImageLoader.loadImage(context, url!!, imageView!!, 8)
                }
            }
        }
    }
    private fun String?.toSafeString(): String {
        return this ?: ""
    }

    /**
     * 外部点击实现
     */
    interface OnImageClickListener {
        fun onImageClick(data: String?)
    }
}
