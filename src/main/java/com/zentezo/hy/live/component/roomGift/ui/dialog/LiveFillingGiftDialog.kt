/*
 * Shows a centred dialog where the user writes or randomly picks a line of text to send with a
 * filling gift. The companion `show` calls `renderData` first, to store the bean and live id and
 * seed the random pool, and then calls `show()`, whose `initView` builds the horizontal user list,
 * binds the text editor, switches the top activity to pan mode and opens the keyboard. Edits reach
 * `onLeftWordsChanged`, which keeps the counter, clear icon, confirm dimming and `currentContent`
 * in step. Confirm hands `currentContent` to the listener. The dialog closes on exit or when a
 * send-success event arrives, and `dismiss` then unregisters from EventBus and restores the saved
 * soft-input mode.
 */
package com.zentezo.hy.live.component.roomGift.ui.dialog

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zentezo.hy.basic.ext.gone
import com.zalnera.base.widgets.SimpleCenterDialog
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.ui.widget.FixBytesEditText
import com.zentezo.hy.basic.ui.widget.FontTextView
import com.zentezo.hy.live.component.roomGift.common.bean.LiveFillingGiftBean
import com.zentezo.hy.live.component.roomGift.provider.LiveFillingGiftUserProvider
import com.zentezo.hy.live.component.roomGift.giftPanel.lanvoTix.LiveRoomGiftGiftPanelLanvoTixService
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.livebusiness.R

