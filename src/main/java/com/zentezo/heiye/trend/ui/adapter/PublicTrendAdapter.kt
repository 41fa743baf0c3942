/*
 * Backs the image grid used when composing a post: a RecyclerView adapter that shows picked images
 * followed by a trailing add tile. imageList holds the displayed TrendImage entries, and mediaList
 * holds the picked BaseMedia in the same order as the image entries, so an index taken from one is
 * used on the other. Tapping the add tile opens the picker, and tapping an image opens a preview
 * where images can be removed. Both results flow into setData, which rebuilds the entries and
 * re-appends the add tile. The delete icon removes one image after a confirm dialog.
 */
package com.zentezo.heiye.trend.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.base.common.picker.ImagePicker
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.zentezo.heiye.trend.R
import com.zentezo.zalnera.socialbusiness.kotlin.trends.models.beans.TrendImage
import com.zentezo.hy.basic.ext.setOnClick
import com.zentezo.hy.basic.ext.showConfirmDialog
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.widget.IconFontTextView
import app.common.Logger2
import com.platform.core.utils.common.ResourceStringHelper
import common.StringUtils
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig
import com.dorvinia.cylavik.middleware.imagepicker.model.PreviewMode
import com.dorvinia.cylavik.middleware.imagepicker.model.SelectMode

/**
 * 发布动态Adapter
 * @see TrendImage
 */
