/*
 * Runs a screen where users with owner or admin permission edit a live room's title, notice text,
 * welcome line, cover image and, in some layouts, a room label, then send the changes to be saved.
 * onViewCreated first wires the inputs in initViews, then subscribes to the view model's LiveData
 * in initObservers, and only then starts the fetches in initPermissions, so fetched results reach
 * observers that are already attached. Fetched values fill the inputs and are also kept in the
 * cached fields. saveEditInfo compares the trimmed inputs against those cached fields and either
 * just closes the screen or sends a save model. A picked cover is copied and read as bytes off the
 * main thread, and a non-null coverBytes alone marks the cover as changed.
 */
package com.zentezo.hy.live.component.roomInfo.edit.ui.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.protobuf.ByteString
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zalnera.base.maven.widget.LtRcvGridLayoutSpanOption
import com.zentezo.hy.basic.ui.dialogs.CommonDialog
import com.zentezo.hy.basic.ui.fragment.BaseLazyFragment
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.dorvinia.cylavik.common.base.utils.CameraController
import com.zentezo.hy.basic.utils.KeyboardUtils2
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomInfo.edit.mvvm.viewModel.LiveRoomInfoEditViewModel
import com.zentezo.hy.live.component.roomInfo.edit.network.model.LiveRoomInfoEditCoverAuditStatusBizModel
import com.zentezo.hy.live.component.roomInfo.edit.network.model.LiveRoomInfoEditMyLiveInfoBizModel
import com.zentezo.hy.live.component.roomInfo.edit.network.model.LiveRoomInfoEditSaveInfoBizModel
import com.zentezo.hy.live.component.roomInfo.edit.util.LiveRoomInfoEditLogUtil
import com.zentezo.hy.live.component.roomInfo.manager.LiveRoomInfoCacheManager
import com.zentezo.hy.live.component.roomInfo.ui.adapter.itemProvider.LiveRoomLabelItemProvider
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomLabelBean
import com.zentezo.hy.live.service.roomInfo.platform.contract.LiveIRoomInfoPlatformService
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveFragmentRoomInfoEditBinding
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia
import editing.moveCursorToEnd
import ui.loading.SimpleTextWatcher
import app.bulletin.BulletinStorage
import live.roominfo.LiveRoomInfoService
import app.common.FileUtils2
import app.storage3.FileByteReader
import live.util.LiveUtils
import role.LiveRoomRoleChecker
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * # 直播间信息编辑片段
 * 提供直播间名称、简介、欢迎语、封面和标签的编辑功能
 */
class LiveRoomInfoEditFragment : BaseLazyFragment() {

    /** 视图绑定，用于访问布局中的 UI 组件 */
    private lateinit var mBinding: LiveFragmentRoomInfoEditBinding

    /** 当前直播间ID */
    private var liveId: Long = 0

    /** 是否有房主权限 */
    private var hasOwnerPermission = false

    /** 是否有管理员权限 */
    private var hasAdminPermission = false

    /** 直播间信息平台服务 */
    private var platformService: LiveIRoomInfoPlatformService? = null

    /** ViewModel 实例，用于处理业务逻辑 */
    private var viewModel: LiveRoomInfoEditViewModel? = null

    /** 缓存的简介信息，用于比较是否需要保存 */
    private var cachedIntro: String? = null

    /** 是否需要展示房间标签 */
    private var isNeedRoomLabel: Boolean = false

    /** 缓存的欢迎语信息，用于比较是否需要保存 */
    private var cachedWelcome: String? = null

    /** 缓存的名称信息，用于比较是否需要保存 */
    private var cachedName: String? = null

    /** 房间标签列表适配器，用于渲染标签选取控件中的各个标签 */
    private var labelAdapter: LzMultipleItemAdapter<LiveRoomLabelBean>? = null

    /** 缓存的房间标签 id 信息，用于比较是否需要保存 */
    private var cacheLabelId: Long = 0

    /** 封面图片来源选择对话框 */
    private var pickerDialog: Dialog? = null

