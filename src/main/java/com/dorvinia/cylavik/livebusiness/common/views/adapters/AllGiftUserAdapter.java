/*
 * Shows gift recipients in a RecyclerView and tracks selection by flipping the selectedStatus flag
 * stored on each LiveGiftUser object. Selection changes come from two paths, a tap on one row or
 * toggleSelectAll, and both report counts taken from getSelectedUserIds to the registered
 * SelectChangeListener. addUsers appends a batch to the displayed list at once and also keeps it
 * in a pending queue, while addNextUser moves one queued user at a time into the displayed list;
 * the nested Handler can drive addNextUser immediately or after a delay. Selected counts include
 * only non-null users with a positive userId.
 */
package com.dorvinia.cylavik.livebusiness.common.views.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.models.bean.LiveGiftUser;
import com.dorvinia.cylavik.livebusiness.common.views.widget.AllGiftUserView;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AllGiftUserAdapter extends RecyclerView.Adapter<AllGiftUserAdapter.AllGiftUserViewHolder> {
    /**
     * Displayed rows. Selection is written onto these objects, so any other holder of the same
     * LiveGiftUser instances sees the flag change.
     */
    private List<LiveGiftUser> users = new ArrayList<>();
    private Context context;
    /**
     * Pending queue. addUsers replaces its contents and addNextUser drains it from the front.
     */
    private List<LiveGiftUser> genWards = new ArrayList<>();

    public AllGiftUserAdapter(Context context) {
        this.context = context;
    }

    private SelectChangeListener listener;

    /**
     * 获取当前选中的用户ID列表
     * @return 当前选中的用户ID列表
     */
    public List<Long> getSelectedUserIds() {
        // A new list is built on every call, and a null or empty users list yields an empty list,
        // never null. Selected users with userId 0 or below are skipped.
        List<Long> selectedIds = new ArrayList<>();
        // 遍历所有用户，将选中的用户ID添加到列表中
        if (users != null && !users.isEmpty()) {
            for (LiveGiftUser liveGiftUser : users) {
                if (null != liveGiftUser && liveGiftUser.selectedStatus && liveGiftUser.userId > 0) {
                    selectedIds.add(liveGiftUser.userId);
                }
            }
        }
        Logz.i("[allWard] getAllAwardUserIds:%d", selectedIds.size());
        return selectedIds;
    }

    /**
     * Holds the AllGiftUserView found in the inflated row. bind draws the whole user, while
     * setChecked only repaints the selection mark.
     */
    class AllGiftUserViewHolder extends RecyclerView.ViewHolder {
        public AllGiftUserViewHolder(@NonNull View itemView) {
            super(itemView);
            userView = itemView.findViewById(R.id.all_gift_userview);
        }

        public AllGiftUserView userView;

        public void bind(LiveGiftUser liveGiftUser) {
            userView.bindUser(liveGiftUser);
        }

        public void setChecked(boolean checked) {
            userView.updateSelected(checked);
        }
    }

    /**
     * onUserCountSelect fires when a tapped row becomes selected and on every toggleSelectAll,
     * while onUserCountSelectChange fires on every change; both receive the current selected
     * count.
     */
    public interface SelectChangeListener {

        void onUserCountSelect(int count);

        void onUserCountSelectChange(int count);
    }

    /**
     * 检查是否所有用户都被选中
     *
     * @return true表示所有用户都被选中，false表示有用户未被选中或没有有效用户
     */
    public boolean isAllSelected() {
        if (users == null || users.isEmpty()) {
            return false;
        }
        // Starts false so that a list whose entries are all null or have non-positive ids reports
        // not all selected. For example, [id 5 selected, id 0 unselected] returns true, because
        // the id 0 entry is ignored.
        boolean allSelected = false;
        // 遍历有效用户，检查选中状态
        for (LiveGiftUser liveGiftUser : users) {
            if (null != liveGiftUser && liveGiftUser.userId > 0) {
                allSelected = liveGiftUser.selectedStatus;
                if (!allSelected) {
                    return false;
                }
            }
        }
        return allSelected;
    }

    /**
     * 切换全选状态
     * 如果当前所有用户都被选中，则取消全选；否则全选所有用户
     * 同时通知监听器选中状态变化
     */
    public void toggleSelectAll() {
        // 确定新的选中状态（与当前是否全选相反）
        boolean newSelectedStatus = isAllSelected() ? false : true;
        // 更新所有用户的选中状态
        for (LiveGiftUser liveGiftUser : users) {
            // Every entry is set, including those with userId 0 or below, although isAllSelected
            // and the counts ignore them.
            liveGiftUser.selectedStatus = newSelectedStatus;
        }
        // 通知适配器数据已更改
        notifyDataSetChanged();
        // 通知选中用户数量变化
        if (listener != null) {
            // Both callbacks get the count after the change, which is 0 after a deselect-all.
            listener.onUserCountSelect(getSelectedUserIds().size());
            listener.onUserCountSelectChange(getSelectedUserIds().size());
        }
    }

    public void clearUsers() {
        // Only the displayed list is emptied. The pending genWards queue keeps its entries, so a
        // later addNextUser can still append users.
        users.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return users == null ? 0 : users.size();
    }

    public void addUsers(List<LiveGiftUser> list) {
        if (null != list && list.size() > 0) {
            Logz.i("addAllGiftListUsers :%d", list.size());
            // Null or empty input changes nothing and sends no notification. Otherwise the queue
            // is replaced by this batch, the same users are appended to the displayed list, and
            // the whole list is redrawn.
            genWards.clear();
            genWards.addAll(list);
            users.addAll(genWards);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public AllGiftUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_gift_user_layout, parent, false);
        return new AllGiftUserViewHolder(view);
    }

    /**
     * On delivery of MSG_ADD_USER, calls addNextUser on the adapter if it is still reachable. The
     * weak reference keeps queued messages from holding the adapter alive. Messages run on the
     * looper that the no-argument Handler constructor binds to.
     */
    private static class DelayedAddHandler extends Handler {
        /**
         * 消息类型：添加用户
         */
        private static final int MSG_ADD_USER = 102;

        /**
         * 延迟添加的毫秒数
         */
        private final int DELAY_MILLIS = 180;

        /**
         * 对Adapter的弱引用，避免内存泄漏
         */
        private WeakReference<AllGiftUserAdapter> adapterRef;

        /**
         * 构造函数
         *
         * @param adapter 适配器实例，用于执行实际的添加操作
         */
        public DelayedAddHandler(AllGiftUserAdapter adapter) {
            adapterRef = new WeakReference<>(adapter);
        }

        /**
         * 取消所有待处理的添加消息
         */
        private void cancelPending() {
            // Removes both delayed and immediate add messages, because both use the same what
            // code.
            removeMessages(MSG_ADD_USER);
        }

        /**
         * 调度延迟添加用户消息
         */
        public void scheduleAdd() {
            Message msg = Message.obtain();
            msg.what = MSG_ADD_USER;
            // Each call queues its own message, so three quick calls add three users, each about
            // 180 ms after its own call rather than spaced apart.
            sendMessageDelayed(msg, DELAY_MILLIS);
        }

        public void addNow() {
            Message msg = Message.obtain();
            msg.what = MSG_ADD_USER;
            sendMessage(msg);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_ADD_USER) {
                AllGiftUserAdapter adapter = adapterRef.get();
                if (adapter != null) {
                    adapter.addNextUser(); // 执行实际的添加操作
                }
            }
        }
    }

    /**
     * 添加下一个用户到显示列表
     * 从待处理用户列表中取出第一个用户并添加到显示列表中，然后通知适配器数据变化
     */
    public void addNextUser() {
        // Does nothing when the queue is empty. Otherwise it takes the oldest pending user and
        // notifies only the new last position; with 3 rows shown, the user lands at index 3.
        if (genWards.size() > 0) {
            LiveGiftUser addUser = genWards.remove(0);
            users.add(addUser);
            notifyItemInserted(users.size() - 1);
        }
    }

    public void setSelectChangeListener(SelectChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull AllGiftUserViewHolder holder, int position) {
        // The click listener captures this user and holder and is replaced on every bind, so a
        // recycled row toggles the user it currently shows.
        LiveGiftUser user = users.get(position);
        holder.bind(user);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 切换选中状态：将boolean类型的selected取反并赋值回去
                user.selectedStatus = !user.selectedStatus;
                // 如果当前变为选中状态，则通知监听器选中了用户，并传递当前选中数量
                if (user.selectedStatus) {
                    if (listener != null) {
                        // Counts are read after the flag flip, so they already include this row.
                        listener.onUserCountSelect(getSelectedUserIds().size());
                    }
                }
                // 通知监听器选中状态变化
                if (listener != null) {
                    listener.onUserCountSelectChange(getSelectedUserIds().size());
                }
                // 更新视图
                holder.setChecked(user.selectedStatus);
            }
        });
    }

}
