/*
 * Base recycler adapter for managed-user rows. It inflates a row, wires the row's cancel button to
 * an optional listener, and then fills the avatar, name and tip through three abstract hooks.
 * Those hooks receive the item as Object, and each subclass casts it to its own bean type.
 */
package com.zentezo.hy.live.component.roomMember.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.viewholder.ViewHolder;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public abstract class LiveAbsManageUserAdapter<T> extends BaseRecylerAdapter<T> {

    /**
     * When this is null, cancel taps are consumed and only traced; no callback runs.
     */
    public OnOperationClickListener<T> onOperationClickListener;

    public LiveAbsManageUserAdapter(List<T> datas) {
        super(datas);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        MethodTracer.i(15747);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_view_manager_user_list_item, parent, false);
        MethodTracer.o(15747);
        return itemView;
    }

    @Override
    public void bindItemView(final ViewHolder holder, final int position, final Object item) {
        MethodTracer.i(15748);
        CircleImageView ivLiveManagerAvatar = (CircleImageView) holder.getView(R.id.iv_live_manager_avatar);
        TextView tvLiveManagerName = holder.getTextView(R.id.tv_live_manager_nickname);
        TextView tvLiveManageBanTip = holder.getTextView(R.id.tv_live_manager_ban_tip);
        // A new listener is set on every bind, replacing the old one. It captures the position and
        // item from that bind, so a tap reports the row's latest binding.
        holder.getView(R.id.tv_live_manager_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.i(15746);
                CobraClickReport.startTrace(v);
                // The listener is checked at click time, not at bind time, so setting it after
                // rows are bound still takes effect.
                if (onOperationClickListener != null) {
                    onOperationClickListener.onClick(position, (T) item);
                }
                CobraClickReport.reportSafely(0);
                MethodTracer.o(15746);
            }
        });
        // Each row is filled in a fixed order: avatar, then name, then tip text.
        bindAvatar(item, ivLiveManagerAvatar);
        bindName(item, tvLiveManagerName);
        bindTipText(item, tvLiveManageBanTip);
        MethodTracer.o(15748);
    }

    /**
     * Subclasses cast the item themselves, because the base class passes it as Object.
     */
    public abstract void bindTipText(Object item, TextView textView);


    public abstract void bindName(Object item, TextView textView);


    public abstract void bindAvatar(Object item, CircleImageView imageView);


    public void setOnOperationClickListener(OnOperationClickListener<T> onOperationClickListener) {
        this.onOperationClickListener = onOperationClickListener;
    }

    /**
     * Receives the adapter position and the item of the row whose cancel button was tapped.
     */
    public interface OnOperationClickListener<T> {
        void onClick(int position, T item);
    }
}
