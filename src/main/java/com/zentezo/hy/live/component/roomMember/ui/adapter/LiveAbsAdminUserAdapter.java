/*
 * Base list adapter for room-manager rows: it inflates one shared row layout, finds the avatar,
 * nickname and permission-icon views, and passes each view to an abstract bind hook that a
 * subclass fills for item type T. Taps are routed three ways: the whole row goes to onItemClick,
 * the permission icon to permissionListener, and the delete area to deleteListener. The listeners
 * are public fields the owner sets, so a listener left null makes its tap do nothing. Items arrive
 * untyped and are cast to T unchecked, so a wrong element type only fails once the subclass hook
 * receives it.
 */
package com.zentezo.hy.live.component.roomMember.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter;
import com.zentezo.hy.basic.ui.adapters.base.RVHolder;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.viewholder.ViewHolder;

import java.util.List;

/**
 * 直播 - 房管/推荐官 abs 列表
 */
public abstract class LiveAbsAdminUserAdapter<T> extends BaseRecylerAdapter {


    public LiveAbsAdminUserAdapter(List items) {
        super(items);
    }

    /**
     * Called with the row's current layout position and its item when the delete area is tapped.
     */
    public LiveAbsManageUserAdapter.OnOperationClickListener<T> deleteListener;
    /**
     * Called with the position given to bindItemView for that binding, together with the bound
     * item.
     */
    public LiveAbsManageUserAdapter.OnOperationClickListener<T> permissionListener;

    public void setPermissionListener(LiveAbsManageUserAdapter.OnOperationClickListener<T> permissionListener) {
        this.permissionListener = permissionListener;
    }

    public void setDeleteListener(LiveAbsManageUserAdapter.OnOperationClickListener<T> deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        MethodTracer.start(101174);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_view_jockey_manager_user_list_item, parent, false);
        MethodTracer.end(101174);
        return view;
    }

    @Override
    public void bindItemView(ViewHolder vh, int position, Object info) {
        MethodTracer.start(101175);

        CircleImageView imageView = (CircleImageView) vh.getView(R.id.iv_live_manager_avatar);
        TextView textView = vh.getTextView(R.id.tv_live_manager_nickname);
        ImageView ivRecommendCardPermission = (ImageView) vh.getView(R.id.ivRecommendCardPermission);

        bindAvatar((T) info, imageView);
        bindNickname((T) info, textView);
        bindPermissionIcon((T) info, ivRecommendCardPermission);

        // Setting a listener replaces the one from the previous bind, so a tap reports the item
        // bound to the row at that moment.
        vh.getRootView().setOnClickListener(v -> {
            MethodTracer.start(101180);
            onItemClick(vh.getRootView(), (T) info);
            MethodTracer.end(101180);
        });

        ivRecommendCardPermission.setOnClickListener(v -> {
            MethodTracer.start(101179);
            if (permissionListener != null) {
                permissionListener.onClick(position, (T) info);
            }
            MethodTracer.end(101179);
        });
        MethodTracer.end(101175);
    }


    /**
     * All binds go through bindItem, so the delete handler is attached on every bind. Every
     * holder must be an RVHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MethodTracer.start(101177);
        bindItem((RVHolder) viewHolder, position);
        MethodTracer.end(101177);
    }

    @Override
    public void bindItem(RVHolder vh, int position) {
        MethodTracer.start(101176);
        super.bindItem(vh, position);
        vh.getBinding().getView(R.id.flDeleteRoomManagerPermission).setOnClickListener(v -> {
            MethodTracer.start(101178);
            // The position is read at tap time rather than captured at bind, so an earlier row's
            // removal still maps the tap to the right item. A negative value means the holder has
            // no layout position (RecyclerView.NO_POSITION), and the tap is dropped.
            int pos = vh.getLayoutPosition();
            if (pos < 0) {
                // The trace is ended before the early return so start and end stay paired.
                MethodTracer.end(101178);
                return;
            }
            if (null != deleteListener) {
                deleteListener.onClick(pos, (T) getItem(pos));
            }
            MethodTracer.end(101178);
        });
        MethodTracer.end(101176);
    }


    /**
     * Each hook is called once per bind with the same cast item. Because rows are recycled, a hook
     * must set every view state it touches.
     */
    public abstract void onItemClick(View view, T userInfo);

    public abstract void bindPermissionIcon(T userInfo, ImageView view);

    public abstract void bindNickname(T userInfo, TextView textView);

    public abstract void bindAvatar(T userInfo, CircleImageView imageView);

}
