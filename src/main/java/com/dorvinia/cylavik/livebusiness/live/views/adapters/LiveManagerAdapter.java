/*
 * RecyclerView adapter whose row kind is fixed by mode. With mode 1001 every item is a
 * LiveBanUserInfo, shown with a ban tip and a cancel label of 解除. With any other mode every item
 * is a LiveManagerInfo, shown with a cancel label of 取消 and no tip. Each bind looks the child
 * views up again, sets the row height, and fills the nickname, the circular avatar and the cancel
 * handler. Tapping the cancel view sends the holder's adapter position to the Action from
 * setAction, which has to be set before any tap.
 */
package com.dorvinia.cylavik.livebusiness.live.views.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.cylavik.common.base.models.bean.LiveBanUserInfo;
import com.dorvinia.cylavik.common.base.models.bean.LiveManagerInfo;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import app.effect3.ImageLoaderHelper;
import com.dorvinia.cylavik.livebusiness.R;

import java.util.List;

public class LiveManagerAdapter extends RecyclerView.Adapter<LiveManagerAdapter.LiveManagerViewHolder> {
    private Context context;
    /**
     * Raw list whose element type must match mode, since binding casts each item to the class that
     * mode selects.
     */
    private List items;
    /**
     * 1001 selects ban-user rows; any other value selects manager rows. It cannot change after
     * construction.
     */
    private int mode;
    private Action action;

    public LiveManagerAdapter(Context context, List items, int mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list.
        return items == null ? 0 : items.size();
    }

    public void setAction(Action action) {
        this.action = action;
    }

    @NonNull
    @Override
    public LiveManagerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.view_live_manager_list_item, parent, false);
        return new LiveManagerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final LiveManagerViewHolder holder, int position) {
        // Views are looked up again on every bind and stored in the holder's fields.
        holder.container = holder.findView(R.id.live_manager_container);
        holder.avatarView = holder.findView(R.id.iv_live_manager_avatar);
        holder.cancelView = holder.findView(R.id.tv_live_manager_cancel);
        holder.nicknameView = holder.findView(R.id.tv_live_manager_nickname);
        if (this.mode == 1001) {
            holder.banTipView = holder.findView(R.id.tv_live_manager_ban_tip);
            // Ban rows are 72 dp tall, against 60 dp for manager rows; -1 is MATCH_PARENT for the
            // width.
            holder.container.setLayoutParams(new RecyclerView.LayoutParams(-1, DensityUtils.dpToPx(72.0f)));
            holder.cancelView.setText("解除");
            // 绑定 禁言信息
            bindBanUserInfo(holder, (LiveBanUserInfo) items.get(position));
        } else {
            // banTipView is never looked up on this path, and mode is fixed, so it stays null for
            // every manager row.
            holder.container.setLayoutParams(new RecyclerView.LayoutParams(-1, DensityUtils.dpToPx(60.0f)));
            holder.cancelView.setText("取消");

            // 绑定 管理员信息
            bindManagerInfo(holder, (LiveManagerInfo) items.get(position));
        }
    }

    /**
     * 绑定管理员信息
     */
    private void bindManagerInfo(LiveManagerViewHolder holder, LiveManagerInfo managerInfo) {
        holder.nicknameView.setText(managerInfo.getName());
        ImageLoaderHelper.newBuilder()
                         .load(managerInfo.getPortrait())
                         .circle()
                         .into(holder.avatarView);

        holder.cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter position is read at tap time, so it reflects the row's place after
                // inserts or removals. It can be NO_POSITION (-1) while the row is being removed.
                action.onOperation(holder.getAdapterPosition());
            }
        });
    }


    /**
     * 绑定禁言用户信息
     */
    private void bindBanUserInfo(LiveManagerViewHolder holder, LiveBanUserInfo banUserInfo) {
        holder.nicknameView.setText(banUserInfo.getName());

        // A null or empty tip hides the view with GONE, so the row collapses that line instead of
        // keeping blank space.
        if (!TextUtils.isEmpty(banUserInfo.getBanTips())) {
            holder.banTipView.setVisibility(View.VISIBLE);
            holder.banTipView.setText(banUserInfo.getBanTips());
        } else {
            holder.banTipView.setVisibility(View.GONE);
        }
        ImageLoaderHelper.newBuilder()
                .load(banUserInfo.getPortrait())
                .circle()
                .into(holder.avatarView);

        holder.cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same position rule as the manager row's handler.
                action.onOperation(holder.getAdapterPosition());
            }
        });
    }


    class LiveManagerViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout container;
        private ImageView avatarView;
        private TextView cancelView;
        private TextView nicknameView;
        private TextView banTipView;


        public LiveManagerViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * The return type is inferred from the assignment. A wrong id or type therefore surfaces
         * as a ClassCastException where the result is stored.
         */
        public final <T extends View> T findView(int id) {
            return itemView.findViewById(id);
        }
    }

    /**
     * Receives the adapter position of the row whose cancel view was tapped.
     */
    public interface Action {
        void onOperation(int position);
    }
}
