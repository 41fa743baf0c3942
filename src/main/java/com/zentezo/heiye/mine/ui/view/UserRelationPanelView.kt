/*
 * Shows a vertical panel with a title and a three-column grid of relationship cards, capped at six
 * cards, with two "more" views that appear only when more than six are given. Callers set the
 * title through setUserGender, register callbacks through the three setters and pass cards to
 * showCards. showCards trims the cards into the panel's own list, then either builds the adapter,
 * grid and spacing on first use or hands that list to the existing adapter. The inner adapter
 * binds each card's background, header frame and content. It routes avatar and whole-item taps
 * back to callbacks stored on the panel, which are read at tap time, so they may be set before or
 * after showCards.
 */
package com.zentezo.heiye.mine.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.UserViewRelationUserTitleBinding
import com.zentezo.hy.basic.bean.Photo
import com.zentezo.hy.basic.ext.avatarImageOptions
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.basic.temp.user.bean.User
import com.zentezo.hy.basic.ui.multiadapter.BaseQuickAdapter
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder
import com.zentezo.hy.basic.ui.multiadapter.decoration.CommonSpaceItemDecoration
import com.zentezo.zalnera.ZalneRaBusiness.structPPUserRelationCard
import com.opensource.svgaplayer.SVGAImageView
import com.dorvinia.cylavik.common.R as CommonR
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import svga.SvgaPlayHelper
import app.common.ResourceStrings
import com.dorvinia.cylavik.common.base.utils.DensityUtils

@StabilityInferred(parameters = 0)
class UserRelationPanelView : LinearLayout, View.OnClickListener {

    companion object {}

    /**
     * Set by initViews from the constructor, so every later call can use it without a check.
     */
    private lateinit var mBinding: UserViewRelationUserTitleBinding

    /**
     * Read from the panel each time an avatar or item is tapped, so replacing a listener takes
     * effect without rebinding; a null listener makes the tap do nothing beyond the click trace.
     */
    private var itemHeaderClickListener: ((view: View, card: structPPUserRelationCard) -> Unit)? = null

    private var itemPagerClickListener: ((view: View, card: structPPUserRelationCard) -> Unit)? = null

    private var moreClickListener: ((view: View) -> Unit)? = null

    /**
     * Null until the first showCards call; whether it is set decides if showCards builds the grid
     * or only refreshes its data.
     */
    private var adapter: UserRelationPanelAdapter? = null

    private var itemDecoration: CommonSpaceItemDecoration? = null

    /**
     * Used for card backgrounds and header frames; the avatar uses avatarImageOptions instead.
     */
    private val imageLoaderOptions = ImageLoaderOptions.Builder()
        .decodeFormat(ImageLoaderOptions.DecodeFormat.RGB_565)
        .animation(CommonR.anim.base_anim_load_img)
        .build()

    /**
     * Owned by the panel and never longer than six; the adapter is given this same list object on
     * creation and on every refresh.
     */
    private val data = ArrayList<structPPUserRelationCard>()

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The two-argument constructor passes style 0 here, so both paths inflate the layout before
     * any public method can run.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    /**
     * 更新数据，卡片数量大于6个时只保留前6个并显示 更多
     */
    private fun updateData(rawData: List<structPPUserRelationCard>) {
        // Cleared first so a shorter second call does not keep cards from the previous one.
        data.clear()
        val originSize = rawData.size
        // For example, 8 cards keep indices 0 to 5 and show both "more" views; exactly 6 cards are
        // all kept and the views are hidden.
        if (originSize > 6) {
            for (i in 0..5) {
                data.add(rawData[i])
            }
            mBinding.allMore.visible()
            mBinding.cardMore.visible()
        } else {
            data.addAll(rawData)
            mBinding.allMore.gone()
            mBinding.cardMore.gone()
        }

    }

    private fun initViews() {
        orientation = VERTICAL
        // Passing this as the parent attaches the inflated title, grid and "more" views as
        // children of this vertical layout.
        mBinding = UserViewRelationUserTitleBinding.inflate(LayoutInflater.from(context), this)
        // Both "more" views share the single onClick below.
        mBinding.allMore.setOnClickListener(this@UserRelationPanelView)
        mBinding.cardMore.setOnClickListener(this@UserRelationPanelView)
    }

