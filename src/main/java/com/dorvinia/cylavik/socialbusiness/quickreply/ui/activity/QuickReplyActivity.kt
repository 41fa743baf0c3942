/*
 * Shows the user's quick reply phrases and lets them add, edit, delete and drag-reorder them.
 * initView2 builds the adapter and drag wrapper around the shared quickReplyList, attaches the
 * listeners, then asks the view model for the list. Each user action shows a progress dialog and
 * calls the view model. The matching LiveData observer in initData dismisses the dialog, changes
 * quickReplyList in place and notifies the wrapper. savedIdsString holds the last loaded or saved
 * order and is compared with the current order to show the save button and the exit prompt;
 * exitPending lets a successful sort close the page.
 */
package com.dorvinia.cylavik.socialbusiness.quickreply.ui.activity

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics2.AnalyticsReporter
import app.common.ResourceStrings
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.basic.ui.dialogs.SimpleConfirmDialog
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseActivity
import com.zentezo.spider.dialog.alertDialog.util.SpiderDialogAlertDialogBuilder
import com.zentezo.spider.dialog.common.util.nowString
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.databinding.SocialActivityQuickreplyBinding
import com.dorvinia.cylavik.socialbusiness.quickreply.bean.QuickReplyBean
import com.dorvinia.cylavik.socialbusiness.quickreply.filter.CustomByteNameFilter
import com.dorvinia.cylavik.socialbusiness.quickreply.mvvm.viewmodel.QuickReplyViewModel
import com.dorvinia.cylavik.socialbusiness.quickreply.ui.adapter.QuickReplyAdapter
import com.dorvinia.cylavik.socialbusiness.quickreply.wrapper.DragAndDropAdapterWrapper

/**
 * 快捷回复页面
 */
class QuickReplyActivity : VmV2BaseActivity<QuickReplyViewModel>() {

    /**
     * The same lazily created view model backs both the viewModel override and the
     * quickReplyViewModel delegate, so every call goes to one instance.
     */
    private val viewModelLazy = lazy { ViewModelProviders.of(this).get(QuickReplyViewModel::class.java) }

    /**
     * Set only inside the bindingView getter, so that getter must have run before initView,
     * initListeners or initData touch mBinding.
     */
    private lateinit var mBinding: SocialActivityQuickreplyBinding

    /**
     * 回复数据
     */
    val quickReplyList: MutableList<QuickReplyBean> = mutableListOf()

    /**
     * Created in initView together with adapter and null before then, so the safe calls in
     * initListeners and the observers do nothing if it was never built.
     */
    private var dragAdapterWrapper: DragAndDropAdapterWrapper<QuickReplyAdapter.QuickReplyViewHolder>? = null
    private var adapter: QuickReplyAdapter? = null
    /**
     * Comma-joined ids of the last loaded or successfully saved order, for example "3,7,9,". It
     * stays empty until the first non-empty list arrives.
     */
    private var savedIdsString: String = ""
    /**
     * Set only by the "save and return" choice in confirmExit. The sort observer finishes the page
     * only when this is set and the save succeeded, then always clears it.
     */
    private var exitPending = false

    /**
     * Every read inflates a fresh layout and reassigns mBinding.
     */
    override val bindingView: View get() {
        mBinding = SocialActivityQuickreplyBinding.inflate(LayoutInflater.from(this))
        return mBinding.root
    }

    override val viewModel: QuickReplyViewModel get() {
        return quickReplyViewModel
    }

    /**
     * Order matters: initView creates adapter and dragAdapterWrapper before initListeners attaches
     * callbacks to them, and requestList runs last so its results land in a ready view.
     */
    override fun initView2() {
        initView()
        initListeners()
        requestList()

        AnalyticsReporter.trackViewScreen(title = "快捷回复页",pageType = "im", encryptType = 1)

    }

    // ========================================初始化相关============================================

    private fun initView() {
        mBinding.tvTitle.text = ResourceStrings.getString(R.string.social_quick_reply_title)
        adapter = QuickReplyAdapter(quickReplyList)
        // Adapter and wrapper get the same list object, so a drag reorder in the wrapper is what
        // the adapter renders and what saveSort later sends.
        dragAdapterWrapper = DragAndDropAdapterWrapper<QuickReplyAdapter.QuickReplyViewHolder>(adapter!!, quickReplyList)
        dragAdapterWrapper?.enableDrag(mBinding.recyclerView, true)
        dragAdapterWrapper?.setVibrate(true)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = dragAdapterWrapper
    }


