/*
 * Shows the rooms the user can invite to a cross-room PK, with a search box, and passes every user
 * action to a host callback. Tapping a room row records that room and sends its host user id to
 * onInvite. The search icon or the keyboard's search action sends the trimmed box text to
 * onSearch, and the delete button clears the box and calls onSearchDelete. The host answers
 * through setData for the full list or setSearchData for search hits. Both go through showRooms,
 * which shows the empty state instead of the list when no rooms come back.
 */
package com.zentezo.hy.live.component.roomOperation.crossRoomPK.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model.LiveRoomOperationCrossRoomPKRoomBizModel
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model.LiveRoomOperationCrossRoomPKRoomGroupBizModel
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.ui.adapter.itemProvider.LiveRoomOperationCrossRoomPKTimeRoomInviteViewProvider
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationCrossRoomPkLayoutRoomInviteBinding

/**
 * 跨房 PK 第二步：家族可 PK 直播间列表，可按房间名搜索，点击邀请
 */
class LiveRoomOperationCrossRoomPKRoomInviteView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Calls out of this view; no event reaches the host until setRoomInviteOperationCallBack has
     * been given a non-null callback.
     */
    interface PKRoomInviteOperationCallBack {
        fun onInvite(pkUserId: Long)

        fun onSearch(roomName: String)

        fun onSearchDelete()
    }

    /**
     * Inflating with this as the parent places the layout's views inside this ConstraintLayout
     * rather than in a separate root.
     */
    private val binding = LiveRoomOperationCrossRoomPkLayoutRoomInviteBinding.inflate(LayoutInflater.from(context), this)

    private var operationCallBack: PKRoomInviteOperationCallBack? = null

    /**
     * 最近一次点击邀请的直播间
     */
    private var invitedRoomBean: LiveRoomOperationCrossRoomPKRoomBizModel? = null

    /**
     * The room is stored before the callback fires, so getInviteRoomBean already returns it while
     * onInvite runs; the id passed is the room's hostUserId.
     */
    private val roomProvider = LiveRoomOperationCrossRoomPKTimeRoomInviteViewProvider { room ->
        invitedRoomBean = room
        operationCallBack?.onInvite(room.hostUserId)
    }

    /**
     * Property initializers run top to bottom, so binding must stay declared above this line or
     * ryInviteRoom would not exist yet.
     */
    private val adapter = LzMultipleItemAdapter<ItemBean>(binding.ryInviteRoom, roomProvider)

    init {
        binding.ryInviteRoom.layoutManager = LinearLayoutManager(context)
        binding.ryInviteRoom.adapter = adapter
        // The box starts empty, so the delete button starts hidden; the watcher below then keeps
        // it in step with the text.
        binding.llDelete.quickVisible(false)
        binding.editSearchRoom.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Only a truly empty box hides the button; whitespace-only text such as "  " still
                // shows it.
                binding.llDelete.quickVisible(!s.isNullOrEmpty())
            }
        })
        // Returning true consumes the search action; any other action returns false so the
        // system's default handling still runs.
        binding.editSearchRoom.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                true
            } else {
                false
            }
        }
        binding.iconSearch.setOnClickListener {
            search()
        }
        binding.llDelete.setOnClickListener {
            // Clearing the text fires afterTextChanged, which hides the delete button; the
            // callback is told afterwards so it can restore the full list.
            binding.editSearchRoom.setText("")
            operationCallBack?.onSearchDelete()
        }
    }

    private fun search() {
        // The text is trimmed but not checked, so a box holding only spaces sends onSearch("").
        operationCallBack?.onSearch(binding.editSearchRoom.text.toString().trim())
    }

    /**
     * 进入选择直播间页时清掉上次的搜索
     */
    fun onShow() {
        // Clearing the box hides the delete button through the watcher but calls no callback, so
        // the rows already shown stay until setData or setSearchData runs.
        binding.editSearchRoom.setText("")
    }

    fun setRoomInviteOperationCallBack(callBack: PKRoomInviteOperationCallBack?) {
        operationCallBack = callBack
    }

    /**
     * Null until a row is tapped; neither onShow nor new data resets it, so it keeps the last
     * tapped room.
     */
    fun getInviteRoomBean(): LiveRoomOperationCrossRoomPKRoomBizModel? = invitedRoomBean

    /**
     * 家族可 PK 直播间列表
     */
    fun setData(roomGroup: LiveRoomOperationCrossRoomPKRoomGroupBizModel) {
        // Rooms are shown as given; their isFromSearch flags are not touched here.
        showRooms(roomGroup.roomList)
    }

    /**
     * 搜索结果，房间标记为来自搜索
     */
    fun setSearchData(roomGroup: LiveRoomOperationCrossRoomPKRoomGroupBizModel?) {
        val rooms = roomGroup?.roomList
        // The flag is written on the model objects themselves; a null group or null list skips
        // this and shows the empty state.
        rooms?.forEach { it.isFromSearch = true }
        showRooms(rooms)
    }

    private fun showRooms(rooms: List<LiveRoomOperationCrossRoomPKRoomBizModel>?) {
        // Null and empty lists are treated alike: the empty image and text appear and the list is
        // hidden.
        val isEmpty = rooms.isNullOrEmpty()
        binding.imgEmpty.quickVisible(isEmpty)
        binding.tvEmpty.quickVisible(isEmpty)
        binding.ryInviteRoom.quickVisible(!isEmpty)
        // The rows are copied into a new ArrayList, so later changes to the group's list do not
        // change the adapter; a null list becomes an empty one and clears the rows.
        adapter.setNewData(ArrayList<ItemBean>(rooms.orEmpty()))
    }
}
