/*
 * Shows a titled panel of relationship cards as a vertical layout holding a three-column grid,
 * with at most six cards visible. renderDataList copies the input into mDataList, builds the grid,
 * adapter and spacing on the first call, and on later calls hands the refilled list to the
 * existing adapter. When the input exceeds six cards, the two "more" views appear, and their
 * clicks go to the more listener. The adapter binds each card in three passes: card background,
 * header background, then text and avatar. Avatar taps and whole-card taps are forwarded to the
 * listeners set through the setters, and setUserGender sets the title text on its own.
 */
package zalnera.kotlin.profile.widgets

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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.heiye.R
import com.zentezo.zalnera.ZalneRaBusiness
import com.opensource.svgaplayer.SVGAImageView
import com.zalnera.base.ext.SizeUtils
import com.zentezo.hy.basic.ext.hide
import com.zentezo.hy.basic.ext.show
import com.zentezo.hy.basic.bean.Photo
import com.zentezo.hy.basic.temp.user.bean.User
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.dorvinia.cylavik.common.base.utils.SVGAUtil
import com.zentezo.hy.basic.ui.multiadapter.BaseQuickAdapter
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder
import com.dorvinia.cylavik.common.base.views.multiadapter.decoration.CommonSpaceItemDecoration
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.sdk.platformtools.ColorUtils
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager as LzSession
import kotlinx.android.synthetic.main.view_relation_user_title.view.*

