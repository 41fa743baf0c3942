/*
 * Builds and shows the progress boxes, the camera/album picker and the searchable bank and
 * sub-bank lists through one shared PopupWindow field. Each show method first dismisses whatever
 * popup that field holds and then replaces it, so dismissPopup only reaches the most recent popup.
 * The picker and the progress boxes dim the host window and restore it from their dismiss
 * listeners. The list dialogs keep a full source list and a displayed copy. Edits and the keyboard
 * search key launch coroutines that filter the source, cancel the older search through a shared
 * job holder and refill the copy shown by the adapter.
 */
package com.dorvinia.lizhi.miletro.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.dorvinia.lizhi.miletro.base.BaseActivity
import com.dorvinia.lizhi.miletro.bean.SubbankInfo
import com.dorvinia.lizhi.miletro.camera.CameraActivity
import com.dorvinia.lizhi.miletro.databinding.PopupwindowBankListBinding
import com.dorvinia.lizhi.miletro.databinding.PopupwindowPhotoSelectorBinding
import com.dorvinia.lizhi.miletro.databinding.PopupwindowProgressBinding
import com.dorvinia.lizhi.miletro.network.model.BankCode
import com.dorvinia.lizhi.miletro.views.adapter.LZSBankListAdapter
import com.dorvinia.lizhi.miletro.views.adapter.LZSSubBankListAdapter
import com.dorvinia.lizhi.miletro.views.adapter.OnItemClickListener
import com.dorvinia.lizhi.miletro.views.adapter.OnSubBankItemClickListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object LZSDiaLogUtils {
  /**
   * PHOTO picks with ImagePicker's default type and request code pickType + 2, while COMMON
   * accepts any MIME type with pickType + 3 and relabels the album button.
   */
  enum class SelectMode {
    PHOTO,
    COMMON
  }

  /** 取消监听器 */
  interface OnDialogCancelListener {
    /**
     * Called only when the photo selector closes without the camera or album button having been
     * tapped.
     */
    fun onCanceled()
  }

  /**
   * Holds the popup created most recently by any show method, shared across all dialogs; the
   * initial placeholder lets dismiss calls run before any dialog has been shown.
   */
  private var popupWindow: PopupWindow = PopupWindow(
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
  )

  /** 加载进度框 */
  fun showProgressDialogSimple(context: Context, content: String) {
    // Closes the previous popup before the field is overwritten, because afterwards that popup can
    // no longer be reached through the field.
    popupWindow?.dismiss()
    val dialogBinding = PopupwindowProgressBinding.inflate(LayoutInflater.from(context))
    dialogBinding.contentText.text = content
    // Uses a fixed width of 180 dp with wrap-content height, shown centered on the screen.
    popupWindow = PopupWindow(
      ConversationManager.dpToPx(180),
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // A focusable PopupWindow takes input focus, so the back key closes it.
    popupWindow.isFocusable = true
    // The drawable has no bitmap, so the popup gets a background object without painting any
    // image.
    popupWindow.setBackgroundDrawable(BitmapDrawable(context.resources, null as Bitmap?))
    popupWindow.animationStyle = com.dorvinia.lizhi.miletro.R.style.PopupwindowBottomStyle
    popupWindow.contentView = dialogBinding.root
    popupWindow.showAtLocation(
      dialogBinding.root,
      Gravity.CENTER,
      0,
      0
    )

    // 设置背景变暗
    if (context is AppCompatActivity) {
      // Only an AppCompatActivity context is dimmed; any other context shows the box undimmed, and
      // the restore step on dismiss is skipped for it as well.
      setActivityDimmed(context, true)
    }
    // Runs on any dismissal, including when a later show call dismisses this box, so the window
    // alpha always returns to 1.0.
    popupWindow.setOnDismissListener { restoreActivityAlphaOnDismiss(context) }
  }

  /** 处理隐藏时状态恢复(带 context 参数) */
  private fun restoreActivityAlphaOnDismiss(context: Context) {
    // Does the same as restoreActivityAlpha.
    if (context is AppCompatActivity) {
      setActivityDimmed(context, false)
    }
  }

  /** 加载进度框 */
  fun showProgressDialog(context: Context, content: String) {
    popupWindow?.dismiss()
    val dialogBinding = PopupwindowProgressBinding.inflate(LayoutInflater.from(context))
    dialogBinding.contentText.text = content
    // Unlike showProgressDialogSimple, this hides the progress bar and shows the load-complete
    // layout next to the content text.
    dialogBinding.progressBar.visibility = View.GONE
    dialogBinding.loadCompleteLayout.visibility = View.VISIBLE
    popupWindow = PopupWindow(
      ConversationManager.dpToPx(180),
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    popupWindow.isFocusable = true
    popupWindow.isTouchable = true
    popupWindow.setBackgroundDrawable(BitmapDrawable(context.resources, null as Bitmap?))
    popupWindow.animationStyle = com.dorvinia.lizhi.miletro.R.style.PopupwindowBottomStyle
    popupWindow.contentView = dialogBinding.root
    popupWindow.showAtLocation(
      dialogBinding.root,
      Gravity.CENTER,
      0,
      0
    )

    // 设置背景变暗
    if (context is AppCompatActivity) {
      setActivityDimmed(context, true)
    }
    // Restores through restoreActivityAlpha, which has the same effect as
    // restoreActivityAlphaOnDismiss.
    popupWindow.setOnDismissListener { restoreActivityAlpha(context) }
  }

  /** @param selectMode 选择文件格式 */
  fun showPhotoSelectorDialog(
    activity: BaseActivity,
    pickType: Int,
    dialogCancelListener: OnDialogCancelListener?,
    cameraMode: String = "IDCardFront",
    selectMode: SelectMode = SelectMode.PHOTO
  ) {
    // Hides the soft keyboard before the bottom sheet appears.
    activity.hideSoftKeyboard()
    popupWindow?.dismiss()
    // Prepares the image directory before either button can be tapped; launchCamera later builds
    // its output path from that directory.
    FileUtils2.prepareImageDir(activity)

    // 为 true 时弹窗关闭视为取消
    val isCancel = Ref.BooleanRef()
    // Starts as true, so any dismissal not caused by the camera or album button reports a cancel.
    // This includes the close button, the back key, or another show call replacing this popup.
    isCancel.element = true

    val binding = PopupwindowPhotoSelectorBinding.inflate(LayoutInflater.from(activity))
    popupWindow = PopupWindow(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    popupWindow.isFocusable = true
    popupWindow.isTouchable = true
    popupWindow.setBackgroundDrawable(BitmapDrawable(activity.resources, null as Bitmap?))
    popupWindow.animationStyle = com.dorvinia.lizhi.miletro.R.style.PopupwindowBottomStyle
    popupWindow.contentView = binding.root
    // Appears full width at the bottom of the screen.
    popupWindow.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)

    // 设置背景变暗
    setActivityDimmed(activity, true)

    // 弹窗消失时的处理(取消/完成选择都会走此处)
    popupWindow.setOnDismissListener {
      // handleCancelDismiss restores the window alpha and may report a cancel, depending on the
      // flag at dismiss time.
      handleCancelDismiss(activity, isCancel, dialogCancelListener)
    }

    binding.cameraText.setOnClickListener { view ->
      launchCamera(isCancel, activity, cameraMode, pickType, view)
    }

    // In COMMON mode the album button is relabelled with the common-file string; PHOTO keeps the
    // layout's label.
    if (selectMode == SelectMode.COMMON) {
      binding.albumText.text =
        activity.getString(com.dorvinia.lizhi.miletro.R.string.miletro_select_dialog_common_file)
    }
    binding.albumText.setOnClickListener { view ->
      selectFileClick(isCancel, selectMode, activity, pickType, view)
    }
    // Only dismisses the popup and leaves the flag true, so the dismiss listener reports a cancel.
    binding.cancelText.setOnClickListener { view -> onPhotoCloseClick(view) }
  }

  /** 相机按钮点击事件 */
  private fun launchCamera(isCancel: Ref.BooleanRef, context: BaseActivity,
    cameraMode: String, pickType: Int, view: View
  ) {
    // startTrace and reportSafely bracket the click for CobraClickReport.
    CobraClickReport.startTrace(view)
    // The flag is cleared before dismiss so that handleCancelDismiss does not report this click as
    // a cancel.
    isCancel.element = false
    // When the activity is finishing or destroyed, the camera is not started, but the popup is
    // still dismissed below.
    if (!context.isFinishing && !context.isDestroyed) {
      // The file name comes from the current millisecond time, so two shots in the same
      // millisecond would share a name.
      val imagePath = FileUtils2.getImageDirPath() + System.currentTimeMillis() + ".jpg"
      val intent = Intent(context, CameraActivity::class.java).apply {
        putExtra("outputFilePath", imagePath)
        putExtra("contentType", cameraMode)
      }
      // Request codes are offsets from pickType: with pickType 100, the camera uses 101, photo
      // picking 102 and any-file picking 103. Callers need pickType values at least 3 apart to
      // tell results apart.
      context.startActivityForResult(intent, pickType + 1)
    }
    popupWindow.dismiss()
    CobraClickReport.reportSafely(0)
  }

  /** 相册按钮点击事件 */
  private fun selectFileClick(
    isCancel: Ref.BooleanRef, selectMode: SelectMode,
    context: BaseActivity, pickType: Int, view: View
  ) {
    CobraClickReport.startTrace(view)
    // The flag is cleared before dismiss, as in launchCamera, so choosing a file is not reported
    // as a cancel.
    isCancel.element = false
    if (selectMode == SelectMode.COMMON) {
      // Accepts any MIME type and returns under request code pickType + 3.
      ImagePicker.startPick(context, pickType + 3, "*/*")
    } else {
      // Uses ImagePicker's default type and returns under request code pickType + 2.
      ImagePicker.startPick(context, pickType + 2)
    }
    popupWindow.dismiss()
    CobraClickReport.reportSafely(0)
  }

  /** 关闭按钮 */
  private fun onPhotoCloseClick(view: View) {
    CobraClickReport.startTrace(view)
    popupWindow.dismiss()
    CobraClickReport.reportSafely(0)
  }

  /** 显示银行列表弹窗 */
  fun showBankListDialog(
    activity: BaseActivity, bankList: ArrayList<BankCode>,
    dependView: View, listener: OnItemClickListener, onDismissListener: PopupWindow.OnDismissListener,
    lifecycleScope: kotlinx.coroutines.CoroutineScope
  ) {
    popupWindow?.dismiss()

    val binding = PopupwindowBankListBinding.inflate(LayoutInflater.from(activity))
    binding.etSearch.visibility = View.VISIBLE
    binding.etSearch.hint = activity.getString(com.dorvinia.lizhi.miletro.R.string.miletro_bank_search_hint)
    binding.recyclerView.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
    // The adapter shows data and the searches rewrite it, while bankList stays the full unfiltered
    // source for every search.
    val data = ArrayList(bankList)
    val adapter = LZSBankListAdapter(data)
    binding.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    binding.recyclerView.adapter = adapter
    // The wrapper closes this popup before forwarding the tapped bank.
    adapter.setItemClickListener(BankItemClickWrapper(listener))
    binding.backIcon.setOnClickListener { view -> onBankCloseClick(view) }
    // One holder per dialog, shared by the text watcher and the editor action, that points at the
    // latest search coroutine.
    val searchJob = Ref.ObjectRef<Job?>()
    binding.etSearch.addTextChangedListener(
      BankListSearchWatcher(binding, lifecycleScope, searchJob, bankList, data, adapter))
    // Pressing the keyboard search key runs the same search that each edit triggers.
    binding.etSearch.setOnEditorActionListener { view, actionId, event ->
      onBankEditorAction(binding, lifecycleScope, searchJob, bankList, data, adapter, view, actionId, event)
    }
    popupWindow = PopupWindow(
      binding.root,
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
      setBackgroundDrawable(BitmapDrawable(activity.resources, null as Bitmap?))
      animationStyle = com.dorvinia.lizhi.miletro.R.style.PopupwindowRightStyle
      isFocusable = true
      // Touching outside the popup dismisses it.
      isOutsideTouchable = true
      isTouchable = true
      // Allows the soft keyboard for the search box and resizes the window around it.
      inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
      softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
      // The caller's listener runs on every dismissal: back icon, outside tap, item tap or
      // replacement by another show call. This dialog does not dim the window.
      setOnDismissListener{ dispatchBankDismiss(onDismissListener) }
      // Anchored directly below dependView.
      showAsDropDown(dependView)
    }
  }

  /** 关闭按钮 */
  private fun onBankCloseClick(view: View) {
    CobraClickReport.startTrace(view)
    // dismissPopup closes whatever popup the shared field holds, which is this list while it is
    // the latest popup.
    dismissPopup()
    CobraClickReport.reportSafely(0)
  }

  /** 搜索键盘操作 */
  private fun onBankEditorAction(
    binding: PopupwindowBankListBinding,
    searchScope: kotlinx.coroutines.CoroutineScope,
    searchJob: Ref.ObjectRef<Job?>,
    bankList: ArrayList<BankCode>,
    data: ArrayList<BankCode>,
    adapter: LZSBankListAdapter,
    view: TextView,
    actionId: Int,
    event: KeyEvent?
  ): Boolean {
    // Only the search action is consumed, by returning true; any other action returns false and
    // falls through to default handling.
    if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH) {
      searchBankList(binding, searchScope, searchJob, bankList, data, adapter)
      return true
    }
    return false
  }

  /** 弹窗关闭回调 */
  private fun dispatchBankDismiss(onDismissListener: PopupWindow.OnDismissListener) {
    onDismissListener.onDismiss()
  }

  /** 执行搜索 */
  fun searchBankList(
    binding: PopupwindowBankListBinding,
    searchScope: kotlinx.coroutines.CoroutineScope,
    searchJob: Ref.ObjectRef<Job?>,
    bankList: ArrayList<BankCode>,
    data: ArrayList<BankCode>,
    adapter: LZSBankListAdapter
  ) {
    // The text is read before the coroutine starts, so each search filters with the query as it
    // was when it was requested.
    val query = binding.etSearch.text.toString()
    var newJob: Job? = null
    newJob = searchScope.launch {
      // Waits for the previous search to finish cancelling before this one registers itself; the
      // holder is null on the first search.
      if (searchJob.element?.isActive == true) {
        searchJob.element?.cancelAndJoin()
      }
      // The job is taken from this coroutine's own context, so it is set even when the block runs
      // before launch returns.
      searchJob.element = coroutineContext[Job]
      // The filtering itself runs inside the context returned by Dispatchers.b().
      withContext(Dispatchers.b()) {
        // Case-sensitive substring match; null names never match, and an empty query returns the
        // whole list. Query "North" against "North Bank" and "South Bank" keeps only "North Bank",
        // while "north" keeps none.
        val filtered =
          if (query.isNotEmpty()) bankList.filter { it.bankName?.contains(query) == true } else bankList
        // Throws if a newer search cancelled this one during filtering, so stale results never
        // reach data.
        ensureActive()
        // The displayed list is cleared and refilled inside Dispatchers.c(), notifying the adapter
        // after each step.
        withContext(Dispatchers.c()) {
          data.clear()
          adapter.notifyDataSetChanged()
          data.addAll(filtered)
          adapter.notifyDataSetChanged()
        }
      }
    }
  }

  /** 显示开户支行列表弹窗 */
  fun showSubBankListDialog(
    activity: BaseActivity, bankList: ArrayList<SubbankInfo>,
    dependView: View, listener: OnSubBankItemClickListener, onDismissListener: PopupWindow.OnDismissListener,
    lifecycleScope: kotlinx.coroutines.CoroutineScope
  ) {
    // Follows the same flow as showBankListDialog, but over SubbankInfo items and their adapter.
    popupWindow?.dismiss()

    val binding = PopupwindowBankListBinding.inflate(LayoutInflater.from(activity))
    binding.etSearch.visibility = View.VISIBLE
    // Sets the sub-bank title; unlike the bank dialog, it sets no search hint.
    binding.tvTitle.text = activity.getString(com.dorvinia.lizhi.miletro.R.string.miletro_title_select_subbank)
    binding.recyclerView.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
    // Displayed copy; bankList remains the unfiltered source for searchSubBankList.
    val data = ArrayList(bankList)
    val adapter = LZSSubBankListAdapter(data)
    binding.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    binding.recyclerView.adapter = adapter
    adapter.setItemClickListener(SubBankItemClickWrapper(listener))
    binding.backIcon.setOnClickListener { view -> onSubBankCloseClick(view) }
    val searchJob = Ref.ObjectRef<Job?>()
    binding.etSearch.addTextChangedListener(
      SubBankSearchWatcher(binding, lifecycleScope, searchJob, bankList, data, adapter))
    binding.etSearch.setOnEditorActionListener { view, actionId, event ->
      onSubBankEditorAction(binding, lifecycleScope, searchJob, bankList, data, adapter, view, actionId, event)
    }
    popupWindow = PopupWindow(
      binding.root,
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
      setBackgroundDrawable(BitmapDrawable(activity.resources, null as Bitmap?))
      animationStyle = com.dorvinia.lizhi.miletro.R.style.PopupwindowRightStyle
      isFocusable = true
      isOutsideTouchable = true
      isTouchable = true
      inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
      softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
      // The caller's listener runs directly on every dismissal, with no dimming to undo.
      setOnDismissListener{ onDismissListener.onDismiss() }
      showAsDropDown(dependView)
    }
  }

  /** 关闭按钮 */
  private fun onSubBankCloseClick(view: View) {
    CobraClickReport.startTrace(view)
    // Closes the latest popup through the shared field.
    dismissPopup()
    CobraClickReport.reportSafely(0)
  }

  /** 搜索键盘操作 */
  private fun onSubBankEditorAction(
    binding: PopupwindowBankListBinding,
    searchScope: kotlinx.coroutines.CoroutineScope,
    searchJob: Ref.ObjectRef<Job?>,
    bankList: ArrayList<SubbankInfo>,
    data: ArrayList<SubbankInfo>,
    adapter: LZSSubBankListAdapter,
    view: TextView,
    actionId: Int,
    event: KeyEvent?
  ): Boolean {
    // Only the search action is consumed; any other action returns false.
    if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH) {
      searchSubBankList(binding, searchScope, searchJob, bankList, data, adapter)
      return true
    }
    return false
  }

  /** 执行搜索 */
  fun searchSubBankList(
    binding: PopupwindowBankListBinding,
    searchScope: kotlinx.coroutines.CoroutineScope,
    searchJob: Ref.ObjectRef<Job?>,
    bankList: ArrayList<SubbankInfo>,
    data: ArrayList<SubbankInfo>,
    adapter: LZSSubBankListAdapter
  ) {
    val query = binding.etSearch.text.toString()
    var newJob: Job? = null
    // Same cancel-then-register sequence as searchBankList, sharing the dialog's job holder.
    newJob = searchScope.launch {
      if (searchJob.element?.isActive == true) {
        searchJob.element?.cancelAndJoin()
      }
      searchJob.element = coroutineContext[Job]
      withContext(Dispatchers.b()) {
        // bankName is used without a null check, so every item is tested; an empty query keeps the
        // whole list.
        val filtered =
          if (query.isNotEmpty()) bankList.filter { it.bankName.contains(query) } else bankList
        // Stops a cancelled search before it can overwrite data.
        ensureActive()
        withContext(Dispatchers.c()) {
          data.clear()
          adapter.notifyDataSetChanged()
          data.addAll(filtered)
          adapter.notifyDataSetChanged()
        }
      }
    }
  }


  /** 隐藏弹窗 */
  fun dismissPopup() {
    // Acts on whichever popup was shown last; the item wrappers and the close buttons rely on
    // this.
    popupWindow?.dismiss()
  }

  /** 还原 Activity 透明度 */
  fun restoreActivityAlpha(context: Context) {
    // Does nothing for contexts that are not an AppCompatActivity.
    if (context is AppCompatActivity) {
      setActivityDimmed(context, false)
    }
  }

  /**
   * 设置 Activity 变暗效果
   * @param dimmed true 为变暗，false 为恢复正常
   */
  fun setActivityDimmed(activity: AppCompatActivity, dimmed: Boolean) {
    // The window attributes are changed and then assigned back to the window, which is what
    // applies the new alpha.
    val lp = activity.window.attributes
    // An alpha of 0.3 dims the whole activity window behind the popup, and 1.0 restores it.
    lp.alpha = if (dimmed) 0.3f else 1.0f
    activity.window.attributes = lp
  }

  /** 处理取消关闭(拍摄图片时候没有触发取消) */
  private fun handleCancelDismiss(
    context: BaseActivity, isCancel: Ref.BooleanRef,
    dialogCancelListener: OnDialogCancelListener?
  ) {
    // The alpha is always restored; the cancel listener is called only if the flag is still true
    // and a listener was given.
    setActivityDimmed(context, false)
    if (isCancel.element && dialogCancelListener != null) {
      dialogCancelListener.onCanceled()
    }
  }
}
