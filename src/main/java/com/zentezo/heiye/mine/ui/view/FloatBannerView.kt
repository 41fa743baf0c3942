/*
 * Shows a list of relation cards as swipeable pages in a ViewPager, with a dot indicator
 * (StickyPointView) and a title layout that follow the swipe. setDataAndNotify stores the cards,
 * gender and user id, hands the titles over, then calls notifyDataChange to build a fresh adapter
 * and reset the indicator. The page change listener passes scroll offsets and selections to both
 * the indicator and the title layout. When autoScroll is on, touches and window visibility start
 * and stop one delayed runnable on the main-thread handler. The adapter keeps removed page views
 * in a queue for reuse, and bindCard refills them.
 */
package com.zentezo.heiye.mine.ui.view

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
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.ui.view.component.IFloatBannerView
import com.zentezo.hy.basic.bean.Photo
import com.zentezo.hy.basic.ext.ResStringExt
import com.zentezo.hy.basic.ext.hide
import com.zentezo.hy.basic.ext.show
import com.zentezo.zalnera.ZalneRaBusiness.structPPUserRelationCard
import com.opensource.svgaplayer.SVGAImageView
import com.dorvinia.cylavik.common.R.anim
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionStore
import java.util.LinkedList
import java.util.Queue
import res.ResUtil
import svga.SvgaPlayHelper