    /** 保存的封面图片字节数据 */
    private var coverBytes: ByteString? = null

    /** 当前是否可以保存的标志 */
    private var isSaveEnabled = true

    /** 直播间欢迎语列表，主要用来刷新 */
    private var welcomeList: List<String> = mutableListOf()

    /** 当前使用的欢迎语索引 */
    private var welcomeIndex: Int = -1

    companion object {}

    /**
     * 初始化ViewModel观察者
     * 观察编辑信息、封面和保存结果的变化，并更新UI
     */
    private fun initObservers() {
        // 观察编辑信息的变化
        viewModel?.allEditInfoMutableLiveData?.observe(viewLifecycleOwner) { result: LiveRoomInfoEditMyLiveInfoBizModel ->
            // 设置标题
            mBinding.etTitleInput.setText(result.roomTitleName ?: "")
            // Places the cursor after the text that was just filled in, so typing continues at the
            // end.
            mBinding.etTitleInput.moveCursorToEnd()

            // 设置公告内容
            cachedIntro = BulletinStorage.getBulletin()
            // The notice comes from BulletinStorage, not from the fetched model, and the same
            // value is cached so that saveEditInfo compares the edited notice against exactly what
            // was shown.
            mBinding.etNotifyInput.setText(cachedIntro ?: "")
            mBinding.etNotifyInput.moveCursorToEnd()

            // 缓存当前的房间名称
            cachedName = result.roomTitleName
            // 读取缓存的房间信息，设置欢迎语和标签布局
            val cacheBean = LiveRoomInfoCacheManager.get().getCachedRoomInfo(liveId)
            // Reset on every emission so that saveEditInfo ignores labels whenever no cached room
            // info exists.
            isNeedRoomLabel = false

            // Without a cached bean, welcomeList, cachedWelcome and cacheLabelId keep their
            // earlier values, which are empty, null and 0 on the first emission.
            if (cacheBean != null) {
                // 获取欢迎语列表
                welcomeList = cacheBean.welcomeList ?: emptyList()
                // 获取当前的欢迎语
                cachedWelcome = cacheBean.welcome
                // 设置当前的欢迎语
                mBinding.etInfoWelcomeText.setText(cachedWelcome)
                mBinding.etInfoWelcomeText.moveCursorToEnd()

                // 布局类型为 1、存在标签列表且不处于上述两种模式时才展示房间标签
                isNeedRoomLabel = if (LiveRoomSeatManager.getInstance().getLayoutType() == 1) {
                    // A null label list counts as empty, so labels show only when the layout type
                    // is 1, the list has entries, and neither isModeEight nor isModeNine is true.
                    cacheBean.labelList?.isNotEmpty() ?: false &&
                            !LiveRoomSeatManager.getInstance().isModeEight() &&
                            !LiveRoomSeatManager.getInstance().isModeNine()
                } else {
                    false
                }

                if (isNeedRoomLabel) {
                    // 展示房间标签选择器的布局
                    mBinding.llRoomLabel.setVisible()
                    // labelAdapter is only created here, so it stays null when labels are hidden,
                    // and saveEditInfo then reads an empty list.
                    setupLabelRecycler()
                    // 缓存当前房间选中的标签 id，用于判断是否需要保存
                    cacheLabelId = cacheBean.labelId
                    // 设置标签数据
                    labelAdapter?.setNewData(cacheBean.labelList)
                } else {
                    // 隐藏房间标签选择器的布局
                    mBinding.llRoomLabel.setGone()
                }
            }
            // Runs once more after every field is filled, so the save state matches the final
            // title and welcome text.
            refreshSaveButton()
        }

        // 观察封面和审核状态的变化
        viewModel?.liveCoverMutableLiveData?.observe(viewLifecycleOwner) { result: LiveRoomInfoEditCoverAuditStatusBizModel ->
            loadCoverImage(result.coverURL)

            // An empty status leaves the audit label untouched, so it stays hidden unless a cover
            // pick has already shown it.
            if (result.statusContent.isNotEmpty()) {
                mBinding.tvInfoCoverAuditStatus.setVisible()
                mBinding.tvInfoCoverAuditStatus.text = result.statusContent
                mBinding.tvInfoCoverAuditStatus.setTextColor(result.statusColor)
            }
        }

        // 观察保存结果的变化
        viewModel?.saveRoomInfoMutableLiveData?.observe(viewLifecycleOwner) { result: Boolean ->
            if (result) {
                // On success the keyboard is hidden and the loading dialog opened by saveEditInfo
                // is closed.
                KeyboardUtils2.hideKeyboard(activity, true)
                dismissDialog()

                // Finishing is posted 300 ms later on the root view, and activity is null-checked
                // because the fragment may be detached by then.
                mBinding.root.postDelayed({
                    activity?.finish()
                }, 300)
            } else {
                // On failure only the loading dialog closes, and the inputs stay as typed so the
                // user can press save again.
                dismissDialog()
            }
        }
    }

