/*
 * Lists the service order cards for the current live room. onMounted reads the live id from the
 * player helper, requests the cards, and reports that the list was shown. The observer bound in
 * onBindLiveData refills mDataSource, redraws the adapter built in getAdapter, and switches the
 * empty view on or off. The list loads only from onMounted, because the refresh and load-more
 * hooks do nothing.
 */
package com.zentezo.zalnera.livebusiness.kotlin.roomservice.view.fragments;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.hy.common.mvvm.view.VmBaseListFragment;
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.model.UserConsumptionCard;
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.mvvm.viewmodels.RoomServiceListOrderViewModel;
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.view.adapters.RoomServiceOrderListAdapter;
import com.dorvinia.cylavik.livebusiness.R;

import com.app.core.resource.helper.ResourceStringHelper;
import com.app.core.live.stat.event.EventStatReporter;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 房间服务订单列表页面
 */
public final class RoomServiceOrderListFragment extends VmBaseListFragment<RoomServiceListOrderViewModel> {
    /**
     * Read only from the player helper, with no cache fallback, and passed both to the card
     * request and to the show event.
     */
    public long liveId;
    @NotNull
    public ArrayList<UserConsumptionCard> mDataSource = new ArrayList<>();
    @Nullable
    public RoomServiceOrderListAdapter mRoomServiceOrderListAdapter;

    @Override
    public void onMounted(@NotNull View view) {
        MethodTracer.enter(95342);
        super.onMounted(view);

        liveId = LivePlayerHelper.getInstance().getLiveId();
        RoomServiceListOrderViewModel model = getViewModel();
        if (model != null) {
            model.requestPPGetUserConsumptionCardList(liveId);
        }
        EventStatReporter.reportOrderListShow(liveId);
        MethodTracer.exit(95342);
    }

    @Override
    public void preInit() {
        MethodTracer.enter(95339);
        super.preInit();
        MethodTracer.exit(95339);
    }

    @Override
    public void onBindLiveData() {
        MethodTracer.enter(95338);
        super.onBindLiveData();
        RoomServiceListOrderViewModel model = getViewModel();
        if (model != null) {
            LiveData<List<UserConsumptionCard>> data = model.getUserConsumptionCardListLiveData();
            if (data != null) {
                data.observe(
                        this, (List<UserConsumptionCard> it) -> {
                            MethodTracer.enter(95343);
                            if (it != null) {
                                mDataSource.clear();
                                mDataSource.addAll(it);
                                if (mRoomServiceOrderListAdapter != null) {
                                    mRoomServiceOrderListAdapter.notifyDataSetChanged();
                                }
                                // The empty view shows while the list holds at most one card; for
                                // example, 0 or 1 cards show it and 2 cards hide it.
                                boolean showEmpty = mDataSource.size() <= 1 ? true : false;
                                showEmptyView(
                                        showEmpty, R.string.ic_order_empty,
                                        ResourceStringHelper.getString(
                                                R.string.live_service_order_list_empty));
                            }
                            MethodTracer.exit(95343);
                        }
                );
            }
        }
        MethodTracer.exit(95338);
    }

    @Override
    @NotNull
    public RecyclerView.Adapter<?> getAdapter() {
        MethodTracer.enter(95341);
        // Each call builds a new adapter over mDataSource and stores it in the field the observer
        // notifies.
        mRoomServiceOrderListAdapter = new RoomServiceOrderListAdapter(mDataSource);
        RecyclerView.Adapter<?> adapter = mRoomServiceOrderListAdapter;
        MethodTracer.exit(95341);
        return adapter;
    }

    @Override
    @NotNull
    public RecyclerView.LayoutManager getLayouyManager() {
        MethodTracer.enter(95340);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        RecyclerView.LayoutManager manager = layoutManager;
        MethodTracer.exit(95340);
        return manager;
    }

    @Override
    @NotNull
    public Class<RoomServiceListOrderViewModel> bindViewModel() {
        return RoomServiceListOrderViewModel.class;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
    }

    /**
     * Left empty, so pull-to-refresh and load-more send no request here.
     */
    @Override
    public void doOnLoadMoreListener() {
    }

    @Override
    public void doOnRefreshListener() {
    }
}
