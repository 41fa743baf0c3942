/*
 * Shows a full-screen, drag-to-dismiss image pager together with the poster's avatar, name,
 * collapsible text and an optional voice clip control. show() loads the images into PhotoAdapter,
 * picks the starting page, fills the header, wires the say-hi and profile clicks, and only then
 * displays the dialog. Drag events from the DragViewContainer root go to the current page's image
 * view. Dragging fades the title bar, and a long press offers to save the visible image. Two
 * observable properties hold the view state: isOpen expands or collapses the text, and isPhotoMode
 * hides or restores the overlays when an image is tapped. VoiceMediaListener drives the play
 * button, countdown and wave animation from media callbacks, using the duration that show()
 * stored.
 */
package com.zentezo.heiye.trend.ui.view

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.zentezo.heiye.trend.R
import com.zentezo.hy.basic.bean.DetailImage
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.basic.ext.visibleOrGone
import com.zentezo.hy.basic.resx.PPResxManager
import com.zentezo.hy.basic.ui.dialogs.CommonDialog
import com.zentezo.hy.basic.ui.widget.DragViewContainer
import com.zentezo.hy.basic.ui.widget.imageView.ClipZoomImageView
import com.zentezo.hy.common.utils.SimpleMediaListener
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import com.zentezo.spider.toast.manager.showToast
import com.renrerel.devkit.media.core.MediaController
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import app.emoji.EmojiConversionUtil
import app.manager.ActivityStack
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil

import kotlinx.android.synthetic.main.dialog_dragged_image_viewer.*

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

import org.json.JSONObject

/**
 * The dialog registers itself in init as the root container's draggable listener, so each drag
 * decision is passed on to whichever page is current.
 */
class DraggedImageViewerDialog(context: Context) : Dialog(context, R.style.Dialog_upload), DragViewContainer.OnViewDraggableListener {

    companion object {
        /**
         * Number of text lines shown while collapsed; the expand arrow appears only when the text
         * needs more, for example 3 lines > 2 shows it.
         */
        const val MAX_COLLAPSED_LINES = 2
    }

    /**
     * Clip length in seconds passed to show(); onReset and onAutoCompletion write it back into
     * tv_duration after the countdown has changed it.
     */
    private var mDuration: Int = 0
    /**
     * When set, this replaces the default private-chat navigation on a say-hi click.
     */
    private var mSayHiCallback: ((View) -> Unit)? = null
    /**
     * Set by show() only when a controller is given; cleared in onStop, after which the play/stop
     * control does nothing.
     */
    private var mMediaController: MediaController? = null
    private val mPhotoAdapter = PhotoAdapter()
    /**
     * Resize target for the low-resolution placeholder; instantiateItem reads it, so only pages
     * created after show() use new values.
     */
    private var mThumbWidth = 120
    private var mThumbHeight = 120

    /**
     * Each assignment runs OpenStateProperty.afterChange, which applies maxLines, the mask and the
     * arrow rotation.
     */
    private var isOpen: Boolean by OpenStateProperty(false)
    /**
     * Toggled by tapping a photo; each assignment runs PhotoModeProperty.afterChange to hide or
     * restore the overlays.
     */
    private var isPhotoMode: Boolean by PhotoModeProperty(false)
    /**
     * Created on first access and holds a reference back to this dialog.
     */
    val mediaListener: SimpleMediaListener by lazy {
        VoiceMediaListener(this, context)
    }

    override fun intercept(intercepted: Boolean) {
        MethodTracer.begin(66345)
        // Looks up the iv_photo view of the current page and casts it to the draggable listener;
        // nothing happens if the pager or a cached page is missing.
        findViewById<ViewPager>(R.id.vp)?.let { mPhotoAdapter.getView(it.currentItem) }?.let { (it as DragViewContainer.OnViewDraggableListener).intercept(intercepted) }
        MethodTracer.end(66345)
    }

    override fun onDrag(event: MotionEvent): Boolean {
        MethodTracer.begin(66344)
        // Returns the current image view's answer, or true when there is no pager or no cached
        // view at the current index.
        val result = findViewById<ViewPager>(R.id.vp)?.let { mPhotoAdapter.getView(it.currentItem) }?.let { (it as DragViewContainer.OnViewDraggableListener).onDrag(event) } ?: true
        MethodTracer.end(66344)
        return result
    }

