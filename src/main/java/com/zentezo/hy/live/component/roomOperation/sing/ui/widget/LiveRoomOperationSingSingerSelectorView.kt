/*
 * Shows the room's occupied seats as a horizontal avatar list and keeps one selected singer. The
 * list is built once during construction from LiveRoomSeatManager's seat data for the current
 * liveId. Tapping an avatar calls selectSinger, which passes through updateSelectedUser. That
 * method stores the id, marks only the matching model as selected, redraws the list and may fire
 * the status callback. getUserIdOnSingleModel reads the stored id back.
 */
package com.zentezo.hy.live.component.roomOperation.sing.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.sing.network.model.LiveRoomOperationSingSingerSeatBizModel
import com.zentezo.hy.live.component.roomOperation.sing.ui.adapter.itemProvider.LiveRoomOperationSingSingerAvatarProvider
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationSingViewSingerSelectorBinding

/**
 * 点歌时选择演唱者：列出当前房间麦位上的用户，单选
 */
class LiveRoomOperationSingSingerSelectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = LiveRoomOperationSingViewSingerSelectorBinding.inflate(LayoutInflater.from(context), this, true)

    private val avatarProvider = LiveRoomOperationSingSingerAvatarProvider()

    /**
     * The adapter and the provider are both built over binding.singerList, so binding must be
     * initialised before this line, which the property order guarantees.
     */
    private val adapter = LzMultipleItemAdapter<ItemBean>(binding.singerList, avatarProvider)

    private val singers = ArrayList<LiveRoomOperationSingSingerSeatBizModel>()

    /**
     * 选中的演唱者 userId，0 表示没有选中
     */
    private var selectedUserId: Long = 0

    private var statusCallback: (() -> Unit)? = null

    init {
        binding.singerList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.singerList.adapter = adapter
        avatarProvider.setOnItemClickListener { _, _, item, _ ->
            if (item is LiveRoomOperationSingSingerSeatBizModel) {
                // A tap always notifies, because selectSinger passes true to updateSelectedUser.
                selectSinger(item.userId)
            }
        }
        // The singer list is read only here, during construction, so later seat changes do not
        // reach this view.
        loadSingers()
    }

    /**
     * 麦位上有用户的座位才可被选为演唱者
     */
    private fun loadSingers() {
        singers.clear()
        // A missing room data object or seat list leaves singers empty, and null seats and seats
        // with userId 0 or below are skipped.
        LiveRoomSeatManager.getInstance().getLiveData(LivePlayerHelper.getInstance().liveId)?.seats
            ?.filter { it != null && it.userId > 0 }
            ?.forEach { singers.add(LiveRoomOperationSingSingerSeatBizModel.from(it)) }
        // The adapter gets a new list holding the same model objects, so isSelected changes made
        // in updateSelectedUser appear after notifyDataSetChanged.
        adapter.setNewData(ArrayList<ItemBean>(singers))
    }

    fun getUserIdOnSingleModel(): Long = selectedUserId

    fun setStatusCallback(callback: (() -> Unit)?) {
        statusCallback = callback
    }

    /**
     * 选中演唱者并通知回调
     */
    fun selectSinger(userId: Long) {
        updateSelectedUser(userId, true)
    }

    /**
     * 更新选中的演唱者，notify 为 true 时回调 statusCallback
     */
    fun updateSelectedUser(userId: Long, notify: Boolean) {
        selectedUserId = userId
        // A userId of 0 or below clears every mark. A userId that matches no seat is still stored
        // in selectedUserId, but no avatar shows as selected.
        singers.forEach { it.isSelected = userId > 0 && it.userId == userId }
        adapter.notifyDataSetChanged()
        // With notify false a caller can set the selection without triggering statusCallback.
        if (notify) {
            statusCallback?.invoke()
        }
    }
}
