/*
 * Backs a RecyclerView list of gift receivers in which each row toggles a selection flag stored on
 * the user bean itself, so the selection lives on the beans in users. Rows are inflated in
 * onCreateViewHolder and bound in bindUserItem. Clicks go through onUserItemClick, which flips the
 * flag, redraws that row and reports to the SelectChangeListener. addUsers replaces the list and
 * selectAll toggles every row at once; both refresh the whole list and send the current selected
 * ids to both listener callbacks. The selection queries count only non-null beans with a positive
 * userId.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomGift.giftPanel.bean.LiveAllGiftUserBean;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter.itemView.LiveAllGiftUserItemView;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.util.LiveRoomGiftGiftPanelLogUtil;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomGiftGiftPanelMultipleReceiverAdapter extends RecyclerView.Adapter {
    /**
     * Stored from the constructor; rows inflate from the parent's context instead.
     */
    public Context context;
    public SelectChangeListener listener;

    public List<LiveAllGiftUserBean> users = new ArrayList();
    public List<Long> selectedUsers = new ArrayList();

    public LiveRoomGiftGiftPanelMultipleReceiverAdapter(Context context) {
        this.context = context;
    }

    /**
     * The listener gets onUserCountSelect only when the row becomes selected, but gets
     * onUserCountSelectChange on every toggle. Each callback receives a freshly built id list, so
     * a select builds it twice. The row view is updated directly rather than through
     * notifyDataSetChanged, because this row's holder is already at hand.
     */
    public final void onUserItemClick(LiveAllGiftUserBean liveAllGiftUserBean, UserViewHolder userViewHolder, View view) {
        MethodTracer.i(15424);
        CobraClickReport.startTrace(view);
        liveAllGiftUserBean.isSelected = !liveAllGiftUserBean.isSelected;
        if (liveAllGiftUserBean.isSelected) {
            Logz.tag("AllGiftUserAdapter").i("click select for userId=%s", Long.valueOf(liveAllGiftUserBean.userId));
            SelectChangeListener selectChangeListener = this.listener;
            if (selectChangeListener != null) {
                selectChangeListener.onUserCountSelect(getSelectedUserIds());
            }
        } else {
            Logz.tag("AllGiftUserAdapter").i("click unSelect for userId=%s", Long.valueOf(liveAllGiftUserBean.userId));
        }
        SelectChangeListener selectChangeListener2 = this.listener;
        if (selectChangeListener2 != null) {
            selectChangeListener2.onUserCountSelectChange(getSelectedUserIds());
        }
        userViewHolder.setItemSelected(liveAllGiftUserBean.isSelected);
        CobraClickReport.reportSafely(0);
        MethodTracer.o(15424);
    }

    /**
     * A null or empty list is ignored, which keeps the current rows and sends no callbacks.
     * Otherwise the contents are replaced rather than appended, and the listener hears both
     * callbacks with the same id list. That list reflects whatever isSelected flags the incoming
     * beans already carry.
     */
    public void addUsers(List<LiveAllGiftUserBean> list) {
        MethodTracer.i(15414);
        if (list != null && list.size() > 0) {
            LiveRoomGiftGiftPanelLogUtil.INSTANCE.getGiftPanelLogProvider().e("AllGiftUserAdapter", "addAllGiftListUsers", "addAllGiftListUsers :%d", Integer.valueOf(list.size()));
            this.users.clear();
            this.users.addAll(list);
            notifyDataSetChanged();
            SelectChangeListener selectChangeListener = this.listener;
            if (selectChangeListener != null) {
                List<Long> selectedUserIds = getSelectedUserIds();
                this.listener.onUserCountSelect(selectedUserIds);
                this.listener.onUserCountSelectChange(selectedUserIds);
            }
        }
        MethodTracer.o(15414);
    }

    /**
     * Returns a new list each call, in list order. Beans that are null, unselected or have userId
     * <= 0 are skipped. For example, beans (5, selected), (0, selected) and (7, unselected) give
     * [5].
     */
    public List<Long> getSelectedUserIds() {
        MethodTracer.i(15417);
        ArrayList selectedUserIds = new ArrayList();
        List<LiveAllGiftUserBean> list = this.users;
        if (list != null && !list.isEmpty()) {
            for (LiveAllGiftUserBean liveAllGiftUserBean : this.users) {
                if (liveAllGiftUserBean != null && liveAllGiftUserBean.isSelected) {
                    long userId = liveAllGiftUserBean.userId;
                    if (userId > 0) {
                        selectedUserIds.add(Long.valueOf(userId));
                    }
                }
            }
        }
        LiveRoomGiftGiftPanelLogUtil.INSTANCE.getGiftPanelLogProvider().e("AllGiftUserAdapter", "getAllAwardUserIds", "[allWard] getAllAwardUserIds:%d", Integer.valueOf(selectedUserIds.size()));
        MethodTracer.o(15417);
        return selectedUserIds;
    }

    /**
     * Uses the same filter as getSelectedUserIds but returns the beans themselves, so changing
     * them changes adapter state. An empty or null users list returns an empty list.
     */
    public List<LiveAllGiftUserBean> getSelectedUsers() {
        MethodTracer.i(15416);
        ArrayList selectedUserBeans = new ArrayList();
        List<LiveAllGiftUserBean> list = this.users;
        if (list == null || list.isEmpty()) {
            MethodTracer.o(15416);
            return selectedUserBeans;
        }
        for (LiveAllGiftUserBean liveAllGiftUserBean : this.users) {
            if (liveAllGiftUserBean != null && liveAllGiftUserBean.isSelected && liveAllGiftUserBean.userId > 0) {
                selectedUserBeans.add(liveAllGiftUserBean);
            }
        }
        MethodTracer.o(15416);
        return selectedUserBeans;
    }

    /**
     * The loop copies each valid bean's flag into allSelected and breaks on the first false. The
     * result is true only if at least one bean is valid and every valid bean is selected. Beans
     * (3, selected), (0, unselected) and (4, selected) give true; a list holding only userId 0
     * beans gives false.
     */
    public boolean isAllSelected() {
        MethodTracer.i(15418);
        List<LiveAllGiftUserBean> list = this.users;
        boolean allSelected = false;
        if (list != null && !list.isEmpty()) {
            // Stops at the first valid user that is not selected
            for (LiveAllGiftUserBean liveAllGiftUserBean : this.users) {
                if (liveAllGiftUserBean != null && liveAllGiftUserBean.userId > 0 && !(allSelected = liveAllGiftUserBean.isSelected)) {
                    break;
                }
            }
        }
        MethodTracer.o(15418);
        return allSelected;
    }

    /**
     * Works as a toggle: if isAllSelected is true, every row is cleared; otherwise every row is
     * selected. The flag is written on every bean, including those with userId <= 0, although
     * those never appear in the reported ids.
     */
    public void selectAll() {
        MethodTracer.i(15413);
        boolean shouldSelect = false;
        if (!isAllSelected()) {
            shouldSelect = true;
        }
        LiveRoomGiftGiftPanelLogUtil.INSTANCE.getGiftPanelLogProvider().log("AllGiftUserAdapter", "onSelectedAll", "select all = %s", Boolean.valueOf(shouldSelect));
        for (LiveAllGiftUserBean liveAllGiftUserBean : this.users) {
            LiveRoomGiftGiftPanelLogUtil.INSTANCE.getGiftPanelLogProvider().log("AllGiftUserAdapter", "onSelectedAll", "userId = %s，isSelected = %s", Long.valueOf(liveAllGiftUserBean.userId), Boolean.valueOf(shouldSelect));
            liveAllGiftUserBean.isSelected = shouldSelect;
        }
        notifyDataSetChanged();
        SelectChangeListener selectChangeListener = this.listener;
        if (selectChangeListener != null) {
            List<Long> selectedUserIds = getSelectedUserIds();
            this.listener.onUserCountSelect(selectedUserIds);
            this.listener.onUserCountSelectChange(selectedUserIds);
        }
        MethodTracer.o(15413);
    }

    public void setSelectChangeListener(SelectChangeListener selectChangeListener) {
        this.listener = selectChangeListener;
    }

    public interface SelectChangeListener {
        void onUserCountSelect(List<Long> list);

        void onUserCountSelectChange(List<Long> list);
    }

    /**
     * Each holder wraps one row inflated from live_item_all_gift_user_layout; all_gift_userview
     * must be a LiveAllGiftUserItemView or the cast fails.
     */
    public static class UserViewHolder extends RecyclerView.ViewHolder {
        public LiveAllGiftUserItemView userView;

        public UserViewHolder(View view) {
            super(view);
            this.userView = (LiveAllGiftUserItemView) view.findViewById(R.id.all_gift_userview);
        }

        public void setItemSelected(boolean selected) {
            MethodTracer.i(15411);
            this.userView.setSelectState(selected);
            MethodTracer.o(15411);
        }

        public void bindItem(LiveAllGiftUserBean liveAllGiftUserBean) {
            MethodTracer.i(15410);
            this.userView.bindUser(liveAllGiftUserBean);
            MethodTracer.o(15410);
        }
    }

    public UserViewHolder createUserHolder(ViewGroup viewGroup, int viewType) {
        MethodTracer.i(15419);
        UserViewHolder userViewHolder = new UserViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.live_item_all_gift_user_layout, viewGroup, false));
        MethodTracer.o(15419);
        return userViewHolder;
    }

    /**
     * A new click listener is set on every bind, capturing this position's bean and holder. A
     * recycled view therefore always toggles the bean it currently shows.
     */
    public void bindUserItem(UserViewHolder userViewHolder, int position) {
        MethodTracer.i(15420);
        LiveAllGiftUserBean liveAllGiftUserBean = this.users.get(position);
        userViewHolder.bindItem(liveAllGiftUserBean);
        userViewHolder.itemView.setOnClickListener(view -> onUserItemClick(liveAllGiftUserBean, userViewHolder, view));
        MethodTracer.o(15420);
    }

    @Override
    public int getItemCount() {
        MethodTracer.i(15421);
        List<LiveAllGiftUserBean> list = this.users;
        int size = list == null ? 0 : list.size();
        MethodTracer.o(15421);
        return size;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MethodTracer.i(15422);
        bindUserItem((UserViewHolder) viewHolder, position);
        MethodTracer.o(15422);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        MethodTracer.i(15423);
        UserViewHolder userViewHolder = createUserHolder(viewGroup, viewType);
        MethodTracer.o(15423);
        return userViewHolder;
    }
}
