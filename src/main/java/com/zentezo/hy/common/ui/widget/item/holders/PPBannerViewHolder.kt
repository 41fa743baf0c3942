/*
 * Shows a horizontally paging image banner as one RecyclerView row, with a dot indicator and
 * listener callbacks for clicks and for the image on screen. ViewAdapter holds the image list and
 * inflated page views. It is wrapped in an InfiniteLoopViewPagerAdapter, and that wrapper is what
 * the AutoRunViewPager receives. bindData loads a row's images into ViewAdapter, which also resets
 * the indicator, and then refreshes the wrapper. Page changes update currentPosition and the
 * indicator, while lifecycle and visibility hooks start or stop automatic paging and report the
 * shown image through the listener.
 */
package com.zentezo.hy.common.ui.widget.item.holders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zentezo.hy.basic.ext.color
import com.zentezo.hy.basic.ext.dp2px
import com.zentezo.hy.basic.temp.home.bean.MediaAdvItemModel
import com.zentezo.hy.basic.temp.home.bean.MediaImage
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.zentezo.hy.basic.ui.widget.magicindicator.view.CircleIndicatorView
import com.zentezo.hy.basic.ui.widget.viewPager.AutoRunViewPager
import com.zentezo.hy.basic.ui.widget.viewPager.InfiniteLoopViewPagerAdapter
import com.zentezo.hy.basic.utils.GridColumnUtil
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.common.ui.widget.item.providers.PPBannerProvider
import com.dorvinia.cylavik.commonbusiness.R

