/*
 * A list view holder for a trend comment row. convert narrows the generic ItemBean to TrendComment
 * and forwards it to bindItem. bindItem runs the base LzViewHolder binding first and then passes
 * the position and comment to the TrendCommentItemView in the row. The visibility, enter and
 * recycle hooks add no behaviour of their own beyond tracing and delegate to LzViewHolder.
 */
package com.zentezo.heiye.trend.ui.holder;

import android.content.Context;
import android.view.View;

import com.zentezo.heiye.trend.R;
import com.zentezo.heiye.trend.ui.view.TrendCommentItemView;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.trend.bean.TrendComment;

import org.jetbrains.annotations.NotNull;

public final class TrendingCommentHolder extends LzViewHolder {
    @Override
    public void convert(Context context, ItemProvider itemProvider, ItemBean data, int position) throws Exception {
        MethodTracer.enter(54324);
        bindItem(context, itemProvider, (TrendComment) data, position);
        MethodTracer.exit(54324);
    }

    @Override
    public void onViewEnter(boolean enter) {
        MethodTracer.enter(54323);
        super.onViewEnter(enter);
        MethodTracer.exit(54323);
    }

    @Override
    public void onViewInvisible() {
        MethodTracer.enter(54320);
        super.onViewInvisible();
        MethodTracer.exit(54320);
    }

    @Override
    public void onViewRecycled() {
        MethodTracer.enter(54322);
        super.onViewRecycled();
        MethodTracer.exit(54322);
    }

    @Override
    public void onViewVisible() {
        MethodTracer.enter(54321);
        super.onViewVisible();
        MethodTracer.exit(54321);
    }

    /**
     * super.convert runs before setData, so the base binding is done before the comment view is
     * filled. The position is passed through so the view receives its list index together with the
     * data.
     */
    public void bindItem(@NotNull Context context, @NotNull ItemProvider provider, @NotNull TrendComment data, int position) throws Exception {
        MethodTracer.enter(54319);
        super.convert(context, provider, data, position);
        ((TrendCommentItemView) getView(R.id.view_trend_comment)).setData(position, data);
        MethodTracer.exit(54319);
    }

    /**
     * The inflated row view is handed unchanged to LzViewHolder.
     */
    public TrendingCommentHolder(@NotNull View view) {
        super(view);
    }
}
