/*
 * Shows a grid of picked images for a post, ending in an add tile while there is room for more.
 * mImageList holds the tiles shown, images followed by an add tile, while mMediaList holds the
 * picked media in the same order, so a tile's position indexes both. Tapping the add tile opens
 * the multi-image picker, whose result setData appends. Tapping an image opens a removable preview
 * of mMediaList, whose result replaces both lists, and the delete icon drops one entry from both
 * lists after a confirmation dialog.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.zalnera.socialbusiness.kotlin.trends.models.beans.TrendImage
import com.zentezo.hy.basic.ext.onClick
import app.ui.widget.ImagePickerHelper
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.middleware.imagepicker.listener.ImagePickerSelectListener
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig
import com.dorvinia.cylavik.middleware.imagepicker.model.PreviewMode
import com.dorvinia.cylavik.middleware.imagepicker.model.SelectMode
import com.dorvinia.cylavik.sdk.platformtools.ColorUtils
import app.common.Logger2
import common.StringUtils
import com.dorvinia.cylavik.socialbusiness.R

class PublicTrendAdapter(
    mContext: Context?
) : RecyclerView.Adapter<PublicTrendAdapter.ViewHolder>() {

    var mImageList: ArrayList<TrendImage> = ArrayList()
    var mMediaList: ArrayList<BaseMedia> = ArrayList()

    var mContext: Context? = mContext

    /**
     * Width of one of three columns: screen width less 32dp and 22dp, divided by 3; at 3x density
     * a 1080px screen gives (1080 - 96 - 66) / 3 = 306.
     */
    var imageWidth: Int? = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(32f) - DensityUtils.dp2px(22f)) / 3

    /**
     * Passed to the picker through setMaxLength on each multi-image selection.
     */
    var MAX_LENGTH = 2500

    companion object {
        const val MAX_IMAGE_COUNT = 9
    }

    /**
     * Strips the trailing tile first so new images land before it, then appends one imageType
     * TrendImage per media, then restores an add tile when the list holds 1 to 8 entries or is
     * empty. With clear set, both lists are emptied before appending, which is how a preview
     * result replaces the current set.
     */
    fun setData(clear: Boolean, images: List<BaseMedia>?) {
        // 移除末尾的add图片
        if (mImageList.size > 0)
            mImageList.removeAt(mImageList.size - 1)

        if (clear) {
            mImageList.clear()
            mMediaList.clear()
        }
        if (images != null && images.size > 0) {
            for (media in images) {
                Logger2.debug("setData path=%s", media.path)
                val trendImage = TrendImage()
                trendImage.type = TrendImage.imageType
                trendImage.media = media
                if (mImageList.size <= MAX_IMAGE_COUNT) {
                    mImageList.add(trendImage)
                }
            }
            mMediaList.addAll(images)
        }
        // 判断如果选择小于等于8张 则加一张add图片
        if (mImageList.size in 1 until MAX_IMAGE_COUNT) {
            val trendImage = TrendImage()
            trendImage.type = TrendImage.addType
            mImageList.add(trendImage)
        }
        // 判断如果没有选择图片时 则发送中只有一张add图标
        if (mImageList.size == 0) {
            val trendImage = TrendImage()
            trendImage.type = TrendImage.addType
            mImageList.add(trendImage)
        }

        notifyDataSetChanged()
    }

    fun getDatas(): List<TrendImage> {
        return mImageList
    }

    private fun selectMultipleImage() {
        // 本地图片
        val functionConfig = FunctionConfig.Builder()
            .setShowCamera(true)
            .setCompress(true)
            .setMaxLength(MAX_LENGTH)
            .setSelectMode(SelectMode.SELECT_MODE_MULTIPLE)
            .setShowOriginal(true)
            .setAutoClose(true)
            .setMaxSelectNum(MAX_IMAGE_COUNT - mImageList.size + 1).build()

        ImagePickerHelper.getInstance().selectImage(mContext, functionConfig, object : ImagePickerSelectListener {
            override fun onImageSelected(list: MutableList<BaseMedia>?) {
                // Picked media are appended to the current set rather than replacing it.
                setData(false, list)
            }
        })
    }

    override fun getItemCount(): Int {
        return mImageList.size
    }

    override fun getItemViewType(position: Int): Int {
        if (mImageList.isNullOrEmpty()) {
            return TrendImage.addType
        }
        return mImageList[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View
        // Any view type other than imageType or addType yields null here, and the !! then throws.
        view = when (viewType) {
            TrendImage.imageType -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_publice_trend_grid_item, parent, false)
            }
            TrendImage.addType -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_publice_trend_add_item, parent, false)
            }
            else -> null
        }!!

        return ViewHolder(viewType, view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Logz.d("onBindViewHolder holder=%s,position=%s", holder, position)
        val item = mImageList[position]
        // Only image tiles with a non-empty path load a centre-cropped picture with 8dp rounded
        // corners and get a delete handler.
        if (getItemViewType(position) == TrendImage.imageType && item != null) {
            if (item.media != null) {
                if (!StringUtils.isEmpty(item.media.path)) {
                    val options = ImageLoaderOptions.Builder().centerCrop().roundCorner(DensityUtils.dp2px(8f)).build()
                    LZImageLoader.getInstance().displayImageWithoutChangeUrl(item.media.path, holder.imageView, options)
                    // position is captured at bind time; every delete ends in
                    // notifyDataSetChanged, which rebinds all tiles so these handlers get current
                    // positions.
                    holder.tvTrendImageDeleteView?.onClick {
                        showDelete(mContext!!, position)
                    }
                }
            }
        }
        // Image tiles open the preview at their own position, and the add tile opens the picker.
        holder.itemView?.setOnClickListener {
            if (item.type == TrendImage.imageType) previewMultipleImage(position)
            else if (item.type == TrendImage.addType) selectMultipleImage()
        }
    }

    private fun showDelete(context: Context, position: Int) {
        // The confirmation dialog needs a BaseActivity; with any other context the delete icon
        // does nothing.
        if (context is BaseActivity) {
            context.showPosiNaviDialog(ColorUtils.getString(R.string.tips),
                    "\u8981\u5220\u9664\u8fd9\u5f20\u56fe\u7247\u5417",
                    ColorUtils.getString(R.string.cancel),
                    ColorUtils.getString(R.string.delete),
                    Runnable {
                        // Both lists are cut at the same index, which relies on image tiles and
                        // media sharing positions.
                        mImageList.removeAt(position)
                        mMediaList.removeAt(position)
                        // 如果图片全部取消，设定一张加号
                        if (mImageList.size == 0 || mImageList.size < MAX_IMAGE_COUNT
                                && mImageList[mImageList.size - 1].type != TrendImage.addType) {
                            mImageList.add(TrendImage.createAddItem())
                        }
                        notifyDataSetChanged()
                    })
        }
    }

    /**
     * 预览图片
     */
    private fun previewMultipleImage(startPosition: Int) {
        // Preview opens on the tapped image in a mode that lets images be removed.
        val functionConfig = FunctionConfig.Builder()
            .setPreviewMode(PreviewMode.PREVIEW_MODE_REMOVE)
            .setStartPosition(startPosition)
            .build()
        ImagePickerHelper.getInstance().previewImage(mContext, functionConfig, mMediaList, object : ImagePickerSelectListener {
            override fun onImageSelected(list: MutableList<BaseMedia>?) {
                // The preview returns the remaining media, so both lists are rebuilt from it with
                // clear set to true.
                setData(true, list)
            }
        })
    }

    /**
     * Looks up the picture and delete views only for image tiles; add tiles leave both null, and
     * onBindViewHolder uses them only for image tiles.
     */
    inner class ViewHolder(type: Int, itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView? = null
            set
        var tvTrendImageDeleteView: IconFontTextView? = null
            set

        init {
            when (type) {
                TrendImage.imageType -> {
                    imageView = itemView.findViewById<View>(R.id.nine_grid_image) as ImageView
                    tvTrendImageDeleteView = itemView.findViewById<View>(R.id.tvTrendImageDeleteView) as IconFontTextView?
                }
                TrendImage.addType -> {
                }
            }
        }
    }
}