    private fun initListeners() {
        // The item click callback deletes the row, while the callback given to
        // setDeleteClickListener opens the edit dialog.
        adapter?.setItemClickListener { _, position ->
            deleteItem(position)

            // 点击埋点
            AnalyticsReporter.trackAppClick(
                    elementName = "删除",
                    title = "快捷回复页",
                    pageType = "im",
                    encryptType = 1,
            )
        }
        adapter?.setDeleteClickListener { _, position ->
            // 编辑item的内容
            showEditDialog(position)
        }
        // After a drag ends inside the list bounds, the view is refreshed and the save button is
        // shown only while the order differs from savedIdsString.
        dragAdapterWrapper?.setOnItemDragReleaseListener { viewHolder ->
            if (viewHolder.adapterPosition in quickReplyList.indices) {
                dragAdapterWrapper?.notifyDataSetChanged()
                if (isOrderChanged(quickReplyList)) {
                    mBinding.tvSave.setVisible()
                } else {
                    mBinding.tvSave.setInVisible()
                }
            }
            // 曝光
            AnalyticsReporter.trackElementExposure(
                    elementName = "DragQuickReply",
                    encryptType = 1,
            )
        }

        mBinding.tvSave.setOnClickListener {
            saveSort()
            // 点击埋点
            AnalyticsReporter.trackAppClick(
                    elementName = "保存",
                    title = "快捷回复页",
                    pageType = "im",
                    encryptType = 1,
            )
        }

        mBinding.iconBack.setOnClickListener {
            confirmExit()
        }

        mBinding.tvAdd.setOnClickListener {
            showAddDialog()
            // 点击埋点
            AnalyticsReporter.trackAppClick(
                    elementName = "添加快捷用语",
                    title = "快捷回复页",
                    pageType = "im",
                    encryptType = 1,
            )
        }
    }

    private fun requestList() {
        quickReplyViewModel.requestQuickReplyList()
    }


    /**
     * Each observer is tied to this activity's lifecycle, and the delete, modify and sort results
     * each dismiss the progress dialog their request opened.
     */
    override fun initData() {
        quickReplyViewModel.mQuickReplyLiveData.observe(this) {
            // An empty result only hides the content and leaves any earlier items in
            // quickReplyList.
            if (it.isNotEmpty()) {
                mBinding.svContent.setVisible()
                quickReplyList.clear()
                quickReplyList.addAll(it)
                // A freshly loaded list becomes the new baseline, so it never counts as reordered.
                savedIdsString = joinIds(quickReplyList)
                dragAdapterWrapper?.notifyDataSetChanged()
            } else {
                mBinding.svContent.setGone()
            }
        }
        quickReplyViewModel.mMaxLimitLiveData.observe(this) {
            updateAddButton(it)
        }
        // The value is the position that deleteItem passed along, and the row is removed only
        // after this result. Example: with 5 rows, deleting index 1 leaves 4, so rows 1 to 3 are
        // rebound.
        quickReplyViewModel.mQuickReplyDeleteLiveData.observe(this) {
            dismissProgressDialog()
            if (it in quickReplyList.indices) {
                quickReplyList.removeAt(it)
                dragAdapterWrapper?.notifyItemRemoved(it)
                dragAdapterWrapper?.notifyItemRangeChanged(it, quickReplyList.size - it)
            }
            // When the limit has not arrived, 0 is used. With a non-empty list neither branch of
            // updateAddButton matches, so the add button stays as it was.
            updateAddButton(quickReplyViewModel.mMaxLimitLiveData.value?: 0)

        }
        quickReplyViewModel.mQuickReplyModifyLiveData.observe(this) {
            dismissProgressDialog()
            // Results with an id of 0 or less are ignored.
            if (it.id <= 0L) {
                return@observe
            }
            var hit = false
            for (i in quickReplyList.indices) {
                if (it.id == quickReplyList[i].id) {
                    hit = true
                    quickReplyList[i].content = it.content
                }
            }
            // An id not yet in the list is taken as a newly added phrase and appended, which can
            // bring the list up to the limit.
            if(!hit) {
                quickReplyList.add(it)
                updateAddButton(quickReplyViewModel.mMaxLimitLiveData.value?: 0)
            }
            dragAdapterWrapper?.notifyDataSetChanged()
        }
        quickReplyViewModel.mQuickReplySortLiveData.observe(this) {
            dismissProgressDialog()
            // A failed sort keeps the old baseline and the visible save button, and a pending exit
            // is cancelled.
            if (it) {
                savedIdsString = joinIds(quickReplyList)
                mBinding.tvSave.setInVisible()
                if (exitPending) {
                    finish()
                }
            }
            exitPending = false
        }
    }

    // ========================================相关事件============================================

    fun showAddDialog() {
        val dialogBuilder = SpiderDialogAlertDialogBuilder()
                .apply {
                    setTitleVisible(false)
                    setShowIcon(true)
                    setMessageGravity(20)
                    title = ResourceStrings.getString(R.string.social_chat_pharse_add_title)
                    setNegativeText(R.string.cancel.string())
                    setPositiveText(R.string.confirm.string())
                    setInputFilter(CustomByteNameFilter(20))
                    setOnContentSelected { content ->
                        // 点击埋点
                        AnalyticsReporter.trackAppClick(
                                elementName = "确定",
                                title = "编辑常用语弹窗",
                                pageType = "im",
                                encryptType = 1,
                        )

                        showProgressDialog("", true, null)
                        quickReplyViewModel.modifyQuickReply(0L, content)
                    }

                }
        dialogBuilder.build()
                .show(supportFragmentManager, nowString())
    }

