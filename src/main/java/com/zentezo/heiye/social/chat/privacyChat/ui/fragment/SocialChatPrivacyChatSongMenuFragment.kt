/*
 * Shows a song menu for one user in a private chat: a header with the user's nickname, avatar and
 * two animated badges, and a paged list of cover and song rows that supports pull-to-refresh and
 * load-more. newInstance stores the musician card and user in the arguments, onBundleReady reads
 * them back, and onSaveInstanceState writes them again under the same keys. initData3 sets up the
 * list, the ViewModel observers and the refresh layout, whose autoRefresh starts the first
 * getSongMenu request. performanceId and isRefresh are shared between the refresh listeners,
 * loadSongMenu and updateSongList. Tapping a song shows a loading dialog and calls oderSongMenu;
 * on success it posts an event and finishes the activity.
 */
package com.zentezo.heiye.social.chat.privacyChat.ui.fragment

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.zentezo.heiye.social.chat.privacyChat.bean.SocialChatPrivacyChatMusicianCardInfoBean
import com.zentezo.heiye.social.chat.privacyChat.lanvoTix.SocialChatPrivacyChatLanvoTixService
import com.zentezo.heiye.social.chat.privacyChat.event.SocialChatPrivacyChatOrderSongSuccessEvent
import com.zentezo.heiye.social.chat.privacyChat.network.model.SocialChatPrivacyChatSongCoverBizModel
import com.zentezo.heiye.social.chat.privacyChat.network.model.SocialChatPrivacyChatSongEmptyBizModel
import com.zentezo.heiye.social.chat.privacyChat.network.model.SocialChatPrivacyChatSongInfoBizModel
import com.zentezo.heiye.social.chat.privacyChat.network.model.SocialChatPrivacyChatSongItemBizModel
import com.zentezo.heiye.social.chat.privacyChat.network.model.SocialChatPrivacyChatSongTitleBizModel
import com.zentezo.heiye.social.chat.privacyChat.ui.adapter.provider.SocialChatPrivacyChatSongCoverListItemProvider
import com.zentezo.heiye.social.chat.privacyChat.ui.adapter.provider.SocialChatPrivacyChatSongEmptyItemProvider
import com.zentezo.heiye.social.chat.privacyChat.ui.adapter.provider.SocialChatPrivacyChatSongItemProvider
import com.zentezo.heiye.social.chat.privacyChat.ui.adapter.provider.SocialChatPrivacyChatSongTitleItemProvider
import com.zentezo.hy.basic.ext.expandTouchView
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.isVisible
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.temp.user.bean.SimpleUser
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.common.base.CommonBaseViewModelFragment
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.effect.ui.widget.HYEffectView
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm.PrivateChatViewModel
import com.dorvinia.cylavik.socialbusiness.databinding.SocialChatPrivacyChatFragmentSongMenuBinding
import effect2.EffectState

class SocialChatPrivacyChatSongMenuFragment : CommonBaseViewModelFragment<SocialChatPrivacyChatFragmentSongMenuBinding, PrivateChatViewModel>() {

    companion object {

        private const val KEY_MUSICIAN_CARD_INFO = "KEY_MUSICIAN_CARD_INFO"
        private const val KEY_SIMPLE_USER = "KEY_SIMPLE_USER"

        /**
         * A null argument is not put in the Bundle at all, so onBundleReady later reads null for
         * that key. The fragment is built by reflection through Class.newInstance, which needs a
         * public no-argument constructor.
         */
        fun newInstance(
            musicianCardInfo: SocialChatPrivacyChatMusicianCardInfoBean?,
            user: SimpleUser?
        ): SocialChatPrivacyChatSongMenuFragment {
            return SocialChatPrivacyChatSongMenuFragment::class.java.newInstance().apply {
                arguments = Bundle().apply {
                    musicianCardInfo?.let {
                        putParcelable(KEY_MUSICIAN_CARD_INFO, musicianCardInfo)
                    }
                    user?.let {
                        putParcelable(KEY_SIMPLE_USER, user)
                    }
                }
            }
        }
    }

    private var musicianCardInfo: SocialChatPrivacyChatMusicianCardInfoBean? = null
    private var user: SimpleUser? = null
    private var adapter: LzMultipleItemAdapter<ItemBean>? = null

    // 分页加载的参数
    private var performanceId = ""
    /**
     * True means the next songMenuLiveData result replaces the list; false means it is appended.
     * It starts true, so the result of the first autoRefresh clears the list.
     */
    private var isRefresh = true

    // 列表的项
    private val items: MutableList<ItemBean> = mutableListOf()

    override fun createBinding(): SocialChatPrivacyChatFragmentSongMenuBinding {
        return SocialChatPrivacyChatFragmentSongMenuBinding.inflate(LayoutInflater.from(context))
    }

    override fun createViewModel(): PrivateChatViewModel {
        return ViewModelProviders.of(this).get(PrivateChatViewModel::class.java)
    }

