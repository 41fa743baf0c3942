/*
 * Adapts a list of RecommendLiveItem entries into recycler-view rows. The base adapter calls
 * createItemView to build a LiveFinishDialogRecommendLiveCardItem for each row and later calls
 * bindItem, which passes the row position and its item to that card.
 */
package com.dorvinia.cylavik.livebusiness.live.view.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorvinia.cylavik.common.base.views.adapters.base.AbsBaseRVAdapter;
import com.dorvinia.cylavik.common.base.views.adapters.base.BaseRViewHolder;
import com.dorvinia.cylavik.livebusiness.common.views.LiveFinishDialogRecommendLiveCardItem;

import platform.app.common.live.finish.models.bean.RecommendLiveItem;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.List;

public class LiveFinishDialogRecommendAdapter extends AbsBaseRVAdapter<RecommendLiveItem> {
    public LiveFinishDialogRecommendAdapter(Context context, List<RecommendLiveItem> list) {
        this(context, list, null);
    }

    public LiveFinishDialogRecommendAdapter(Context context, List<RecommendLiveItem> list, AbsBaseRVAdapter.OnRVClickListener listener) {
        super(context, list, listener);
    }

    @Override
    public void bindItem(BaseRViewHolder baseRViewHolder, RecommendLiveItem item, int i) {
        MethodTracer.enter(101015);
        // This cast works only because createItemView builds every item view as this card type.
        LiveFinishDialogRecommendLiveCardItem itemView =(LiveFinishDialogRecommendLiveCardItem) baseRViewHolder.itemView;
        itemView.bindData(i, item);
        MethodTracer.exit(101015);
    }

    @Override
    public View createItemView(ViewGroup viewGroup, int i) {
        MethodTracer.enter(101014);
        // The view-type argument is ignored, so every row gets the same card class.
        LiveFinishDialogRecommendLiveCardItem view = new LiveFinishDialogRecommendLiveCardItem(viewGroup.getContext());
        MethodTracer.exit(101014);
        return view;
    }
}
