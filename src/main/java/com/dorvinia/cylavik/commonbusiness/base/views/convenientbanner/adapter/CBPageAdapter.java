/*
 * Feeds a RecyclerView-based banner from a list of items, and can repeat the list so paging looks
 * endless. onCreateViewHolder inflates the layout named by the holder creator and lets the creator
 * build a Holder. bindItem maps each adapter position back onto the data list and hands that item
 * to the holder. When a click listener is set at bind time, each item view gets a
 * PageClickListener that reports the data index, not the adapter position.
 */
package com.dorvinia.cylavik.commonbusiness.base.views.convenientbanner.adapter;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.cylavik.commonbusiness.base.views.convenientbanner.holder.CBViewHolderCreator;
import com.dorvinia.cylavik.commonbusiness.base.views.convenientbanner.holder.Holder;
import com.dorvinia.cylavik.commonbusiness.base.views.convenientbanner.listener.OnItemClickListener;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import sdk.apm.core.trace.view.click.ClickTracer;
import sdk.app.common.widget.banner.card.adapter.helper.PageItemHelper;

import java.util.List;

public class CBPageAdapter<T> extends RecyclerView.Adapter {

    /**
     * When true, getItemCount reports three copies of the data. setLoop only stores the flag, so
     * the new count applies the next time the RecyclerView asks for it.
     */
    public boolean loop;

    public CBViewHolderCreator holderCreator;

    public List<T> dataList;

    public PageItemHelper helper;

    public CBPageAdapter(CBViewHolderCreator holderCreator, List<T> datas, boolean loop) {
        this.holderCreator = holderCreator;
        this.dataList = datas;
        this.loop = loop;
        helper = new PageItemHelper();
    }

    public boolean isLoop() {
        return loop;
    }

    @Override
    public int getItemCount() {
        MethodTracer.enter(69241);
        // An empty list yields zero items, so bindItem is never called and its modulo by the list
        // size never sees zero.
        if (dataList.size() == 0) {
            MethodTracer.exit(69241);
            return 0;
        }
        // looping banners repeat the data three times
        int i = loop ? dataList.size() * 3 : dataList.size();
        MethodTracer.exit(69241);
        return i;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MethodTracer.enter(69243);
        bindItem((Holder) holder, position);
        MethodTracer.exit(69243);
    }

    public void bindItem(Holder holder, int position) {
        MethodTracer.enter(69240);
        helper.onBindItem(holder.itemView, position, getItemCount());
        // Folds the adapter position onto the data. With 4 items and looping on, the count is 12,
        // and position 9 binds item 9 % 4 = 1.
        int realPosition = position % dataList.size();
        holder.bindData(dataList.get(realPosition));
        // The listener is checked at bind time, so a listener set later only reaches items bound
        // after that.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new PageClickListener(realPosition));
        }
        MethodTracer.exit(69240);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodTracer.enter(69239);
        int layoutResId = holderCreator.getLayoutId();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        helper.onCreateItem(parent, itemView);
        Holder holder = holderCreator.createHolder(itemView);
        MethodTracer.exit(69239);
        return holder;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public int getDataSize() {
        MethodTracer.enter(69242);
        int i = dataList != null ? dataList.size() : 0;
        MethodTracer.exit(69242);
        return i;
    }

    public OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener onPageClickListener) {
        this.itemClickListener = onPageClickListener;
    }

    /**
     * Static accessor the inner click listener uses to read the listener of its enclosing adapter.
     */
    public static OnItemClickListener getItemClickListener(CBPageAdapter adapter) {
        return adapter.itemClickListener;
    }

    public class PageClickListener implements View.OnClickListener {

        public int position;

        public PageClickListener(int position) {
            this.position = position;
        }


        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            MethodTracer.enter(95006);
            long beginTime = SystemClock.elapsedRealtime();
            // Looks the listener up at click time, so a replaced listener still receives clicks
            // from handlers already attached. The value passed is the data index captured at bind.
            if (getItemClickListener(CBPageAdapter.this) != null) {
                getItemClickListener(CBPageAdapter.this).onItemClick(position);
            }
            // Records the clicked view together with the milliseconds spent in the callback.
            ClickTracer.record((Object) v, SystemClock.elapsedRealtime() - beginTime, 0);
            MethodTracer.exit(95006);
        }
    }

}
