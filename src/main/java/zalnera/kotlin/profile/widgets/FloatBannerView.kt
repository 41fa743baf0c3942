/*
 * Shows a horizontally paged banner of relation cards that can also advance on a timer. Callers
 * pass a list to setDataAndNotify, which stores the viewer's gender and id, hands the titles to
 * the description layout and rebuilds the ViewPager adapter. The adapter inflates or reuses a card
 * view for each page and fills it in bindCardView. The page index is shared by the timer runnable,
 * the page-change listener and notifyDataChange, and that listener also drives the indicator and
 * the description. Timed paging posts to a main-thread Handler and acts only while isLoop is true;
 * it pauses on touch down or when the window is hidden, and resumes on touch up, cancel or when
 * the window is shown.
 */
package zalnera.kotlin.profile.widgets

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zentezo.heiye.R
import com.zentezo.zalnera.ZalneRaBusiness
import com.opensource.svgaplayer.SVGAImageView
import com.zalnera.base.ext.DimenExtKt
import com.zentezo.hy.basic.ext.invisible
import com.zalnera.base.ext.visible
import com.zentezo.hy.basic.bean.Photo
import com.dorvinia.cylavik.common.base.utils.SVGAUtil
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.sdk.platformtools.ColorUtils
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager as LzSession
import java.util.ArrayList
import java.util.LinkedList
import java.util.Queue
import zalnera.kotlin.profile.widgets.component.IFloatBannerView

class FloatBannerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = -1) : ConstraintLayout(context, attrs, defStyleAttr), IFloatBannerView {

    private var userGender = 0
    private var userId: Long = 0
    /**
     * Adapter page index, not data index; in loop mode it runs far past the data size. It is
     * written by notifyDataChange, the page listener and the timer runnable.
     */
    private var currentPage: Int = 0
    /**
     * Gates timed paging: startLoop and stopLoop do nothing while it is false, and getCount
     * enlarges the page count only when it is true.
     */
    private var isLoop: Boolean = false

    private var tvDes: FloatAnimScaleTextLayout? = null
    private var viewPager: ViewPager? = null
    private var stickyPointView: StickyPointView? = null
    private var viewPagerAdapter: FloatViewPagerAdapter? = null

    /**
     * Used for card background and header images; RGB_565 stores two bytes per pixel instead of
     * four and has no alpha channel.
     */
    private val userImageOptions: ImageLoaderOptions =
            ImageLoaderOptions.Builder().decodeFormat(ImageLoaderOptions.DecodeFormat.RGB_565).animation(R.anim.anim_load_img).build()

    private var pagerDataList: List<ZalneRaBusiness.structPPUserRelationCard> = ArrayList()
    private var onItemClickListener: ((View) -> Unit)? = null
    private var onItemHeaderClickListener: ((View, ZalneRaBusiness.structPPUserRelationCard) -> Unit)? = null

