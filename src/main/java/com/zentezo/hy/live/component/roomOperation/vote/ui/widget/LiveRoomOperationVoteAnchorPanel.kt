/*
 * Builds a panel for picking anchors in a vote: a horizontal list where each tap toggles an anchor
 * in or out of the selection, plus a duration chooser and an announcement text field.
 * setAnchorList loads the items, clears any earlier selection and shows either the list with its
 * controls or only an empty-tips view. The selection lives in two collections, selectedAnchors and
 * selectedSeats, which the item click handler changes together on every tap. Callers read the
 * results through selectedAnchor and announcement, and hear about changes through the status
 * callback. A last record, either passed in or fetched from the util, preselects the duration and
 * prefills the announcement.
 */
package com.zentezo.hy.live.component.roomOperation.vote.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.dp2px
import com.zentezo.hy.basic.ext.hideKeyboard
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.ui.multiadapter.StableMultipleItemAdapter
import com.zentezo.hy.live.component.roomOperation.vote.bean.LiveRoomOperationVoteAnchorBean
import com.zentezo.hy.live.component.roomOperation.vote.bean.LiveRoomOperationVoteConfigBean
import com.zentezo.hy.live.component.roomOperation.vote.bean.LiveRoomOperationVoteLastRecordBean
import com.zentezo.hy.live.component.roomOperation.vote.util.LiveRoomOperationVoteUtil
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationVoteViewAnchorBinding
import app.common.ResourceStrings
import live.roomvote.LiveRoomVoteAnchorAdapter