    /**
     * Leaves at once when the order is unchanged. Otherwise it offers to leave without saving or
     * to save first; the second choice finishes only when the sort succeeds.
     */
    fun confirmExit() {
        if (!isOrderChanged(quickReplyList)) {
            finish()
            return
        }

        SimpleConfirmDialog(
                this,
                ResourceStrings.getString(R.string.common_str_tips_title),
                ResourceStrings.getString(R.string.social_quick_reply_save_tips),
                ResourceStrings.getString(R.string.social_come_back),
                ResourceStrings.getString(R.string.social_quick_reply_save_come_back),
                { _ ->
                    finish()
                },
                { _ ->
                    exitPending = true
                    saveSort()
                    // 点击埋点
                    AnalyticsReporter.trackAppClick(
                            elementName = "保存并返回",
                            title = "编辑常用语二次确认弹窗",
                            pageType = "im",
                            encryptType = 1,
                    )
                }).showDialog()
    }

    /**
     * At least one phrase must remain: with one or no items a toast is shown and nothing is sent.
     */
    private fun deleteItem(position: Int) {
        if (quickReplyList.size <= 1) {
            toastShort(ResourceStrings.getString(R.string.social_quick_reply_delete_tips))
            return
        }
        if (position in quickReplyList.indices) {
            showProgressDialog("", true, null)
            quickReplyViewModel.deleteQuickReply(quickReplyList[position].id, position)
        }
    }

    /**
     * Out-of-range positions are ignored; the dialog starts with the current content.
     */
    private fun showEditDialog(position: Int) {
        if (position in quickReplyList.indices) {
            val data = quickReplyList[position]
            val dialogBuilder = SpiderDialogAlertDialogBuilder()
                    .apply {
                        title = ResourceStrings.getString(R.string.social_chat_pharse_edit_title)
                        setTitleVisible(false)
                        setExtraMessage(data.content)
                        setShowIcon(true)
                        setMessageGravity(20)
                        setNegativeText(R.string.cancel.string())
                        setPositiveText(R.string.confirm.string())
                        setInputFilter(CustomByteNameFilter(20))
                        setOnContentSelected { content ->
                            // 点击埋点
                            AnalyticsReporter.trackAppClick(
                                    elementName = "确定",
                                    title = "编辑常用语弹窗",
                                    pageType = "im",
                                    encryptType = 1,
                            )

                            // The local item is updated before the server replies, so a failed
                            // request still leaves the edited text on screen.
                            data.content = content
                            showProgressDialog("", true, null)
                            quickReplyViewModel.modifyQuickReply(data.id, content)
                        }
                    }
            dialogBuilder.build()
                    .show(supportFragmentManager, nowString())
        }
    }


    // ========================================数据类============================================

    private fun saveSort() {
        // Sends ids in the current on-screen order, which the drag wrapper has already applied to
        // quickReplyList.
        val ids = mutableListOf<Long>()
        for (i in quickReplyList.indices) {
            ids.add(quickReplyList[i].id)
        }
        showProgressDialog("", true, null)
        quickReplyViewModel.sortQuickReplyList(ids)
    }

    /**
     * Each id is followed by a comma, so ids 3 and 7 give "3,7," and an empty list gives "". The
     * trailing comma keeps "12," from matching a prefix "1,".
     */
    private fun joinIds(list: MutableList<QuickReplyBean>): String {
        val buffer = StringBuffer()
        for (i in list.indices) {
            buffer.append(list[i].id.toString())
            buffer.append(",")
        }
        return buffer.toString()
    }

    /**
     * Only a true reorder counts. With a baseline of "3,7,9,", "7,3,9," returns true, while
     * "3,7,9,12," (an item added) and "3,7," (the last item deleted) are prefixes in one direction
     * and return false.
     */
    private fun isOrderChanged(list: MutableList<QuickReplyBean>): Boolean {
        val currentIdsString = joinIds(list)
        return !currentIdsString.startsWith(savedIdsString) && currentIdsString != savedIdsString && !savedIdsString.startsWith(currentIdsString)
    }

    /**
     * Disables the add button when the list has reached the limit and enables it when below. A
     * limit smaller than the list size leaves the button unchanged. The title is also reset each
     * time.
     */
    private fun updateAddButton(maxLimit: Int) {
        mBinding.tvTitle.text = ResourceStrings.getString(R.string.social_quick_reply_title)
        if(maxLimit == quickReplyList.size){
            mBinding.tvAdd.isEnabled = false
            mBinding.tvAdd.alpha = 0.3f
        } else if (maxLimit > quickReplyList.size){
            mBinding.tvAdd.isEnabled = true
            mBinding.tvAdd.alpha = 1f
        }
    }


    // ========================================辅助功能============================================

    private val quickReplyViewModel by viewModelLazy

    /**
     * Back presses go through the same unsaved-order check as the back icon.
     */
    override fun onBackPressed() {
        confirmExit()
    }


    companion object {


    }

}
