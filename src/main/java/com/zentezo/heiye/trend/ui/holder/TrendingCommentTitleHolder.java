/*
 * A list view holder for the title row above trend comments. convert narrows the generic ItemBean
 * to TrendCommentTitle and forwards it to bindItem. bindItem first runs the base LzViewHolder
 * binding and then gives the title to the TrendCommentTitleItemView in the row. Unlike the comment
 * holder, no position reaches the view. The lifecycle hooks only add tracing around the
 * LzViewHolder calls.
 */
package com.zentezo.heiye.trend.ui.holder;

import android.content.Context;
import android.view.View;

import com.zentezo.heiye.trend.R;
import com.zentezo.heiye.trend.ui.view.TrendCommentTitleItemView;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.common.trend.model.bean.TrendCommentTitle;

import org.jetbrains.annotations.NotNull;

public final class TrendingCommentTitleHolder extends LzViewHolder {
    @Override
    public void convert(Context context, ItemProvider itemProvider, ItemBean data, int position) throws Exception {
        MethodTracer.enter(61316);
        bindItem(context, itemProvider, (TrendCommentTitle) data, position);
        MethodTracer.exit(61316);
    }

    @Override
    public void onViewEnter(boolean enter) {
        MethodTracer.enter(61315);
        super.onViewEnter(enter);
        MethodTracer.exit(61315);
    }

    @Override
    public void onViewInvisible() {
        MethodTracer.enter(61312);
        super.onViewInvisible();
        MethodTracer.exit(61312);
    }

    @Override
    public void onViewRecycled() {
        MethodTracer.enter(61314);
        super.onViewRecycled();
        MethodTracer.exit(61314);
    }

    @Override
    public void onViewVisible() {
        MethodTracer.enter(61313);
        super.onViewVisible();
        MethodTracer.exit(61313);
    }

    /**
     * The base convert is called first, so its binding is in place before the title view is
     * updated. The position goes only to the base class, not to the view.
     */
    public void bindItem(@NotNull Context context, @NotNull ItemProvider provider, @NotNull TrendCommentTitle data, int position) throws Exception {
        MethodTracer.enter(61311);
        super.convert(context, provider, data, position);
        // The view with id view_trend_comment_title must be a TrendCommentTitleItemView, or the
        // cast on the next line throws.
        View findViewById = getView(R.id.view_trend_comment_title);
        ((TrendCommentTitleItemView) findViewById).setData(data);
        MethodTracer.exit(61311);
    }

    public TrendingCommentTitleHolder(@NotNull View view) {
        super(view);
    }
}