    /**
     * 设置标签选择器的 Adapter
     */
    private fun setupLabelRecycler() {
        // 设置 RecyclerView 布局管理器为 3 列网格
        mBinding.rcvInfoRoomLabel.layoutManager = GridLayoutManager(activity, 3)

        // 配置网格项的间距
        LtRcvGridLayoutSpanOption.Builder(mBinding.rcvInfoRoomLabel, 3)
            .verticalMargin(10f)
            .horizontalMargin(10f)
            .addItemDecoration()

        // 创建并设置适配器
        labelAdapter = LzMultipleItemAdapter(
            mBinding.rcvInfoRoomLabel,
            LiveRoomLabelItemProvider()
        )
        // Each item is drawn by LiveRoomLabelItemProvider. saveEditInfo later reads the items'
        // selected flags from this adapter's data.
        mBinding.rcvInfoRoomLabel.adapter = labelAdapter
    }

    /**
     * 初始化视图组件和事件监听器
     */
    private fun initViews() {
        context?.let {
            // The view model is only obtained while a context exists; otherwise every later
            // viewModel?. call does nothing.
            viewModel = ViewModelProviders.of(this).get(LiveRoomInfoEditViewModel::class.java)
        }

        // liveId is used for the cache lookup, the save model and every room info service call on
        // this screen.
        liveId = LivePlayerHelper.getInstance().getLiveId()

        // Called once per view creation with the current liveId.
        LiveLanvoTixServiceManager.get().getRoomInfoService()
            .roomDetailDialogViewScreen(liveId)

        // 加载默认封面（空URL）
        loadCoverImage("")

        // 设置标题输入框的字符数变化监听
        mBinding.etTitleInput.addTextChangedListener(object : SimpleTextWatcher() {
            /**
             * 在文本变化后更新标题计数显示
             */
            override fun afterTextChanged(s: Editable?) {
                // Shows the current length over 12, e.g. "abc" gives 3/12; this line only displays
                // the count.
                mBinding.tvTitleCount.text = String.format("%d/%d", "$s".length, 12)
                // 根据编辑权限控制删除按钮的显示
                if (canEditCover() && (s?.toString()?.length ?: 0) > 0) {
                    // Both controls appear only for users who may edit and only while the title is
                    // non-empty. tvTitleReset forwards its click to ftvDelete, so both clear the
                    // same field.
                    mBinding.ftvDelete.setVisible()
                    mBinding.tvTitleReset.setVisible()
                } else {
                    mBinding.ftvDelete.setGone()
                    mBinding.tvTitleReset.setGone()
                }
                // The save state is recomputed on every title change, including programmatic
                // setText calls.
                refreshSaveButton()
            }
        })

        // 设置公告输入框的字符数变化监听
        mBinding.etNotifyInput.addTextChangedListener(object : SimpleTextWatcher() {
            /**
             * 在文本变化后更新公告计数显示
             */
            override fun afterTextChanged(s: Editable?) {
                // Shows the length over 4000 in the same way as the title counter.
                mBinding.tvNotifyCount.text = String.format("%d/%d", "$s".length, 4000)
                refreshSaveButton()
            }
        })

        // 设置公告输入控件的触摸事件处理，滑动时阻止父布局拦截
        mBinding.etNotifyInput.setOnTouchListener { view, event ->
            when (event?.action) {
                // Claims the gesture on down and move so that a scrolling parent does not take
                // drags meant for the multi-line notice field.
                MotionEvent.ACTION_DOWN -> view?.parent?.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_MOVE -> view?.parent?.requestDisallowInterceptTouchEvent(true)
                // Releases the claim on up. Returning false lets the EditText still handle the
                // event itself.
                MotionEvent.ACTION_UP -> view?.parent?.requestDisallowInterceptTouchEvent(false)
            }
            false
        }

        // 设置欢迎语输入框的字符数变化监听
        mBinding.etInfoWelcomeText.addTextChangedListener(object : SimpleTextWatcher() {
            /**
             * 在文本变化后更新欢迎语计数显示
             */
            override fun afterTextChanged(s: Editable?) {
                // Shows the length over 50. Both this watcher and the save check depend on the
                // welcome text.
                mBinding.tvInfoWelcomeTextCount.text = String.format("%d/%d", "$s".length, 50)
                refreshSaveButton()
            }
        })

        // 字体刷新按钮点击事件处理，循环换下一个
        mBinding.ivFontRefresh.click {
            // Does nothing until a cached bean has supplied a non-empty welcomeList.
            if (welcomeList.isNotEmpty()) {
                welcomeIndex += 1
                // welcomeIndex starts at -1, so the first press picks index 0. With the list
                // ["A","B","C"] and the field already showing "A", the check below skips ahead and
                // shows "B".
                var index = welcomeIndex % welcomeList.size
                // Trimming removes spaces and control characters at both ends before comparing
                // with the list entry.
                val currentText = mBinding.etInfoWelcomeText.text.toString().trim { it <= ' ' }
                // 如果和当前文字相同，就下一个，不然没有刷新的感觉
                if (currentText == welcomeList[index]) {
                    // Skips only one step, so with a one-item list the same text is set again.
                    welcomeIndex += 1
                    index = welcomeIndex % welcomeList.size
                }
                mBinding.etInfoWelcomeText.setText(welcomeList[index])
                mBinding.etInfoWelcomeText.moveCursorToEnd()
            }
        }

        // 封面编辑箭头点击事件处理
        mBinding.fontTvCoverArrow.click {
            // The arrow reuses the cover's click handler, so it gets the same permission check in
            // showCoverPicker.
            mBinding.ivInfoCover.performClick()
        }

        // 标题清空点击事件处理
        mBinding.tvTitleReset.click {
            // Reuses ftvDelete's handler, so the title watcher then hides both controls and
            // disables save.
            mBinding.ftvDelete.performClick()
        }

        // 欢迎语随机点击事件处理
        mBinding.tvWelcomeTextRandom.click {
            // Reuses the refresh handler so both controls cycle through welcomeList the same way.
            mBinding.ivFontRefresh.performClick()
        }

        // 获取平台服务实例
        platformService =
            LiveRoomInfoService.getFragmentContract(this) as LiveIRoomInfoPlatformService

        // 封面图片点击事件处理
        mBinding.ivInfoCover.click {
            // The permission check happens inside showCoverPicker, not here.
            showCoverPicker()
        }

        // 保存按钮点击事件处理
        mBinding.stvSave.click {
            // isSaveEnabled is only set by refreshSaveButton. While it is false, a press on the
            // dimmed button is ignored without any message.
            if (!isSaveEnabled) {
                return@click
            }
            saveEditInfo()
        }

        // 删除按钮点击事件处理
        mBinding.ftvDelete.click {
            // Clearing the title fires its watcher, which hides delete and reset and disables
            // saving.
            mBinding.etTitleInput.setText("")
        }
    }