class FloatBannerView : ConstraintLayout, IFloatBannerView {
    private var viewPager: ViewPager? = null
    private var pointView: StickyPointView? = null
    private var titleLayout: FloatAnimScaleTextLayout? = null
    private var viewPagerAdapter: FloatViewPagerAdapter? = null
    /**
     * Replaced as a whole by setDataAndNotify; each adapter keeps its own reference to the list it
     * was built with.
     */
    private var cards: List<structPPUserRelationCard> = arrayListOf()
    /**
     * Page index inside the pager; when looping it is a virtual index, and the card index is
     * position modulo cards.size.
     */
    private var position: Int = 0
    private val handler = Handler(Looper.getMainLooper())
    private var autoScroll = false //是否自动轮播
    /**
     * 0 selects the male relation wording in bindCard; any other value selects the female wording.
     */
    private var gender: Int = 0
    /**
     * Compared with the logged-in session's user id so the cards can read as the viewer's own.
     */
    private var currentUserId: Long = 0L
    private var itemClickListener: ((View) -> Unit)? = null
    private var headerClickListener: ((View, structPPUserRelationCard) -> Unit)? = null
    /**
     * RGB_565 uses two bytes per pixel and no alpha, which suits opaque backgrounds; the same
     * options serve the card and header backgrounds.
     */
    private val imageOptions = ImageLoaderOptions.Builder()
        .decodeFormat(ImageLoaderOptions.DecodeFormat.RGB_565)
        .animation(anim.base_anim_load_img)
        .build()

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView()
    }

    /**
     * The timer is paused while a finger is down so it cannot fire during a drag, and it resumes
     * on release or cancel; the event still goes to super so the pager and children get it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                stopAutoScroll()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                startAutoScroll()
            }
            else -> {}
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * A new adapter is built on every call so that getCount reflects the new list and autoScroll
     * state.
     */
    override fun notifyDataChange() {
        val adapter = FloatViewPagerAdapter(cards)
        viewPagerAdapter = adapter
        viewPager?.let {
            it.adapter = adapter
            if (cards.size > 1 && autoScroll) {
                // Starting mid-range lets the user swipe both ways; with 3 cards the count is
                // 3,000,000, the start is 1,500,000, and 1,500,000 % 3 = 0, so the first card
                // shows first.
                position = cards.size * 1000000 / 2
                it.setCurrentItem(position, false)
            } else position = 0

            // The indicator gets the raw position, which is a virtual index when looping.
            pointView?.onRefresh(position, cards.size)
            startAutoScroll()
        }
    }

    /**
     * The listener is added on attach and removed on detach, so a view that is re-attached never
     * holds it twice.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewPager?.addOnPageChangeListener(mFloatPagerChangeListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewPager?.removeOnPageChangeListener(mFloatPagerChangeListener)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        when (visibility) {
            View.VISIBLE -> {
                startAutoScroll()
            }
            View.INVISIBLE, View.GONE -> {
                stopAutoScroll()
            }
            else -> {}
        }
    }

    //开启定时
    private fun startAutoScroll() {
        if (autoScroll) {
            // Clearing any pending post first keeps at most one runnable queued, however often
            // start is called.
            stopAutoScroll()
            handler.postDelayed(autoScrollRunnable, 1500) //启动轮播
        }
    }

    //定时轮播任务
    private val autoScrollRunnable = Runnable {
        startAutoScroll()
    }

    //关闭定时
    private fun stopAutoScroll() {
        if (autoScroll) {
            handler.removeCallbacks(autoScrollRunnable)
        }
    }

    /**
     * Passes scroll progress and selection to both children, so the dots and titles move with the
     * swipe.
     */
    private val mFloatPagerChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int,
        ) {
            pointView?.onPageScrolled(position, positionOffset)
            titleLayout?.onPageScrolled(position, positionOffset)
        }

        override fun onPageSelected(position: Int) {
            // Qualified with the outer class because the parameter shadows the field.
            this@FloatBannerView.position = position
            titleLayout?.onPageSelected(position)
            pointView?.onPageSelected(position)
        }
    }

    //初始化
    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.user_view_banner_float, this)
        pointView = findViewById(R.id.stick_point)
        viewPager = findViewById(R.id.viewPager)
        titleLayout = findViewById(R.id.tvDes)
    }

    //数据填充
    override fun setDataAndNotify(
        data: List<structPPUserRelationCard>,
        gender: Int,
        currentUserId: Long,
    ) {
        this.gender = gender
        this.currentUserId = currentUserId
        this.cards = data
        titleLayout?.setTitles(data)
        notifyDataChange()
    }

    override fun setOnItemClickListener(listener: (View) -> Unit) {
        itemClickListener = listener
    }

    override fun setOnItemHeaderClickListener(listener: (View, structPPUserRelationCard) -> Unit) {
        headerClickListener = listener
    }

    //ViewPager数据adapter
    private inner class FloatViewPagerAdapter(val cards: List<structPPUserRelationCard>) :
        PagerAdapter() {
        private val recycledViews: Queue<View> = LinkedList() //缓存ViewPager的view

        /**
         * Looping is used only with two or more cards; a single card or an empty list returns the
         * real size, so it cannot swipe onto itself.
         */
        override fun getCount(): Int {
            return if (autoScroll) {
                if (cards.size <= 1) cards.size else cards.size * 1000000
            } else {
                cards.size
            }
        }

        /**
         * instantiateItem returns the page view itself as the key, so identity is a plain
         * comparison.
         */
        override fun isViewFromObject(view: View, any: Any): Boolean {
            return view == any
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // A queued view from destroyItem is reused before a new one is inflated; inflating
            // with attachToRoot false leaves the add to the explicit addView below.
            val contentView =
                if (recycledViews.peek() != null) recycledViews.poll() else LayoutInflater.from(container.context)
                    .inflate(R.layout.user_item_user_relation_card, container, false)
            val ivAvatar = contentView.findViewById<ImageView>(R.id.ivAvatar)
            // Listeners are set again on every bind because a reused view still holds the
            // listeners of its previous page.
            contentView.setOnClickListener {
                itemClickListener?.invoke(it)
            }
            ivAvatar.setOnClickListener {
                // Maps the virtual index to a card; with 3 cards, page 1,500,001 gives 1,500,001 %
                // 3 = 1, the second card.
                headerClickListener?.invoke(it, cards[position % cards.size])
            }
            bindCard(contentView, cards[position])

            container.addView(contentView)
            return contentView
        }

        /**
         * The removed view goes back to the queue so the next instantiateItem can reuse it.
         */
        override fun destroyItem(container: ViewGroup, position: Int, anyObject: Any) {
            (anyObject as? View)?.let { view ->
                container.removeView(view)
                recycledViews.add(view)
            }
        }
    }

    /**
     * Fills one page view from a card; every optional part is reset or overwritten, because the
     * view may still show an earlier card.
     */
    private fun bindCard(view: View, card: structPPUserRelationCard) {
        val svgGifImageBg = view.findViewById<SVGAImageView>(R.id.svgImageBg)
        val ivImageBg = view.findViewById<ImageView>(R.id.ivImageBg)
        val headerSvgImageBg = view.findViewById<SVGAImageView>(R.id.headSvgImageBg)
        val headerIvImageBg = view.findViewById<ImageView>(R.id.headIvImageBg)
        val ivAvatar: ImageView? = view.findViewById(R.id.ivAvatar)
        val tvRelationTime = view.findViewById<FilletBgTextView?>(R.id.tvRelationTime)
        val tvNick = view.findViewById<TextView?>(R.id.tvNick)
        val tvUserRelation = view.findViewById<TextView?>(R.id.tvUserRelation)

        // Without relation days the label is hidden, so a reused view cannot show the previous
        // card's count.
        if (card.hasRelationDays()) {
            tvRelationTime?.show()
            tvRelationTime?.text = context.getString(
                R.string.user_relation_day,
                card.relationDays.toString()
            )
        } else tvRelationTime?.hide()

        // Set first so the "me" wording below can override it.
        if (gender == 0) {//男
            tvUserRelation?.text = ResUtil.getString(R.string.user_relation_ship_man)
        } else {
            tvUserRelation?.text = ResUtil.getString(R.string.user_relation_ship_women)
        }

        // When the logged-in user's id equals currentUserId, the relation label reads as "me" in
        // place of the gender wording.
        if (SessionStore.getSession().isLoggedIn()) {//是我的时候，要显示我
            if (SessionStore.getSession().getUserId() == currentUserId && tvUserRelation != null) {
                tvUserRelation.text = ResUtil.getString(R.string.user_relation_ship_me)
            }
        }

        tvNick?.text = card.targetUser.name
        LZImageLoader.getInstance()
            .displayImage(
                Photo.getPbPhotoThumbUrl(card.targetUser.portrait),
                ivAvatar,
                ResStringExt.avatarOptions()
            )
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse; the empty
        // check covers only null or empty values.
        if (!TextUtils.isEmpty(card.timeBgColor)) tvRelationTime?.setColor(Color.parseColor(card.timeBgColor))
        if (!TextUtils.isEmpty(card.timeFontColor)) tvRelationTime?.setTextColor(Color.parseColor(card.timeFontColor))
        if (!TextUtils.isEmpty(card.nickFontColor)) tvNick?.setTextColor(Color.parseColor(card.nickFontColor))

        // An empty bgUrl leaves both background views hidden, also on a reused page.
        ivImageBg.hide()
        svgGifImageBg.hide()
        if (!TextUtils.isEmpty(card.bgUrl)) {
            // Only an all-lower or all-upper .svga suffix goes to the SVGA player; "x.Svga", for
            // example, goes to the plain image loader.
            if (card.bgUrl.endsWith(".svga") || card.bgUrl.endsWith(".SVGA")) {
                ivImageBg.hide()
                svgGifImageBg.show()
                SvgaPlayHelper.play(svgGifImageBg, card.bgUrl, true)
            } else {
                ivImageBg.show()
                svgGifImageBg.hide()
                LZImageLoader.getInstance().displayImage(card.bgUrl, ivImageBg, imageOptions)
            }
        }

        // Same reset-then-choose steps as the card background, applied to the header decoration.
        headerIvImageBg.hide()
        headerSvgImageBg.hide()
        if (!TextUtils.isEmpty(card.headerUrl)) {
            if (card.headerUrl.endsWith(".svga") || card.headerUrl.endsWith(".SVGA")) {
                headerIvImageBg.hide()
                headerSvgImageBg.show()
                SvgaPlayHelper.play(headerSvgImageBg, card.headerUrl, true)
            } else {
                headerIvImageBg.show()
                headerSvgImageBg.hide()
                LZImageLoader.getInstance().displayImage(card.headerUrl, headerIvImageBg, imageOptions)
            }
        }
    }

    companion object
}
