/*
 * Shows a vertical panel with a title header above a three-column grid of relation cards, capped
 * at six cards, with a "more" entry shown only when the list is longer. Callers register click
 * callbacks through the setters and then call renderDataList. The first render builds the grid's
 * adapter, layout manager and spacing decoration, and later renders only hand the refilled list
 * back to the adapter. The inner adapter binds each card by drawing its card background, then its
 * header frame, then its text, colours and avatar, and sends avatar and whole-card taps to the
 * panel's stored callbacks. setUserGender sets the title text independently of rendering.
 */
package com.zentezo.heiye.user.ui.view

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.hy.basic.ext.avatarImageOptions
import app.common.ResourceStrings
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager as UserSessionManager
import com.dorvinia.cylavik.common.base.utils.DimenUtils
import svga.SvgaPlayHelper
import com.zentezo.heiye.mine.ui.view.FilletBgTextView
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.user.R
import com.zentezo.zalnera.ZalneRaBusiness.structPPUserRelationCard
import com.opensource.svgaplayer.SVGAImageView
import com.zalnera.base.ext.setGone
import com.zalnera.base.ext.setVisible
import com.zentezo.hy.basic.bean.Photo
import com.zentezo.hy.basic.temp.user.bean.User
import com.zentezo.hy.basic.ui.multiadapter.BaseQuickAdapter
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder
import com.zentezo.hy.basic.ui.multiadapter.decoration.CommonSpaceItemDecoration
import com.zentezo.hy.basic.ui.widget.IconFontTextView
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader

/**
 * Acts as the click listener only for the two "more" views that init registers.
 */
class UserRelationPanelView : LinearLayout, View.OnClickListener {

    /**
     * The three callbacks stay null until their setters run, and each call site skips a null one.
     * The card lambdas read these fields at tap time, so a listener set after rendering still
     * applies to cards already bound.
     */
    private var itemHeaderClickListener: ((View, structPPUserRelationCard) -> Unit)? = null
    private var itemPagerClickListener: ((View, structPPUserRelationCard) -> Unit)? = null
    private var moreClickListener: ((View?) -> Unit)? = null

    /**
     * Stays null until the first renderDataList, and that null check decides whether the one-time
     * grid setup runs.
     */
    private var adapter: UserRelationPanelAdapter? = null
    /**
     * Used for card and header backgrounds. RGB_565 stores two bytes per pixel and no alpha
     * channel.
     */
    private val userImageOptions: ImageLoaderOptions =
        ImageLoaderOptions.Builder().setDecodeFormat(ImageLoaderOptions.DecodeFormat.RGB_565)
            .animation(com.dorvinia.cylavik.common.R.anim.base_anim_load_img).build()
    /**
     * The adapter is built over this same list instance, and copyListData clears and refills it in
     * place on every render.
     */
    private var dataList = arrayListOf<structPPUserRelationCard>()
    private var itemDecoration: CommonSpaceItemDecoration? = null
    /**
     * With MAX_SHOW_COUNT at 6, three columns give at most two full rows.
     */
    private var column: Int = 3

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    companion object {
        const val MAX_SHOW_COUNT = 6
    }

