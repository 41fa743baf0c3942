/*
 * Shows a full-screen dialog that pages through a list of images in a ViewPager, with the poster's
 * avatar, name, collapsible caption and an optional voice clip laid over it. show() stores the
 * thumbnail size, loads the images, selects the starting page and fills the overlay, and only then
 * opens the dialog. The pager adapter inflates one page view per position and caches it. Drag
 * events from the DragViewContainer root are passed on to the current page's photo view; dragging
 * fades the title bar and can dismiss the dialog, and a long press offers to save the current
 * image. Two observed Boolean properties keep the caption's expand state and the overlay-hidden
 * photo mode in step with view visibility.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.opensource.svgaplayer.SVGAImageView
import com.zentezo.hy.basic.ext.gone
import com.zalnera.base.ext.renderParse
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.basic.resx.PPResxManager
import com.zentezo.hy.basic.ui.widget.DragViewContainer
import com.zalnera.common.utils.SimpleMediaListener
import com.renrerel.devkit.media.core.MediaController
import com.wbtech.ums.UmsAgent
import com.dorvinia.lizhi.miletro.utils.SignLogger
import com.zentezo.hy.basic.bean.DetailImage
import com.dorvinia.cylavik.common.base.router.UserProfileRouter
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialog
import com.zentezo.hy.basic.ui.widget.imageView.ClipZoomImageView
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener
import app.common.AppContextHolder
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.message.views.activitys.PrivateChatActivity
import de.hdodenhof.circleimageview.CircleImageView
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * 可拖拽图片查看器
 */