class UserRelationPanelView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    // Upper bound on cards shown; copyListData truncates to it and shows the "more" views only
    // when the input is longer.
    companion object {
        const val MAX_DISPLAY_COUNT: Int = 6
    }

    // Invoked from the avatar click lambda set in renderNormal; while null, avatar taps do
    // nothing.
    private var mItemHeaderClickListener: Function2<View, ZalneRaBusiness.structPPUserRelationCard, Unit>? =
        null
    // Invoked from the whole-item click lambda set in renderNormal; read at tap time, so it may be
    // set before or after rendering.
    private var mItemPagerClickListener: Function2<View, ZalneRaBusiness.structPPUserRelationCard, Unit>? =
        null
    // Receives taps on either of the two "more" views routed through onClick.
    private var mMoreClickListener: Function1<View, Unit>? = null

    // Created lazily on the first renderDataList; whether it is null decides if the grid still has
    // to be built.
    private var mAdapter: UserRelationPanelAdapter? = null
    private var mItemDecoration: CommonSpaceItemDecoration? = null
    // Shared by both background loaders in the adapter, which decode with RGB_565 and play a
    // placeholder animation while loading.
    private val userImageOptions = ImageLoaderOptions.Builder()
        .setDecodeFormat(ImageLoaderOptions.DecodeFormat.RGB_565)
        .setPlaceholderAnim(R.anim.anim_load_img).build()
    // The adapter keeps this same instance, so copyListData refills it in place rather than
    // replacing it.
    private var mDataList = ArrayList<ZalneRaBusiness.structPPUserRelationCard>()
    // Read only when the GridLayoutManager is created, so changing it after the first render has
    // no effect.
    private var mColumn: Int = 3

    init {
        initView()
    }

    // Only the two "more" ids reach the listener; a matched id implies v is non-null, which makes
    // the forced unwrap hold.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_all_more, R.id.itv_card_more -> {
                mMoreClickListener?.invoke(v!!)
            }
        }
    }

    /**
     * @title 设置单项条目头像点击事件
     */
    fun setItemHeaderClickListener(listener: (View, ZalneRaBusiness.structPPUserRelationCard) -> Unit) {
        this.mItemHeaderClickListener = listener
    }

    /**
     * @title 设置单项条目点击事件
     */
    fun setItemPagerClickListener(listener: (View, ZalneRaBusiness.structPPUserRelationCard) -> Unit) {
        this.mItemPagerClickListener = listener
    }

    /**
     * @title 全部点击事件
     */
    fun setOnMoreClickListener(listener: (View) -> Unit) {
        this.mMoreClickListener = listener
    }

    /**
     * @title 设置用户信息
     */
    fun setUserGender(user: User) {
        // The signed-in user's own profile takes the "me" title; otherwise gender 0 takes the
        // first string and every other value, including unknown ones, takes the second.
        if (LzSession.getSession().hasSession() && user.id == LzSession.getSession().getSessionUid()) {
            tv_card_title.text = ColorUtils.getString(R.string.user_relation_ship_me)
        } else if (user.gender == 0) {
            tv_card_title.text = ColorUtils.getString(R.string.user_relation_ship_man)
        } else {
            tv_card_title.text = ColorUtils.getString(R.string.user_relation_ship_women)
        }

    }

    private fun initView() {
        orientation = LinearLayout.VERTICAL
        // Inflating with this as the root attaches the title layout's children, and the synthetic
        // view references below resolve only after this call.
        LayoutInflater.from(context).inflate(R.layout.view_relation_user_title, this)
        tv_all_more.setOnClickListener(this)
        itv_card_more.setOnClickListener(this)
    }

    /**
     * @title 加载数据
     */
    fun renderDataList(data: List<ZalneRaBusiness.structPPUserRelationCard>) {
        // Copying first updates the "more" views and fills mDataList before the adapter reads it.
        copyListData(data)
        if (mAdapter == null) {
            mAdapter = UserRelationPanelAdapter(mDataList)
            // Grid built once with mColumn columns; with six cards and three columns that gives
            // two rows.
            rvRelation.layoutManager = GridLayoutManager(context, mColumn, RecyclerView.VERTICAL, false)
            rvRelation.adapter = mAdapter
            mItemDecoration = CommonSpaceItemDecoration(context)
            // The decoration is added only on this first pass, because adding it on every render
            // would stack the 4dp spacing.
            mItemDecoration?.setSpace(DensityUtils.dp2px(4f))
            mItemDecoration?.run {
                rvRelation.addItemDecoration(this)
            }
        } else {
            // Later renders keep the layout manager and decoration and give the refilled list to
            // the adapter.
            mAdapter?.setNewData(mDataList)
        }
    }

    /**
     * @title 拷贝数组
     */
    private fun copyListData(list: List<ZalneRaBusiness.structPPUserRelationCard>) {
        // Example: 8 cards keep the first 6 and show the "more" views; 6 cards keep all and hide
        // them; an empty list leaves mDataList empty with the views hidden.
        mDataList.clear()
        if (list.size > MAX_DISPLAY_COUNT) {
            (0 until MAX_DISPLAY_COUNT).forEach { i ->
                mDataList.add(list[i])
            }
            tv_all_more.show()
            itv_card_more.show()
        } else {
            mDataList.addAll(list)
            tv_all_more.hide()
            itv_card_more.hide()
        }
    }

    /**
     * @title Adapter
     */
    inner class UserRelationPanelAdapter(dataList: MutableList<ZalneRaBusiness.structPPUserRelationCard>?) :
        BaseQuickAdapter<ZalneRaBusiness.structPPUserRelationCard, BaseViewHolder>(
            R.layout.item_user_relation, dataList
        ) {

        /**
         * 背景渲染
         */
        private fun renderCardBg(
            helper: BaseViewHolder?,
            item: ZalneRaBusiness.structPPUserRelationCard
        ) {
            // Both views are hidden first because view holders are reused; without this, a
            // recycled item would keep the previous card's background.
            val ivBg = helper?.getView<ImageView>(R.id.ivImageBg)
            val svgIvBg = helper?.getView<SVGAImageView>(R.id.svgImageBg)
            ivBg?.hide()
            svgIvBg?.hide()
            item.bgUrl?.let {
                // A null or empty URL leaves both background views hidden.
                // Only the exact suffixes ".svga" and ".SVGA" take the animation path,
                // so a mixed-case suffix is loaded as a static image.
                if (item.bgUrl.isNotEmpty()) {
                    if (item.bgUrl.endsWith(".svga") || item.bgUrl.endsWith(".SVGA")) {
                        ivBg?.hide()
                        svgIvBg?.show()
                        SVGAUtil.loadAnimation(svgIvBg, item.bgUrl, true)
                    } else {
                        ivBg?.show()
                        svgIvBg?.hide()
                        LZImageLoader.getInstance()
                            .displayImage(item.bgUrl, ivBg, this@UserRelationPanelView.userImageOptions)
                    }
                }
            }
        }

        /**
         * 渲染列表中的头像背景
         */
        private fun renderHeaderBg(
            helper: BaseViewHolder?,
            item: ZalneRaBusiness.structPPUserRelationCard
        ) {
            // Hidden up front for the same reuse reason as the card background, so a card without
            // a header URL shows neither view.
            val svgIvBg = helper?.getView<SVGAImageView>(R.id.headSvgImageBg)
            val ivBg = helper?.getView<ImageView>(R.id.headIvImageBg)
            ivBg?.hide()
            svgIvBg?.hide()
            item.headerUrl?.let {
                if (item.headerUrl.isNotEmpty()) {
                    // Same rule as the card background: only ".svga" or ".SVGA" plays as
                    // animation, and a null or empty URL leaves both views hidden.
                    if (item.headerUrl.endsWith(".svga") || item.headerUrl.endsWith(".SVGA")) {
                        ivBg?.hide()
                        svgIvBg?.show()
                        SVGAUtil.loadAnimation(svgIvBg, item.headerUrl, true)
                    } else {
                        ivBg?.show()
                        svgIvBg?.hide()
                        LZImageLoader.getInstance()
                            .displayImage(item.headerUrl, ivBg, this@UserRelationPanelView.userImageOptions)
                    }
                }
            }
        }

        /**
         * 渲染文字内容
         */
        private fun renderNormal(
            helper: BaseViewHolder?,
            item: ZalneRaBusiness.structPPUserRelationCard
        ) {
            // All views come from the reused holder, and each bind overwrites text, visibility and
            // click handlers for the current card.
            val ivAvatar = helper?.getView<ImageView>(R.id.ivAvatar)
            val ivRelationTime = helper?.getView<FilletBgTextView>(R.id.ivRelationTime)
            val tvNick = helper?.getView<TextView>(R.id.tvNick)
            val ivTxtBg = helper?.getView<ImageView>(R.id.iv_txt_bg)
            val tvDes = helper?.getView<TextView>(R.id.tvDes)
            val flText = helper?.getView<FrameLayout>(R.id.flText)
            val headView = helper?.getView<ConstraintLayout>(R.id.cl_head)
            // A missing remark hides the text frame and moves the head lower with a bias of 0.348,
            // while a remark pulls it up to 0.035 to make room below.
            if (TextUtils.isEmpty(item.remark)) {
                flText?.hide()
                val layoutParams = headView?.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.verticalBias = 0.348f
            } else {
                flText?.show()
                tvDes?.text = item.remark
                val layoutParams = headView?.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.verticalBias = 0.035f
            }
            // Days are shown with the 天 suffix, so 12 renders as "12天"; without relation days the
            // badge is hidden.
            if (item.hasRelationDays()) {
                ivRelationTime?.show()
                ivRelationTime?.text = item.relationDays.toString() + "天"
            } else {
                ivRelationTime?.hide()
            }
            tvNick?.text = item.targetUser.name
            // The remark background uses the loader's defaults, while the avatar uses the shared
            // avatar options and a thumbnail URL built from the portrait.
            LZImageLoader.getInstance().displayImage(item.remarkBgUrl, ivTxtBg)
            LZImageLoader.getInstance().displayImage(
                Photo.getPbPhotoThumbUrl(item.targetUser.portrait), ivAvatar, SizeUtils.getUserAvatarOptions()
            )
            // Color.parseColor throws on a null, empty or malformed string, so an empty colour
            // field is skipped and any other must be a valid colour such as "#RRGGBB".
            if (!TextUtils.isEmpty(item.timeBgColor)) ivRelationTime?.setColor(Color.parseColor(item.timeBgColor))
            if (!TextUtils.isEmpty(item.timeFontColor)) ivRelationTime?.setTextColor(Color.parseColor(item.timeFontColor))
            if (!TextUtils.isEmpty(item.remarkFontColor)) tvDes?.setTextColor(Color.parseColor(item.remarkFontColor))
            if (!TextUtils.isEmpty(item.nickFontColor)) tvNick?.setTextColor(Color.parseColor(item.nickFontColor))
            // The click handlers are set again on every bind so that each lambda captures the card
            // currently bound rather than a stale one.
            ivAvatar?.setOnClickListener {
                mItemHeaderClickListener?.invoke(it, item)
            }
            helper?.itemView?.setOnClickListener {
                mItemPagerClickListener?.invoke(it, item)
            }
        }

        /**
         * The order matters only for visibility: backgrounds are reset and loaded before the text
         * layer is filled in.
         */
        override fun convert(
            helper: BaseViewHolder?,
            item: ZalneRaBusiness.structPPUserRelationCard
        ) {
            renderCardBg(helper, item)
            renderHeaderBg(helper, item)
            renderNormal(helper, item)
        }

    }

}
