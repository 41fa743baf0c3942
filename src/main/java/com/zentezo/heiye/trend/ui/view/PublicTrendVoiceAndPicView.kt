/*
 * Backs a post-composing widget with a horizontal image strip that ends in an add tile, and a
 * voice slot that shows either an empty record prompt or the clip with its duration, play and edit
 * controls. The view neither records nor plays audio; each tap is passed to
 * OnVoicePicTrendImageListenter. A tap on the clip flips play and reports it, and the host then
 * calls startPlayAnim or stopPlayAnim to swap the icon and wave animation and to start or cancel a
 * one-second countdown. renderTrendImage and renderVoice store the image list and clip that the
 * other methods read.
 */
package com.zentezo.heiye.trend.ui.view

import android.content.Context
import com.zentezo.hy.basic.ext.quickVisible
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.heiye.trend.R
import com.zentezo.zalnera.socialbusiness.kotlin.trends.models.beans.TrendImage
import com.zentezo.heiye.trend.bean.TrendVoice
import com.zentezo.heiye.trend.ui.adapter.VoicePicTrendImageAdapter
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.resx.PPResxManager
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.opensource.svgaplayer.SVGAImageView
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import kotlinx.android.synthetic.main.view_public_trend_pic_voice.view.*
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class PublicTrendVoiceAndPicView : LinearLayout {

    private var mVoicePicTrendImageAdapter: VoicePicTrendImageAdapter? = null
    /**
     * The same list object the adapter shows; renderTrendImage may append an add-type item to it,
     * so the caller's list changes too.
     */
    private var trendImages: ArrayList<TrendImage>? = null

    //声音监听回调
    var onVoicePicTrendImageListenter: OnVoicePicTrendImageListenter? = null

    /**
     * Set only by renderVoice. When null, the content and edit layouts are hidden, the edit tap
     * does nothing and startPlayAnim starts no countdown.
     */
    var mTrendVoice: TrendVoice? = null

    /**
     * Changed only by taps in starOrPlaytVoice; startPlayAnim and stopPlayAnim leave it as it is.
     */
    var play: Boolean = false

    /**
     * startPlayAnim calls stopPlayAnim before subscribing, and stopPlayAnim disposes this, so at
     * most one countdown runs at a time.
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

    fun init() {
        // Inflates into this view itself, which is what lets the synthetic ids such as
        // tvTrendRecordTime resolve.
        View.inflate(context, R.layout.view_public_trend_pic_voice, this)
        findViewById<ShapeTvTextView>(R.id.shaptvVoiceRecordTipView).setEnableTouchEvent(false)
        findViewById<FrameLayout>(R.id.llTrendVoiceContentEmptyLayout).click {
            onVoicePicTrendImageListenter?.onStartRecordVoice()
        }
        findViewById<FrameLayout>(R.id.llTrendVoiceContentLayout).click {
            starOrPlaytVoice()
        }
        findViewById<LinearLayout>(R.id.llTrendVoiceEdit).click {
            mTrendVoice?.let {
                onVoicePicTrendImageListenter?.onVoiceEditClick(it)
            }
        }
    }

    fun refresh() {
        mVoicePicTrendImageAdapter?.notifyDataSetChanged()
    }


    /**
     * The flag flips before the callback, so the first tap reports true, the next false, and so
     * on. The voice passed may be null.
     */
    fun starOrPlaytVoice() {
        //voice操作
        play = !play
        onVoicePicTrendImageListenter?.onVoicePlay(
            play,
            mTrendVoice
        )
    }

    /**
     * Switches the icon and wave animation even without a clip; only the countdown needs
     * mTrendVoice.
     */
    fun startPlayAnim() {
        if (null != mTrendVoice) {
            stopPlayAnim()
            //开始时间计算
            mTimeDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(Function<Long, Long> { t ->
                    mTrendVoice!!.voiceDuration - t
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Long> { count ->
                    if (count < 0) {
                        return@Consumer
                    }
                    tvTrendRecordTime?.text = count.toString() + "″"
                })
        }
        findViewById<ImageView>(R.id.ivTrendRecordPlay)?.background = ContextCompat.getDrawable(context, R.drawable.ic_stop)
        findViewById<SVGAImageView>(R.id.vSvgaVoiceView)?.quickVisible(true)
        findViewById<View>(R.id.vVoiceView)?.quickVisible(false)
        findViewById<SVGAImageView>(R.id.vSvgaVoiceView)?.let {
            PPResxManager.loadSvga(it, "key_svga_voice_wave")
        }
    }

    fun stopPlayAnim() {
        if (null != mTimeDisposable) {
            mTimeDisposable?.dispose()
            mTimeDisposable = null
        }
        findViewById<ImageView>(R.id.ivTrendRecordPlay)?.background = ContextCompat.getDrawable(context, R.drawable.ic_play)
        findViewById<SVGAImageView>(R.id.vSvgaVoiceView)?.quickVisible(false)
        findViewById<View>(R.id.vVoiceView)?.quickVisible(true)
        if (vSvgaVoiceView != null && vSvgaVoiceView.e()) {
            vSvgaVoiceView.i()
        }
        // Puts the full duration back on the label the countdown overwrote.
        mTrendVoice?.let {
            renderVoice(it)
        }
    }

    /**
     * 渲染动态图片
     *
     * @param images         图片数组
     * @param needScrollLast 是否滚动到最后一个位置,默认滚动
     */
    fun renderTrendImage(images: ArrayList<TrendImage>, needScrollLast: Boolean = true) {
        // Identity check, not content: passing the same list again, even after edits, only
        // refreshes.
        val listChanged = this.trendImages !== images
        this.trendImages = images
        if (null == this.mVoicePicTrendImageAdapter || listChanged) {
            // The adapter is built on the first call and again when a different list is passed.
            // The decoration is added only once. Calls with the same list only refresh.
            this.mVoicePicTrendImageAdapter = VoicePicTrendImageAdapter(this.trendImages!!)
            //图片监听
            this.mVoicePicTrendImageAdapter!!.onVoicePicTrendImageAdapterListenter = (object : VoicePicTrendImageAdapter.OnVoicePicTrendImageAdapterListenter {

                override fun onAddImageAction() {
                    onVoicePicTrendImageListenter?.onAddImageAction()
                }

                override fun onDeleteImageAction(index: Int) {
                    onVoicePicTrendImageListenter?.onDeleteImageAction(index)
                }

                override fun onOpenImage(index: Int, trendImage: TrendImage) {
                    onVoicePicTrendImageListenter?.onOpenImage(index, trendImage)
                }
            })
            //图片数据展示
            this.rvTrendImageVoiceListView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            this.rvTrendImageVoiceListView.adapter = mVoicePicTrendImageAdapter
            //图片之间间距
            if (this.rvTrendImageVoiceListView.itemDecorationCount == 0) this.rvTrendImageVoiceListView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // With three items, the first gets 16dp on the left and the rest 6dp; only the
                    // third gets 16dp on the right.
                    val itemPosition = parent.getChildAdapterPosition(view)
                    if (itemPosition == 0) {
                        outRect.left = DensityUtils.dpToPx(16F)
                    } else {
                        outRect.left = DensityUtils.dpToPx(6F)
                    }
                    // Reads the field at layout time, so it uses whichever adapter is current
                    // after a rebuild.
                    if (itemPosition == mVoicePicTrendImageAdapter!!.itemCount - 1) {
                        outRect.right = DensityUtils.dpToPx(16F)
                    } else {
                        outRect.right = DensityUtils.dpToPx(0F)
                    }
                }
            })
        }
        //判断添加按钮在里面中
        if (trendImages!!.size == 0) {
            trendImages!!.add(TrendImage().apply { type = TrendImage.addType })
        } else {
            if (trendImages!!.size < 9) {
                if (trendImages!![trendImages!!.size - 1].type != TrendImage.addType) {
                    trendImages!!.add(TrendImage().apply { type = TrendImage.addType })
                }
            }
        }
        mVoicePicTrendImageAdapter!!.notifyDataSetChanged()
        if (needScrollLast) {
            // Posting waits for the refresh to be laid out, so itemCount - 1 is the last item, the
            // add tile when there is one.
            rvTrendImageVoiceListView?.post {
                //滚动到尾部
                mVoicePicTrendImageAdapter?.let {
                    rvTrendImageVoiceListView.smoothScrollToPosition(it.itemCount - 1)
                }
            }
        }
    }

    /**
     * 展示声音图标
     */
    fun renderVoice(voice: TrendVoice?) {
        // Stored before the branch, so passing null also clears the clip that stopPlayAnim and the
        // edit tap use.
        mTrendVoice = voice
        if (null == voice) {
            llTrendVoiceContentEmptyLayout.quickVisible(true)
            llTrendVoiceContentLayout.quickVisible(false)
            llTrendVoiceEdit.quickVisible(false)
        } else {
            llTrendVoiceContentEmptyLayout.quickVisible(false)
            llTrendVoiceContentLayout.quickVisible(true)
            llTrendVoiceEdit.quickVisible(true)
            // Same label format the countdown writes, so a stop after playing shows the full
            // length again.
            tvTrendRecordTime.text = voice.voiceDuration.toString() + "″"
        }
    }


    /**
     * 音频(当前音频录制)文件监听以及图片监听
     */
    interface OnVoicePicTrendImageListenter {

        //点击开始录制
        fun onStartRecordVoice()

        /**
         * 编辑声音
         *
         * @param voice
         */
        fun onVoiceEditClick(voice: TrendVoice)

        //图片的添加按钮
        fun onAddImageAction()

        //播放声音
        fun onVoicePlay(play: Boolean, voice: TrendVoice?)

        //删除动作
        fun onDeleteImageAction(position: Int)

        //查看图片
        fun onOpenImage(position: Int, trendImage: TrendImage)
    }
}
