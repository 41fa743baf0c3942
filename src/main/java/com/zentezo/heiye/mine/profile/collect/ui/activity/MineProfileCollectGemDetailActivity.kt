/*
 * Shows one user's collected gem categories as swipeable tabs, each backed by its own list
 * fragment, under a header with the user's avatar, name and a copyable ID. The user id and an
 * optional preselected type arrive as intent extras and are restored through the saved-state
 * bundle. initView2 asks the view model for the category list, and the LiveData observer set up in
 * initData then builds the pager and fills the header. Each tab change decides whether the
 * right-hand menu button shows, using the selected category's button JSON, and the button's click
 * handler reads the stored detailList and buttonAction.
 */
package com.zentezo.heiye.mine.profile.collect.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import app.rx.util.ClipboardHelper
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineProfileCollectGemActivityDetailBinding
import com.zentezo.heiye.mine.profile.collect.bean.MineProfileCollectGemDetailItemBean
import com.zentezo.heiye.mine.profile.collect.mvvm.viewModel.MineProfileCollectGemViewModel
import com.zentezo.heiye.mine.profile.collect.ui.fragment.MineProfileCollectGemDetailListFragment
import com.zentezo.heiye.mine.profile.collect.ui.fragment.MineProfileCollectGemSecondListFragment
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setMarginTop
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.maven.LtFragmentStatePagerAdapter
import com.zentezo.hy.basic.temp.user.bean.UserPlus
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseActivity
import com.zentezo.zalnera.ZalneRaBusiness.ppUserPlus
import com.zentezo.spider.toast.manager.toastShort
import com.luojilab.router.facade.annotation.RouteNode
import org.json.JSONObject
import ui.util.ScreenUtils
import shape.ShapeUtils

@RouteNode(path = "/MallMineGemDetailAty")
class MineProfileCollectGemDetailActivity : VmV2BaseActivity<MineProfileCollectGemViewModel>() {

    companion object {

        /**
         * Does nothing for a null context. The new-task flag is added only for Application or
         * Service contexts, which cannot start an activity in their own task. A typeId of 0 means
         * no tab is preselected.
         */
        fun startAty(context: Context?, userId: Long, typeId: Long = 0) {
            if (null != context) {
                val intent = Intent(context, MineProfileCollectGemDetailActivity::class.java).apply {
                    if (context is Application || context is Service) flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra("keyUserId", userId)
                    putExtra("keyTypeId", typeId)
                }
                context.startActivity(intent)
            }
        }
    }

    private var userId: Long = 0L
    private var typeId: Long = 0L
    /**
     * Set only by initViewPager with a non-empty list, so its indexes match the pager's pages one
     * to one.
     */
    private var detailList: List<MineProfileCollectGemDetailItemBean>? = null
    /**
     * Holds the action from the last tab whose button JSON had a non-blank name and action. Hiding
     * the button for a later tab leaves this value as it is.
     */
    private var buttonAction: String? = null

    private var pagerAdapter: LtFragmentStatePagerAdapter<*>? = null

    /**
     * Put in front of the waveband in tvRadioId, and stripped off again before the text is copied.
     */
    private val idPrefix = "ID："

    private val separator = " · "

    private val mBinding by lazy { MineProfileCollectGemActivityDetailBinding.inflate(LayoutInflater.from(this)) }

    override val viewModel: MineProfileCollectGemViewModel by lazy {
        ViewModelProviders.of(this).get(MineProfileCollectGemViewModel::class.java)
    }

    private val roundBackground: Drawable = ShapeUtils.getShape(0).radius(100f).solid(R.color.white_10).build()

    override val bindingView: View get() {
        return mBinding.root
    }

    /**
     * Reads the same keys that startAty and onSaveInstanceState write. A missing key yields 0.
     */
    override fun getBundleData(isRestore: Boolean?, bundle: Bundle?) {
        super.getBundleData(isRestore, bundle)
        bundle?.run {
            userId = getLong("keyUserId")
            typeId = getLong("keyTypeId")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtils.setTranslucentWithDefaultAlpha(this)
        StatusBarUtils.setTranslucentStatusBar(this, false)
        super.onCreate(savedInstanceState)
    }

    override fun initView2() {
        mBinding.apply {
            fontTvGoBack.apply {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Moves the back button down by the status bar height, because the status bar
                    // was made translucent in onCreate.
                    setMarginTop(ScreenUtils.getStatusBarHeight(this@MineProfileCollectGemDetailActivity))
                }
                setOnClickListener { onBackPressed() }
            }

            // The response comes back through mineGemTypeListLiveData, which initData observes.
            viewModel.reqMineGemTypeList(userId)

            // 复制id
            tvRadioId.setOnClickListener {
                // For example, "ID：12345" becomes "12345". The toast appears only when the copy
                // reports success.
                if (ClipboardHelper.copyText(tvRadioId.text.toString().replace(idPrefix, ""))) {
                    toastShort(R.string.mine_profile_main_copy_success)
                }
            }
            tvRightMenu.limitClick {
                runCatching {
                    // Falls back to page 0 when there is no list or the current page index exceeds
                    // its size. Any exception thrown inside, such as from detailList!!, is
                    // swallowed by runCatching.
                    val selectPos = if (detailList.isNullOrEmpty() || (viewPager.currentItem > (detailList?.size
                                    ?: 0))
                    ) {
                        0
                    } else {
                        viewPager.currentItem
                    }
                    // Runs only if a button action was parsed. It passes the selected tab's typeId
                    // as a parameter.
                    buttonAction?.run {
                        goAction(
                            this@MineProfileCollectGemDetailActivity,
                            hashMapOf("typeId" to detailList!![selectPos].typeId.toString()),
                            null
                        )
                    }
                }
            }
        }
    }