class PPBannerViewHolder(
    view: View,
    private val bannerConfig: PPBannerProvider.BannerConfig,
    private val listener: PPBannerProvider.OnPPBannerProviderListener?,
) : LzViewHolder<MediaAdvItemModel>(view) {

    /**
     * Index into the image list of the page last selected; the click and visibility callbacks read
     * it.
     */
    private var currentPosition: Int = 0

    private lateinit var cardView: CardView
    private lateinit var viewPager: AutoRunViewPager
    private lateinit var indicator: CircleIndicatorView

    /**
     * Read once when the holder is built and used below as the card height in pixels.
     */
    private val bannerHeight = GridColumnUtil.getColumnCount()
    private lateinit var adapter: ViewAdapter
    private lateinit var loopAdapter: InfiniteLoopViewPagerAdapter

    init {
        // Margins from bannerConfig are applied only when the card's layout params are
        // RecyclerView.LayoutParams; any other params keep their margins.
        cardView = getView(R.id.bannerview) as CardView
        (cardView.layoutParams as? RecyclerView.LayoutParams)?.setMargins(
            bannerConfig.marginLeft, bannerConfig.marginTop, bannerConfig.marginRight, bannerConfig.marginBottom
        )
        cardView.layoutParams.height = bannerHeight
        viewPager = getView(R.id.viewpager) as AutoRunViewPager
        indicator = getView(R.id.indicator) as CircleIndicatorView
        indicator.apply {
            defaultColor = context.color(R.color.white_50)
            dotColor = context.color(R.color.white)
            radius = context.dp2px(3)
            dotPadding = context.dp2px(7)
        }

        // ViewAdapter starts with an empty list, so its init sets the indicator to zero dots.
        adapter = ViewAdapter(ArrayList())
        loopAdapter = InfiniteLoopViewPagerAdapter(adapter)
        viewPager.adapter = loopAdapter
        // Paging stays stopped until onResume or onVisibleChanged(true) resumes it.
        viewPager.stopAutoRun()
        viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(bannerPosition: Int) {
                // Pager positions can exceed the image count. With 3 images, position 4 maps to 4
                // % 3 = 1, and that index drives the highlighted dot.
                currentPosition = adapter.toRealPosition(bannerPosition)
                indicator.index = currentPosition
                if (listener != null) {
                    notifyBannerVisible()
                }
            }
        })
        // The click position is looked up directly in the image list; a position outside 0 until
        // count gives null, so no callback is made.
        viewPager.setOnClickListener { _, position ->
            val item = adapter.getImage(position)
            if (item != null && listener != null) {
                listener.onBannerClick(viewPager.context, item, currentPosition, getPosition())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewPager.resumeAutoRun()
        notifyBannerVisible()
    }

    override fun bindData(context: Context, provider: ItemProvider, data: MediaAdvItemModel, position: Int) {
        super.bindData(context, provider, data, position)
        val banner = data.banner
        val images = banner.mediaImages
        adapter.setData(images, position)
        loopAdapter.notifyDataSetChanged()
    }

    /**
     * Replaces the click listener set in init on every attach. The new listener behaves the same
     * way and returns early when no image exists at the position.
     */
    override fun onViewAttached() {
        super.onViewAttached()
        viewPager.setOnClickListener { _, position ->
            val item =
                adapter.getImage(position) ?: return@setOnClickListener
            listener?.onBannerClick(viewPager.context, item, currentPosition, getPosition())
        }
    }

    /**
     * Auto paging runs only while the row is visible; becoming visible also reports the current
     * image again.
     */
    override fun onVisibleChanged(enter: Boolean) {
        super.onVisibleChanged(enter)
        if (enter) {
            viewPager.resumeAutoRun()
            notifyBannerVisible()
        } else {
            viewPager.stopAutoRun()
        }
    }

    override fun onPause() {
        super.onPause()
        viewPager.stopAutoRun()
    }

    /**
     * Reports the image at currentPosition along with the row position stored by setData. With an
     * empty list, getImage returns null and nothing is reported.
     */
    private fun notifyBannerVisible() {
        val realPosition = currentPosition
        if (realPosition >= 0) {
            val item =
                adapter.getImage(realPosition) ?: return
            listener?.onBannerVisible(itemView, item, currentPosition, adapter.getDataPosition())
        }
    }

    inner class ViewAdapter(source: List<MediaImage>) : PagerAdapter() {
        private val images = ArrayList<MediaImage>()
        /**
         * Keyed by the position the pager passes to instantiateItem, so each position inflates a
         * view once and reuses it after destroyItem.
         */
        private val viewCache = LinkedHashMap<Int, View?>()
        private var dataPosition = 0

        init {
            setData(source, 0)
        }

        fun getImage(realBannerPosition: Int): MediaImage? {
            if (realBannerPosition in 0 until count) {
                return images[realBannerPosition]
            }
            return null
        }

        fun getDataPosition(): Int {
            return dataPosition
        }

        // Maps a pager position past the end back into the image list.
        fun toRealPosition(position: Int): Int {
            return if (position > count - 1) position % count else position
        }

        /**
         * Replaces the images and puts the indicator back on the first dot. dataPosition is the
         * row position later passed to onBannerVisible.
         */
        fun setData(source: List<MediaImage>, dataPosition: Int) {
            images.clear()
            images.addAll(source)
            indicator.count = count
            indicator.index = 0
            this.dataPosition = dataPosition
        }

        override fun destroyItem(container: ViewGroup, position: Int, `obj`: Any) {
            // The view is detached from the container but kept in viewCache for reuse.
            container.removeView(viewCache[position])
        }

        override fun getCount(): Int {
            return images.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val realBannerPosition = toRealPosition(position)
            val item = images[realBannerPosition]
            var view: View? = null
            if (viewCache[position] != null) {
                view = viewCache[position]
            }
            if (view == null) {
                view = LayoutInflater.from(container.context).inflate(R.layout.common_view_pp_banner_image, null)
                viewCache[position] = view
            }
            // A cached view may still be attached to a parent; adding it again would make
            // ViewGroup.addView throw.
            if (view.parent == null) {
                container.addView(view)
            }
            // The inflated layout's root is cast to ImageView, and the picture is loaded again
            // every time a page is instantiated.
            GlideImageLoader.loadImage(view.context, item.picUrl, view as ImageView)
            return view
        }

        /**
         * instantiateItem returns the page view itself as its key, so a key matches only its own
         * view.
         */
        override fun isViewFromObject(v: View, obs: Any): Boolean {
            return obs == v
        }
    }
}
