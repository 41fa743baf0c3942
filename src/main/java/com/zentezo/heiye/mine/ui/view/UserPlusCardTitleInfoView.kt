/*
 * A vertical card that inflates a title header holding a gift-wall entrance, a "more" label and an
 * arrow. When a contentLayout attribute is given, it also inflates that layout and sets it up as a
 * fixed three-column gift grid with even spacing. Both constructors run initView, which reads the
 * styled attributes and wires the header clicks. bindEntrance stores the user id and H5 action
 * that those clicks later use. bindGifts also overwrites the user id, so whichever call came last
 * decides the gift-wall page that opens.
 */
package com.zentezo.heiye.mine.ui.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.bean.WallGift
import com.zentezo.heiye.mine.ui.adapter.GiftWallItemProvider
import com.zentezo.heiye.mine.ui.adapter.GiftWallMoreProvider
import com.zentezo.heiye.mine.ui.fragment.UserProfileFragment
import com.zentezo.hy.basic.ext.onClick
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.common.bean.CommonUserGiftWallEntrance
import com.zentezo.hy.common.common.user.ui.widget.UserGiftWallEntranceView
import com.dorvinia.cylavik.common.base.utils.DensityUtils

class UserPlusCardTitleInfoView : LinearLayout {

    private lateinit var mTitleTv: TextView
    private lateinit var mEntranceView: UserGiftWallEntranceView
    private lateinit var mTvMore: View
    private lateinit var mIconArrow: View

    private var giftAdapter: LzMultipleItemAdapter<WallGift>? = null
    private var giftList: RecyclerView? = null
    private var emptyView: View? = null

    /**
     * Read by the click handlers only when a click happens, so any later bind changes where the
     * gift wall opens.
     */
    private var userId = 0L
    /**
     * Stays empty until bindEntrance receives an entrance with a non-empty action.
     */
    private var h5Action = ""

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        MethodTracer.enter(110408)
        orientation = VERTICAL
        inflate(context, R.layout.user_view_card_title_user_info, this)
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.UserPlusCardTitleInfoView)
            val contentLayoutResId =
                typedArray.getResourceId(R.styleable.UserPlusCardTitleInfoView_contentLayout, -1)
            val contentTitle = typedArray.getString(R.styleable.UserPlusCardTitleInfoView_contentTitle)
            typedArray.recycle()

            mTitleTv = findViewById(R.id.tv_card_title)
            mEntranceView = findViewById(R.id.entranceView)
            mTvMore = findViewById(R.id.tvMore)
            mIconArrow = findViewById(R.id.iconArrow)
            // The arrow and the "more" label open the same gift-wall page.
            mIconArrow.onClick {
                UserProfileFragment.startUserGiftWallActivity(context, userId, h5Action)
            }
            mTvMore.onClick {
                UserProfileFragment.startUserGiftWallActivity(context, userId, h5Action)
            }
            if (contentLayoutResId > 0) {
                LayoutInflater.from(context)
                    .inflate(contentLayoutResId, this)
                // Searched across the whole view tree after inflating into this view. If the
                // content layout lacks these ids, both stay null and every safe call on them does
                // nothing.
                giftList = findViewById(R.id.list_gift_wall)
                emptyView = findViewById(R.id.list_gift_wall_empty)
                // Adds the decoration only when none is present, so the spacing is never applied
                // twice.
                if (giftList?.itemDecorationCount == 0) {
                    giftList?.addItemDecoration(object : RecyclerView.ItemDecoration() {
                        val spacing = DensityUtils.dpToPx(12f)

                        override fun getItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            MethodTracer.enter(110400)
                            parent.layoutManager?.let { layoutManager ->
                                if (layoutManager is GridLayoutManager) {
                                    val spanCount = layoutManager.spanCount
                                    val position = parent.getChildAdapterPosition(view)
                                    // With spacing s and 3 spans, the left and right offsets are
                                    // column 0: 0 and 2s/3, column 1: s/3 and s/3, column 2: 2s/3
                                    // and 0. Each inner gap therefore sums to s, and the outer
                                    // edges get none.
                                    val column = position % spanCount
                                    // spread the spacing evenly between the columns
                                    outRect.left =
                                        column * spacing / spanCount
                                    outRect.right =
                                        spacing - (column + 1) * spacing / spanCount
                                    // The first row gets no top offset; every row after it is
                                    // pushed down by one spacing.
                                    if (position >= spanCount) {
                                        outRect.top = spacing
                                    }
                                }
                            }
                            MethodTracer.exit(110400)
                        }
                    })
                }
                // The grid reports that it cannot scroll vertically, so it never scrolls on its
                // own.
                giftList?.layoutManager = object : GridLayoutManager(context, 3) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
            }
            // Set to null when the attribute is missing.
            mTitleTv.text = contentTitle
        }
        MethodTracer.exit(110408)
    }

    fun bindGifts(list: List<WallGift>?, userId: Long, moreForward: Boolean) {
        MethodTracer.enter(110412)
        this.userId = userId
        // A null or empty list shows the empty view, hides the grid and leaves the adapter data
        // unchanged.
        if (list.isNullOrEmpty()) {
            giftList?.gone()
            emptyView?.visible()
            // The tracer exit must match the enter before each early return.
            MethodTracer.exit(110412)
            return
        }
        val wrapList = list.toMutableList()
        emptyView?.gone()
        // The size stays the same because the last gift is swapped out. For example, 6 gifts
        // become 5 gifts plus the "more" entrance.
        if (moreForward) {
            // the last slot becomes the "more" entrance
            wrapList.removeAt(wrapList.lastIndex)
            val moreForwardGift = WallGift.makeMoreEntrance()
            wrapList.add(moreForwardGift)
        }
        giftList?.visible()
        // The adapter is built only once, so GiftWallItemProvider keeps the userId from the first
        // call. Later calls only replace the data.
        if (giftAdapter == null) {
            // This throws if no list_gift_wall view was found, so a content layout that contains
            // it is required here.
            val giftList = giftList!!
            giftAdapter =
                LzMultipleItemAdapter(
                    giftList,
                    GiftWallItemProvider(userId),
                    GiftWallMoreProvider()
                )
            this.giftList?.adapter = giftAdapter
        }
        giftAdapter?.setNewData(wrapList)
        MethodTracer.exit(110412)
    }

    fun bindEntrance(entry: CommonUserGiftWallEntrance?, source: String) {
        MethodTracer.enter(110411)
        // A missing entrance or action only hides the view and leaves the stored userId and
        // h5Action as they were.
        if (entry == null || entry.h5Action.isNullOrEmpty()) {
            mEntranceView.gone()
        } else {
            this.userId = entry.userId
            this.h5Action = entry.h5Action ?: ""
            mEntranceView.visible()
            mEntranceView.setData(entry, source)
        }
        MethodTracer.exit(110411)
    }

    fun setTitle(title: CharSequence?) {
        MethodTracer.enter(110410)
        // Makes the title visible as well, even when the new title is null.
        mTitleTv.visible()
        mTitleTv.text = title
        MethodTracer.exit(110410)
    }

}
