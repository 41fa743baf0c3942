package com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftReceiver;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.hy.live.component.roomGift.giftPanel.bean.LiveAllGiftUserBean;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.adapter.LiveRoomGiftGiftPanelMultipleReceiverAdapter;
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomGiftGiftPanelMultipleReceiverViewBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receiver row of the gift panel when the gift can go to several users: the users on seats in a
 * horizontal list, each toggled by a tap, and an all-select toggle. The selection lives in each
 * bean's isSelected flag, so the lists returned here are read from the adapter at call time.
 */
public class LiveRoomGiftGiftPanelMultipleReceiverView extends FrameLayout {

    private final LiveRoomGiftGiftPanelMultipleReceiverViewBinding binding;
    private final LiveRoomGiftGiftPanelMultipleReceiverAdapter adapter;
    private Function1<? super List<Long>, Unit> itemSelectChangeListener;

    public LiveRoomGiftGiftPanelMultipleReceiverView(Context context) {
        this(context, null);
    }

    public LiveRoomGiftGiftPanelMultipleReceiverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LiveRoomGiftGiftPanelMultipleReceiverViewBinding.inflate(LayoutInflater.from(context), this, true);
        adapter = new LiveRoomGiftGiftPanelMultipleReceiverAdapter(context);
        binding.receiverRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.receiverRecyclerView.setAdapter(adapter);
        adapter.setSelectChangeListener(new LiveRoomGiftGiftPanelMultipleReceiverAdapter.SelectChangeListener() {
            @Override
            public void onUserCountSelect(List<Long> list) {
            }

            @Override
            public void onUserCountSelectChange(List<Long> list) {
                updateSelectState(list);
                if (itemSelectChangeListener != null) {
                    itemSelectChangeListener.invoke(list);
                }
            }
        });
        binding.allSelectText.setOnClickListener(v -> adapter.selectAll());
    }

    /**
     * Called with the selected user ids after every change of the selection, including the ones a
     * new user list or the all-select toggle makes.
     */
    public void setItemSelectChangeListener(Function1<? super List<Long>, Unit> listener) {
        itemSelectChangeListener = listener;
    }

    public List<LiveAllGiftUserBean> getUserList() {
        return adapter.users;
    }

    /**
     * Replaces the users; an empty or null list keeps the current ones (the adapter ignores it).
     */
    public void setUserList(List<LiveAllGiftUserBean> userList) {
        adapter.addUsers(userList);
    }

    public List<Long> getSelectedReceiverUserIds() {
        return adapter.getSelectedUserIds();
    }

    public List<LiveAllGiftUserBean> getSelectedUserList() {
        return adapter.getSelectedUsers();
    }

    public boolean hasSelectedReceivers() {
        return !adapter.getSelectedUserIds().isEmpty();
    }

    /**
     * The all-select toggle shows as selected while every user is selected; the send tip shows
     * while nobody is.
     */
    private void updateSelectState(List<Long> selectedUserIds) {
        binding.allSelectText.setSelected(adapter.isAllSelected());
        binding.sendTipsText.setVisibility(selectedUserIds == null || selectedUserIds.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
