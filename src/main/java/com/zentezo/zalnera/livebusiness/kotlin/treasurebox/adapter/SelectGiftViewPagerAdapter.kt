/*
 * Fills a ViewPager with gift pages, each a four-column RecyclerView grid that shows up to eight
 * gifts from one gift group. The caller fills groupList and supplies the total page count plus a
 * map from group id to the global page positions that group occupies. instantiateItem resolves a
 * position to its group, slices that group's gifts for the page and builds a new grid for it. Each
 * slice is kept per position in pageLiveGiftMap, and every gift's selection flag is rewritten
 * against selectId as its page is built. Item clicks go to the listener handed to every page's
 * GiftAdapter.
 */
package com.zentezo.zalnera.livebusiness.kotlin.treasurebox.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.zentezo.zalnera.livebusiness.kotlin.treasurebox.OnLiveGiftTreasureBoxItemClickListener
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct
import com.zentezo.hy.basic.temp.live.bean.LiveGiftGroup
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.dorvinia.cylavik.livebusiness.common.views.adapters.GiftAdapter

class SelectGiftViewPagerAdapter(private val mContext: Context) : PagerAdapter() {

    private var mTreasureBoxClickItemListener: OnLiveGiftTreasureBoxItemClickListener? = null

    /**
     * Total number of pages across all groups; getCount reports it only while groupList is
     * non-empty.
     */
    private var globalPageSize: Int = 0

    // 每页展示8个礼物
    private var maxSizePerPage: Int = 8

    // 每个礼物类型:包含几页的映射
    private var groupPositionMap: HashMap<Long, MutableList<Int>> = HashMap()

    // 每页对应的礼物
    private var pageLiveGiftMap: HashMap<Int, List<LiveGiftProduct>> = LinkedHashMap()
    // 所有分组的礼物
    var groupList: MutableList<LiveGiftGroup> = mutableListOf()

    private var isDark: Boolean = true

    /**
     * Product id compared when a page is built: a matching gift gets isSelected true, and every
     * other gift on that page is cleared.
     */
    private var selectId: Long = 0

    override fun getCount(): Int {
        return if (groupList.size == 0) 0 else this.globalPageSize
    }

    /**
     * Each page view is returned from instantiateItem as its own key object, so equality is enough
     * here.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    fun setGiftParcelItemClickListener(mOnClickItemListener: OnLiveGiftTreasureBoxItemClickListener): SelectGiftViewPagerAdapter? {
        // Setters return the adapter so calls can be chained. The listener is read only when a
        // page is built, so set it before pages are instantiated.
        mTreasureBoxClickItemListener = mOnClickItemListener
        return this
    }

    fun setGroupPositionMap(groupPositionMap: HashMap<Long, MutableList<Int>>): SelectGiftViewPagerAdapter? {
        this.groupPositionMap = groupPositionMap
        return this
    }

    fun setGlobalPageSize(globalPageSize: Int): SelectGiftViewPagerAdapter? {
        this.globalPageSize = globalPageSize
        return this
    }

    /**
     * 根据位置获取 该位置所占page的位置集合
     * @param position 位置
     */
    fun getPositionListByPosition(position: Int): MutableList<Int>? {
        // Returns the first page list, in HashMap iteration order, that contains position, or null
        // when the map is empty or no list contains it.
        if (groupPositionMap.size > 0) {
            groupPositionMap.entries.forEach {
                if (it.value.contains(position)) {
                    return it.value
                }
            }
        }
        return null
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val recyclerView = getViewPagerChild(position)
        if (recyclerView != null) {
            container.addView(recyclerView)
            return recyclerView
        } else {
            return super.instantiateItem(container, position)
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    private fun getViewPagerChild(position: Int): View? {
        var map = groupPositionMap
        if (map != null && map.size > 0 && groupList.size > 0) {
            // 首选确定 当前position所属的类型(礼物包裹,其他分组),以及在其中的页面信息
            var type = 0L
            var page: MutableList<Int>? = null
            for (entry in map.entries) {
                page = entry.value
                if (entry.value.contains(position)) {
                    type = entry.key
                    break
                }
            }

            // 通过type从groupList中取出该类型礼物的所有信息
            var group: LiveGiftGroup? = null
            for (item in groupList) {
                if (item.groupId == type) {
                    group = item
                    break
                }
            }

            // A grid is built only when a group with the matched id exists and has gifts.
            // Otherwise null is returned and instantiateItem falls back to the base
            // implementation.
            if (group != null && page != null) {

                var gifts = group?.gifts
                var parcels = group?.parcels
                if (gifts != null && gifts.size > 0) {
                    // The page's index within its group's page list selects the slice. For pages
                    // [3, 4, 5] and position 4, startfrom is 1, so with 11 gifts the page shows
                    // gifts 8 until 11, three items, because the upper bound is capped at
                    // gifts.size.
                    var startfrom = page!!.indexOf(position)
                    // 每个页面对应的礼物列表
                    pageLiveGiftMap[position] = gifts.subList(startfrom * maxSizePerPage, if ((startfrom + 1) * maxSizePerPage > gifts.size) gifts.size else (startfrom + 1) * maxSizePerPage)
                    // isSelected is written on the gift objects taken from group.gifts, so the
                    // flag also changes there.
                    pageLiveGiftMap.get(position)?.forEach {
                        if (it.productId == selectId) {
                            it.isSelected = true
                        } else {
                            it.isSelected = false
                        }
                    }
                    var adapter = GiftAdapter(mTreasureBoxClickItemListener)
                    adapter.setGifts(pageLiveGiftMap.get(position))

                    var recyclerView = RecyclerView(mContext)
                    // Four columns with eight gifts per page gives at most two rows.
                    var gridLayoutManager = GridLayoutManager(mContext, 4)
                    recyclerView.layoutManager = gridLayoutManager
                    recyclerView.addItemDecoration(SpacesItemDecoration(DensityUtils.dpToPx(mContext, 8f)))
                    recyclerView.adapter = adapter
                    adapter.notifyDataSetChanged()
                    return recyclerView
                }

            }

        }

        return null
    }

    class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

            // Only items from index 4 onward get the top gap; for example 5 / 4 = 1, so the second
            // row is spaced from the first while the first row stays flush.
            if (parent.getChildPosition(view) / 4 >= 1) {
                outRect.top = space
            }
        }
    }
}