    /**
     * 展示卡片
     * @param data 卡片信息
     */
    fun showCards(data: List<structPPUserRelationCard>) {
        updateData(data)
        // Copied to a local so the null check holds for the else branch.
        val innerAdapter = adapter
        if (innerAdapter == null) {
            adapter = UserRelationPanelAdapter(this.data)
            // spanCount is read only here, so with 3 columns a full set of six cards fills two
            // rows.
            val layoutManager = GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false)
            mBinding.relationList.layoutManager = layoutManager
            mBinding.relationList.adapter = adapter
            // The decoration is added only on this first path, because adding another on every
            // refresh would stack the spacing.
            val itemDecoration = CommonSpaceItemDecoration(context).also { this.itemDecoration = it }
            itemDecoration.setSpace(DensityUtils.dpToPx(4f))
            mBinding.relationList.addItemDecoration(itemDecoration)
        } else {
            // Passes the list that updateData just refilled.
            innerAdapter.setNewData(this.data)
        }
    }

    override fun onClick(view: View?) {
        // The trace is opened here and reported at the end even when the view is null or its id
        // matches no branch.
        CobraClickReport.startTrace(view)
        val id = view?.id

        if (view != null) {
            when (id) {
                /**
                 * tv_all_more 查看全部
                 */
                R.id.tv_all_more, R.id.itv_card_more -> {
                    moreClickListener?.invoke(view)
                }

                else -> {
                }
            }
        }
        CobraClickReport.reportSafely(0)
    }

    /**
     * Fixed at 3 and read only when the grid is first created, so it has no effect on a panel that
     * already shows cards.
     */
    private var spanCount = 3

    fun setItemHeaderClickListener(listener: (view: View, card: structPPUserRelationCard) -> Unit) {
        itemHeaderClickListener = listener
    }

    fun setItemPagerClickListener(listener: (view: View, card: structPPUserRelationCard) -> Unit) {
        itemPagerClickListener = listener
    }

    fun setOnMoreClickListener(listener: (view: View) -> Unit) {
        moreClickListener = listener
    }

    /**
     * 根据是否本人及性别设置关系卡标题
     */
    fun setUserGender(user: User) {

        // The "me" title needs both a login and a matching id; otherwise gender 0 picks the man
        // string and any other value, including unknown ones, picks the women string.
        val isLogined = SessionManager.getSessionHelper().isLogin()
        if (isLogined && user.id == SessionManager.getSessionHelper().getSessionUid()) {
            mBinding.cardTitle.text = ResourceStrings.getString(R.string.user_relation_ship_me)
        } else if (user.gender == 0) {
            mBinding.cardTitle.text = ResourceStrings.getString(R.string.user_relation_ship_man)
        } else {
            mBinding.cardTitle.text = ResourceStrings.getString(R.string.user_relation_ship_women)
        }
    }

    /**
     * 卡片数据适配器
     */
    inner class UserRelationPanelAdapter(data: List<structPPUserRelationCard>?) :
        BaseQuickAdapter<structPPUserRelationCard, BaseViewHolder>(R.layout.user_item_user_relation, data) {

        /**
         * 监听卡片头部点击
         */
        private fun onHeaderClick(
            panel: UserRelationPanelView,
            card: structPPUserRelationCard,
            view: View
        ) {
            CobraClickReport.startTrace(view)
            // Goes through the panel argument, so it uses whatever listener is set at the moment
            // of the tap.
            panel.itemHeaderClickListener?.invoke(view, card)
            CobraClickReport.reportSafely(0)
        }

        /**
         * 监听卡片整体点击
         */
        private fun onPagerClick(panel: UserRelationPanelView, card: structPPUserRelationCard, view: View) {
            CobraClickReport.startTrace(view)
            panel.itemPagerClickListener?.invoke(view, card)
            CobraClickReport.reportSafely(0)
        }


        /**
         * Called for each visible row, including recycled ones, so every bind step resets the
         * views it touches.
         */
        override fun convert(holder: BaseViewHolder?, item: structPPUserRelationCard) {
            bindBackground(holder, item)
            bindHeader(holder, item)
            bindContent(holder, item)
        }

        private fun bindBackground(holder: BaseViewHolder?, card: structPPUserRelationCard) {
            val ivImageBg = holder?.getView(R.id.ivImageBg) as ImageView?
            val svgImageBg = holder?.getView(R.id.svgImageBg) as SVGAImageView?
            ivImageBg?.gone()
            // Both views are hidden first so that a recycled row with an empty bgUrl does not keep
            // the previous card's background.
            svgImageBg?.gone()
            if (!TextUtils.isEmpty(card.bgUrl)) {
                // Only an all-lowercase ".svga" or all-uppercase ".SVGA" suffix plays as
                // animation; a mixed case such as ".Svga" goes to the image loader.
                if (card.bgUrl.endsWith(".svga") || card.bgUrl.endsWith(".SVGA")) {
                    ivImageBg?.gone()
                    svgImageBg?.visible()
                    SvgaPlayHelper.play(svgImageBg, card.bgUrl, true)
                } else {
                    ivImageBg?.visible()
                    svgImageBg?.gone()
                    LZImageLoader.getInstance().displayImage(card.bgUrl, ivImageBg, imageLoaderOptions)
                }
            }
        }

        private fun bindHeader(holder: BaseViewHolder?, card: structPPUserRelationCard) {
            val headSvgImageBg = holder?.getView(R.id.headSvgImageBg) as SVGAImageView?
            val headIvImageBg = holder?.getView(R.id.headIvImageBg) as ImageView?
            headIvImageBg?.gone()
            // Same reset and suffix rule as the background, applied to headerUrl.
            headSvgImageBg?.gone()
            if (!TextUtils.isEmpty(card.headerUrl)) {
                if (card.headerUrl.endsWith(".svga") || card.headerUrl.endsWith(".SVGA")) {
                    headIvImageBg?.gone()
                    headSvgImageBg?.visible()
                    SvgaPlayHelper.play(headSvgImageBg, card.headerUrl, true)
                } else {
                    headIvImageBg?.visible()
                    headSvgImageBg?.gone()
                    LZImageLoader.getInstance().displayImage(card.headerUrl, headIvImageBg, imageLoaderOptions)

                }
            }
        }

        @SuppressLint("SetTextI18n")
        private fun bindContent(holder: BaseViewHolder?, card: structPPUserRelationCard) {
            val avatarIv = holder?.getView(R.id.ivAvatar) as ImageView?
            val timeIv = holder?.getView(R.id.ivRelationTime) as FilletBgTextView?
            val nickTv = holder?.getView(R.id.tvNick) as TextView?
            val bgTxtBg = holder?.getView(R.id.iv_txt_bg) as ImageView?
            val desTv = holder?.getView(R.id.tvDes) as TextView?
            val flParent = holder?.getView(R.id.flText) as FrameLayout?
            val clHead = holder?.getView(R.id.cl_head) as ConstraintLayout?

            // 展示文案类型
            if (TextUtils.isEmpty(card.remark)) {
                // Each branch sets the head's vertical bias, 0.348f without text and 0.035f with
                // it, so a recycled row always gets the value that matches its own remark.
                flParent?.gone()
                var layoutParams: ConstraintLayout.LayoutParams = clHead?.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.verticalBias = 0.348f
            } else {
                flParent?.visible()
                desTv?.text = card.remark
                var layoutParams: ConstraintLayout.LayoutParams = clHead?.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.verticalBias = 0.035f
            }

            // For example, 12 relation days shows "12天"; without relation days the badge is hidden
            // rather than showing a stale value.
            if (card.hasRelationDays()) {
                timeIv?.visible()
                timeIv?.text = "${card.relationDays}天"
            } else {
                timeIv?.gone()
            }

            nickTv?.text = card.targetUser.name
            // Loaded with default options whether or not a remark is present; the frame that holds
            // it is hidden when the remark is empty.
            LZImageLoader.getInstance().displayImage(card.remarkBgUrl, bgTxtBg)
            LZImageLoader.getInstance()
                .displayImage(
                    Photo.getPbPhotoThumbUrl(card.targetUser.portrait), avatarIv,
                    avatarImageOptions
                )

            // Color.parseColor throws IllegalArgumentException on an empty or malformed string, so
            // an empty field is skipped and any other must hold a parseable colour such as "#RRGGBB".
            if (!TextUtils.isEmpty(card.timeBgColor)) timeIv?.setColor(Color.parseColor(card.timeBgColor))
            if (!TextUtils.isEmpty(card.timeFontColor)) timeIv?.setTextColor(Color.parseColor(card.timeFontColor))
            if (!TextUtils.isEmpty(card.remarkFontColor)) desTv?.setTextColor(Color.parseColor(card.remarkFontColor))
            if (!TextUtils.isEmpty(card.nickFontColor)) nickTv?.setTextColor(Color.parseColor(card.nickFontColor))

            // Listeners are set again on every bind so they capture the current card, and a
            // recycled row never reports the card it showed before.
            avatarIv?.setOnClickListener {
                onHeaderClick(this@UserRelationPanelView, card, it)
            }

            // Tapping the avatar fires only its own listener, while a tap elsewhere in the row
            // reaches this one.
            holder?.itemView?.setOnClickListener {
                onPagerClick(this@UserRelationPanelView, card, it)
            }
        }
    }


}
