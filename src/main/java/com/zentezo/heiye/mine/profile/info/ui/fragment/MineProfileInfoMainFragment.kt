/*
 * Shows one user's profile details: constellation, city, age, voice line, talents and signature, a
 * pretty number or a plain ID, certification labels in a horizontal pager, and a song list. User
 * info comes from the host activity's view model LiveData, observed in initViews, and is drawn by
 * renderUserInfo and renderPrettyBand. The song menu comes from this fragment's own view model:
 * loadUserSongMenu requests it, and renderSongMenu draws each result. initArguments must run
 * before targetUserId or either adapter is used, so initData3 calls it before loading the songs.
 * The EventBus registration made in initData3 is removed in onDestroyView.
 */
package com.zentezo.heiye.mine.profile.info.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.rx.util.ClipboardHelper
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineProfileInfoMainFragmentBinding
import com.zentezo.heiye.mine.profile.info.mvvm.viewModel.MineProfileInfoMainViewModel
import com.zentezo.heiye.mine.profile.info.network.model.MineProfileInfoSingSongBizModel
import com.zentezo.heiye.mine.profile.info.network.model.MineProfileInfoSongMenuBizModel
import com.zentezo.heiye.mine.profile.info.ui.adapter.itemProvider.MineProfileInfoCertificationItemProvider
import com.zentezo.heiye.mine.profile.info.ui.adapter.itemProvider.MineProfileInfoMainSongItemProvider
import com.zentezo.heiye.mine.profile.info.ui.adapter.transformer.MineProfileInfoCertificationScaleAlphaTransformer
import com.zentezo.heiye.mine.profile.main.lanvoTix.MineProfileMainLanvoTixService
import com.zentezo.heiye.mine.profile.main.network.model.MineProfileMainUserInfo
import com.zentezo.heiye.mine.profile.main.ui.activity.MineProfileMainUserProfileActivity
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.getString as getSafeString
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.live.bean.BasicCertificationLabelInfo
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.utils.TimerUtil
import com.zentezo.hy.common.base.CommonBaseViewModelFragment
import com.zentezo.hy.common.event.CommonProfileMainRefreshTrendEvent
import com.zentezo.hy.common.utils.showPrettyDialog
import com.zentezo.spider.toast.manager.toastShort
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.util.ScreenUtils
import app.common.ResourceStrings

class MineProfileInfoMainFragment : CommonBaseViewModelFragment<MineProfileInfoMainFragmentBinding, MineProfileInfoMainViewModel>() {

    companion object {
        private const val KEY_TARGET_USER_ID = "KEY_TARGET_USER_ID"
        /**
         * Stores the target user ID in the arguments bundle, which survives fragment recreation;
         * initArguments reads it back into targetUserId.
         */
        fun newInstance(targetUserId: Long): MineProfileInfoMainFragment {
            MethodTracer.i(27445)
            val fragment = MineProfileInfoMainFragment().apply {
                arguments = Bundle().apply {
                    putLong(KEY_TARGET_USER_ID, targetUserId)
                }
            }
            MethodTracer.o(27445)
            return fragment
        }
    }

    // targetUserId
    private var targetUserId: Long = 0L

    // 用户信息
    private var userInfo: MineProfileMainUserInfo? = null

    // 占位文本
    private var placeholder: String = ""

    // song adapter
    private var songAdapter: LzMultipleItemAdapter<MineProfileInfoSingSongBizModel>? = null

    // certification adapter
    private var certificationAdapter: LzMultipleItemAdapter<BasicCertificationLabelInfo>? = null
    // certification list
    private var labelList: List<BasicCertificationLabelInfo>? = null

    private fun initSongList() {
        MethodTracer.i(27465)
        songAdapter = LzMultipleItemAdapter(
            mBinding.rvSongList,
            MineProfileInfoMainSongItemProvider()
        )
        mBinding.rvSongList.adapter = songAdapter
        mBinding.rvSongList.layoutManager = LinearLayoutManager(context)
        // With nested scrolling off, the list does not take part in nested scrolling with an
        // enclosing scroll container.
        mBinding.rvSongList.isNestedScrollingEnabled = false
        MethodTracer.o(27465)
    }

    /**
     * Builds the certification adapter on the RecyclerView that ViewPager2 holds as its first
     * child, then attaches that adapter to the pager with side padding and a page transformer.
     */
    private fun initViewPager() {
        MethodTracer.i(27466)
        (mBinding.vpCertification.getChildAt(0) as? RecyclerView).apply {

            // The click callback gets the page position and indexes labelList with it. This relies
            // on labelList and the adapter data being set together in initViews. It opens the
            // detail page with the clicked label's ID and a copy of the whole list, and does
            // nothing while labelList is null or empty.
            certificationAdapter = LzMultipleItemAdapter(
                this,
                MineProfileInfoCertificationItemProvider { position ->
                    MethodTracer.i(27446)
                    labelList?.takeIf { it.isNotEmpty() }?.let { labelList ->
                        ModuleServiceUtil.UserService.userModuleService.startCertificationLabelDetailPage(
                            this@MineProfileInfoMainFragment.context,
                            targetUserId,
                            labelList[position].labelId,
                            labelList.toMutableList()
                        )
                    }
                    MethodTracer.o(27446)
                }
            )

            mBinding.vpCertification.apply {

                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                // 设置间距 1:左右paddingView的具体方式
                (getChildAt(0))?.let {
                    if (it is RecyclerView) {
                        it.setPadding(10.dp, 0, 10.dp, 0)
                        it.clipToPadding = false
                    }
                }

                adapter = certificationAdapter
                setPageTransformer(MineProfileInfoCertificationScaleAlphaTransformer())
            }
            MethodTracer.o(27466)
        }
    }