    /**
     * Both values are written under the same keys that newInstance uses, so the lookup in
     * onBundleReady works the same on first creation and on restore.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        musicianCardInfo?.let {
            outState.putParcelable(KEY_MUSICIAN_CARD_INFO, musicianCardInfo)
        }
        user?.let {
            outState.putParcelable(KEY_SIMPLE_USER, user)
        }
    }

    override fun onBundleReady(isRestore: Boolean, bundle: Bundle) {
        super.onBundleReady(isRestore, bundle)
        // If a key is absent, the result is null and the header shows empty or default values.
        musicianCardInfo = getParcelableCompat(
            bundle,
            KEY_MUSICIAN_CARD_INFO,
            SocialChatPrivacyChatMusicianCardInfoBean::class.java
        ) as SocialChatPrivacyChatMusicianCardInfoBean?
        user = getParcelableCompat(
            bundle,
            KEY_SIMPLE_USER,
            SimpleUser::class.java
        ) as SimpleUser?
    }

    @Suppress("DEPRECATION")
    private fun <T : Parcelable> getParcelableCompat(
        bundle: Bundle,
        key: String,
        clazz: Class<T>
    ): T? {
        // From API 33 the type-checked overload is used. Older APIs only have the untyped
        // getParcelable, which is deprecated, and that is why the method carries the Suppress
        // annotation.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, clazz)
        } else {
            bundle.getParcelable(key)
        }
    }

    /**
     * initRecyclerView must run before any data arrives so the adapter exists. initRefreshLayout
     * ends with autoRefresh, which fires the first load, so the observers are registered before
     * it. When user is null, the page view is reported with id 0.
     */
    override fun initData3() {
        initRecyclerView()
        observeViewModel()
        initRefreshLayout()
        renderHeader()
        SocialChatPrivacyChatLanvoTixService.get().reportSongMenuPageViewScreen(user?.userId ?: 0L)
    }

    override fun initViews() {

    }

    private fun observeViewModel() {
        // The performanceID in the response becomes the cursor for the next load-more request.
        // Both finishRefresh and finishLoadMore are called whichever one started the request, so
        // the active indicator always stops. Load-more is disabled once lastPage is true.
        mViewModel.songMenuLiveData.observe(this) { model: SocialChatPrivacyChatSongInfoBizModel ->
            // 设置分页加载的参数
            performanceId = model.performanceID
            // 是否还有下一页
            mBinding.refreshLayout.setEnableLoadMore(!model.lastPage)
            // 刷新和加载更多的状态
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            // 更新数据
            updateSongList(model)
        }
        // The loading dialog opened by orderCallback is closed on both success and failure. On
        // failure the page stays open so the user can try again.
        mViewModel.orderSongLiveData.observe(this) { isSuccess: Boolean ->
            // 关闭加载中的 Dialog
            dismissDialog()
            // 是否点歌成功
            if (isSuccess) {
                // 发送点歌成功事件
                SocialChatPrivacyChatOrderSongSuccessEvent.post(user?.userId ?: 0L)
                // 关闭当前页面
                activity?.finish()
            }
        }
    }

    private fun initRecyclerView() {
        mBinding.rvSongMenuList.layoutManager = LinearLayoutManager(context)

        val provider = SocialChatPrivacyChatSongItemProvider()
        // The song row provider calls this when a song is ordered. The target id falls back to 0
        // when user is null, both for the request and for the click report.
        provider.orderCallback = { songId: Long, songName: String? ->
            // 进行异步操作，展示加载中的 Dialog
            showMessage(R.string.loading.getString())
            val orderParamsWorthyId = user?.userId ?: 0L
            mViewModel.oderSongMenu(songId, targetUserID = orderParamsWorthyId)
            // 埋点
            SocialChatPrivacyChatLanvoTixService.get().reportOrderSongAppClick(user?.userId ?: 0L, songName)
        }

        val coverListProvider = SocialChatPrivacyChatSongCoverListItemProvider()
        // The cover row provider gets the same fallback id of 0 when user is null.
        coverListProvider.userId = user?.userId ?: 0L

        adapter = LzMultipleItemAdapter(mBinding.rvSongMenuList, coverListProvider, SocialChatPrivacyChatSongTitleItemProvider(), provider, SocialChatPrivacyChatSongEmptyItemProvider())
        mBinding.rvSongMenuList.adapter = adapter
    }

    private fun initRefreshLayout() {
        // 初始化刷新样式
        mBinding.refreshLayout.apply {
            setRefreshHeader(ClassicsHeader(context).apply { setAccentColor(-1) })
            setRefreshFooter(ClassicsFooter(context).apply { setAccentColor(-1) })
            // 下拉刷新
            setOnRefreshListener {
                // Clearing the cursor makes the request start again from the first page. Load-more
                // below keeps the performanceId from the last response.
                isRefresh = true
                performanceId = ""
                loadSongMenu()
            }
            // 加载更多
            setOnLoadMoreListener {
                isRefresh = false
                loadSongMenu()
            }
            // 进入页面，进行第一次刷新
            autoRefresh()
        }
    }