    override fun initData() {
        viewModel.apply {
            // Every emission rebuilds the pager. The header is left untouched when plusInfo is
            // null.
            mineGemTypeListLiveData.observe(this@MineProfileCollectGemDetailActivity) { response ->
                initViewPager(response.list)
                response.plusInfo?.run {
                    renderUserInfo(this)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putLong("keyUserId", userId)
            putLong("keyTypeId", typeId)
        }
    }

    /**
     * The pill background is applied even when plusInfo is null.
     */
    private fun renderUserInfo(plusInfo: ppUserPlus?) {
        mBinding.tvRadioId.background = roundBackground
        plusInfo?.run {
            val plus = UserPlus.copyFrom(this, null)
            // The avatar and ID come from the converted UserPlus, while the name comes straight
            // from the raw user.
            GlideImageLoader.loadCircleCrop(this@MineProfileCollectGemDetailActivity, plus.originalFile, mBinding.ivAvatar)
            mBinding.tvName.text = this.user.name // 昵称
            mBinding.tvRadioId.text = "$idPrefix${plus.waveband}"
        }
    }

    private fun initViewPager(list: List<MineProfileCollectGemDetailItemBean>?) {
        // A null or empty list returns early and leaves any earlier pager and detailList in place.
        if (list.isNullOrEmpty()) {
            return
        }

        detailList = list
        val adapter = LtFragmentStatePagerAdapter<Fragment>(supportFragmentManager)
        list.forEach {
            // A category without a second list gets a flat list fragment, keyed by typeId and
            // treasureType. Otherwise it gets a fragment built from its sub-list. Either way the
            // tab title looks like "Ruby · 3".
            if (it.secondList.isNullOrEmpty()) {
                adapter.addFragment(
                    MineProfileCollectGemDetailListFragment.newInstance(userId, it.typeId, it.treasureType),
                    it.name + separator + it.quantity
                )
            } else {
                adapter.addFragment(
                    MineProfileCollectGemSecondListFragment.newInstance(userId, it.secondList!!),
                    it.name + separator + it.quantity
                )
            }
        }

        pagerAdapter = adapter
        mBinding.viewPager.adapter = adapter
        // Keeps every page alive, so switching tabs does not recreate the fragments.
        mBinding.viewPager.offscreenPageLimit = adapter.count
        mBinding.sTabLayout.setViewPager(mBinding.viewPager)
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                setRightMenuByTabPosition(position)
            }
        })

        val position = indexOfTypeId(list)
        // For example, requested typeId 7 found at index 2 selects page 2, while a type not in the
        // list (-1) selects page 0.
        val pos = if (adapter.count == 0 || position < 0 || adapter.count <= position) 0 else position
        // Called directly because selecting the page the pager is already on does not fire
        // onPageSelected, so the menu would not otherwise update for the first page.
        setRightMenuByTabPosition(pos)
        selectPage(pos)
    }

    /**
     * Index of the tab whose type matches [typeId]: 0 when no type was requested, -1 when it is not in the list.
     */
    private fun indexOfTypeId(list: List<MineProfileCollectGemDetailItemBean>?): Int {
        // Returns 0 when no type was requested and -1 when the requested type is absent. The
        // caller maps both cases onto a valid page.
        if (typeId > 0 && !list.isNullOrEmpty()) {
            list.forEachIndexed { index, mineProfileCollectGemTitleBean ->
                if (typeId == mineProfileCollectGemTitleBean.typeId) {
                    return index
                }
            }
            return -1
        }
        return 0
    }

    private fun selectPage(idx: Int) {
        // Updates the tab strip as well as the pager, so the highlighted tab matches the page
        // shown.
        mBinding.sTabLayout.onPageSelected(idx)
        mBinding.viewPager.currentItem = idx
    }

    override fun onDestroy() {
        // Clears the adapter's fragments before the base class tears the activity down.
        pagerAdapter?.apply { clear() }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun setRightMenuByTabPosition(tabPosition: Int) {
        // An index outside detailList returns without touching the menu.
        val tabBean = detailList?.getOrNull(tabPosition) ?: return
        if (tabBean.buttonJson.isNullOrBlank()) {
            mBinding.tvRightMenu.setGone()
            return
        }
        try {
            val ptBuJsonObject = JSONObject(tabBean.buttonJson!!)
            // Both keys must be present before either one is read. An empty name or action still
            // hides the button further down.
            val name = if (ptBuJsonObject.has("name") && ptBuJsonObject.has("action"))
                ptBuJsonObject.optString("name") else null
            val action = if (ptBuJsonObject.has("name") && ptBuJsonObject.has("action"))
                ptBuJsonObject.optString("action") else null

            if (!name.isNullOrBlank() && !action.isNullOrBlank()) {
                mBinding.tvRightMenu.text = name
                this.buttonAction = action
                mBinding.tvRightMenu.setVisible()
                return
            }
        } catch (ex: Exception) {
            // Malformed JSON is logged, then falls through so the button is hidden.
            ex.printStackTrace()
        }

        mBinding.tvRightMenu.setGone()
    }
}