    /**
     * The result is not returned. It arrives through getMUserInfoLiveData, and the observer set in
     * initViews hands it to renderSongMenu.
     */
    private fun loadUserSongMenu() {
        MethodTracer.i(27464)
        mViewModel.getUserSongMenu(targetUserId)
        MethodTracer.o(27464)
    }

    override fun initViews() {
        MethodTracer.i(27460)
        (activity as? MineProfileMainUserProfileActivity)?.let {
            it.viewModel?.mUserInfoLiveData?.observe(this@MineProfileInfoMainFragment.viewLifecycleOwner) { info ->
                MethodTracer.i(27448)
                if (info != null) {
                    renderUserInfo(info)

                    // An empty or null label list leaves the pager's visibility and the previous
                    // labelList unchanged. If certificationAdapter is not yet created, labelList
                    // is still stored but the pager gets no data.
                    info.userInfo?.labelList?.takeIf {
                        it.isNotEmpty()
                    }?.let {
                        mBinding.vpCertification.setVisible()
                        labelList = it
                        certificationAdapter?.setNewData(it)
                    }
                }
                MethodTracer.o(27448)
            }
        }

        mViewModel.getMUserInfoLiveData().observe(viewLifecycleOwner) {
            MethodTracer.i(27450)
            // Every value posted here must be non-null, because it is force-unwrapped before
            // rendering.
            renderSongMenu(it!!)
            MethodTracer.o(27450)
        }
        MethodTracer.o(27460)
    }

    override fun createViewModel(): MineProfileInfoMainViewModel {
        MethodTracer.i(27458)
        // The view model is scoped to this fragment, not to the host activity, so it is separate
        // from the one that supplies user info.
        val model = ViewModelProviders.of(this).get(MineProfileInfoMainViewModel::class.java)
        MethodTracer.o(27458)
        return model
    }

    override fun createBinding(): MineProfileInfoMainFragmentBinding {
        MethodTracer.i(27457)
        val binding = MineProfileInfoMainFragmentBinding.inflate(LayoutInflater.from(context))
        MethodTracer.o(27457)
        return binding
    }

    override fun initData3() {
        MethodTracer.i(27459)
        MineProfileMainLanvoTixService.get().reportMineProfileMainPageAppViewScreen()
        // EventBus throws if the same subscriber registers twice, so the guard makes repeated
        // calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The song request needs targetUserId, so arguments are read first.
        initArguments()
        loadUserSongMenu()
        MethodTracer.o(27459)
    }

    fun initArguments() {
        MethodTracer.i(27461)
        // getLong returns 0 when the key is missing. The elvis only covers a null arguments
        // bundle, so both cases give 0L.
        targetUserId = arguments?.getLong(KEY_TARGET_USER_ID) ?: 0L
        initSongList()
        initViewPager()
        MethodTracer.o(27461)
    }

