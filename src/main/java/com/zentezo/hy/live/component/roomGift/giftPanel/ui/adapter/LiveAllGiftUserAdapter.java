/*
 * Shows a list of gift recipients as selectable rows, and keeps each recipient's selection in the
 * isSelected flag of its bean, so the users list is itself the selection state. addUsers replaces
 * the list and redraws it, while row clicks and toggleSelectAll flip the flags. After each such
 * change the registered SelectChangeListener gets the count from getSelectedUserIds.
 * getSelectedUsers, getSelectedUserIds and isAllSelected skip null entries and users whose id is
 * not positive, so such rows never count as selected. Each row is inflated from a layout and drawn
 * by the LiveAllGiftUserItemView found inside it.
 */
package com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.hy.live.component.roomGift.giftPanel.bean.LiveAllGiftUserBean;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter.itemView.LiveAllGiftUserItemView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.List;

public class LiveAllGiftUserAdapter extends RecyclerView.Adapter {

    public static final String TAG = "AllGiftUserAdapter";
    public Context context;
    public List<LiveAllGiftUserBean> users = new ArrayList<>();
    public List<LiveAllGiftUserBean> pendingUsers = new ArrayList<>();
    public SelectChangeListener selectChangeListener;

    public LiveAllGiftUserAdapter(Context context) {
        this.context = context;
    }

    /**
     * Both callbacks carry the current number of selected users with a positive id.
     * onUserCountSelect is called only when a user becomes selected, by a click or by select-all.
     * onUserCountSelectChange is called after every change, including a deselection.
     */
    public interface SelectChangeListener {
        void onUserCountSelect(int count);

        void onUserCountSelectChange(int count);
    }

    /**
     * Returns a new list on each call, but it holds the same bean objects in display order, so
     * changing a bean's flag through it changes the adapter's state.
     */
    public List<LiveAllGiftUserBean> getSelectedUsers() {
        MethodTracer.enter(93944);
        List<LiveAllGiftUserBean> selectedUsers = new ArrayList<>();
        if (users == null || users.isEmpty()) {
            MethodTracer.exit(93944);
            return selectedUsers;
        }
        for (LiveAllGiftUserBean user : users) {
            if (user != null && user.isSelected && user.userId > 0) {
                selectedUsers.add(user);
            }
        }
        MethodTracer.exit(93944);
        return selectedUsers;
    }

    /**
     * Returns true only when at least one valid user exists and every valid user is selected, and
     * it stops at the first unselected one. Example: ids [0 unselected, 5 selected, 7 selected]
     * give true, because id 0 is skipped. [5 selected, 7 unselected] give false, and a list
     * holding only id 0 entries gives false.
     */
    public boolean isAllSelected() {
        MethodTracer.enter(93947);
        boolean isAllSelected = false;
        if (users == null || users.isEmpty()) {
            MethodTracer.exit(93947);
            return false;
        }
        for (LiveAllGiftUserBean user : users) {
            if (user == null || user.userId <= 0) {
                continue;
            }
            isAllSelected = user.isSelected;
            if (!isAllSelected) {
                break;
            }
        }
        MethodTracer.exit(93947);
        return isAllSelected;
    }

    /**
     * Flips the whole list: if every valid user is already selected, all are deselected, otherwise
     * all are selected. It sets the flag on every entry, including entries with a non-positive id,
     * which the counting methods ignore.
     */
    public void toggleSelectAll() {
        MethodTracer.enter(93942);
        boolean selectAll = !isAllSelected();
        Logz.tag(TAG).i("select all = %s", selectAll);
        for (LiveAllGiftUserBean user : users) {
            Logz.tag(TAG).i("userId=%s，isSelected=%s", user.userId, selectAll);
            user.isSelected = selectAll;
        }
        notifyDataSetChanged();
        // Both callbacks fire here with the same count, so a listener sees select-all as a
        // selection event and as a change event.
        if (null != selectChangeListener) {
            selectChangeListener.onUserCountSelect(getSelectedUserIds().size());
            selectChangeListener.onUserCountSelectChange(getSelectedUserIds().size());
        }
        MethodTracer.exit(93942);
    }