import com.dorvinia.cylavik.livebusiness.live_gift.event.LiveFillingGiftSendSuccessEvent
import com.zentezo.hy.basic.utils.KeyboardUtils2 as KeyboardUtils
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import app.manager.ActivityStack

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveFillingGiftDialog(activity: FragmentActivity) : SimpleCenterDialog(activity) {

    private var liveFillingGiftBean: LiveFillingGiftBean? = null
    private var adapter: LzMultipleItemAdapter<ItemBean>? = null
    private var listener: FillingGiftListener? = null
    /**
     * Stays 0 until `renderData` runs; it is sent as a string in every report call.
     */
    private var liveId: Long = 0
    /**
     * Holds the top activity's soft-input mode as it was just before the latest `setSoftInputMode`
     * call, so `dismiss` can put it back.
     */
    private var softInputMode = 0
    /**
     * The text passed to the listener on confirm; both the random picker and the editor's
     * left-word callback overwrite it.
     */
    private var currentContent = ""
    /**
     * Pool for the random button: every filling entry except the one now in the editor.
     */
    private var surplusContent : MutableList<String>? = mutableListOf()
    override fun getLayoutId() = R.layout.live_dialog_filling_gift

    override fun dismiss() {
        super.dismiss()
        // The registration check lets `dismiss` run more than once without unregistering twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        setSoftInputMode(softInputMode)
    }

    /**
     * Runs after `renderData`; if the bean was never set, the list gets null data, no byte limit
     * is applied and no preview image loads.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        // Back and outside taps cannot close the dialog; only the exit button or a success event
        // closes it.
        setCancelable(false)
        window?.setDimAmount(0f)
        window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes?.width = WindowManager.LayoutParams.WRAP_CONTENT
        adapter = LzMultipleItemAdapter(
            findViewById<RecyclerView>(R.id.rvUserList),
            LiveFillingGiftUserProvider { _, _ -> }
        )
        findViewById<RecyclerView>(R.id.rvUserList).layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rvUserList).addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Adds 16 dp after each user item; at density 3.0 that is 48 px.
                    outRect.right = (16 * view.resources.displayMetrics.density).toInt()
                }
            }
        )
        findViewById<RecyclerView>(R.id.rvUserList).adapter = adapter
        adapter?.disableLoadMoreIfNotFullPage()
        adapter?.setNewData(liveFillingGiftBean?.allGiftUserList)
        bindData()
        LiveRoomGiftGiftPanelLanvoTixService.get().reportFillingGiftDialogExposure(liveId.toString())
        // Pans the window so the editor stays above the keyboard; the previous mode is saved for
        // `dismiss`.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        KeyboardUtils.showSoftInput(findViewById<FixBytesEditText?>(R.id.etContent))

    }
    /**
     * Any send-success event closes the dialog on the main thread; confirm itself never dismisses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveFillingGiftSendSuccessEvent(event: LiveFillingGiftSendSuccessEvent) {
        dismiss()
    }
    private fun bindData() {
        findViewById<FixBytesEditText>(R.id.etContent).apply {
            setShowLeftWords(false)
            setBeyondStayBefore(true)
            liveFillingGiftBean?.let {
                // The byte cap is three times the text limit, so a limit of 20 allows 60 bytes.
                setMaxBytes(it.textLimit * 3)
            }
            setOnLeftWordChangeListener { leftWordsNums ->
                onLeftWordsChanged(leftWordsNums)
            }
        }
        liveFillingGiftBean?.let {
            if (!it.sendContent.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tvContent).text = it.sendContent
            }
            if (!it.randomContent.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tvDesc).text = it.randomContent
            }
            // With no preset texts, the random button and clear icon are hidden, confirm is dimmed
            // and the counter reads "0/limit".
            if (it.fillingContent.isNullOrEmpty()) {
                findViewById<RelativeLayout>(R.id.rlChange).gone()
                findViewById<ImageView>(R.id.ivClear).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.btnConfirm).alpha = 0.5f
                findViewById<TextView>(R.id.tvTotalNum).text = String.format("%s/%s", "0", it.textLimit)
            } else {
                it.fillingContent?.apply {
                    // Picks one random entry, and the editor shows the result of
                    // `subStringByBytes`; the text actually shown is what gets stored and removed
                    // from the pool.
                    shuffled().take(1)
                        .forEach { content ->
                            findViewById<FixBytesEditText>(R.id.etContent).setTextAndLeftWords(
                                findViewById<FixBytesEditText>(R.id.etContent).subStringByBytes(content)
                            )
                            currentContent = findViewById<FixBytesEditText>(R.id.etContent).text.toString()
                            surplusContent?.remove(findViewById<FixBytesEditText>(R.id.etContent).text.toString())
                            // The counter is the limit minus the words left: limit 20 with 5 left
                            // shows "15/20".
                            findViewById<TextView>(R.id.tvTotalNum).text = String.format("%s/%s", (it.textLimit - findViewById<FixBytesEditText>(R.id.etContent).leftWordsCount), it.textLimit)
                            // A text made only of whitespace counts as empty, so the clear icon is
                            // hidden and confirm is dimmed.
                            if (findViewById<FixBytesEditText>(R.id.etContent).text.toString().trim().isEmpty()){
                                findViewById<ImageView>(R.id.ivClear).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.btnConfirm).alpha = 0.5f
                            }
                        }
                }
            }
        }
        findViewById<RelativeLayout>(R.id.rlChange).setOnClickListener {
            onRandomClick(it)
        }
        findViewById<RelativeLayout>(R.id.btnConfirm).setOnClickListener {
            onConfirmClick(it)
        }
        findViewById<FontTextView>(R.id.tvExit).setOnClickListener {
            onExitClick(it)
        }
        findViewById<ImageView>(R.id.ivClear).setOnClickListener {
            clearContent(it)
        }
        // Click listeners are already attached, so only the preview image load is skipped when
        // there is no bean.
        liveFillingGiftBean?:return
        LZImageLoader.getInstance().displayImage(liveFillingGiftBean?.url, findViewById<ImageView>(R.id.ivPreview), imageLoaderOptions)
    }

    private fun randomContent() {
        if (!surplusContent.isNullOrEmpty()) {
            // With pool [A, B, C] and A shown, the pool is [B, C]; picking C rebuilds it as [A,
            // B].
            surplusContent?.shuffled()?.take(1)?.forEach { content ->
                findViewById<FixBytesEditText>(R.id.etContent).setTextAndLeftWords(
                    findViewById<FixBytesEditText>(R.id.etContent).subStringByBytes(content)
                )
                // Puts the cursor at the end of the new text.
                findViewById<FixBytesEditText>(R.id.etContent).setSelection(findViewById<FixBytesEditText>(R.id.etContent).text?.toString()?.length ?: 0)
                currentContent = content
            }
            // Refill the candidates, leaving out the content now shown
            liveFillingGiftBean?.fillingContent?.let {
                surplusContent?.clear()
                surplusContent?.addAll(it)
            }
            // `remove` drops only the first matching entry, so a duplicated text can still be
            // picked again. A list with a single entry leaves the pool empty, and the button then
            // does nothing.
            surplusContent?.remove(findViewById<FixBytesEditText>(R.id.etContent).text.toString())
        }
    }

    private fun onLeftWordsChanged(leftWordsNums: Int) {
        liveFillingGiftBean?.let {
            findViewById<TextView>(R.id.tvTotalNum).text = String.format("%s/%s", (it.textLimit - leftWordsNums).toString(), it.textLimit)
            // All words left means nothing typed: limit 20 with 20 left shows "0/20", hides the
            // clear icon and dims confirm.
            if (leftWordsNums == it.textLimit){
                findViewById<ImageView>(R.id.ivClear).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.btnConfirm).alpha = 0.5f
            } else {
                findViewById<ImageView>(R.id.ivClear).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.btnConfirm).alpha = 1f
            }
        }
        // Updated even without a bean, so confirm sends the editor's latest text.
        currentContent = findViewById<FixBytesEditText>(R.id.etContent).text.toString()
    }

    private fun onExitClick(view: View) {
        // The keyboard is hidden before dismissing so it does not stay open over the room.
        KeyboardUtils.hideSoftInput(findViewById<FixBytesEditText?>(R.id.etContent), false)
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // Empty or whitespace-only text shows a toast, and nothing is reported or sent.
        if (findViewById<FixBytesEditText>(R.id.etContent).text.toString().trim().isEmpty()) {
            ToastUtils.showToast(context, R.string.live_filling_gift_empty)
            return
        }

        LiveRoomGiftGiftPanelLanvoTixService.get().reportFillingGiftSendClickExposure(liveId.toString())
        // Sends `currentContent` rather than reading the editor, so it relies on the two having
        // been kept in step.
        listener?.sendGift(currentContent)
    }

    private fun onRandomClick(view: View) {
        LiveRoomGiftGiftPanelLanvoTixService.get().reportFillingGiftRandomClickExposure(liveId.toString())
        randomContent()
    }

    private fun clearContent(view: View) {
        findViewById<FixBytesEditText?>(R.id.etContent)?.setText("")
    }

    /**
     * Must run before `show()`. Calling it twice appends `fillingContent` to the pool a second
     * time.
     */
    fun renderData(liveFillingGiftBean: LiveFillingGiftBean, liveId: Long) {
        this.liveFillingGiftBean = liveFillingGiftBean
        this.liveId = liveId
        liveFillingGiftBean.fillingContent?.let {
            surplusContent?.addAll(it)
        }
    }

    fun setListener(listener: FillingGiftListener) {
        this.listener = listener
    }

    interface FillingGiftListener {
        fun sendGift(content: String)
    }

    override fun afterShowDialog() { }

    /**
     * Works on the top activity from `ActivityStack`, not on the dialog's own activity. If that
     * activity is finishing or destroyed, nothing changes, including the saved mode.
     */
    private fun setSoftInputMode(mode: Int) {
        val activity = ActivityStack.getInstance().getTopActivity()
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        softInputMode = activity.window.attributes.softInputMode
        activity.window.setSoftInputMode(mode)
    }

    /**
     * Built on first use, the first time the preview image loads.
     */
    private val imageLoaderOptions: ImageLoaderOptions by lazy {
        ImageLoaderOptions.Builder().centerCrop().build()
    }

    companion object {
        fun show(context: Context, liveFillingGiftBean: LiveFillingGiftBean, liveId: Long, listener: FillingGiftListener) {
            // Any other kind of context makes this a silent no-op, and no dialog is created.
            if (context is FragmentActivity) {
                LiveFillingGiftDialog(context).apply {
                    renderData(liveFillingGiftBean, liveId)
                    setListener(listener)
                    show()
                }
            }
        }
    }
}
