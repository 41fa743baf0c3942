/*
 * A composite view that inflates a horizontal image strip and a voice area, and forwards every
 * user tap to one listener. The voice area shows either an empty record prompt or a recorded clip
 * with play and edit controls, depending on what renderVoice was last given. Tapping the clip only
 * flips the play flag and reports it; the host then calls startPlayAnim or stopPlayAnim to swap
 * the icon, show the wave animation and run the countdown. renderTrendImage and renderVoice push
 * data in, and all child lookups go through a lazily built id cache.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.views.widgets

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.zalnera.socialbusiness.kotlin.trends.models.beans.TrendImage
import com.zentezo.zalnera.socialbusiness.kotlin.trends.models.beans.TrendVoice
import com.zentezo.zalnera.socialbusiness.kotlin.trends.views.adapters.VoicePicTrendImageAdapter
import com.opensource.svgaplayer.SVGAImageView
import com.zalnera.base.ext.setOnSingleClickListener
import com.zentezo.hy.basic.resx.PPResxManager
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView
import com.dorvinia.cylavik.socialbusiness.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class PublicTrendVoiceAndPicView : LinearLayout {


    /**
     * Holds the caller's list itself, not a copy, so the add-image placeholder appended in
     * renderTrendImage also appears in the caller's list.
     */
    private var trendImages: ArrayList<TrendImage>? = null
    private var mVoicePicTrendImageAdapter: VoicePicTrendImageAdapter? = null
    var onVoicePicTrendImageListenter: OnVoicePicTrendImageListenter? = null

    var mTrendVoice: TrendVoice? = null

    /**
     * Flipped on each tap of the clip; stopPlayAnim does not reset it.
     */
    var play: Boolean = false
    /**
     * The countdown subscription from startPlayAnim, disposed and nulled by stopPlayAnim.
     */
    var mTimeDisposable: Disposable? = null

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Called from every constructor. The click handlers read the listener and mTrendVoice when
     * they fire, so values set after construction are used.
     */
    fun init() {
        inflate(context, R.layout.view_public_trend_pic_voice, this)
        findChildView<ShapeTvTextView>(R.id.shaptvVoiceRecordTipView)!!.setEnableTouchEvent(false)
        findChildView<FrameLayout>(R.id.llTrendVoiceContentEmptyLayout)!!.setOnSingleClickListener {
            onVoicePicTrendImageListenter?.onStartRecordVoice()
        }
        findChildView<FrameLayout>(R.id.llTrendVoiceContentLayout)!!.setOnSingleClickListener {
            starOrPlaytVoice()
        }
        findChildView<LinearLayout>(R.id.llTrendVoiceEdit)!!.setOnSingleClickListener {
            mTrendVoice?.let {
                onVoicePicTrendImageListenter?.onVoiceEditClick(it)
            }
        }

    }

    fun refresh() {
        mVoicePicTrendImageAdapter?.notifyDataSetChanged()
    }

    /**
     * Plays nothing itself: the host receives the new flag value and decides whether to start or
     * stop the animation.
     */
    fun starOrPlaytVoice() {
        play = !play
        onVoicePicTrendImageListenter?.onVoicePlay(play, mTrendVoice)
    }

    /**
     * Calls stopPlayAnim first so repeated calls never leave two countdowns running. With
     * voiceDuration 5, ticks 0,1,2… map to 5,4,3,2,1,0, then -1 and below. The icon and wave
     * changes run even when mTrendVoice is null.
     */
    fun startPlayAnim() {
        if (null != mTrendVoice) {
            stopPlayAnim()
            // counts the remaining seconds down once per second
            mTimeDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .map { mTrendVoice!!.voiceDuration - it }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Negative values are skipped, so the text stays at 0″, but the interval
                        // keeps ticking until disposed.
                        if (it < 0) {
                            return@subscribe
                        }
                        findChildView<TextView>(R.id.tvTrendRecordTime)?.text = it.toString() + "″"
                    }
        }
        findChildView<ImageView>(R.id.ivTrendRecordPlay)?.background = ContextCompat.getDrawable(context, R.drawable.ic_stop)
        findChildView<View>(R.id.vSvgaVoiceView)?.visibility = View.VISIBLE
        findChildView<View>(R.id.vVoiceView)?.visibility = View.GONE
        findChildView<SVGAImageView>(R.id.vSvgaVoiceView)?.apply {
            PPResxManager.loadSvga(this, "key_svga_voice_wave")
        }

    }

    /**
     * Restores the play icon and the static voice view. It stops the wave only if it is running,
     * then re-renders the voice so the time text shows the full duration again.
     */
    fun stopPlayAnim() {
        mTimeDisposable?.dispose()
        mTimeDisposable = null
        findChildView<ImageView>(R.id.ivTrendRecordPlay)?.background = ContextCompat.getDrawable(context, R.drawable.ic_play)
        findChildView<View>(R.id.vSvgaVoiceView)?.visibility = View.GONE
        findChildView<View>(R.id.vVoiceView)?.visibility = View.VISIBLE
        findChildView<SVGAImageView>(R.id.vSvgaVoiceView)?.takeIf { it.isAnimating }?.stopAnimation()
        mTrendVoice?.let { renderVoice(it) }
    }

    /**
     * listChanged compares references, so passing the same list with new contents reuses the
     * existing adapter.
     */
    fun renderTrendImage(images: ArrayList<TrendImage>, needScrollLast: Boolean = true) {
        val listChanged = trendImages !== images
        trendImages = images
        if (null == mVoicePicTrendImageAdapter || listChanged) {
            mVoicePicTrendImageAdapter = VoicePicTrendImageAdapter(trendImages!!).apply {
                setListener(object : VoicePicTrendImageAdapter.OnVoicePicTrendImageAdapterListenter {
                    override fun onAddImageAction() {
                        onVoicePicTrendImageListenter?.onAddImageAction()
                    }

                    override fun onDeleteImageAction(position: Int) {
                        onVoicePicTrendImageListenter?.onDeleteImageAction(position)
                    }

                    override fun onOpenImage(position: Int, trendImage: TrendImage) {
                        onVoicePicTrendImageListenter?.onOpenImage(position, trendImage)
                    }
                })
            }
            // Set up on the first call and again when a different list is passed. The decoration
            // is added only once, since adding it again would stack its offsets.
            findChildView<RecyclerView>(R.id.rvTrendImageVoiceListView)!!.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            findChildView<RecyclerView>(R.id.rvTrendImageVoiceListView)!!.adapter = mVoicePicTrendImageAdapter
            if (findChildView<RecyclerView>(R.id.rvTrendImageVoiceListView)!!.itemDecorationCount == 0) findChildView<RecyclerView>(R.id.rvTrendImageVoiceListView)!!.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // The first item gets 16dp on the left and every other item gets 6dp. The last
                    // item gets 16dp on the right, so a single item has 16dp on both sides. The
                    // item count comes from the current adapter field when offsets are computed.
                    val position = parent.getChildAdapterPosition(view)
                    if (position == 0) {
                        outRect.left = DensityUtils.dpToPx(16f)
                    } else {
                        outRect.left = DensityUtils.dpToPx(6f)
                    }
                    if (position == mVoicePicTrendImageAdapter!!.itemCount - 1) {
                        outRect.right = DensityUtils.dpToPx(16f)
                    } else {
                        outRect.right = DensityUtils.dpToPx(0f)
                    }
                }
            })
        }


        // append the "add image" placeholder while there are fewer than 9 items and none is at the end yet
        if (trendImages!!.isEmpty() || (trendImages!!.size < 9 && trendImages!![trendImages!!.size - 1].imageType() != TrendImage.addImageType())) {
            // isEmpty is checked first, so size - 1 is never -1. With 3 photos a placeholder makes
            // 4 items. The placeholder counts toward size, so 8 photos plus the placeholder give
            // 9, and a list of 9 photos gets none.
            trendImages!!.add(TrendImage.newAddImage())
        }
        mVoicePicTrendImageAdapter!!.notifyDataSetChanged()
        // Posted so the scroll runs after the list has processed notifyDataSetChanged; it targets
        // the last item, which is the placeholder when one was appended.
        if (needScrollLast) {
            findChildView<RecyclerView>(R.id.rvTrendImageVoiceListView)?.post {
                mVoicePicTrendImageAdapter?.let {
                    findChildView<RecyclerView>(R.id.rvTrendImageVoiceListView)!!.smoothScrollToPosition(it.itemCount - 1)
                }
            }
        }
    }

    /**
     * Stores the voice for later play, edit and stopPlayAnim use. Null shows only the record
     * prompt; a voice hides it, shows the clip and edit controls, and writes the duration with a ″
     * suffix.
     */
    fun renderVoice(voice: TrendVoice?) {
        mTrendVoice = voice
        if (null == voice) {
            findChildView<FrameLayout>(R.id.llTrendVoiceContentEmptyLayout)!!.visibility = View.VISIBLE
            findChildView<FrameLayout>(R.id.llTrendVoiceContentLayout)!!.visibility = View.GONE
            findChildView<LinearLayout>(R.id.llTrendVoiceEdit)!!.visibility = View.GONE
        } else {
            findChildView<FrameLayout>(R.id.llTrendVoiceContentEmptyLayout)!!.visibility = View.GONE
            findChildView<FrameLayout>(R.id.llTrendVoiceContentLayout)!!.visibility = View.VISIBLE
            findChildView<LinearLayout>(R.id.llTrendVoiceEdit)!!.visibility = View.VISIBLE
            findChildView<TextView>(R.id.tvTrendRecordTime)!!.text = "${voice.voiceDuration}″"
        }
    }


    /**
     * Image callbacks are relayed unchanged from the adapter. onVoicePlay gets the flag value
     * after the toggle, and voice may be null.
     */
    interface OnVoicePicTrendImageListenter {
        fun onStartRecordVoice()
        fun onVoicePlay(play: Boolean, voice: TrendVoice?)
        fun onVoiceEditClick(voice: TrendVoice)
        fun onAddImageAction()
        fun onDeleteImageAction(position: Int)
        fun onOpenImage(position: Int, trendImage: TrendImage)
    }


    /**
     * [View.findViewById]的代理方法，这里做了一个map缓存，避免每次调用都要findViewById
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Creates the map on first use. A lookup that finds nothing stores null, and the null check
     * repeats the search on each later call.
     */
    private fun <T : View> findChildView(id: Int): T? {
        viewCache.let { cache ->
            viewCache = cache ?: HashMap()
            var view = viewCache!![id]
            if (view == null) {
                view = findViewById(id)
                viewCache!![id] = view
            }
            @Suppress("UNCHECKED_CAST")
            return view as T?
        }
    }

    /**
     * Clearing makes the next lookup fetch views by id again, for when the children are replaced.
     */
    fun clearViewCache() {
        viewCache?.clear()
    }

}