    /**
     * Bound to the main looper because the runnable moves the ViewPager, which must happen on the
     * UI thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Advances one page and re-posts itself through startLoop, so each run schedules the next;
     * with an empty or one-card list it cancels instead.
     */
    private val loopRunnable = object : Runnable {
        override fun run() {
            if (pagerDataList.isNotEmpty() && pagerDataList.size != 1) {
                currentPage++
                viewPager?.let {
                    it.setCurrentItem(currentPage)
                }
                startLoop()
            } else {
                stopLoop()
            }
        }
    }
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            stickyPointView?.onPageScrolled(position, positionOffset)
            tvDes?.onPageScrolled(position, positionOffset)
        }

        override fun onPageSelected(position: Int) {
            // Keeping currentPage in step with swipes makes the next timed advance continue from
            // the page the user left.
            currentPage = position
            tvDes?.onPageSelected(position)
            stickyPointView?.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    init {
        initViews()
    }

    override fun notifyDataChange() {
        // A new adapter is built on every call, so its reuse queue starts empty.
        viewPagerAdapter = FloatViewPagerAdapter(pagerDataList)
        viewPager?.apply {
            adapter = viewPagerAdapter
            if (pagerDataList.size > 1 && isLoop) {
                // Starts mid-range so the user can swipe both ways; with 3 cards this is 3 *
                // 1000000 / 2 = 1500000, which divides by 3 and so lands on the first card.
                currentPage = (pagerDataList.size * MAX_PAGE_COUNT / 2)
                // Passing false jumps without the scroll animation.
                setCurrentItem(currentPage, false)
            } else {
                currentPage = 0
            }
            // The indicator gets the page index and the real card count.
            stickyPointView?.onRefresh(currentPage, pagerDataList.size)
            startLoop()
        }
    }

    companion object {
        private const val TAG = "FloatBannerView"
        /**
         * Multiplier for the page count in loop mode.
         */
        private const val MAX_PAGE_COUNT = 1000000
        /**
         * Delay between timed advances, 1.5 seconds.
         */
        private const val LOOP_DELAY_MILLIS = 1500L
    }

    inner class FloatViewPagerAdapter(val data: List<ZalneRaBusiness.structPPUserRelationCard>) : PagerAdapter() {

        /**
         * Holds views removed by destroyItem so instantiateItem can reuse them in first-in,
         * first-out order instead of inflating.
         */
        private val cacheViews: Queue<View> = LinkedList<View>()

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            (obj as? View)?.let {
                container.removeView(it)
                cacheViews.add(it)
            }
        }

        override fun getCount(): Int {
            // 循环模式下放大页数以模拟无限滚动
            return if (isLoop) {
                // Zero or one card is never enlarged, so a single card has nothing to swipe to.
                if (data.size <= 1) {
                    data.size
                } else {
                    data.size * MAX_PAGE_COUNT
                }
            } else {
                data.size
            }
        }

        /**
         * instantiateItem returns the page view itself as its key, so an equality check is enough.
         */
        override fun isViewFromObject(view: View, `object`: Any) = view == `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // A reused view still carries the previous card's content and listeners; the listeners
            // and bindCardView below overwrite them.
            val view = if (cacheViews.peek() != null) {
                cacheViews.poll()
            } else {
                LayoutInflater.from(container.context).inflate(R.layout.item_user_relation_card, container, false)
            }
            val ivAvatar = view!!.findViewById<ImageView>(R.id.ivAvatar)
            view.setOnClickListener {
                onItemClickListener?.invoke(it)
            }

            ivAvatar.setOnClickListener {
                // The modulo maps an enlarged loop-mode position back onto the data list.
                onItemHeaderClickListener?.invoke(it, (data[position % data.size]))
            }
            bindCardView(view, data[position])

            // Under the PagerAdapter contract this method must add the view to the container
            // itself.
            container.addView(view)
            return view
        }

    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Pauses timed paging while a finger is down and resumes it on release or cancel, so the
        // timer does not fight a drag; the event still goes to super.
        when (event?.action) {
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                startLoop()
            }
            MotionEvent.ACTION_DOWN -> {
                stopLoop()
            }
        }
        return super.dispatchTouchEvent(event)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Added on attach and removed on detach, so each attach cycle registers the listener once.
        viewPager?.addOnPageChangeListener(pageChangeListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewPager?.removeOnPageChangeListener(pageChangeListener)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Stops the timer while the window is hidden and restarts it when shown.
        when (visibility) {
            VISIBLE -> {
                startLoop()
            }
            INVISIBLE, GONE -> {
                stopLoop()
            }
        }
    }


    /**
     *======================================== 外部方法 =============================================================
     */

    override fun setDataAndNotify(data: List<ZalneRaBusiness.structPPUserRelationCard>, gender: Int, userId: Long) {
        // Gender and userId are stored before notifyDataChange because bindCardView reads them as
        // pages are created.
        this.userGender = gender
        this.userId = userId
        pagerDataList = data
        tvDes?.setTitles(data)
        notifyDataChange()
    }

    override fun setOnItemClickListener(listener: (View) -> Unit) {
        this.onItemClickListener = listener
    }

    override fun setOnItemHeaderClickListener(listener: (View, ZalneRaBusiness.structPPUserRelationCard) -> Unit) {
        this.onItemHeaderClickListener = listener
    }


    private fun initViews() {
        // Inflating with this view as root attaches the layout's children here, so the
        // findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_banner_float, this)

        stickyPointView = findViewById<StickyPointView>(R.id.stick_point)
        viewPager = findViewById<ViewPager>(R.id.viewPager)
        tvDes = findViewById<FloatAnimScaleTextLayout>(R.id.tvDes)
    }

    private fun startLoop() {
        if (isLoop) {
            // Removing any pending post first keeps at most one runnable queued, even though
            // touch, visibility changes and the runnable itself all call this.
            stopLoop()
            handler.postDelayed(loopRunnable, LOOP_DELAY_MILLIS)
        }
    }

    private fun stopLoop() {
        if (isLoop) {
            handler.removeCallbacks(loopRunnable)
        }
    }

    private fun bindCardView(view: View, card: ZalneRaBusiness.structPPUserRelationCard) {
        val svgImageBg = view.findViewById<SVGAImageView>(R.id.svgImageBg)
        val ivImageBg = view.findViewById<ImageView>(R.id.ivImageBg)
        val headSvgImageBg = view.findViewById<SVGAImageView>(R.id.headSvgImageBg)
        val headIvImageBg = view.findViewById<ImageView>(R.id.headIvImageBg)
        val ivAvatar = view.findViewById<ImageView>(R.id.ivAvatar)
        val tvRelationTime = view.findViewById<FilletBgTextView>(R.id.tvRelationTime)
        val tvNick = view.findViewById<TextView>(R.id.tvNick)
        val tvUserRelation = view.findViewById<TextView>(R.id.tvUserRelation)

        // The day label is shown only when the card carries relation days.
        if (card.hasRelationDays()) {
            tvRelationTime?.visible()
            tvRelationTime?.text = context.getString(R.string.relation_day, card.relationDays.toString())
        } else {
            tvRelationTime?.invisible()
        }

        // Gender 0 picks the man wording and any other value the women wording; the viewer's own
        // profile then overrides both.
        if (userGender == 0) {
            tvUserRelation?.text = ColorUtils.getString(R.string.user_relation_ship_man)
        } else {
            tvUserRelation?.text = ColorUtils.getString(R.string.user_relation_ship_women)
        }
        //如果是自己
        if (LzSession.getSession().hasSession()) {
            if (LzSession.getSession().getSessionUid() == userId) {
                tvUserRelation?.text = ColorUtils.getString(R.string.user_relation_ship_me)
            }
        }

        tvNick?.let {
            tvNick.text = card.targetUser.name
        }

        LZImageLoader.getInstance().displayImage(Photo.getPbPhotoThumbUrl(card.targetUser.portrait)
                , ivAvatar, DimenExtKt.avatarImageOptions())


        // Each color is optional; Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and
        // throws IllegalArgumentException on anything it cannot parse.
        if (!TextUtils.isEmpty(card.timeBgColor)) tvRelationTime?.setColor(Color.parseColor(card.timeBgColor))
        if (!TextUtils.isEmpty(card.timeFontColor)) tvRelationTime?.setTextColor(Color.parseColor(card.timeFontColor))
        if (!TextUtils.isEmpty(card.nickFontColor)) tvNick?.setTextColor(Color.parseColor(card.nickFontColor))


        // Both background views are hidden first, so an empty bgUrl shows neither on a reused
        // view, and only the matching one is shown after.
        ivImageBg.invisible()
        svgImageBg.invisible()
        if (!TextUtils.isEmpty(card.bgUrl)) {
            // The suffix match covers two exact casings: a.svga or a.SVGA plays as an SVGA
            // animation, while a.Svga falls through to the image loader.
            if (card.bgUrl.endsWith(".svga") || card.bgUrl.endsWith(".SVGA")) {
                ivImageBg.invisible()
                svgImageBg.visible()
                SVGAUtil.loadAnimation(svgImageBg, card.bgUrl, true)
            } else {
                ivImageBg.visible()
                svgImageBg.invisible()
                LZImageLoader.getInstance().displayImage(card.bgUrl, ivImageBg, userImageOptions)
            }
        }

        headIvImageBg.invisible()
        headSvgImageBg.invisible()
        // The header frame follows the same suffix rule and reset as the background.
        if (!TextUtils.isEmpty(card.headerUrl)) {
            if (card.headerUrl.endsWith(".svga") || card.headerUrl.endsWith(".SVGA")) {
                headIvImageBg.invisible()
                headSvgImageBg.visible()
                SVGAUtil.loadAnimation(headSvgImageBg, card.headerUrl, true)
            } else {
                headIvImageBg.visible()
                headSvgImageBg.invisible()
                LZImageLoader.getInstance().displayImage(card.headerUrl, headIvImageBg, userImageOptions)
            }
        }
    }

}