    override fun onStop() {
        MethodTracer.begin(66343)
        super.onStop()
        // Dropping the controller here makes the ll_control click a no-op until show() supplies a
        // new one.
        mMediaController = null
        MethodTracer.end(66343)
    }

    fun setSayHiCallback(callback: (View) -> Unit) {
        MethodTracer.begin(66339)
        mSayHiCallback = callback
        MethodTracer.end(66339)
    }

    init {
        // The content view must be set first, because every synthetic view reference below
        // resolves against it.
        setContentView(R.layout.dialog_dragged_image_viewer)
        setCancelable(true)
        val lp = window?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Outside taps don't cancel; the dialog closes through tv_close, the back key or a
        // completed drag.
        setCanceledOnTouchOutside(false)
        window?.setGravity(Gravity.CENTER)
        window?.attributes = lp
        vp.adapter = mPhotoAdapter
        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                MethodTracer.begin(58992)
                // Refreshes the 1-based counter whenever the pager reports scrolling, e.g.
                // position 2 with 5 images formats 3 and 5.
                tv_counter.text = String.format(context.resources.getString(R.string.common_str_counter), position + 1, mPhotoAdapter.count)
                MethodTracer.end(58992)
            }

            override fun onPageSelected(position: Int) {
            }
        })

        fl_root.dispatchMode = true
        // Routes the container's drag checks back through intercept and onDrag above.
        fl_root.setOnViewDraggableListener(this)
        fl_root.setOnDraggedDismissListener(object : DragViewContainer.OnDraggedContainerListener {
            override fun dismiss(view: View) {
                MethodTracer.begin(60487)
                this@DraggedImageViewerDialog.dismiss()
                MethodTracer.end(60487)
            }

            override fun onDragged(fraction: Float) {
                MethodTracer.begin(60489)
                // Fades the title bar as the drag grows, e.g. fraction 0.25 gives alpha 0.75.
                rl_title.alpha = 1 - fraction
                MethodTracer.end(60489)
            }

            override fun onLongPress() {
                MethodTracer.begin(60488)
                // Offers to save only when an item exists at the current index.
                if (mPhotoAdapter.getData(vp.currentItem) != null) {
                    // A live FragmentActivity is required because the confirm dialog is shown
                    // through its supportFragmentManager; if the top activity is finishing or
                    // destroyed, nothing is shown.
                    val activity = ActivityStack.getInstance().getTopActivity() as? FragmentActivity
                    if (null != activity && !activity.isFinishing && !activity.isDestroyed) {
                        CommonDialog.createConfirmDialog(context,
                                context.resources.getString(R.string.common_str_save_image),
                                "",
                                context.resources.getString(R.string.confirm),
                                {
                                    MethodTracer.begin(60490)
                                    // getView returns the cached page's iv_photo, so this is null
                                    // for a page that was never instantiated.
                                    val view = mPhotoAdapter.getView(vp.currentItem) as ImageView?
                                    if (null != view) {
                                        val bitmap: Bitmap = view.run {
                                            // Turning on the drawing cache and reading it captures
                                            // the image as currently rendered, including zoom.
                                            isDrawingCacheEnabled = true
                                            drawingCache
                                        }
                                        // The current time in milliseconds serves as the media
                                        // title; the description is left empty.
                                        MediaStore.Images.Media.insertImage(view.context.contentResolver, bitmap, System.currentTimeMillis().toString(), "")
                                        // Tracking is wrapped so that a failure there still lets
                                        // the success toast show.
                                        runCatching {
                                            SpiderLanvoTixManager.get().trackEvent("EVENT_MOMENT_FEED_PHOTO_VIDEO_SAVE_CLICK", JSONObject(mapOf("type" to "1")), false)
                                        }
                                        showToast(R.string.common_str_save_image_success)
                                    }
                                    MethodTracer.end(60490)
                                }, true)
                                .show(activity.supportFragmentManager, SpiderDialogUtil.formatNow())
                    }
                }
                MethodTracer.end(60488)
            }

            override fun onTap() {
            }
        })

        tv_close.setOnClickListener {
            MethodTracer.begin(66346)
            dismiss()
            MethodTracer.end(66346)
        }

        tv_arrow.setOnClickListener {
            MethodTracer.begin(66347)
            // Flipping the flag runs OpenStateProperty, which expands or collapses the text.
            isOpen = !isOpen
            MethodTracer.end(66347)
        }

        ll_control.setOnClickListener {
            MethodTracer.begin(66349)
            mMediaController?.let {
                // A loaded clip is reset, which acts as stop; otherwise playback starts only if a
                // data source is present.
                if (it.isLoadMedia) {
                    it.reset()
                } else if (null != it.jzDataSource) {
                    it.start()
                }
            }
            MethodTracer.end(66349)
        }
    }

    /**
     * Data is set before currentItem so the target index exists. A negative 'to' leaves the
     * current item unchanged. The thumbnail size applies to pages instantiated after this call.
     */
    fun show(
        source: List<DetailImage>,
        to: Int,
        avatar: String,
        name: String,
        content: String?,
        duration: Int = 0,
        userId: Long,
        isSelf: Boolean = false,
        controller: MediaController? = null,
        thumbWidth: Int = 120,
        thumbHeight: Int = 120
    ) {
        // The thumbnail size is stored before setData so that the pages the adapter creates next
        // use it.
        MethodTracer.begin(66341)
        mThumbWidth = thumbWidth
        mThumbHeight = thumbHeight
        mPhotoAdapter.setData(source)
        if (to >= 0) {
            vp.currentItem = to
        }

        mDuration = duration
        // Shows the full duration until progress callbacks replace it with the remaining time.
        tv_duration.text = String.format(context.resources.getString(R.string.common_voice_time), duration)

        LZImageLoader.getInstance().displayImage(avatar, iv_avatar)
        tv_name.text = name
        tv_content.text = EmojiConversionUtil.getInstance().toSpannable(content)
        // Posted so that lineCount is measured after layout; before layout it reads 0 and the
        // arrow would stay hidden.
        tv_content.post {
            checkContentOverflow()
        }

        // With no controller the voice control is hidden; with one, playback starts at once when a
        // data source is present.
        if (controller == null) {
            ll_control.gone()
        } else {
            mMediaController = controller
            ll_control.visible()
            if (null != controller.jzDataSource) {
                controller.start()
            }
        }

        // The say-hi entry is hidden when the viewer is looking at their own content.
        ll_say_hi.visibleOrGone(!isSelf)
        ll_say_hi.setOnClickListener {
            MethodTracer.begin(66352)
            // Ignores non-positive ids; a registered callback takes priority over opening the
            // private chat.
            if (userId > 0) {
                mSayHiCallback?.invoke(it)
                    ?: ModuleServiceUtil.SocialService.socialModuleService.startPrivateChatActivity(context, userId)
            }
            MethodTracer.end(66352)
        }
        // A profile is opened only for a positive userId.
        val toUserProfiler = { _: View ->
            MethodTracer.begin(37586)
            if (userId > 0) {
                ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(userId, "")
            }
            MethodTracer.end(37586)
        }
        ll_user_info.setOnClickListener {
            MethodTracer.begin(66353)
            toUserProfiler(it)
            MethodTracer.end(66353)
        }
        // Called last, so all content and listeners are in place when the dialog appears.
        super.show()
        MethodTracer.end(66341)
    }

    private fun checkContentOverflow() {
        MethodTracer.begin(66350)
        // Shows the arrow only when the laid-out text exceeds two lines, then forces the collapsed
        // state.
        tv_arrow.visibleOrGone(tv_content.lineCount > MAX_COLLAPSED_LINES)
        isOpen = false
        MethodTracer.end(66350)
    }

    /**
     * afterChange runs on every assignment, even when the value is unchanged, so setting false
     * reapplies the collapsed look. Expanded means unlimited lines, the mask shown and the arrow
     * at 270°; collapsed means two lines, no mask and the arrow at 90°.
     */
    private inner class OpenStateProperty(initialValue: Boolean) : ObservableProperty<Boolean>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            MethodTracer.begin(60100)
            if (newValue) {
                tv_content.maxLines = Integer.MAX_VALUE
                view_mask.visible()
                tv_arrow.rotation = 270f
            } else {
                tv_content.maxLines = MAX_COLLAPSED_LINES
                view_mask.gone()
                tv_arrow.rotation = 90f
            }
            MethodTracer.end(60100)
        }
    }

    /**
     * Photo mode hides every overlay. Leaving it restores the overlays but shows view_mask only
     * while the text is expanded, keeping the mask consistent with isOpen.
     */
    private inner class PhotoModeProperty(initialValue: Boolean) : ObservableProperty<Boolean>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            MethodTracer.begin(42541)
            if (newValue) {
                findViewById<View>(R.id.view_mask_top)?.gone()
                findViewById<View>(R.id.view_mask_bottom)?.gone()
                findViewById<View>(R.id.ll_voice_info)?.gone()
                findViewById<View>(R.id.view_mask)?.gone()
                findViewById<View>(R.id.rl_title)?.gone()
            } else {
                if (isOpen) {
                    findViewById<View>(R.id.view_mask)?.visible()
                }
                findViewById<View>(R.id.view_mask_top)?.visible()
                findViewById<View>(R.id.view_mask_bottom)?.visible()
                findViewById<View>(R.id.ll_voice_info)?.visible()
                findViewById<View>(R.id.rl_title)?.visible()
            }
            MethodTracer.end(42541)
        }
    }

    /**
     * A nested class that takes the dialog explicitly and reaches its views through with(dialog).
     */
    private class VoiceMediaListener(private val dialog: DraggedImageViewerDialog, private val context: Context) : SimpleMediaListener() {

        override fun onStart() {
            MethodTracer.begin(50877)
            // Switches to the playing look: stop icon, static indicator hidden, wave animation
            // loaded and shown.
            super.onStart()
            with(dialog) {
                iv_control.setImageResource(R.drawable.common_ic_trend_stop)
                view_svga_indicator.visibleOrGone(false)
                iv_svga.visible()
                PPResxManager.loadSvga(iv_svga, "key_svga_voice_wave")
            }
            MethodTracer.end(50877)
        }

        override fun onProgress(percent: Int, position: Long, duration: Long) {
            MethodTracer.begin(50879)
            super.onProgress(percent, position, duration)
            // Remaining milliseconds, rounded and then truncated to whole seconds, e.g. duration
            // 15000 and position 4300 give 10700 and show 10.
            var dis = (duration - position).toDouble()
            dis = Math.rint(dis)
            with(dialog) {
                tv_duration.text = String.format(this@VoiceMediaListener.context.resources.getString(R.string.common_voice_time), ((dis / 1000).toInt()))
                // Reapplies the playing look whenever progress arrives while the wave view isn't
                // visible.
                if (iv_svga.visibility != View.VISIBLE) {
                    iv_control.setImageResource(R.drawable.common_ic_trend_stop)
                    view_svga_indicator.visibleOrGone(false)
                    iv_svga.visible()
                    PPResxManager.loadSvga(iv_svga, "key_svga_voice_wave")
                }
            }
            MethodTracer.end(50879)
        }

        override fun onReset() {
            MethodTracer.begin(50875)
            super.onReset()
            with(dialog) {
                // Restores the full duration and the idle look: play icon, indicator shown, wave
                // hidden.
                tv_duration.text = String.format(this@VoiceMediaListener.context.resources.getString(R.string.common_voice_time), mDuration)
                iv_control.setImageResource(R.drawable.common_ic_trend_play)
                view_svga_indicator.visible()
                iv_svga.gone()
            }
            MethodTracer.end(50875)
        }

        override fun onAutoCompletion() {
            MethodTracer.begin(50878)
            super.onAutoCompletion()
            with(dialog) {
                // Same idle state as onReset, applied when the clip finishes by itself.
                tv_duration.text = String.format(this@VoiceMediaListener.context.resources.getString(R.string.common_voice_time), mDuration)
                iv_control.setImageResource(R.drawable.common_ic_trend_play)
                view_svga_indicator.visible()
                iv_svga.gone()
            }
            MethodTracer.end(50878)
        }
    }

    /**
     * An inner class so its click listener can read fl_root and toggle isPhotoMode. Inflated pages
     * are cached by position and are not dropped when the pager destroys them, which is what lets
     * getView reach pages that were created earlier.
     */
    inner class PhotoAdapter : PagerAdapter() {
        private val mDataList = mutableListOf<DetailImage>()
        private val mCacheViews = mutableMapOf<Int, View>()
        private val mClickListener = View.OnClickListener {
            MethodTracer.begin(65720)
            // Taps are ignored while a drag is in progress, so finishing a drag doesn't toggle the
            // overlays.
            if (!fl_root.isDragging()) {
                isPhotoMode = !isPhotoMode
            }
            MethodTracer.end(65720)
        }

        fun setData(source: List<DetailImage>) {
            MethodTracer.begin(65711)
            // Replaces the whole list, then notifies the pager so that count and pages refresh.
            mDataList.clear()
            mDataList.addAll(source)
            notifyDataSetChanged()
            MethodTracer.end(65711)
        }

        fun getData(position: Int): DetailImage? {
            MethodTracer.begin(65713)
            // Positions outside 0 until count return null instead of throwing.
            if (position in 0 until count) {
                val data = mDataList[position]
                MethodTracer.end(65713)
                return data
            }
            MethodTracer.end(65713)
            return null
        }

        fun getView(position: Int): View? {
            MethodTracer.begin(65712)
            if (position in 0 until count) {
                // Null when the position is out of range or its page was never instantiated.
                val view = mCacheViews[position]?.findViewById<View>(R.id.iv_photo)
                MethodTracer.end(65712)
                return view
            }
            MethodTracer.end(65712)
            return null
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            MethodTracer.begin(65714)
            val bean = mDataList[position]
            // Reuses the cached view for this position, or inflates one without a parent and
            // caches it.
            val view = mCacheViews[position] ?: LayoutInflater.from(container.context).inflate(R.layout.common_view_viewer_image, null).also {
                mCacheViews[position] = it
            }
            // A view that is still attached is not added again, since a ViewGroup rejects a child
            // that already has a parent.
            if (view.parent == null) {
                container.addView(view)
            }
            val photo: ImageView = view.findViewById<ClipZoomImageView>(R.id.iv_photo)
            val thumbnail: ImageView = view.findViewById(R.id.iv_thumbnail)
            photo.setOnClickListener(mClickListener)

            // The small RGB_565 thumbnail is loaded at the stored size first, so something shows
            // while the full image loads.
            LZImageLoader.getInstance()
                .displayImage(bean.url, thumbnail, ImageLoaderOptions.Builder().setDecodeFormat(ImageLoaderOptions.DecodeFormat.RGB_565).resize(mThumbWidth, mThumbHeight).build())

            // The full image loads into the zoomable view, and its listener removes the thumbnail
            // when loading ends.
            LZImageLoader.getInstance().displayImage(bean.url, photo, ThumbnailLoadListener(thumbnail))
            MethodTracer.end(65714)
            return view
        }

        override fun isViewFromObject(v: View, obs: Any): Boolean {
            MethodTracer.begin(65717)
            // Compares by equality because instantiateItem returns the page view itself as the
            // key.
            val result = obs == v
            MethodTracer.end(65717)
            return result
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            MethodTracer.begin(65715)
            // The view is detached from the pager but kept in mCacheViews for reuse.
            mCacheViews[position]?.let {
                container.removeView(it)
            }
            MethodTracer.end(65715)
        }

        override fun getCount(): Int {
            MethodTracer.begin(65716)
            val size = mDataList.size
            MethodTracer.end(65716)
            return size
        }

        /**
         * The placeholder is hidden on both success and failure, so it never remains over the
         * photo.
         */
        private inner class ThumbnailLoadListener(private val thumbnail: ImageView) : ImageLoadingListener {

            override fun onResourceReady(id: String?, view: View?, bitmap: Bitmap?) {
                MethodTracer.begin(54246)
                thumbnail.gone()
                MethodTracer.end(54246)
            }

            override fun onException(id: String?, view: View?, e: Exception?) {
                MethodTracer.begin(54245)
                thumbnail.gone()
                MethodTracer.end(54245)
            }
        }
    }
}