    /**
     * Only tv_all_more and itv_card_more route here. Any other id invokes nothing, but the click
     * is still reported with the elapsed time.
     */
    override fun onClick(v: View?) {
        MethodTracer.enter(26117)
        val startTime: Long = SystemClock.elapsedRealtime()
        val id = v?.id
        val isMore = ((id == R.id.tv_all_more) || (id == R.id.itv_card_more))

        if (isMore) {
            moreClickListener?.invoke(v)
        }
        CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - startTime, 0)
        MethodTracer.exit(26117)
    }

    fun setItemHeaderClickListener(listener: (View, structPPUserRelationCard) -> Unit) {
        MethodTracer.enter(26119)
        this.itemHeaderClickListener = listener
        MethodTracer.exit(26119)
    }

    fun setItemPagerClickListener(listener: (View, structPPUserRelationCard) -> Unit) {
        MethodTracer.enter(26121)
        this.itemPagerClickListener = listener
        MethodTracer.exit(26121)
    }

    fun setOnMoreClickListener(listener: (View?) -> Unit) {
        MethodTracer.enter(26118)
        this.moreClickListener = listener
        MethodTracer.exit(26118)
    }

    fun setUserGender(user: User) {
        MethodTracer.enter(26114)
        // Shows the "me" title only when a session is logged in and the user's id equals the
        // session user id. Otherwise gender 0 picks the man string and every other value,
        // including unexpected ones, picks the women string.
        if (UserSessionManager.getInstance().isLogin() && user.id == UserSessionManager.getInstance().getUserId()) {
            findViewById<TextView>(R.id.tv_card_title)!!.text =
                ResourceStrings.getString(R.string.user_relation_ship_me)
        } else {
            if (user.gender == 0) {
                findViewById<TextView>(R.id.tv_card_title)!!.text =
                    ResourceStrings.getString(R.string.user_relation_ship_man)
            } else {
                findViewById<TextView>(R.id.tv_card_title)!!.text =
                    ResourceStrings.getString(R.string.user_relation_ship_women)
            }
        }
        MethodTracer.exit(26114)
    }

    /**
     * Inflates with this view as the parent, so findViewById here and in every later method finds
     * the header views and rvRelation. All three constructors reach this call, because the shorter
     * two delegate to the three-argument one.
     */
    private fun init() {
        MethodTracer.enter(26113)
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.user_view_relation_user_title, this)
        findViewById<TextView>(R.id.tv_all_more)!!.setOnClickListener(this)
        findViewById<IconFontTextView>(R.id.itv_card_more)!!.setOnClickListener(this)
        MethodTracer.exit(26113)
    }

    /**
     * 渲染pannel
     */
    fun renderDataList(data: List<structPPUserRelationCard>) {
        MethodTracer.enter(26115)

        // Trimming runs first so that a newly created adapter starts from the capped list and the
        // "more" views are already set for this data.
        copyListData(data)

        // Sets up rvRelation only once. The decoration is added on this path alone, so repeated
        // renders don't stack extra 4dp gaps.
        if (adapter == null) {
            adapter = UserRelationPanelAdapter(dataList)
            val layoutManager = GridLayoutManager(context, column, RecyclerView.VERTICAL, false)
            findViewById<RecyclerView>(R.id.rvRelation)!!.layoutManager = layoutManager
            findViewById<RecyclerView>(R.id.rvRelation)!!.adapter = adapter
            itemDecoration = CommonSpaceItemDecoration(context)
            itemDecoration?.setSpace(DimenUtils.dpToPx(4f))
            itemDecoration?.let {
                findViewById<RecyclerView>(R.id.rvRelation)!!.addItemDecoration(it)
            }
        } else {
            // Passes the same dataList instance that copyListData just refilled.
            adapter?.setNewData(dataList)
        }

        MethodTracer.exit(26115)
    }

    /**
     * 最多保留 MAX_SHOW_COUNT 条数据,超出时显示“更多”入口
     */
    private fun copyListData(list: List<structPPUserRelationCard>) {
        MethodTracer.enter(26116)
        dataList.clear()

        // With 9 cards, indices 0 to 5 are kept and both "more" views become visible. With exactly
        // 6 cards, all are kept and both views are hidden. An empty list leaves the grid empty and
        // the "more" views hidden.
        if (list.size > MAX_SHOW_COUNT) {
            for (index in 0 until MAX_SHOW_COUNT) {
                dataList.add(list[index])
            }
            findViewById<TextView>(R.id.tv_all_more).setVisible()
            findViewById<IconFontTextView>(R.id.itv_card_more).setVisible()
        } else {
            dataList.addAll(list)
            findViewById<TextView>(R.id.tv_all_more).setGone()
            findViewById<IconFontTextView>(R.id.itv_card_more).setGone()
        }
        MethodTracer.exit(26116)
    }

    inner class UserRelationPanelAdapter(data: List<structPPUserRelationCard>?) :
        BaseQuickAdapter<structPPUserRelationCard, BaseViewHolder>(
            R.layout.user_item_user_relation,
            data
        ) {
        /**
         * Renders in a fixed order: card background, header background, then the remaining fields
         * and click handlers.
         */
        override fun convert(
            helper: BaseViewHolder?,
            item: structPPUserRelationCard
        ) {
            MethodTracer.enter(24648)
            renderCardBg(helper, item)
            renderHeaderBg(helper, item)
            renderNormal(helper, item)
            MethodTracer.exit(24648)
        }

        private fun renderCardBg(
            helper: BaseViewHolder?,
            item: structPPUserRelationCard
        ) {
            MethodTracer.enter(24650)
            val ivImageBg = helper?.getView<ImageView>(R.id.ivImageBg)
            val svgImageBg = helper?.getView<SVGAImageView>(R.id.svgImageBg)

            // Both views are hidden first, so a recycled item whose new card has an empty bgUrl
            // doesn't keep the previous card's background.
            ivImageBg?.setGone()
            svgImageBg?.setGone()
            if (!TextUtils.isEmpty(item.bgUrl)) {
                // The check matches only ".svga" or ".SVGA" exactly. A mixed-case suffix such as
                // ".Svga" goes to the bitmap loader. For example, "a/b.svga" plays in the SVGA
                // view and "a/b.png" loads into the ImageView.
                if (item.bgUrl.endsWith(".svga") || item.bgUrl.endsWith(".SVGA")) {
                    ivImageBg?.setGone()
                    svgImageBg?.setVisible()
                    SvgaPlayHelper.play(svgImageBg, item.bgUrl, true)
                } else {
                    ivImageBg?.setVisible()
                    svgImageBg?.setGone()
                    LZImageLoader.getInstance()
                        .displayImage(item.bgUrl, ivImageBg, userImageOptions)
                    MethodTracer.exit(24650)
                    return
                }
            }
            MethodTracer.exit(24650)
        }


        /**
         * Applies the same hide-then-choose rule as renderCardBg, but to headerUrl and to the head
         * views.
         */
        private fun renderHeaderBg(
            helper: BaseViewHolder?,
            item: structPPUserRelationCard
        ) {
            MethodTracer.enter(24651)
            val svgImageBg = helper?.getView<SVGAImageView>(R.id.headSvgImageBg)
            val ivImageBg = helper?.getView<ImageView>(R.id.headIvImageBg)

            ivImageBg?.setGone()
            svgImageBg?.setGone()
            if (!TextUtils.isEmpty(item.headerUrl)) {
                if (item.headerUrl.endsWith(".svga") || item.headerUrl.endsWith(".SVGA")) {
                    ivImageBg?.setGone()
                    svgImageBg?.setVisible()
                    SvgaPlayHelper.play(svgImageBg, item.headerUrl, true)
                } else {
                    ivImageBg?.setVisible()
                    svgImageBg?.setGone()
                    LZImageLoader.getInstance()
                        .displayImage(item.headerUrl, ivImageBg, userImageOptions)
                    MethodTracer.exit(24651)
                    return
                }
            }
            MethodTracer.exit(24651)
        }


        private fun renderNormal(helper: BaseViewHolder?, item: structPPUserRelationCard) {
            MethodTracer.enter(24649)

            val ivAvatar = helper?.getView<ImageView>(R.id.ivAvatar)
            val ivRelationTime = helper?.getView<FilletBgTextView>(R.id.ivRelationTime)
            val tvNick = helper?.getView<TextView>(R.id.tvNick)
            val ivTxtBg = helper?.getView<ImageView>(R.id.iv_txt_bg)
            val tvDes = helper?.getView<TextView>(R.id.tvDes)
            val flText = helper?.getView<FrameLayout>(R.id.flText)
            val clHead = helper?.getView<ConstraintLayout>(R.id.cl_head)
            // With no remark, the text frame is hidden and the head is biased 0.348 down its
            // constraints. With a remark, the bias drops to 0.035, keeping the head near the top
            // above the text frame.
            if (TextUtils.isEmpty(item.remark)) {
                flText?.setGone()
                val layoutParams = clHead?.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.verticalBias = 0.348f
            } else {
                flText?.setVisible()
                tvDes?.text = item.remark
                val layoutParams = clHead?.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.verticalBias = 0.035f
            }

            // A card with relationDays 30 shows "30天". Without relation days, the badge is hidden
            // so a recycled item doesn't show a stale count.
            if (item.hasRelationDays()) {
                ivRelationTime?.setVisible()
                ivRelationTime?.text = "${item.relationDays}天"
            } else {
                ivRelationTime?.setGone()
            }
            tvNick?.text = item.targetUser.name
            // Loads the remark background without userImageOptions, so the loader's defaults apply
            // here.
            LZImageLoader.getInstance().displayImage(item.remarkBgUrl, ivTxtBg)
            LZImageLoader.getInstance()
                .displayImage(
                    Photo.getPbPhotoThumbUrl(item.targetUser.portrait),
                    ivAvatar,
                    avatarImageOptions
                )
            // Color.parseColor throws on an empty or malformed string, so an empty colour field
            // is skipped and any other must hold a parseable value such as "#RRGGBB".
            if (!TextUtils.isEmpty(item.timeBgColor)) ivRelationTime?.setColor(Color.parseColor(item.timeBgColor))
            if (!TextUtils.isEmpty(item.timeFontColor)) ivRelationTime?.setTextColor(Color.parseColor(item.timeFontColor))
            if (!TextUtils.isEmpty(item.remarkFontColor)) tvDes?.setTextColor(Color.parseColor(item.remarkFontColor))
            if (!TextUtils.isEmpty(item.nickFontColor)) tvNick?.setTextColor(Color.parseColor(item.nickFontColor))

            // Listeners are replaced on every bind so that a recycled item's avatar and body refer
            // to the card currently bound, not an earlier one.
            ivAvatar?.setOnClickListener {
                onHeaderItemClick(it, item)
            }

            helper?.itemView?.setOnClickListener {
                onPagerItemClick(it, item)
            }
            MethodTracer.exit(24649)
        }

        /**
         * Forwards the avatar tap to the panel's itemHeaderClickListener as it stands at tap time,
         * and does nothing if none is set.
         */
        private fun onHeaderItemClick(it: View, item: structPPUserRelationCard) {
            MethodTracer.enter(24652)
            itemHeaderClickListener?.invoke(it, item)
            MethodTracer.exit(24652)
        }

        /**
         * Forwards a tap on the whole card to itemPagerClickListener. Taps on the avatar are
         * consumed by its own listener and don't reach here.
         */
        private fun onPagerItemClick(it: View, item: structPPUserRelationCard) {
            MethodTracer.enter(24653)
            itemPagerClickListener?.invoke(it, item)
            MethodTracer.exit(24653)
        }

    }
}