class PublicTrendAdapter constructor(context: Context?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rendered entries: image entries come first, and while fewer than MAX_IMAGE_COUNT images
     * exist an ADD entry is kept at the end.
     */
    var imageList = arrayListOf<TrendImage>()
    /**
     * Parallel to the image entries of imageList; showDelete removes the same index from both
     * lists.
     */
    var mediaList = arrayListOf<BaseMedia>()
    /**
     * Passed to the picker as its maxImageSize setting.
     */
    var maxLength = 2500
    var context = context
    var imageWidth: Int?
    companion object {
        const val MAX_IMAGE_COUNT = 9
    }

    val items: List<TrendImage>
        get() = imageList

    init {
        val padding = DensityUtils.dpToPx(32.0f)
        val mix = DensityUtils.dpToPx(22.0f)
        // Width of one of three columns: the screen width less 32dp of padding and 22dp of gaps,
        // divided by 3.
        imageWidth = (DensityUtils.getScreenWidth(context) - padding - mix) / 3
    }

    /**
     * Only IMAGE holders look up the image and delete views; ADD holders leave both fields null.
     */
    inner class ViewHolder(type: Int, itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView? = null
        var tvTrendImageDeleteView: IconFontTextView? = null
        init {
            if (type == TrendImage.IMAGE) {
                imageView = itemView.findViewById(R.id.nine_grid_image) as ImageView
                tvTrendImageDeleteView = itemView.findViewById(R.id.tvTrendImageDeleteView)
            } else if (type == TrendImage.ADD) {

            }
        }
    }


    override fun getItemCount(): Int {
        return imageList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (imageList.isEmpty()) TrendImage.ADD else imageList[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindViewHolder(holder as ViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    fun createItemViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        var view: View? = null
        if (i == TrendImage.IMAGE) {
            view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_publice_trend_grid_item, parent, false)
        } else if (i == TrendImage.ADD) {
            view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_publice_trend_add_item, parent, false)
        }
        // Any view type other than IMAGE or ADD leaves view null, so the !! throws.
        return ViewHolder(i, view!!)
    }

    /**
     * 选择图片
     */
    private fun pickImages() {
        // maxSelectCount subtracts every current entry but adds one back for the ADD tile. With 3
        // images plus the tile, 9 - 4 + 1 = 6 more images may be picked.
        val config = FunctionConfig.Builder()
                .enableCrop(true)
                .showBackButton(true)
                .maxImageSize(maxLength)
                .selectMode(SelectMode.SELECT_MODE_MULTIPLE)
                .enableCamera(true)
                .enableCompress(true)
                .maxSelectCount(MAX_IMAGE_COUNT - imageList.size + 1).build()

        // refresh is false, so picked media are appended to the existing images rather than
        // replacing them.
        ImagePicker.getInstance().selectImages(context, config) { medias -> setData(false, medias) }
    }

    private fun previewImage(position: Int) {
        val config = FunctionConfig.Builder()
                .previewMode(PreviewMode.PREVIEW_MODE_REMOVE).startPosition(position).build()
        // The preview hands back the media left after removals, and setData(true, …) rebuilds both
        // lists from that result.
        ImagePicker.getInstance().previewImages(context, config, mediaList) { medias -> setData(true, medias) }
    }

    fun bindViewHolder(holder: ViewHolder, position: Int) {
        Logz.d("onBindViewHolder holder=%s,position=%s", holder, position)
        val trendImage = imageList[position]
        val media = trendImage.media
        if (getItemViewType(position) == TrendImage.IMAGE && media != null && !StringUtils.isEmpty(media.path)) {
            val options = ImageLoaderOptions.Builder().centerCrop().roundCorner(DensityUtils.dpToPx(8.0f)).build()
            LZImageLoader.getInstance().displayImageWithoutChangeUrl(media.path, holder.imageView, options)
            // The position is captured at bind time. Every change calls notifyDataSetChanged,
            // which rebinds all rows, so the captured positions are refreshed.
            holder.tvTrendImageDeleteView?.setOnClick {
                showDelete(
                        context!!,
                        position
                )
            }
        }
        // Clicks are routed by the entry's own type: IMAGE opens the preview at this index, and
        // ADD opens the picker.
        holder.itemView?.setOnClickListener {
            if (trendImage.type == TrendImage.IMAGE) {
                previewImage(position)
            } else if (trendImage.type == TrendImage.ADD) {
                pickImages()
            }
        }
    }

    private fun showDelete(context: Context, position: Int) {
        if (context is BaseActivity) {
            val c: BaseActivity = context
            c
                    .showConfirmDialog(ResourceStringHelper.getString(R.string.tips), "要删除这张图片吗", ResourceStringHelper.getString(R.string.cancel), ResourceStringHelper.getString(R.string.delete),
                    { imageList.removeAt(position)
                        // The same index is valid in mediaList because image entries come before
                        // the ADD tile and line up one-to-one with the media.
                        mediaList.removeAt(position)
                        // Re-adds the ADD tile when the list is now empty or has just dropped
                        // below the limit. For example, deleting one of 9 images leaves 8 entries
                        // with an IMAGE last, so a tile is appended.
                        if(imageList.size==0||imageList.size < MAX_IMAGE_COUNT&&imageList[imageList.size-1].type!=TrendImage.ADD){
                            imageList.add(TrendImage.newAddItem())
                        }
                        notifyDataSetChanged() })
        }
    }


    /**
     * 选择图片设置
     */
    fun setData(refresh: Boolean, list: List<BaseMedia>?) {
        // Drops the last entry, expected to be the ADD tile, before new images are appended.
        if (imageList.size > 0) {
            imageList.removeAt(imageList.size - 1)
        }
        if (refresh) {
            // In refresh mode, the returned list replaces all existing entries and media.
            imageList.clear()
            mediaList.clear()
        }
        if (list != null && list.size > 0) {
            for (media in list) {
                Logger2.d("setData path=%s", media.path)
                val tr = TrendImage()
                tr.type = TrendImage.IMAGE
                tr.media = media
                if (imageList.size <= MAX_IMAGE_COUNT) {
                    imageList.add(tr)
                }
            }
            mediaList.addAll(list)
        }
        // An ADD tile follows 1 to 8 entries; at 9 the grid is full and gets no tile.
        if (imageList.size in 1..(MAX_IMAGE_COUNT - 1)) {
            val trendImages = TrendImage()
            trendImages.type = TrendImage.ADD
            imageList.add(trendImages)
        }
        // An empty result still shows a single ADD tile so the user can pick images.
        if (imageList.size == 0) {
            val trendImages = TrendImage()
            trendImages.type = TrendImage.ADD
            imageList.add(trendImages)
        }
        notifyDataSetChanged()
    }


}
