/*
 * Binds a list of TrendImage items into tiles, all inflated from one layout, and sends taps to a
 * listener set by the host. bindItemView reads each item's type: it either loads the picture from
 * media.path and shows the delete view, or clears the image and shows the add view. Delete taps
 * and tile taps call the listener with the bound position, the image, or neither, depending on the
 * tile.
 */
package com.zentezo.heiye.trend.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.zentezo.heiye.trend.R
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.visibleOrGone
import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter
import com.zentezo.hy.basic.ui.widget.IconFontTextView
import com.dorvinia.cylavik.library.LZImageLoader
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import app.viewholder.ViewHolder
import com.zentezo.zalnera.socialbusiness.kotlin.trends.models.beans.TrendImage

/**
 * Shows a trend's image slots. Items whose type is TrendImage.imageType show the picture with a
 * delete button. Any other item is shown as an "add" tile.
 */
class VoicePicTrendImageAdapter(list: ArrayList<TrendImage>) : BaseRecylerAdapter<TrendImage>(list) {

    /**
     * Every call goes through a safe call, so while this is null all taps are silently dropped.
     */
    var onVoicePicTrendImageAdapterListenter: OnVoicePicTrendImageAdapterListenter? = null

    interface OnVoicePicTrendImageAdapterListenter {
        fun onOpenImage(position: Int, image: TrendImage)
        fun onDeleteImageAction(position: Int)
        fun onAddImageAction()
    }

    /**
     * viewType is ignored: image and add tiles share one layout and differ only in which child
     * views bindItemView shows.
     */
    override fun createItemView(parent: ViewGroup?, viewType: Int): View {
        MethodTracer.enter(51671)
        val view = LayoutInflater.from(parent!!.context).inflate(R.layout.view_trend_voice_pic_image_layout, parent, false)
        MethodTracer.exit(51671)
        return view
    }

    override fun bindItemView(holder: ViewHolder?, position: Int, data: TrendImage?) {
        MethodTracer.enter(51672)
        // When data is null the holder is left untouched, so a recycled view keeps whatever it
        // showed before.
        data?.let { image ->
            val deleteView = holder!!.getView(R.id.tvTrendImageDeleteView) as IconFontTextView
            val imageView = holder.getView(R.id.ivTrendImageView) as ImageView
            val addView = holder.getView(R.id.tvTrendImageAddiew) as IconFontTextView
            if (TrendImage.imageType == image.type) {
                LZImageLoader.getInstance().displayImage(image.media.path, imageView)
                addView.visibleOrGone(false)
                deleteView.visibleOrGone(true)
                // The lambda captures the position at bind time, so the listener gets the index
                // this tile had when it was bound.
                deleteView.click {
                    onVoicePicTrendImageAdapterListenter?.onDeleteImageAction(position)
                }
            } else {
                // Clearing the drawable matters because holders are recycled: a view that last
                // showed a picture would otherwise still show it under the add view.
                imageView.setImageDrawable(null)
                imageView.setBackgroundColor(ContextCompat.getColor(holder.rootView.context, R.color.white_90))
                deleteView.visibleOrGone(false)
                addView.visibleOrGone(true)
            }
            // The type is checked again at tap time against the captured item. Image tiles report
            // their position and item, and other tiles ask the host to add an image.
            holder.rootView!!.click {
                if (TrendImage.imageType == image.type) {
                    onVoicePicTrendImageAdapterListenter?.onOpenImage(position, image)
                } else {
                    onVoicePicTrendImageAdapterListenter?.onAddImageAction()
                }
            }
        }
        MethodTracer.exit(51672)
    }
}