    /**
     * 根据用户权限决定是否允许编辑，只有房主和管理员可以编辑，cp 房不允许编辑
     * @return 是否允许编辑
     */
    private fun canEditCover(): Boolean {
        // Also decides whether the title's delete and reset controls appear. isModeEight blocks
        // editing even for owners and managers.
        return (hasOwnerPermission || hasAdminPermission) && !LiveRoomSeatManager.getInstance().isModeEight()
    }

    /**
     * 检查编辑权限，无权限时弹出提示
     * @return 是否无权限编辑
     */
    private fun checkEditPermission(): Boolean {
        // Returns true when editing is blocked. isModeEight is checked first, so a manager in that
        // mode sees the room-mode toast, not the permission toast.
        if (LiveRoomSeatManager.getInstance().isModeEight()) {
            toastShort(R.string.live_room_info_edit_toast_cp_room)
            return true
        }
        if (!hasOwnerPermission && !hasAdminPermission) {
            toastShort(R.string.live_room_info_edit_toast_no_permission)
            return true
        }
        return false
    }

    /**
     * 加载直播间封面
     * @param coverUrl 封面图片URL
     */
    private fun loadCoverImage(coverUrl: String?) {
        // Skipped when the fragment has no context. A null URL is passed on as an empty string.
        context?.let {
            GlideImageLoader.loadRoundedImage(
                it,
                coverUrl ?: "",
                mBinding.ivInfoCover,
                16
            )
        }
    }

