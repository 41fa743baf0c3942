package com.zentezo.zalnera.socialbusiness.kotlin.trends.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.zentezo.zalnera.socialbusiness.kotlin.trends.models.beans.TrendImage
import com.zentezo.hy.basic.ext.onClick
import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter
import app.viewholder.ViewHolder
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.socialbusiness.R

/**
 * 发布动态照片适配器
 */
class VoicePicTrendImageAdapter(list: ArrayList<TrendImage>) : BaseRecylerAdapter<TrendImage>(
        list) {

    /**
     * Stays null until a host sets it, and every click is dropped while it is null.
     */
    var onVoicePicTrendImageAdapterListenter: OnVoicePicTrendImageAdapterListenter? = null

    /**
     * 根据viewType创建条目布局
     */
    override fun onCreateViewLayoutID(parent: ViewGroup?, viewType: Int): View {
        // The parent is needed for layout params. The item is not attached here, because the list
        // attaches it itself.
        return LayoutInflater.from(parent!!.context)
                .inflate(R.layout.view_trend_voice_pic_image_layout, parent, false)
    }


    /**
     * 绑定数据
     */
    override fun onBindViewHolder(holder: ViewHolder?, position: Int, data: TrendImage?) {
        data?.let { trendImage ->
            val deleteView = holder!!.getView<IconFontTextView>(R.id.tvTrendImageDeleteView)
            val imageView = holder.getView<ImageView>(R.id.ivTrendImageView)
            val addView = holder.getView<IconFontTextView>(R.id.tvTrendImageAddiew)
            // Any type other than TYPE_IMAGE is drawn as the add slot.
            if (TrendImage.TYPE_IMAGE == trendImage.type) {
                LZImageLoader.getInstance().displayImage(trendImage.image.path, imageView)
                addView.visibility = View.GONE
                deleteView.visibility = View.VISIBLE
                // The position is captured at bind time, so delete reports the index from the last
                // bind.
                deleteView.onClick {
                    onVoicePicTrendImageAdapterListenter?.onDeleteImageAction(position)
                }
            } else {
                // Holders are reused, so the drawable is cleared. Otherwise an add slot would keep
                // the last photo shown.
                imageView.setImageDrawable(null)
                imageView.setBackgroundColor(ContextCompat.getColor(holder.convertView.context, R.color.white_90))
                deleteView.visibility = View.GONE
                addView.visibility = View.VISIBLE
            }
            holder.convertView!!.onClick {
                if (TrendImage.TYPE_IMAGE == trendImage.type) {
                    onVoicePicTrendImageAdapterListenter?.onOpenImage(position, trendImage)
                } else {
                    onVoicePicTrendImageAdapterListenter?.onAddImageAction()
                }
            }
        }
    }

    /**
     * 图片操作回调
     */
    interface OnVoicePicTrendImageAdapterListenter {
        /**
         * 查看图片
         */
        fun onOpenImage(position: Int, trendImage: TrendImage)

        /**
         * 添加图片
         */
        fun onAddImageAction()

        /**
         * 删除图片
         */
        fun onDeleteImageAction(position: Int)
    }

}