    /**
     * Empties the rows. Use this to clear the list, because addUsers ignores an empty argument.
     */
    public void clearUsers() {
        MethodTracer.enter(93941);
        users.clear();
        notifyDataSetChanged();
        MethodTracer.exit(93941);
    }

    @Override
    public int getItemCount() {
        MethodTracer.enter(93950);
        int count = users == null ? 0 : users.size();
        MethodTracer.exit(93950);
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MethodTracer.enter(93951);
        bindUserViewHolder((UserViewHolder) holder, position);
        MethodTracer.exit(93951);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodTracer.enter(93952);
        UserViewHolder holder = createUserViewHolder(parent, viewType);
        MethodTracer.exit(93952);
        return holder;
    }

    /**
     * Replaces rather than appends: existing users are cleared before the new ones are added. A
     * null or empty argument is ignored and leaves the current rows on screen.
     */
    public void addUsers(List<LiveAllGiftUserBean> users) {
        MethodTracer.enter(93943);
        if (null != users && users.size() > 0) {
            Logz.i("addAllGiftListUsers :%d", users.size());
            this.users.clear();
            this.users.addAll(users);
            notifyDataSetChanged();
        }
        MethodTracer.exit(93943);
    }

    public UserViewHolder createUserViewHolder(ViewGroup parent, int viewType) {
        MethodTracer.enter(93948);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_item_all_gift_user_layout, parent, false);
        UserViewHolder holder = new UserViewHolder(view);
        MethodTracer.exit(93948);
        return holder;
    }

    /**
     * Uses the same filter as getSelectedUsers but collects ids. Its size is the count passed to
     * the listener.
     */
    public List<Long> getSelectedUserIds() {
        MethodTracer.enter(93945);
        final List<Long> selectedUserIds = new ArrayList<>();
        if (users != null && !users.isEmpty()) {
            for (LiveAllGiftUserBean user : users) {
                if (user != null && user.isSelected && user.userId > 0) {
                    selectedUserIds.add(user.userId);
                }
            }
        }
        Logz.i("[allWard] getAllAwardUserIds:%d", selectedUserIds.size());
        MethodTracer.exit(93945);
        return selectedUserIds;
    }


    public void setSelectChangeListener(SelectChangeListener selectChangeListener) {
        this.selectChangeListener = selectChangeListener;
    }

    /**
     * A new click listener is attached on every bind and captures the bean at this position, so a
     * recycled holder always toggles the user it currently shows.
     */
    public void bindUserViewHolder(UserViewHolder holder, int position) {
        MethodTracer.enter(93949);
        final LiveAllGiftUserBean user = users.get(position);
        holder.bind(user);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(112947);
                long selectStartTime = SystemClock.elapsedRealtime();
                user.isSelected = !user.isSelected;
                if (user.isSelected) {
                    Logz.tag(TAG).i("click select for userId=%s", user.userId);
                    if (null != selectChangeListener) {
                        selectChangeListener.onUserCountSelect(getSelectedUserIds().size());
                    }
                } else {
                    Logz.tag(TAG).i("click unSelect for userId=%s", user.userId);
                }
                if (null != selectChangeListener) {
                    selectChangeListener.onUserCountSelectChange(getSelectedUserIds().size());
                }
                // Only the clicked row's selection view is updated; the list is not redrawn on a
                // click.
                holder.setSelected(user.isSelected);
                // Passes the clicked view and the milliseconds spent in this handler, measured
                // with the monotonic elapsedRealtime clock.
                CobraClickReport.reportSafely(v, SystemClock.elapsedRealtime() - selectStartTime, 0);
                MethodTracer.exit(112947);
            }
        });
        MethodTracer.exit(93949);
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {

        public LiveAllGiftUserItemView userView;

        public UserViewHolder(View itemView) {
            super(itemView);
            userView = itemView.findViewById(R.id.all_gift_userview);
        }

        public void bind(LiveAllGiftUserBean user) {
            MethodTracer.enter(87975);
            userView.bindUser(user);
            MethodTracer.exit(87975);
        }

        public void setSelected(boolean isSelected) {
            MethodTracer.enter(87977);
            userView.setSelectState(isSelected);
            MethodTracer.exit(87977);
        }
    }

}