    /**
     * 拉取直播间信息，并根据权限初始化编辑状态
     */
    private fun initPermissions() {
        // 获取直播间信息数据
        viewModel?.fetchMyLiveInfo(3)
        // Both fetches start before the permission flags are set. Their results arrive later
        // through the observers in initObservers.
        viewModel?.fetchLiveCoverAuditStatus()

        // The roles are read once per view creation and are not refreshed while the screen is
        // open.
        hasAdminPermission = LiveRoomRoleChecker.isManager()
        hasOwnerPermission = LiveRoomRoleChecker.isJockey()
        // Only the title field is locked for users without permission; the notice and welcome
        // inputs stay editable.
        if (canEditCover()) {
            // 房主/管理员可编辑封面
            mBinding.fontTvCoverArrow.setVisible()
        } else {
            // 无编辑权限：输入框不可聚焦，点击时提示无权限
            mBinding.etTitleInput.isFocusable = false
            // Without focus the field cannot be typed in, but it still gets clicks, which run the
            // permission toast below.
            mBinding.etTitleInput.isFocusableInTouchMode = false
            mBinding.etTitleInput.setOnClickListener {
                // The click is wrapped in CobraClickReport start and report calls around
                // checkEditPermission.
                CobraClickReport.startTrace(it)
                checkEditPermission()
                CobraClickReport.reportSafely(0)
            }
        }
    }