class DraggedImageViewerDialog(context: Context) : Dialog(
    context,
    R.style.Dialog_upload
), DragViewContainer.OnViewDraggableListener {

    companion object {
        /**
         * The caption collapses to this many lines, and the expand arrow appears only when the
         * laid-out caption has more lines than this.
         */
        const val MAX_COLLAPSED_LINES = 2
    }

    private var photoAdapter = PhotoAdapter()
    /**
     * Clip length in seconds as passed to show(). The duration label returns to this value
     * whenever playback resets or completes.
     */
    private var duration = 0
    /**
     * Pixel size used to resize the low-quality thumbnail on each page. show() sets both sizes
     * before it loads the data.
     */
    private var thumbWidth = 120

    /**
     * When set, a tap on the say-hi button calls this instead of opening a private chat.
     */
    private var sayHiCallback: ((view: View) -> Unit)? = null

    /**
     * Each assignment runs ExpandStateObserver.afterChange, which sets the caption's max lines,
     * the mask and the arrow rotation. The initial false does not run it; show() assigns false
     * after layout to apply the collapsed state.
     */
    private var isOpen by ExpandStateObserver(false, this)

    /**
     * Tapping a photo flips this value, and PhotoModeObserver then hides or restores every overlay
     * view.
     */
    private var isPhotoMode by PhotoModeObserver(false, this)

    private var thumbHeight = 120

    /**
     * Only show() sets this, and only when a controller is passed; onStop clears it. The control
     * button does nothing while it is null.
     */
    private var mediaController: MediaController? = null

    /**
     * Created on first access. Each callback looks its views up again through the dialog's
     * findViewById, so the callbacks only work after setContentView has run in init.
     */
    val mediaListener by lazy<SimpleMediaListener> {
        object : SimpleMediaListener() {
            override fun onStart() {
                super.onStart()
                findViewById<ImageView>(R.id.iv_control)!!.setImageResource(R.drawable.ic_trend_stop)
                findViewById<View>(R.id.view_svga_indicator)!!.visibility = View.GONE
                findViewById<SVGAImageView>(R.id.iv_svga)!!.visible()
                PPResxManager.loadSvga(findViewById<SVGAImageView>(R.id.iv_svga), "key_svga_voice_wave")
            }

            override fun onReset() {
                super.onReset()
                findViewById<TextView>(R.id.tv_duration)!!.text =
                        String.format(
                            context.resources.getString(R.string.voice_time),
                            duration
                        )
                findViewById<ImageView>(R.id.iv_control)!!.setImageResource(R.drawable.ic_trend_play)
                findViewById<View>(R.id.view_svga_indicator)!!.visible()
                findViewById<SVGAImageView>(R.id.iv_svga)!!.gone()
            }

            override fun onAutoCompletion() {
                super.onAutoCompletion()
                findViewById<TextView>(R.id.tv_duration)!!.text =
                        String.format(
                            context.resources.getString(R.string.voice_time),
                            duration
                        )
                findViewById<ImageView>(R.id.iv_control)!!.setImageResource(R.drawable.ic_trend_play)
                // 停止波浪Svg动画
                findViewById<View>(R.id.view_svga_indicator)!!.visible()
                findViewById<SVGAImageView>(R.id.iv_svga)!!.gone()
            }

            /**
             * The remaining time is duration minus position, in milliseconds. For example, 15000
             * and 4200 give 10800, which displays as 10 because the integer conversion truncates.
             */
            override fun onProgress(percent: Int, position: Long, duration: Long) {
                super.onProgress(percent, position, duration)
                val charging = duration - position
                val playtimes = Math.rint(charging.toDouble())
                findViewById<TextView>(R.id.tv_duration)!!.text =
                        String.format(
                            context.resources.getString(R.string.voice_time),
                            (playtimes / 1000).toInt()
                        )
                // Once the wave is showing, later progress ticks only refresh the countdown and do
                // not reload the animation.
                if (findViewById<SVGAImageView>(R.id.iv_svga)!!.visibility == View.VISIBLE) return

                // 播放波浪Svg动画
                findViewById<ImageView>(R.id.iv_control)!!.setImageResource(R.drawable.ic_trend_stop)
                findViewById<View>(R.id.view_svga_indicator)!!.visibility = View.GONE
                findViewById<SVGAImageView>(R.id.iv_svga)!!.visible()
                PPResxManager.loadSvga(findViewById<SVGAImageView>(R.id.iv_svga), "key_svga_voice_wave")
            }
        }
    }

    init {
        // Must run before any findViewById call; every lookup below depends on this layout.
        setContentView(R.layout.dialog_dragged_image_viewer)
        setCancelable(true)
        val window: Window = window
        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        // Touches outside do not close the dialog, but the back key still does because
        // setCancelable is true.
        setCanceledOnTouchOutside(false)
        window.setGravity(Gravity.CENTER)
        window.attributes = layoutParams
        findViewById<ViewPager>(R.id.vp)!!.adapter = photoAdapter
        findViewById<ViewPager>(R.id.vp)!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            // The counter is refreshed while the pager scrolls and is one-based. With 5 images,
            // position 2 shows 3 out of 5 through str_counter.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                findViewById<TextView>(R.id.tv_counter)!!.text =
                        String.format(
                            context.resources.getString(R.string.str_counter),
                            position + 1,
                            photoAdapter.count
                        )
            }

            override fun onPageSelected(position: Int) {
            }
        })
        findViewById<DragViewContainer>(R.id.fl_root).setDispatchMode(true)
        // The container asks this dialog whether to intercept and where to send drags, and the
        // dialog forwards both to the current page's photo view.
        findViewById<DragViewContainer>(R.id.fl_root).setOnViewDraggableListener(this)
        findViewById<DragViewContainer>(R.id.fl_root).setOnDraggedDismissListener(object : DragViewContainer.OnDraggedContainerListener {
            override fun dismiss(view: View) {
                this@DraggedImageViewerDialog.dismiss()
            }

            override fun onDragged(fraction: Float) {
                // The title fades as the drag grows. A fraction of 0.3 leaves it at 0.7 opacity.
                findViewById<RelativeLayout>(R.id.rl_title)!!.alpha = 1f - fraction
            }

            override fun onLongPress() {
                // With no image at the current index, for example an empty list, a long press
                // opens no save dialog.
                if (photoAdapter.getData(findViewById<ViewPager>(R.id.vp)!!.currentItem) == null) {
                    return
                }
                CommonDialog.confirmDialog(
                    context,
                    context.resources.getString(R.string.str_save_image),
                    "",
                    context.resources.getString(R.string.confirm),
                    Runnable {
                        // getView returns the iv_photo view of the cached page for the current
                        // item, which is cast to ImageView here.
                        val view = photoAdapter.getView(findViewById<ViewPager>(R.id.vp)!!.currentItem)
                        if (null != view) {
                            val imageView = view as ImageView
                            // 获取ImageView上的bitmap
                            imageView.isDrawingCacheEnabled = true
                            val bitmap: Bitmap = imageView.getDrawingCache()

                            // 将bitmap保存到相册
                            MediaStore.Images.Media.insertImage(imageView.context
                                    .getContentResolver(), bitmap, "", "")

                            //事件统计
                            val extra = mapOf("type" to "1")
                            try {
                                val extraStr = Gson().toJson(extra).toString()
                                extraStr?.let {
                                    UmsAgent.onEvent(
                                        AppContextHolder.getContext(),
                                        "EVENT_MOMENT_FEED_PHOTO_VIDEO_SAVE_CLICK",
                                        it,
                                        1,
                                        0
                                    )
                                } ?: let {
                                    UmsAgent.onEvent(
                                        AppContextHolder.getContext(),
                                        "EVENT_MOMENT_FEED_PHOTO_VIDEO_SAVE_CLICK",
                                        0
                                    )
                                }
                            } catch (t: Throwable) {
                            }

                            SignLogger.showToast(context.resources.getString(R.string.str_save_image_success))
                        }
                    },
                    true
                ).show()
            }

            override fun onTap() {}
        })
        findViewById<IconFontTextView>(R.id.tv_close).setOnClickListener { dismiss() }
        findViewById<IconFontTextView>(R.id.tv_arrow).setOnClickListener {
            // Assigning the property runs ExpandStateObserver, which expands or collapses the
            // caption.
            isOpen = !isOpen
        }
        findViewById<LinearLayout>(R.id.ll_control)!!.setOnClickListener {
            // When media is loaded, a tap resets playback. Otherwise a tap starts playback only if
            // there is a data source. With no controller, the tap is ignored.
            if (mediaController != null) {
                if (mediaController!!.isLoadMedia) {
                    mediaController!!.reset()
                } else if (mediaController!!.jzDataSource != null) {
                    mediaController!!.start()
                }
            }
        }
    }

    /**
     * Forwarded to the current page's photo view, which must implement OnViewDraggableListener for
     * the cast to hold. When no page view is cached, the call has no effect.
     */
    override fun intercept(intercept: Boolean) {
        findViewById<ViewPager>(R.id.vp)?.let {
            val view = photoAdapter.getView(it.currentItem)
            if (view != null) {
                (view as DragViewContainer.OnViewDraggableListener).intercept(intercept)
            }
        }
    }

    /**
     * Returns the current photo view's answer, or true when no page view exists for the current
     * item.
     */
    override fun onDrag(ev: MotionEvent): Boolean {
        findViewById<ViewPager>(R.id.vp)?.let {
            val view = photoAdapter.getView(it.currentItem)
            if (view != null) {
                return (view as DragViewContainer.OnViewDraggableListener).onDrag(ev)
            }
        }
        return true
    }

    override fun onStop() {
        super.onStop()
        // After this, control taps do nothing until a later show() passes a new controller.
        mediaController = null
    }

    fun setSayHiCallback(callback: (view: View) -> Unit) {
        sayHiCallback = callback
    }

    /**
     * The order matters here. The thumbnail size is set before setData so new pages use it, and
     * the data is loaded before currentItem is set so the index is in range. A negative position
     * keeps whatever page the pager already holds. The dialog opens last, after the overlay is
     * filled. If a controller with a data source is given, playback starts at once.
     */
    fun show(
        imgUrls: List<DetailImage>,
        position: Int,
        userIcon: String,
        userName: String,
        content: String?,
        duration: Int = 0,
        senderId: Long,
        isPrivateChat: Boolean = false,
        mediaController: MediaController? = null,
        thumbWidth: Int = 120,
        thumbHeight: Int = 120
    ) {
        this@DraggedImageViewerDialog.thumbWidth = thumbWidth
        this@DraggedImageViewerDialog.thumbHeight = thumbHeight
        photoAdapter.setData(imgUrls)
        // The pager may still hold a page from an earlier showing, so the requested page is always selected.
        if (position >= 0) {
            findViewById<ViewPager>(R.id.vp)!!.currentItem = position
        }
        this@DraggedImageViewerDialog.duration = duration
        findViewById<TextView>(R.id.tv_duration)!!.text = String.format(
            context.resources.getString(R.string.voice_time),
            duration
        )
        LZImageLoader.getInstance().displayImage(userIcon, findViewById<CircleImageView>(R.id.iv_avatar))
        findViewById<TextView>(R.id.tv_name)!!.text = userName
        findViewById<TextView>(R.id.tv_content)!!.text = renderParse(content)
        // lineCount is only valid after layout, so the check is posted. For example, a caption of
        // 4 laid-out lines shows the arrow, and isOpen = false then clips it to 2.
        findViewById<TextView>(R.id.tv_content)!!.post {
            findViewById<IconFontTextView>(R.id.tv_arrow).isVisible =
                    findViewById<TextView>(R.id.tv_content)!!.lineCount > MAX_COLLAPSED_LINES
            isOpen = false
        }
        if (null != mediaController) {
            this.mediaController = mediaController
            findViewById<LinearLayout>(R.id.ll_control)!!.visible()
            if (mediaController.jzDataSource != null) {
                mediaController.start()
            }
        } else {
            findViewById<LinearLayout>(R.id.ll_control)!!.gone()
        }
        // The say-hi button is hidden when the viewer is opened from a private chat.
        findViewById<LinearLayout>(R.id.ll_say_hi)!!.isVisible = isPrivateChat.not()
        findViewById<LinearLayout>(R.id.ll_say_hi)!!.setOnClickListener {
            // Taps are ignored unless the sender id is positive.
            if (senderId > 0) {
                // A registered callback takes precedence; the chat screen opens only when no
                // callback is set.
                sayHiCallback?.invoke(it) ?: run {
                    PrivateChatActivity.startFromTrend(context, senderId)
                }
            }
        }
        findViewById<LinearLayout>(R.id.ll_user_info)!!.setOnClickListener {
            if (senderId > 0) {
                UserProfileRouter.toUserProfile(context, senderId)
            }
        }
        super.show()
    }

    /**
     * ObservableProperty runs afterChange after every assignment, even when the value is
     * unchanged. That is why assigning false in show() reapplies the collapsed state. The arrow
     * points one way at 270 degrees when expanded and the other way at 90 degrees when collapsed.
     */
    class ExpandStateObserver(initialValue: Boolean, private val dialog: DraggedImageViewerDialog) :
        ObservableProperty<Boolean>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            if (newValue) {
                dialog.findViewById<TextView>(R.id.tv_content)!!.maxLines = Int.MAX_VALUE
                dialog.findViewById<View>(R.id.view_mask)!!.visible()
                dialog.findViewById<IconFontTextView>(R.id.tv_arrow).rotation = 270f
            } else {
                dialog.findViewById<TextView>(R.id.tv_content)!!.maxLines = MAX_COLLAPSED_LINES
                dialog.findViewById<View>(R.id.view_mask)!!.gone()
                dialog.findViewById<IconFontTextView>(R.id.tv_arrow).rotation = 90f
            }
        }
    }

    /**
     * Entering photo mode hides the masks, voice info and title bar. Leaving it brings the
     * full-caption mask back only if the caption is expanded, so a collapsed caption stays
     * unmasked.
     */
    class PhotoModeObserver(initialValue: Boolean, private val dialog: DraggedImageViewerDialog) :
        ObservableProperty<Boolean>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            if (newValue) {
                dialog.findViewById<View>(R.id.view_mask_top)?.gone()
                dialog.findViewById<View>(R.id.view_mask_bottom)?.gone()
                dialog.findViewById<LinearLayout>(R.id.ll_voice_info)?.gone()
                dialog.findViewById<View>(R.id.view_mask)?.gone()
                dialog.findViewById<RelativeLayout>(R.id.rl_title)?.gone()
            } else {
                if (dialog.isOpen) {
                    dialog.findViewById<View>(R.id.view_mask)?.visible()
                }
                dialog.findViewById<View>(R.id.view_mask_top)?.visible()
                dialog.findViewById<View>(R.id.view_mask_bottom)?.visible()
                dialog.findViewById<LinearLayout>(R.id.ll_voice_info)?.visible()
                dialog.findViewById<RelativeLayout>(R.id.rl_title)?.visible()
            }
        }
    }

    /**
     * Declared inner so it can read the dialog's thumbnail size and root container and flip
     * isPhotoMode.
     */
    inner class PhotoAdapter : PagerAdapter() {

        private val dataList: MutableList<DetailImage> = mutableListOf()

        /**
         * Page views keyed by position. They stay cached across destroyItem and setData, so a
         * position that is shown again reuses its view and only reloads the images.
         */
        private val cachedViews: MutableMap<Int, View> = mutableMapOf()
        private val clickListener = View.OnClickListener {
            // A tap toggles photo mode only when the root container is not intercepting a drag.
            if (findViewById<DragViewContainer>(R.id.fl_root).intercept().not()) {
                isPhotoMode = !isPhotoMode
            }
        }

        fun setData(dataList: List<DetailImage>) {
            this.dataList.clear()
            this.dataList.addAll(dataList)
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return dataList.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val url = dataList[position].url
            // Pages are inflated without a parent and added to the pager only when they are not
            // already attached. This keeps a reused cached view from being added twice.
            val view = cachedViews[position]
                ?: LayoutInflater.from(container.context).inflate(R.layout.view_viewer_image, null)
                    .apply {
                        cachedViews[position] = this
                    }
            if (view.parent == null) {
                container.addView(view)
            }
            val ivPhoto = view.findViewById<ClipZoomImageView>(R.id.iv_photo)
            val ivThumbnail = view.findViewById<ImageView>(R.id.iv_thumbnail)
            ivPhoto.setOnClickListener(clickListener)
            // A small RGB_565 thumbnail loads first as a placeholder. The full image loads into
            // the zoomable view, and its listener hides the thumbnail once that load finishes or
            // fails.
            LZImageLoader.getInstance().displayImage(url, ivThumbnail, ImageLoaderOptions.Builder()
                .decodeFormat(ImageLoaderOptions.DecodeFormat.RGB_565)
                .resize(thumbWidth, thumbHeight)
                .build())
            LZImageLoader.getInstance().displayImage(url, ivPhoto, ThumbnailHideListener(ivThumbnail))
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The view leaves the pager but stays in cachedViews for reuse.
            container.removeView(cachedViews[position])
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns the page view itself, so a page matches its key by equality
            // with that view.
            return `object` == view
        }

        fun getData(position: Int): DetailImage? {
            // Returns null for any index outside 0 to count - 1, including -1 and the count
            // itself.
            if (position < 0 || count <= position) {
                return null
            }
            return dataList[position]
        }

        fun getView(position: Int): View? {
            // Returns null when the index is out of range or its page has not been created yet.
            // Otherwise returns that page's iv_photo view, not the page root.
            if (position < 0 || count <= position) {
                return null
            }
            val view = cachedViews[position]
            return view?.findViewById(R.id.iv_photo)
        }

        /**
         * Hides the given thumbnail on both the success and the failure callback of the full-size
         * load.
         */
        inner class ThumbnailHideListener : ImageLoadingListener {

            constructor(thumbnail: ImageView) : super() {
                this.thumbnail = thumbnail
            }

            private val thumbnail: ImageView

            override fun onResourceReady(url: String?, view: View?, result: Bitmap?) {
                thumbnail.gone()
            }

            override fun onException(url: String?, view: View?, e: Exception?) {
                thumbnail.gone()
            }
        }
    }
}
