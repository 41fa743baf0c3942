/*
 * Abstract row adapter for a user list in the manager layout. bindItem looks up the avatar,
 * nickname, ban-tip and cancel views, and wires the cancel view to the listener from
 * setOperationClickListener. It then passes the views, with the item, to three abstract hooks that
 * subclasses implement for their item type. LiveManagerBanUserAdapter and
 * LiveManagerKickUserAdapter fill these hooks.
 */
package com.dorvinia.cylavik.livebusiness.live.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter;
import app.viewholder.ViewHolder;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 直播管理
 */
public abstract class LiveMangerUserAdapter<T> extends BaseRecylerAdapter<T> {

    /**
     * Optional listener; while it is null, cancel taps are ignored.
     */
    private OnOpreationClickListenter operationClickListener;

    public interface OnOpreationClickListenter<T> {
        void onClick(int position, T data);
    }


    public LiveMangerUserAdapter(List<T> mDataList) {
        super(mDataList);
    }

    public void setOperationClickListener(OnOpreationClickListenter operationClickListener) {
        this.operationClickListener = operationClickListener;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_live_manager_user_list_item, parent, false);
        return itemView;
    }

    @Override
    public void bindItemView(ViewHolder holder, int position, Object item) {
        // The cast is unchecked, so the item is taken to be a T and used as one by the hooks.
        bindItem(holder, position, (T) item);
    }

    public void bindItem(ViewHolder holder, final int position, final T data) {
        CircleImageView avatarView = (CircleImageView) holder.getView(R.id.iv_live_manager_avatar);
        TextView nickNameView = holder.getTextView(R.id.tv_live_manager_nickname);
        TextView banTipView = holder.getTextView(R.id.tv_live_manager_ban_tip);
        View cancelView = holder.getView(R.id.tv_live_manager_cancel);
        // The listener captures position and data from this bind, so it reports the item the row
        // showed when it was bound. Each rebind replaces the listener with a fresh one.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operationClickListener != null) {
                    operationClickListener.onClick(position, data);
                }
            }
        });

        // The hooks run in avatar, nickname, tip order, after the click handler is set. Each
        // subclass decides how to treat a null item.
        bindAvatar(data,avatarView);

        bindNickname(data, nickNameView);

        /**
         * 设置banTip
         * @param data new data
         */
        bindBanTip(data, banTipView);
    }


    /**
     * 设置昵称
     * @param data new data
     */
    abstract void bindNickname(T data, TextView nickNameView);


    /**
     * 设置头像
     * @param data new data
     */
    abstract void bindAvatar(T data, CircleImageView avatarView);


    /**
     * 设置banTip
     * @param data new data
     */
    abstract void bindBanTip(T data, TextView tipView);
}