    /**
     * 保存编辑的直播间信息
     */
    private fun saveEditInfo() {
        // The trimmed values are used both for validation and for comparing against the cached
        // fields.
        val liveTitleStr = mBinding.etTitleInput.text.toString().trim { it <= ' ' }
        val liveIntroStr = mBinding.etNotifyInput.text.toString().trim { it <= ' ' }
        val liveWelcomeStr = mBinding.etInfoWelcomeText.text.toString().trim { it <= ' ' }

        // An empty title after trimming is rejected with a toast, and nothing is sent.
        if (liveTitleStr.isEmpty()) {
            toastShort(R.string.live_info_toast_name_tip)
            return
        }
        // A welcome shorter than 2 characters after trimming is rejected the same way.
        if (liveWelcomeStr.length < 2) {
            toastShort(R.string.live_info_toast_welcome_tip)
            return
        }

        // An empty label and id -1 mean no label; the change check below treats -1 as an unchanged
        // label.
        var selectedLabel = ""
        var selectedId = -1L
        if (isNeedRoomLabel) {
            // 需要展示房间标签时，取选中的标签
            // 获取标签列表数据
            val data = labelAdapter?.data ?: emptyList()
            // 遍历标签列表
            if (data.isNotEmpty()) {
                // The first selected item wins, and any later selected items are ignored.
                for (bean in data) {
                    // 判断该标签是否被选中
                    if (bean.selected) {
                        // 获取选中标签的 id 和 label 的值
                        selectedId = bean.id
                        selectedLabel = bean.label ?: ""
                        break
                    }
                }
            }
        }

        // Runs on every save attempt that passes validation, including ones where nothing changed.
        LiveLanvoTixServiceManager.get().getRoomInfoService()
            .roomInfoSaveAppClick(liveId, selectedLabel)

        // 检查是否需要保存（任何字段发生变化）
        if (coverBytes == null &&
            cachedName == liveTitleStr && cachedIntro == liveIntroStr && cachedWelcome == liveWelcomeStr &&
            (isNeedRoomLabel && (selectedId < 0 || selectedId == cacheLabelId) || !isNeedRoomLabel)
        ) {
            // Reaching here means no new cover bytes, the same name, notice and welcome, and
            // either labels are off, no label is selected, or the selected id equals cacheLabelId.
            // Example: cacheLabelId 7 with 7 selected counts as unchanged, while 9 triggers a
            // save.
            LiveRoomInfoEditLogUtil.getLogProvider().log(
                "LiveRoomInfoEditFragment", "onSaveEditInfo",
                "cacheName: $cachedName, name: $liveTitleStr, cacheIntro: $cachedIntro, " +
                        "intro: $liveIntroStr, welcome: $liveWelcomeStr, cacheWelcome: $cachedWelcome, " +
                        "isNeedRoomLabel: $isNeedRoomLabel, cacheLabelId: $cacheLabelId, labelId: $selectedId"
            )
            // Nothing changed, so the screen closes without any network call.
            activity?.finish()
        } else {
            // cover is null unless a new image was read, and labelId stays -1 when no label is
            // selected.
            val bean = LiveRoomInfoEditSaveInfoBizModel().apply {
                this.liveId = this@LiveRoomInfoEditFragment.liveId
                this.title = liveTitleStr
                this.intro = liveIntroStr
                this.cover = coverBytes
                this.welcome = liveWelcomeStr
                this.labelId = selectedId
                this.labelText = selectedLabel
            }
            // The loading dialog is closed by the saveRoomInfoMutableLiveData observer on either
            // result.
            showMessageDialog(getString(R.string.live_info_loading_tip), true, null)
            // The result comes back through saveRoomInfoMutableLiveData, which finishes the
            // activity on success.
            viewModel?.saveCurrentLiveInfo(bean)
            LiveRoomInfoEditLogUtil.getLogProvider().log(
                "LiveRoomInfoEditFragment",
                "onSaveEditInfo",
                "$bean"
            )
        }
    }

    /**
     * 根据输入内容刷新保存按钮状态
     * 标题至少 5 个字符且欢迎语至少 2 个字符时才可保存
     */
    private fun refreshSaveButton() {
        // Uses untrimmed lengths. A 4-character title dims the button to 0.4 and disables it,
        // while 5 characters enable it when the welcome has at least 2.
        if (mBinding.etTitleInput.text.length < 5 ||
            mBinding.etInfoWelcomeText.text.length < 2
        ) {
            mBinding.stvSave.alpha = 0.4f
            isSaveEnabled = false
        } else {
            mBinding.stvSave.alpha = 1f
            isSaveEnabled = true
        }
    }

    /**
     * 显示封面图片选择器
     */
    private fun showCoverPicker() {
        // Blocked users get a toast and no dialog.
        if (checkEditPermission()) return

        // Closes any showing picker first, so only one dialog is open at a time.
        dismissCoverPicker()

        LiveLanvoTixServiceManager.get().getRoomInfoService().roomCoverEditAppClick(liveId)
        // Option order matters: index 0 is take photo and index 1 is gallery, matching
        // onPickerOptionSelected.
        pickerDialog = CommonDialog.showListDialog(
            activity,
            getString(R.string.choose_photo_title),
            arrayOf(getString(R.string.take_photo), getString(R.string.choose_gallery)),
            this::onPickerOptionSelected
        )
        pickerDialog?.show()
    }

