/*
 * Shows a screen for adding a song to a live room's waiting-song list, or for editing one.
 * newInstance puts the mode, record id, song name and optional singer into the arguments.
 * onBundleReady reads them back, either from those arguments or from the state that
 * onSaveInstanceState writes, and initData3 then builds the views from these fields. Confirm
 * checks login, song text and, when adding, a chosen singer, then shows a loading message and asks
 * the view model to save. The result comes back through mSaveSongInfoMutableLiveData, which
 * initViews observes.
 */
package com.zentezo.hy.live.component.roomOperation.sing.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zentezo.hy.basic.ext.getString as getResString
import com.zentezo.hy.basic.ext.hideKeyboard
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.common.base.CommonBaseViewModelFragment
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.sing.buried.LiveRoomOperationSingLanvoTixService
import com.zentezo.hy.live.component.roomOperation.sing.event.LiveRoomOperationSingWaitSongListUpdateEvent
import com.zentezo.hy.live.component.roomOperation.sing.mvvm.viewModel.LiveRoomOperationSingViewModel
import com.zentezo.hy.live.component.roomOperation.sing.network.model.LiveRoomOperationSingUserInfoBizModel
import com.zentezo.hy.live.component.roomOperation.sing.util.LiveRoomOperationSingLogUtil
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationSingFragmentAddEditSongBinding
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.common.ResourceStrings

/**
 * 功能描述：添加\编辑歌曲
 */
