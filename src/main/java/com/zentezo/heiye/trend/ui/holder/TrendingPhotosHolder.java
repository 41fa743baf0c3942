/*
 * A list view holder for a trend item with images and text. bindItem runs the base LzViewHolder
 * binding and then gives the TrendInfo to the ImageAndTxtTrendItemView in the row. Two hooks read
 * the inherited data field rather than a bind argument. Each time the row is attached to the
 * window, its live state is rendered again. Each time the row becomes visible, the optional
 * cobubCallBack is called with the row view and the item. Both hooks do nothing while data is
 * null, and the callback is skipped when none has been set.
 */
package com.zentezo.heiye.trend.ui.holder;

import android.content.Context;
import android.view.View;

import com.zentezo.heiye.trend.R;
import com.zentezo.heiye.trend.ui.view.BaseTrendItemView;
import com.zentezo.heiye.trend.ui.view.ImageAndTxtTrendItemView;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.trend.bean.TrendInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TrendingPhotosHolder extends LzViewHolder {
    @Nullable
    public Function2<? super View, ? super TrendInfo, Unit> cobubCallBack;

    @Override
    public void convert(Context context, ItemProvider itemProvider, ItemBean data, int position) throws Exception {
        MethodTracer.enter(61711);
        bindItem(context, itemProvider, (TrendInfo) data, position);
        MethodTracer.exit(61711);
    }

    @Nullable
    public final Function2<View, TrendInfo, Unit> getCobubCallBack() {
        return (Function2<View, TrendInfo, Unit>) this.cobubCallBack;
    }

    @Override
    public void onViewAttachToWindow() {
        MethodTracer.enter(61708);
        super.onViewAttachToWindow();
        // This uses the holder's stored item, not a bind argument, so it reflects whatever was
        // bound last.
        TrendInfo trendInfo = (TrendInfo) this.data;
        if (trendInfo != null) {
            ((BaseTrendItemView) this.itemView).renderLiveState(trendInfo);
        }
        MethodTracer.exit(61708);
    }

    @Override
    public void onViewEnter(boolean enter) {
        MethodTracer.enter(61706);
        super.onViewEnter(enter);
        MethodTracer.exit(61706);
    }

    @Override
    public void onViewInvisible() {
        MethodTracer.enter(61703);
        super.onViewInvisible();
        MethodTracer.exit(61703);
    }

    @Override
    public void onViewRecycled() {
        MethodTracer.enter(61705);
        super.onViewRecycled();
        MethodTracer.exit(61705);
    }

    @Override
    public void onViewVisible() {
        MethodTracer.enter(61704);
        super.onViewVisible();
        // A null data field means nothing was bound, and then no report is made.
        TrendInfo trendInfo = (TrendInfo) this.data;
        if (trendInfo != null) {
            // Reports the item to the callback once it becomes visible
            Function2<View, TrendInfo, Unit> function2 = getCobubCallBack();
            if (function2 != null) {
                View view = this.itemView;
                function2.invoke(view, trendInfo);
            }
        }
        MethodTracer.exit(61704);
    }

    /**
     * super.convert runs first, and only then is the image-and-text view filled from data.
     */
    public void bindItem(@NotNull Context context, @NotNull ItemProvider provider, @NotNull TrendInfo data, int position) throws Exception {
        MethodTracer.enter(61702);
        super.convert(context, (ItemProvider) provider, data, position);
        // The view with id view_image_and_text must be an ImageAndTxtTrendItemView, or the cast on
        // the next line throws.
        View findViewById = getView(R.id.view_image_and_text);
        ((ImageAndTxtTrendItemView) findViewById).setData(data);
        MethodTracer.exit(61702);
    }

    /**
     * Passing null removes the callback, and onViewVisible then stops reporting.
     */
    public final void setCobubCallBack(@Nullable Function2<? super View, ? super TrendInfo, Unit> function2) {
        this.cobubCallBack = function2;
    }

    public TrendingPhotosHolder(@NotNull View view) {
        super(view);
    }
}