    /**
     * Each field is shown only when its value is present. When hidden, it still gets the
     * placeholder text, so a view never keeps the previous user's value.
     */
    private fun renderUserInfo(user: MineProfileMainUserInfo) {
        MethodTracer.i(27467)
        userInfo = user
        mBinding.ltMultiIconLayout.verticalSpace = ScreenUtils.dpToPx(8f)
        mBinding.ltMultiIconLayout.horizontalSpace = ScreenUtils.dpToPx(8f)
        val placeholder = getSafeString(R.string.not_setted)

        // 星座
        mBinding.baseInfoBirthday.quickVisible(
            !TextUtils.isEmpty(
                user.userInfo?.constellation
            )
        )
        mBinding.baseInfoBirthday.text = if (TextUtils.isEmpty(user.userInfo?.constellation)) placeholder else {
            user.userInfo?.constellation
        }
        // 城市
        mBinding.baseInfoCity.quickVisible(
            !TextUtils.isEmpty(
                user.userInfo?.city
            )
        )
        mBinding.baseInfoCity.text = if (TextUtils.isEmpty(user.userInfo?.city)) placeholder else {
            user.userInfo?.city
        }

        //年龄
        val age = user.userInfo?.age ?: 0
        mBinding.uBivAge.quickVisible(age > 0)
        mBinding.uBivAge.text = if (age > 0) "$age\u5C81" else placeholder
        // Gender 0 gets the first background colour. Any other value, including a missing gender,
        // gets the second.
        mBinding.uBivAge.setNormalBackgroundColor(if (user.userInfo?.gender == 0) R.color.color_198858ff else R.color.user_color_19ff51c7)

        // 声音标签
        val voiceLine = user.userInfo?.voiceLine
        mBinding.uBivVoiceLine.quickVisible(!voiceLine.isNullOrEmpty())
        mBinding.uBivVoiceLine.text = if (voiceLine.isNullOrEmpty()) placeholder else voiceLine
        // parseColor throws on a null or malformed colour string. The catch leaves the voice
        // line's previous colours in place. An alpha of 25 out of 255 makes the background about
        // 10% opaque, so #FF0000 gives 0x19FF0000.
        try {
            val colorValue = Color.parseColor(user.userInfo?.voiceLineColor)
            mBinding.uBivVoiceLine.setNormaltextColor(colorValue)
            mBinding.uBivVoiceLine.setNormalBackgroundByParse(ColorUtils.setAlphaComponent(colorValue, 25))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 天赋
        val talents = user.userInfo?.talents
        // At most the first two talent names are shown. The second view is hidden when only one
        // talent exists.
        if (!talents.isNullOrEmpty()) {
            mBinding.tvTalentFirst.setVisible()
            mBinding.tvTalentFirst.text = talents[0].talentName
            if (talents.size >= 2) {
                mBinding.tvTalentSecond.setVisible()
                mBinding.tvTalentSecond.text = talents[1].talentName
            } else {
                mBinding.tvTalentSecond.setGone()
            }
        } else {
            mBinding.tvTalentFirst.setGone()
            mBinding.tvTalentSecond.setGone()
        }

        // 签名
        mBinding.baseInfoSignature.setTitle(getSafeString(R.string.user_profile_title_signtrue))
        mBinding.baseInfoSignature.setContent(
            if (TextUtils.isEmpty(user.userInfo?.signature)) {
                // An empty or null signature falls back to a default string rather than the
                // placeholder.
                ResourceStrings.getString(R.string.user_profile_home_signture_def)
            } else {
                user.userInfo?.signature
            }
        )

        renderPrettyBand(user)
        MethodTracer.o(27467)
    }

    /**
     * Does nothing for a null user. Otherwise it shows either the pretty-number layout or the
     * plain ID, and hides the other.
     */
    fun renderPrettyBand(user: MineProfileMainUserInfo?) {
        MethodTracer.i(27468)
        if (user != null) {
            if (user.prettyBandBean?.pretty == true) {
                mBinding.layoutPrettyBand.setVisible()
                mBinding.baseInfoId.setGone()

                mBinding.tvPrettyBand.apply {
                    text = user.prettyBandBean?.band
                }

                mBinding.layoutPrettyBand.apply {
                    limitClick {
                        MethodTracer.i(27452)
                        user.prettyBandBean?.let { prettyBand ->
                            activity?.let { activity ->
                                val band = prettyBand.band
                                // latelyReceivedTime is divided by 1000 before formatting, so 5000
                                // becomes 5.
                                val time = TimerUtil.formatDateTime(
                                    prettyBand.latelyReceivedTime / 1000L
                                )
                                activity.showPrettyDialog(
                                    band,
                                    time
                                )
                            }
                        }
                        MethodTracer.o(27452)
                    }
                }
            } else {
                mBinding.baseInfoId.setVisible()
                mBinding.layoutPrettyBand.setGone()

                // The full-width colon prefix written here must match the one stripped at copy
                // time, or the copied text keeps the prefix.
                mBinding.baseInfoId.text = "ID：${user.waveBand}"
                mBinding.baseInfoId.setOnClickListener { v ->
                    MethodTracer.i(27470)
                    v.run {
                        // startTrace and reportSafely bracket the copy and toast for click
                        // reporting.
                        CobraClickReport.startTrace(this)

                        // The copied text is read back from the view, so "ID：12345" copies as
                        // "12345".
                        val copyDes = mBinding.baseInfoId.text.toString().replace("ID：", "")
                        ClipboardHelper.copyText(copyDes)
                        toastShort(R.string.user_clip_success)
                        CobraClickReport.reportSafely(0)
                    }
                    MethodTracer.o(27470)
                }
            }
        }
        MethodTracer.o(27468)
    }

    /**
     * A null or empty song list hides the container. Otherwise the adapter is cleared and then
     * refilled.
     */
    private fun renderSongMenu(songData: MineProfileInfoSongMenuBizModel) {
        MethodTracer.i(27469)
        songData.songList?.takeIf {
            it.isNotEmpty()
        }?.let {
            mBinding.llSongContainer.setVisible()
            songAdapter?.apply {
                resetItems()
                setNewData(it)
            }
        } ?: mBinding.llSongContainer.setGone()
        MethodTracer.o(27469)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonProfileMainRefreshTrendEvent(event: CommonProfileMainRefreshTrendEvent) {
        MethodTracer.i(27462)
        // Events that arrive while the fragment is not visible are dropped, not queued, so the
        // song list may stay stale until the next load.
        if (visibilityHint) {
            loadUserSongMenu()
        }
        MethodTracer.o(27462)
    }

    override fun onDestroyView() {
        MethodTracer.i(27463)
        super.onDestroyView()
        // Unregistering here means no refresh event reaches the fragment after its view and
        // binding are torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        MethodTracer.o(27463)
    }

}