    /**
     * On refresh, the header rows are rebuilt in this order: an optional cover title and cover row
     * (which also fires the exposure report), then the song menu title, then an empty row only if
     * the page has no songs. Song rows are appended after that in both modes.
     */
    private fun updateSongList(data: SocialChatPrivacyChatSongInfoBizModel) {
        if (isRefresh) {
            items.clear()

            if (data.songCoverList.isNotEmpty()) {
                // 曲坛封面列表标题
                items.add(
                    SocialChatPrivacyChatSongTitleBizModel().apply {
                        title = getString(R.string.social_chat_privacy_chat_song_cover_title)
                    }
                )
                // 曲坛封面列表
                items.add(SocialChatPrivacyChatSongCoverBizModel().apply { coverList = data.songCoverList })
                SocialChatPrivacyChatLanvoTixService.get().reportSongMenuCoverElementExposure(user?.userId ?: 0L)
            }

            // 曲单标题
            items.add(
                SocialChatPrivacyChatSongTitleBizModel().apply {
                    title = getString(R.string.social_chat_privacy_chat_song_menu_title)
                }
            )

            if (data.songList.isEmpty()) {
                items.add(SocialChatPrivacyChatSongEmptyBizModel())
            }
        }

        // Counting the song rows already in the list lets numbering continue across pages.
        // Example: the first page has 10 songs, numbered 1 to 10. On load-more the offset is 10,
        // so the first song of page two gets 10 + 0 + 1 = 11. After a refresh the list was
        // cleared, so the offset is 0.
        val offset = items.count { it is SocialChatPrivacyChatSongItemBizModel }
        data.songList.forEachIndexed { index, songBizModel ->
            items.add(
                songBizModel.apply {
                    // 排序是从 0 开始，实际需要重新整理排号从 1 开始
                    songIndex = offset + index + 1
                }
            )
        }

        // A copy is passed, so the adapter never holds the same list object that later pages keep
        // changing.
        adapter?.setNewData(items.toMutableList())
    }

    /**
     * A null or empty URL stops any running animation and hides the view. Otherwise the view is
     * shown and the effect loops without end.
     */
    private fun playEffect(url: String?, effectView: HYEffectView) {
        if (url.isNullOrEmpty()) {
            if (effectView.isRunning()) {
                effectView.stopAnim()
            }
            effectView.setGone()
        } else {
            effectView.setVisible()
            effectView.playAnim(EffectState(url).apply {
                repeatCount = 0
                looping = true
            })
        }
    }
    /**
     * updateNameLayout reads the visibility of both badge views, so it must run after the two
     * playEffect calls have shown or hidden them.
     */
    private fun renderHeader() {
        // 展示昵称和头像
        mBinding.tvNickname.text = user?.name ?: ""
        context?.let {
            val portraitUrl = user?.portrait?.thumbUrl
            GlideImageLoader.loadImage(it, portraitUrl, mBinding.ivAvatar)
        }
        // 展示身份勋章
        playEffect(musicianCardInfo?.certificationLabel, mBinding.hyEffectViewMusician)
        // 展示角色勋章
        playEffect(musicianCardInfo?.styleMedalURL, mBinding.hyEffectViewLabel)
        // 更新用户信息的位置
        updateNameLayout()
        // 设置关闭按钮的热区
        mBinding.viewClose.expandTouchView(10.getDp())
        // 设置关闭按钮的行为
        mBinding.viewClose.limitClick {
            // This closes the whole host activity, not just this fragment.
            activity?.finish()
        }
    }

    /**
     * performanceId is empty after a pull-to-refresh, and it holds the last response's cursor
     * during load-more.
     */
    private fun loadSongMenu() {
        mViewModel.getSongMenu(user?.userId ?: 0L, performanceId)
    }

    /**
     * When a badge is visible, the nickname is pinned only to the avatar's top, which leaves room
     * below it for the badges. When no badge is visible, it is pinned to both the avatar's top and
     * bottom, so it is centred vertically. Assigning the params back to the view applies the
     * change.
     */
    private fun updateNameLayout() {
        // nickname 始终 topToTop = ivAvatar，未显示身份勋章和标签时再 bottomToBottom = ivAvatar
        val hasIcon = mBinding.hyEffectViewMusician.isVisible() || mBinding.hyEffectViewLabel.isVisible()
        // 动态设置ConstraintLayout的Constraint
        val layoutParams = mBinding.tvNickname.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topToTop = mBinding.ivAvatar.id
        layoutParams.bottomToBottom = if (hasIcon) ConstraintLayout.LayoutParams.UNSET else mBinding.ivAvatar.id
        mBinding.tvNickname.layoutParams = layoutParams
    }
}
