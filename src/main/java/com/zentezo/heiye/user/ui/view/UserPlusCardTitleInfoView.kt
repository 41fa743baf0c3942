/*
 * Builds a vertical card with a title header. When the XML supplies a content layout, it also
 * shows a fixed three-column gift wall grid, an empty placeholder and a gift wall entrance view.
 * Construction binds the views and wires the arrow, the "more" text and the grid's click item to
 * one profile-opening call that reads the shared userId and actionString fields.
 * renderGiftWallEntrance sets those fields from the entrance. renderGiftWall overwrites userId and
 * fills the grid through an adapter it creates on first use. The views are bound only when
 * attributes are present, so the public methods need one of the XML constructors.
 */
package com.zentezo.heiye.user.ui.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvinia.cylavik.common.base.utils.DimenUtils
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import app.module.user.ui.adapter.gift.WallGiftClickItemProvider
import app.module.user.ui.adapter.gift.WallGiftItemProvider
import com.zentezo.heiye.user.R
import com.zentezo.heiye.user.bean.WallGift
import com.zentezo.heiye.user.ui.fragment.UserProfileFragment
import com.zalnera.base.ext.click
import com.zalnera.base.ext.setGone
import com.zalnera.base.ext.setVisible
import com.zentezo.hy.common.bean.CommonUserGiftWallEntrance
import com.zentezo.hy.common.common.user.ui.widget.UserGiftWallEntranceView
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter

class UserPlusCardTitleInfoView : LinearLayout {

    private lateinit var mIconArrow: View
    private var mGiftEmptyView: View? = null
    private var mGiftWallItemAdapter: LzMultipleItemAdapter<WallGift>? = null
    private var mGiftWallList: RecyclerView? = null
    private lateinit var mTvMore: View
    /**
     * Set only by renderGiftWallEntrance when the entrance has a non-empty action, and passed to
     * every profile-opening click handler.
     */
    private var actionString: String = ""
    private lateinit var mEntranceView: UserGiftWallEntranceView
    /**
     * Written by both render methods, so whichever ran last decides which user the arrow and
     * "more" clicks open.
     */
    private var userId: Long = 0
    private lateinit var mTitleTv: TextView

    constructor (context: Context) : super(context) {
        initView(context)
    }

    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    /**
     * Inflates the header into this layout, then reads contentLayout and contentTitle. With null
     * attrs none of the lateinit views are bound, so setTitle or renderGiftWallEntrance would
     * throw.
     */
    private fun initView(context: Context, attrs: AttributeSet? = null) {
        MethodTracer.onMethodEnter(67471)
        orientation = VERTICAL
        inflate(context, R.layout.user_view_card_title_user_info, this)
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.UserPlusCardTitleInfoView)
            val contentLayoutId = array.getResourceId(R.styleable.UserPlusCardTitleInfoView_contentLayout, -1)
            val title = array.getString(R.styleable.UserPlusCardTitleInfoView_contentTitle)
            // Both values are read before recycle, since the TypedArray must not be used after it
            // is recycled.
            array.recycle()