@StabilityInferred(parameters = 0)
class LiveRoomOperationVoteAnchorPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Invoked with true after each selection toggle; nothing in this class invokes it with false.
     */
    private var statusCallback: ((Boolean) -> Unit)? = null
    private var adapter: LzMultipleItemAdapter<ItemBean>? = null
    private var anchorProvider: LiveRoomVoteAnchorAdapter? = null
    private var lastRecord: LiveRoomOperationVoteLastRecordBean? = null
    /**
     * Chosen anchor beans in tap order, kept in step with selectedSeats by the click handler and
     * cleared together with it in setAnchorList.
     */
    private var selectedAnchors = ArrayList<ItemBean>()
    /**
     * Keyed by seat index, with true while that seat is selected; deselecting stores false instead
     * of removing the key, so checks compare the value against true.
     */
    private var selectedSeats = LinkedHashMap<Any, Any>()

    private lateinit var binding: LiveRoomOperationVoteViewAnchorBinding

    val announcement: String
        get() {
        MethodTracer.i(7228)
        return binding.etAnnouncement.getText().also {
            MethodTracer.o(7228)
        }
    }

    /**
     * Casts each selected item to LiveRoomOperationVoteAnchorBean, which holds because the click
     * handler only adds items of that type.
     */
    val selectedAnchor: List<Long>
        get() {
        MethodTracer.i(7229)
        return selectedAnchors
            .map {
                val liveRoomOperationVoteAnchorBean = it as LiveRoomOperationVoteAnchorBean
                liveRoomOperationVoteAnchorBean.userId
            }
            .toList().also {
                MethodTracer.o(7229)
            }
    }

    /**
     * setupRecyclerView runs from initListeners and reads binding, so the inflate must come first.
     */
    init {
        binding = LiveRoomOperationVoteViewAnchorBinding.inflate(LayoutInflater.from(context), this)
        initListeners()
    }

    private fun setupRecyclerView() {
       MethodTracer.i(7231)
        val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        anchorProvider = LiveRoomVoteAnchorAdapter()
        adapter = StableMultipleItemAdapter<ItemBean>(binding.rvAnchorList, anchorProvider!!).apply {
            setHasStableIds(true)
        }

        // Anchor item views are never kept in the recycled pool
        binding.rvAnchorList.recycledViewPool.setMaxRecycledViews(R.layout.live_room_operation_vote_item_anchor, 0)

        anchorProvider?.setOnItemClickListener { _, _, adapterItem, _ ->
            MethodTracer.i(7236)
            if (adapterItem is LiveRoomOperationVoteAnchorBean) {
                // Selection is looked up by seat index, and a missing key counts as unselected;
                // e.g. the first tap on seat 3 adds the bean and stores true, and a second tap
                // removes it and stores false.
                val isSelect: Boolean = selectedSeats[adapterItem.seatIndex] == true
                if (isSelect) {
                    selectedAnchors.remove(adapterItem)
                    selectedSeats[adapterItem.seatIndex] = false
                } else {
                    selectedAnchors.add(adapterItem)
                    selectedSeats[adapterItem.seatIndex] = true
                }
                updateAnchorCount()

                // Signals that the selection changed
                statusCallback?.invoke(true)
            }
            MethodTracer.o(7236)
        }
        // Shows the zero-selected count before any data arrives.
        updateAnchorCount()
        adapter?.setHasStableIds(true)
        binding.rvAnchorList.adapter = adapter
        binding.rvAnchorList.layoutManager = linearLayoutManager
        binding.rvAnchorList.itemAnimator = null
        binding.rvAnchorList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                MethodTracer.i(7222)
                // Every item gets 15dp of spacing on its right, and the last adapter position gets
                // 32dp instead; with 4 items, only position 3 gets 32dp.
                outRect.right = dp2px(15)
                val itemPosition = parent.getChildAdapterPosition(view)
                if (adapter != null && itemPosition == adapter!!.itemCount - 1) {
                    outRect.right = dp2px(32)
                }
                MethodTracer.o(7222)
            }
        })
        adapter?.bindToRecyclerView(binding.rvAnchorList)
        MethodTracer.o(7231)
    }

    private fun initListeners() {
        MethodTracer.i(7230)
        setupRecyclerView()
        // The reset label and the logo both clear the announcement text.
        binding.tvAnnouncementReset.setOnClickListener {
            MethodTracer.i(7233)
            CobraClickReport.startTrace(it)
            binding.etAnnouncement.clearText()
            CobraClickReport.reportSafely(0)
            MethodTracer.o(7233)
        }
        binding.iftvLogo.setOnClickListener {
            MethodTracer.i(7234)
            CobraClickReport.startTrace(it)
            binding.etAnnouncement.clearText()
            CobraClickReport.reportSafely(0)
            MethodTracer.o(7234)
        }
        // A tap on the panel background pulls focus out of the announcement field and hides the
        // keyboard.
        setOnClickListener {
            MethodTracer.i(7235)
            CobraClickReport.startTrace(it)
            requestFocus()
            binding.etAnnouncement.getEditText().clearFocus()
            binding.etAnnouncement.getEditText().hideKeyboard()
            CobraClickReport.reportSafely(0)
            MethodTracer.o(7235)
        }
        MethodTracer.o(7230)
    }

    /**
     * True when the adapter holds at least one item, and false when it is empty or null.
     */
    fun hasAnchors(): Boolean {
        MethodTracer.i(7224)
        return (adapter?.itemCount ?: 0 > 0).also {
            MethodTracer.o(7224)
        }
    }

    /**
     * The label shows the size of selectedAnchors and is refreshed after each toggle and after
     * setAnchorList clears the selection.
     */
    fun updateAnchorCount() {
        MethodTracer.i(7232)
        binding.tvAnchorCount.text = ResourceStrings.getString(
            R.string.live_room_operation_vote_anchor_count,
            selectedAnchors.size.toString()
        )
        MethodTracer.o(7232)
    }

    /**
     * Loading a new list drops the previous selection first, so selectedAnchor stays empty until
     * the user taps again; an empty list hides the list, duration and announcement controls and
     * shows only the empty tips.
     */
    fun setAnchorList(anchorList: List<LiveRoomOperationVoteAnchorBean>) {
        MethodTracer.i(7223)
        selectedAnchors.clear()
        selectedSeats.clear()
        adapter?.setNewData(anchorList)
        updateAnchorCount()
        if (anchorList.isEmpty()) {
            binding.cetvEmptyTips.setVisible()
            binding.rvAnchorList.setGone()
            binding.tvDurationTitle.setGone()
            binding.sdlDuration.setGone()
            binding.tvAnnouncementTitle.setGone()
            binding.iftvLogo.setGone()
            binding.tvAnnouncementReset.setGone()
            binding.etAnnouncement.setGone()
        } else {
            binding.cetvEmptyTips.setGone()
            binding.rvAnchorList.setVisible()
            binding.tvDurationTitle.setVisible()
            binding.sdlDuration.setVisible()
            binding.tvAnnouncementTitle.setVisible()
            binding.iftvLogo.setVisible()
            binding.tvAnnouncementReset.setVisible()
            binding.etAnnouncement.setVisible()
        }
        MethodTracer.o(7223)
    }

    fun setClickListener(listener: LiveRoomOperationVoteStartDurationDynamicLayout.OnClickListener) {
        MethodTracer.i(7227)
        binding.sdlDuration.setClickListener(listener)
        MethodTracer.o(7227)
    }

    /**
     * The last record is fetched from the util only when none has been set yet; any config whose
     * id equals lastAnchorDurationId becomes the default index, and if several match, the last one
     * wins.
     */
    fun setDurationList(textList: List<LiveRoomOperationVoteConfigBean>) {
        MethodTracer.i(7225)
        if (lastRecord == null) {
            lastRecord = LiveRoomOperationVoteUtil.getLastRecord()
        }
        textList.forEachIndexed { index, liveRoomOperationVoteConfigBean ->
            if (lastRecord != null && liveRoomOperationVoteConfigBean.id == lastRecord?.lastAnchorDurationId) {
                binding.sdlDuration.setDefaultIndex(index)
            }
        }
        // The default index is set before the list is handed over.
        binding.sdlDuration.setTextList(textList.toMutableList())
        MethodTracer.o(7225)
    }

    /**
     * Only a non-empty saved announcement overwrites the field, so a null record or a blank
     * announcement leaves the current text. Storing the record here also keeps setDurationList
     * from fetching one from the util.
     */
    fun setLiveRoomOperationVoteLastRecordBean(record: LiveRoomOperationVoteLastRecordBean?) {
        MethodTracer.i(7226)
        lastRecord = record
        if (lastRecord != null && lastRecord?.lastAnchorAnnouncement?.isNotEmpty() == true) {
            binding.etAnnouncement.getEditText().setText(lastRecord?.lastAnchorAnnouncement)
        }
        MethodTracer.o(7226)
    }

    fun setStatusCallback(callback: ((Boolean) -> Unit)?) {
        this.statusCallback = callback
    }
}
