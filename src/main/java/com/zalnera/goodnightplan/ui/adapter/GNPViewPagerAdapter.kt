/*
 * Builds ViewPager pages from one layout and fills each from a GNHSceneModuleBean: title,
 * description, a Glide background and a calling animation. instantiateItem inflates a page, then
 * initPagerView stores its widgets in shared fields, initPagerListener wires clicks and
 * renderPagerData fills them, so this order must be kept. The balance and recharge views of each
 * created page are also kept in lists, so setNewUser and updateSurplusDuration can update every
 * live page at once; destroyItem takes a page's entries out again. Clicks go to the
 * ChildViewClickListener set through setChildViewListener.
 */
package com.zalnera.goodnightplan.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.show
import com.zalnera.goodnightplan.R
import com.zalnera.goodnightplan.model.bean.GNHSceneModuleBean
import com.zalnera.goodnightplan.ui.weights.SVGACallingView
import com.zentezo.hy.basic.ui.multiadapter.ItemBean

/**
 * ViewPager Adapter
 */
class GNPViewPagerAdapter(
    private val mContext: Context?,
    data: List<ItemBean>,
) : PagerAdapter() {

    /**
     * Holds its own copy of the items; setNewDataChanged replaces its contents rather than the
     * list.
     */
    private var dataList: MutableList<ItemBean> = mutableListOf()

    //通道剩余时长
    private var surplusDuration = 0

    //是否是新用户
    private var isNewUser: Boolean = false
    /**
     * Each inflation overwrites these fields, so they refer only to the most recently created
     * page.
     */
    private var ivGNPPagerBg: ImageView? = null
    private var tvSceneTitle: TextView? = null
    private var tvSceneDesc: TextView? = null
    private var llRecharge: LinearLayout? = null
    private var tvBalance: TextView? = null
    private var callingView: SVGACallingView? = null
    private var clickListener: ChildViewClickListener? = null
    /**
     * Gains one entry per instantiated page in initPagerView; an entry is null when the page has
     * no matching view.
     */
    private val mTvBalanceList: MutableList<TextView?> = mutableListOf()
    private val mLlRechargeList: MutableList<LinearLayout?> = mutableListOf()

    init {
        dataList.addAll(data)
    }

    /**
     * POSITION_NONE makes ViewPager destroy and recreate every page on notifyDataSetChanged, so
     * new data from setNewDataChanged reaches pages already on screen.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    /**
     * Drops this page's entries so later bulk updates skip the removed page's
     * views.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is View) {
            container.removeView(obj)
            // findViewById returns the same instances that were added, so remove() finds and drops
            // this page's entries.
            mTvBalanceList.remove(obj.findViewById<TextView>(R.id.tvBalance))
            mLlRechargeList.remove(obj.findViewById<LinearLayout>(R.id.llRecharge))
        }
    }

    override fun getCount(): Int {
        return dataList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Not attached here because container.addView is called once the page is filled.
        val view = LayoutInflater.from(mContext).inflate(R.layout.good_night_plan_layout_view_pager, container, false)
        initPagerView(view)
        // The position passed here is captured by the voice-match click handler and read against
        // dataList when clicked.
        initPagerListener(position)
        renderPagerData(position)
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    /**
     * page data
     */
    private fun renderPagerData(position: Int) {
        // Items that are not GNHSceneModuleBean, or out-of-range positions, leave the page with
        // its layout defaults.
        if (position in 0 until dataList.size) {
            val item = dataList[position]
            if (item is GNHSceneModuleBean) {
                tvSceneTitle?.text = item.sceneTitle
                tvSceneDesc?.text = item.sceneDesc
                // A new user sees the recharge row; otherwise minutes are shown, e.g.
                // surplusDuration 30 gives "剩余时长：30分钟".
                if (isNewUser) {
                    llRecharge?.show()
                } else {
                    llRecharge?.gone()
                    tvBalance?.text = "剩余时长：${surplusDuration}分钟"
                }
                // Decodes at full ARGB_8888 quality and shows the default background while
                // loading.
                Glide.with(ivGNPPagerBg?.context!!).load(item.backgroundUrl)
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .placeholder(R.drawable.good_night_plan_home_pager_default_bg)
                    .into(ivGNPPagerBg!!)
                callingView?.startCallingAnim()
            }
        }
    }

    /**
     * callingView is onVoiceMatchClickListener
     */
    private fun initPagerListener(position: Int) {
        tvBalance?.setOnClickListener {
            clickListener?.onBalanceClickListener(it)
        }
        llRecharge?.setOnClickListener {
            clickListener?.onBalanceClickListener(it)
        }
        callingView?.setOnClickListener {
            // Reads dataList at click time, so the item is whatever currently sits at the captured
            // index.
            val item = dataList[position]
            if (item is GNHSceneModuleBean) {
                clickListener?.onVoiceMatchClickListener(it, item)
            }
        }
    }

    /**
     * find pager all widget
     */
    private fun initPagerView(view: View?) {
        if (view != null) {
            ivGNPPagerBg = view.findViewById(R.id.ivGNPPagerBg)
            tvSceneTitle = view.findViewById(R.id.tvSceneTitle)
            tvSceneDesc = view.findViewById(R.id.tvSceneDesc)
            llRecharge = view.findViewById(R.id.llRecharge)
            tvBalance = view.findViewById(R.id.tvBalance)
            callingView = view.findViewById(R.id.callingView)
        }
        // Registers this page's views so later bulk updates reach it.
        mTvBalanceList.add(tvBalance)
        mLlRechargeList.add(llRecharge)
    }

    /**
     * if is new user
     */
    fun setNewUser(isNew: Boolean) {
        // Stored so pages created later render the same way; pages already created are switched
        // through mLlRechargeList.
        isNewUser = isNew
        try {
            isNew.let {
                if (isNew) {
                    mLlRechargeList.forEach {
                        it?.show()
                    }
                } else {
                    mLlRechargeList.forEach {
                        it?.gone()
                    }
                }
            }
        } catch (ex: Throwable) {
        }
    }

    /**
     * update surplus duration
     */
    fun updateSurplusDuration(duration: Int) {
        surplusDuration = duration
        // A zero or negative duration is stored for later pages but leaves existing pages
        // untouched; a positive one hides recharge on every live page.
        if (duration > 0) {
            try {
                mLlRechargeList.forEach {
                    it?.gone()
                }
                mTvBalanceList.forEach {
                    it?.text = "剩余时长：${duration}分钟"
                }
            } catch (ex: Throwable) {
            }
        }
    }

    /**
     * when page data is changed，reset page data
     */
    fun setNewDataChanged(list: List<ItemBean>) {
        // Clear then addAll keeps the same list object; notifyDataSetChanged then recreates pages
        // through POSITION_NONE.
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * page child widget onclick listener
     */
    fun setChildViewListener(listener: ChildViewClickListener) {
        this.clickListener = listener
    }

    /**
     * Implemented by the host; both balance and recharge clicks go to onBalanceClickListener with
     * the clicked view.
     */
    interface ChildViewClickListener {
        //点击剩余时长、余额充值
        fun onBalanceClickListener(view: View)

        //点击语音匹配
        fun onVoiceMatchClickListener(view: View, scene: GNHSceneModuleBean)

    }
}