    /**
     * 关闭封面图片选择器
     */
    private fun dismissCoverPicker() {
        // The reference is cleared only when the dialog was showing; a dismissed dialog keeps its
        // reference until it is replaced.
        if (pickerDialog?.isShowing == true) {
            pickerDialog?.dismiss()
            pickerDialog = null
        }
    }

    /**
     * 处理封面图片选择结果
     * @param media 选择的媒体列表
     */
    private fun setCoverFromMedia(media: List<BaseMedia?>?) {
        // A null or empty list does nothing, and only the first item is used.
        if (media.isNullOrEmpty()) return

        val firstMedia = media.first()
        if (firstMedia != null) {
            if (firstMedia.path.isNotEmpty()) {
                // File work runs on the IO dispatcher in the view lifecycle scope, so it is
                // cancelled when the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    // Every pick reuses the same cover file: the old file is deleted, recreated,
                    // and filled with a copy of the picked image.
                    val temp: File = LiveUtils.getLiveCoverFile()
                    if (temp.exists()) {
                        temp.delete()
                    }

                    temp.createNewFile()
                    FileUtils2.copyFile(firstMedia.path, temp.path)

                    // 读取封面图片字节数据
                    val bytes: ByteString? = FileByteReader.readByteString(temp.absolutePath)
                    // Switches to the main thread before touching views or fields.
                    withContext(Dispatchers.Main) {
                        if (bytes != null) {
                            // The preview loads from the picked path rather than the copy, and the
                            // audit label switches to a fixed status text.
                            loadCoverImage(firstMedia.path)
                            coverBytes = bytes  // 保存封面字节数据
                            mBinding.tvInfoCoverAuditStatus.setVisible()
                            mBinding.tvInfoCoverAuditStatus.text =
                                com.zentezo.hy.basic.ext.getString(R.string.live_room_info_edit_cover_status)
                        } else {
                            // On a read failure coverBytes keeps its previous value, so any
                            // earlier picked cover is still sent.
                            toastShort(R.string.read_or_write_live_info_dialog_save_unknown_error)
                        }
                    }
                }
            } else {
                // 图片路径为空
                toastShort(R.string.take_photo_fail_promt)
            }
        }
    }

    /**
     * 处理封面选择对话框的选项点击事件
     *
     * @param dialog 对话框实例
     * @param which 用户选择的选项索引（0：拍照，1：从相册选择）
     */
    private fun onPickerOptionSelected(
        dialog: DialogInterface,
        which: Int
    ) {
        // Index 0 uses pickImages and any other index uses pickSingleImage. Both pass 640 and send
        // their results to setCoverFromMedia.
        if (which == 0) {
            // 用户选择拍照
            CameraController.pickImages(
                activity,
                640
            ) {
                setCoverFromMedia(it)
            }
        } else {
            // 用户选择从相册选择
            CameraController.pickSingleImage(
                activity,
                640
            ) {
                setCoverFromMedia(it)
            }
        }
    }

    /**
     * 加载布局文件，视图绑定
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): View {
        // mBinding is lateinit and must be set here, because every later method reads it.
        mBinding = LiveFragmentRoomInfoEditBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * 销毁时关闭封面选择对话框
     */
    override fun onDestroy() {
        super.onDestroy()
        // Closes the picker if it is still showing when the fragment is destroyed.
        dismissCoverPicker()
    }

    /**
     * 视图创建完成后的回调
     * 初始化视图、观察者和权限设置
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initViews creates the view model, initObservers subscribes to it, and
        // initPermissions starts the fetches last.
        initViews()
        initObservers()
        initPermissions()
    }
}