            mTitleTv = findViewById(R.id.tv_card_title)
            mEntranceView = findViewById(R.id.entranceView)
            mTvMore = findViewById(R.id.tvMore)
            mIconArrow = findViewById(R.id.iconArrow)
            mIconArrow.click {
                MethodTracer.onMethodEnter(64958)
                UserProfileFragment.openProfileEntrance(context, userId, actionString)
                MethodTracer.onMethodExit(64958)
            }
            mTvMore.click {
                MethodTracer.onMethodEnter(37653)
                UserProfileFragment.openProfileEntrance(context, userId, actionString)
                MethodTracer.onMethodExit(37653)
            }
            // getResourceId returns the -1 default when the attribute is absent, so no content
            // layout is added and the grid fields stay null.
            if (contentLayoutId > 0) {
                LayoutInflater.from(context).inflate(contentLayoutId, this)

                // Either field stays null if the inflated content layout lacks that id.
                mGiftWallList = findViewById(R.id.list_gift_wall)
                mGiftEmptyView = findViewById(R.id.list_gift_wall_empty)

                // 仅设置第一次进入默认时不重复添加
                if (mGiftWallList?.itemDecorationCount == 0) {
                    mGiftWallList?.addItemDecoration(object : RecyclerView.ItemDecoration() {
                        private val space: Int = DimenUtils.dpToPx(12f)

                        // Splits the spacing so every column gets the same total inset. For
                        // example, with spanCount 3 and space 36 px, columns 0, 1 and 2 get
                        // left/right insets of 0/24, 12/12 and 24/0, which leaves 36 px between
                        // neighbours and none at the outer edges.
                        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                            MethodTracer.onMethodEnter(52717)
                            val layoutManager = parent.layoutManager
                            if (layoutManager is GridLayoutManager) {
                                val spanCount = layoutManager.spanCount
                                val itemPosition = parent.getChildAdapterPosition(view)
                                val column = itemPosition % spanCount
                                outRect.left = column * space / spanCount
                                outRect.right = space - (column + 1) * space / spanCount
                                // Only rows after the first get a top gap, so the first row sits
                                // flush with the top of the grid.
                                if (itemPosition >= spanCount) {
                                    outRect.top = space
                                }
                            }
                            MethodTracer.onMethodExit(52717)
                        }
                    })
                }

                // Three columns. With vertical scrolling turned off, the grid does not scroll on
                // its own.
                mGiftWallList?.layoutManager = object : GridLayoutManager(context, 3) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
            }

            mTitleTv.text = title
        }
        MethodTracer.onMethodExit(67471)
    }

    /**
     * Unlike the title set from XML, this also makes the title view visible.
     */
    fun setTitle(contentTitle: CharSequence?) {
        MethodTracer.onMethodEnter(67473)
        mTitleTv.setVisible()
        mTitleTv.text = contentTitle
        MethodTracer.onMethodExit(67473)
    }

    fun renderGiftWallEntrance(entrance: CommonUserGiftWallEntrance?, source: String) {
        MethodTracer.onMethodEnter(67474)
        // A missing or empty action hides the entrance and leaves the previous userId and
        // actionString untouched.
        if (entrance == null || entrance.h5Action.isNullOrEmpty()) {
            mEntranceView.setGone()
        } else {
            userId = entrance.userId
            actionString = entrance.h5Action ?: ""
            mEntranceView.setVisible()
            mEntranceView.renderEntrance(entrance, source)
        }
        MethodTracer.onMethodExit(67474)
    }

    fun renderGiftWall(data: List<WallGift>?, userId: Long, showMore: Boolean = false) {
        MethodTracer.onMethodEnter(67475)
        this.userId = userId
        // Null and empty lists both show the placeholder instead of the grid.
        if (data.isNullOrEmpty()) {
            // no data
            mGiftWallList?.setGone()
            mGiftEmptyView?.setVisible()
        } else {
            // Copied so that the more-entrance edit below does not change the caller's list.
            val copyGiftList = data.toMutableList()

            // hide empty
            mGiftEmptyView?.setGone()
            // Keeps the item count unchanged. For example, six gifts become five gifts plus the
            // more entrance. The list is known to be non-empty here, so removing the last item has
            // something to remove.
            if (showMore) {
                // remove last one add more entrance
                copyGiftList.removeAt(copyGiftList.lastIndex)
                copyGiftList.add(WallGift.makeMoreEntrance())
            }
            mGiftWallList?.setVisible()
            // The adapter is built once. Its providers and click lambda capture the userId
            // argument of this first call, while later calls only update the field.
            if (mGiftWallItemAdapter == null) {
                mGiftWallItemAdapter = LzMultipleItemAdapter<WallGift>(
                        mGiftWallList!!,
                        WallGiftItemProvider(userId),
                        WallGiftClickItemProvider(userId) {
                            MethodTracer.onMethodEnter(49342)
                            UserProfileFragment.openProfileEntrance(context, userId, actionString)
                            MethodTracer.onMethodExit(49342)
                        }
                )
                mGiftWallList?.adapter = mGiftWallItemAdapter
            }
            // Each call replaces the whole list that the grid shows.
            mGiftWallItemAdapter?.setNewData(copyGiftList)
        }
        MethodTracer.onMethodExit(67475)
    }
}