class LiveRoomOperationSingAddEditSongFragment :
    CommonBaseViewModelFragment<LiveRoomOperationSingFragmentAddEditSongBinding, LiveRoomOperationSingViewModel>() {

    companion object {

        /**
         * 创建 LiveRoomOperationSingAddEditSongFragment
         * @param isEdit 是否编辑模式
         * @param recordId 唯一id
         * @param songName 歌曲名称
         * @param singerInfo 歌手信息
         */
        fun newInstance(
            isEdit: Boolean,
            recordId: Long,
            singerInfo: LiveRoomOperationSingUserInfoBizModel?,
            songName: String = ""
        ): LiveRoomOperationSingAddEditSongFragment {
            val fragment = LiveRoomOperationSingAddEditSongFragment()
            val args = Bundle()
            // These key strings must match the ones onBundleReady and onSaveInstanceState use, or
            // the values fall back to false, 0 or an empty string.
            args.putBoolean("KEY_MODEL", isEdit)
            args.putLong("KEY_RECORD_ID", recordId)
            args.putString("KEY_SONG_NAME", songName)
            // A null singer is left out, so onBundleReady reads null and edit mode then shows no
            // avatar, name or song text.
            if (singerInfo != null) {
                args.putParcelable("KEY_SINGER_INFO", singerInfo)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 是否编辑模式
     */
    private var isEditMode: Boolean = false

    /**
     * 唯一id
     */
    private var recordId: Long = 0

    /**
     * 歌曲名
     */
    var songName: String = ""

    /**
     * 歌手信息
     */
    private var singerInfo: LiveRoomOperationSingUserInfoBizModel? = null

    override fun initViews() {
        // The fragment is the lifecycle owner, so results arrive only while it is active, and the
        // observer is removed when it is destroyed.
        mViewModel.mSaveSongInfoMutableLiveData.observe(this, Observer<Boolean?> {
            dismissDialog()
            if (it!!) {
                toastShort(R.string.live_room_operation_sing_save_success_tips)
                // 通知歌单刷新
                LiveRoomOperationSingWaitSongListUpdateEvent.post()
                // On success the host activity is closed; on failure the screen stays open so the
                // user can try again.
                activity?.finish()
            } else {
                toastShort(R.string.live_room_operation_sing_save_fail_tips)
            }
        })
    }

    override fun onBundleReady(isRestore: Boolean, bundle: Bundle) {
        super.onBundleReady(isRestore, bundle)
        isEditMode = bundle.getBoolean("KEY_MODEL")
        recordId = bundle.getLong("KEY_RECORD_ID")
        // The empty default keeps songName non-null when the key is missing.
        songName = bundle.getString("KEY_SONG_NAME", "")
        singerInfo = bundle.getParcelable("KEY_SINGER_INFO")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        isEditMode?.let { outState.putBoolean("KEY_MODEL", it) }
        outState.putLong("KEY_RECORD_ID", recordId)
        outState.putString("KEY_SONG_NAME", songName)
        // A null singer is written as well, and onBundleReady later reads it back as null.
        outState.putParcelable("KEY_SINGER_INFO", singerInfo)
    }

    override fun initData3() {
        setupViews()
    }

    private fun setupViews() {
        updateTitles()

        // The back area and the back icon below both close the host activity the same way.
        mBinding.backBlockView.limitClick {
            activity?.finish()
        }

        mBinding.confirmButton.limitClick {
            // The click is reported before any checks, so it is counted even when saveSongInfo
            // returns early.
            LiveRoomOperationSingLanvoTixService
                .get()
                .reportSaveWaitingSingAppClick(LivePlayerHelper.instance.liveId)
            saveSongInfo()
        }

        // 歌曲名称输入框内容改变监听
        mBinding.editSongView.setTextChangedListener {
            // Updates the button's enabled state each time the editor's text changes.
            updateConfirmButton(it)
        }

        // 顶部返回按钮点击
        mBinding.backIconView.limitClick {
            activity?.finish()
        }

        // 空白处点击收起键盘
        mBinding.root.limitClick {
            mBinding.editSongView.hideKeyboard()
        }

        // 初始化下保存按钮
        updateConfirmButton(mBinding.editSongView.getText())

        // 初始化下控件
        if (!isEditMode) { // 新增模式
            mBinding.singerSelectorView.setVisible()

            mBinding.stateAvatarView.setGone()
            mBinding.singerNameText.setGone()

            mBinding.singerSelectorView.updateSelectedUser(0, false)
        } else { // 编辑模式
            mBinding.singerSelectorView.setGone()

            mBinding.stateAvatarView.setVisible()
            mBinding.singerNameText.setVisible()
            // In edit mode with no singer, the avatar and name views are shown but left empty, and
            // the editor keeps its current text.
            singerInfo?.let { info ->
                mBinding.stateAvatarView.bind(info.portrait, info.seatIndex)
                mBinding.editSongView.setContentText(songName)
                mBinding.singerNameText.text = info.name
            }
        }
    }

    override fun createViewModel(): LiveRoomOperationSingViewModel {
        // Passing the fragment to ViewModelProviders ties the view model to this fragment, not to
        // its activity.
        return ViewModelProviders.of(this)[LiveRoomOperationSingViewModel::class.java]
    }

    override fun createBinding(): LiveRoomOperationSingFragmentAddEditSongBinding {
        return LiveRoomOperationSingFragmentAddEditSongBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * 保存录制记录信息
     */
    private fun saveSongInfo() {
        // Both getSessionHelper calls must return non-null with a session, or the save is dropped
        // with only a log line.
        val isLogin = SessionManager.getSessionHelper() != null && SessionManager.getSessionHelper().hasSession()
        if (!isLogin) {
            LiveRoomOperationSingLogUtil.getLogProvider().log("LiveRoomOperationSingAddEditSongFragment", "saveSongInfo", "无登陆信息")
            return
        }

        // This check repeats the greyed-out button's rule, so empty text never reaches the view
        // model.
        if (mBinding.editSongView.getText().length == 0) {
            LiveRoomOperationSingLogUtil.getLogProvider().log("LiveRoomOperationSingAddEditSongFragment", "saveSongInfo", "歌曲文本为空")
            return
        }

        if (!isEditMode) {
            // Add mode needs a selected user id above zero; edit mode skips this check but still
            // sends the selector's value.
            if (mBinding.singerSelectorView.getUserIdOnSingleModel() <= 0) {
                LiveRoomOperationSingLogUtil.getLogProvider().log("LiveRoomOperationSingAddEditSongFragment", "saveSongInfo", "新增模式下，没有选择到歌手")
                return
            }
        }

        // The loading message comes only after every check passes, so an early return never leaves
        // it showing.
        showMessage(ResourceStrings.getString(R.string.live_room_operation_sing_loading_tips))

        mViewModel.saveSongInfo(
            LivePlayerHelper.instance.liveId, recordId,
            mBinding.editSongView.getText(),
            SessionManager.getSessionHelper().table,
            mBinding.singerSelectorView.getUserIdOnSingleModel()
        )
    }

    /**
     * 更新标题信息
     */
    private fun updateTitles() {
        if (isEditMode) {
            mBinding.titleText.text = getResString(R.string.live_room_operation_sing_edit_song)
            mBinding.singerTitleText.text = getResString(R.string.live_room_operation_sing_singer_title)
        } else {
            mBinding.titleText.text = getResString(R.string.live_room_operation_sing_add_song)
            mBinding.singerTitleText.text =
                getResString(R.string.live_room_operation_sing_choose_singer_title)
        }
    }

    /**
     * 更新 保存按钮
     */
    private fun updateConfirmButton(text: String) {
        // Example: "" gives alpha 0.3 and turns off clicks; "a" gives alpha 1 and turns clicks
        // back on.
        if (text.isEmpty()) { // 内空，则置灰，不可点
            mBinding.confirmButton.alpha = 0.3f
            mBinding.confirmButton.isClickable = false
        } else {
            mBinding.confirmButton.alpha = 1f
            mBinding.confirmButton.isClickable = true
        }
    }

}
