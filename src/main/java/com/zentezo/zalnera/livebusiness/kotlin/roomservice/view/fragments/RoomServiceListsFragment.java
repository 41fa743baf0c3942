/*
 * Shows the room's service cards in a draggable list and works out which consumption options can
 * still be added. onMounted sets up dragging and the add button, resolves the live id, and asks
 * the view model for both the card list and the full option list. The two observers bound in
 * onBindLiveData store those results, and each one calls updateUseConsumptionOptions, so the
 * addable options are recomputed whichever answer arrives last. setSortAction switches sort mode
 * on every card and, when sorting ends, sends the new card order. After the first mount, each
 * resume reloads the cards.
 */
package com.zentezo.zalnera.livebusiness.kotlin.roomservice.view.fragments;

import android.graphics.Rect;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.zentezo.hy.common.mvvm.view.VmBaseFragment;
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.manager.ConsumptionOptionsManager;
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.model.ConsumptionOptions;
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.model.RoomConsumptionCardInfo;
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.mvvm.vm.RoomServiceListViewModel;
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.network.RoomServceItemHelper;
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.view.activitys.RoomServiceAddOrEditDialogActivity;
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.view.adapters.RoomServiceListAdapter;
import com.dorvinia.cylavik.livebusiness.R;

import com.app.core.resource.helper.ResourceStringHelper;
import com.app.core.live.room.cache.LiveRoomCache;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 房间服务列表页面
 */
public final class RoomServiceListsFragment extends VmBaseFragment<RoomServiceListViewModel> {

    /**
     * Taken from the session first and, if that is not positive, from the room cache; the sort
     * request in setSortAction uses it too.
     */
    public long liveId;
    /**
     * Cards shown by the adapter, in display order. The observer refills this list in place and
     * drags swap its entries, so this order is what setSortAction sends.
     */
    @NotNull
    public final ArrayList<RoomConsumptionCardInfo> mDataSource = new ArrayList<>();
    @Nullable
    public RoomServiceListAdapter mRoomServiceListAdapter;
    @Nullable
    public RoomServceItemHelper mItemTouchHelper;
    /**
     * Scratch map keyed by option name and rebuilt on each recompute; when two options share a
     * name, the later one in the list wins.
     */
    @NotNull
    public final HashMap<String, ConsumptionOptions> mAllConsumptionOptions = new HashMap<>();
    /**
     * Full option list from the view model, kept so the addable options can be recomputed when
     * only the card list changes.
     */
    @NotNull
    public final ArrayList<ConsumptionOptions> mAllConsumptionOptionLists = new ArrayList<>();
    /**
     * Options no card uses yet; the add button opens the dialog only while this list is non-empty.
     */
    @NotNull
    public final ArrayList<ConsumptionOptions> mUseConsumptionOptions = new ArrayList<>();
    /**
     * Stays true until onMounted has issued its first requests, so onResume does not reload until
     * then.
     */
    public boolean isInit = true;

    /**
     * Builds the list over mDataSource. A long press on a card's sort button starts a drag through
     * the item touch helper created in onMounted; if that helper is still null, nothing happens.
     */
    @Override
    public void onLazyLoad() {
        MethodTracer.enter(96862);
        super.onLazyLoad();
        View view = getView();
        RecyclerView recyclerview = view == null ? null : view.findViewById(R.id.recyclerview);
        if (recyclerview != null) {
            recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerview.addItemDecoration(new MyItemDecoration());
        }
        mRoomServiceListAdapter = new RoomServiceListAdapter(mDataSource);
        mRoomServiceListAdapter.setOnSortBtnLongClickListenter(
                new RoomServiceListAdapter.OnSortBtnLongClickListenter() {
                    @Override
                    public void onClick(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
                        MethodTracer.enter(65726);
                        RoomServceItemHelper helper = getItemTouchHelper(RoomServiceListsFragment.this);
                        if (helper != null) {
                            helper.startDrag(viewHolder);
                        }
                        MethodTracer.exit(65726);
                    }
                });
        recyclerview.setAdapter(mRoomServiceListAdapter);
        MethodTracer.exit(96862);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_fragment_room_service_list;
    }

    @Override
    public void preInit() {
        MethodTracer.enter(96864);
        super.preInit();
        MethodTracer.exit(96864);
    }

    @Override
    public void onResume() {
        MethodTracer.enter(96866);
        super.onResume();
        // Skipped before onMounted has run. Each later resume reloads the cards, and the card
        // observer then recomputes the addable options.
        if (!isInit) {
            RoomServiceListViewModel viewModel = getViewModel();
            if (viewModel != null) {
                viewModel.requestPPGetRoomConsumptionCardList(liveId);
            }
        }
        MethodTracer.exit(96866);
    }

    /**
     * 从全部消费选项中去掉已添加的服务，剩下的即为可添加的选项
     */
    private synchronized void updateUseConsumptionOptions() {
        MethodTracer.enter(96868);
        // Recomputes only when the option list is non-empty; otherwise the manager keeps whatever
        // was last set.
        if (!mAllConsumptionOptionLists.isEmpty()) {
            mAllConsumptionOptions.clear();
            for (ConsumptionOptions allConsumption : mAllConsumptionOptionLists) {
                mAllConsumptionOptions.put(allConsumption.getName(), allConsumption);
            }
            // Removes each option whose name matches a card; for example, options A, B, C with one
            // card named B leave A and C.
            for (RoomConsumptionCardInfo roomServiceInfo : mDataSource) {
                if (mAllConsumptionOptions.containsKey(roomServiceInfo.getName())) {
                    mAllConsumptionOptions.remove(roomServiceInfo.getName());
                }
            }
            mUseConsumptionOptions.clear();
            // Order follows HashMap iteration, so it need not match the order the options arrived
            // in.
            for (Map.Entry<String, ConsumptionOptions> entry : mAllConsumptionOptions.entrySet()) {
                String key = entry.getKey();
                ConsumptionOptions consumptionOptions = entry.getValue();
                mUseConsumptionOptions.add(consumptionOptions);
            }
            ConsumptionOptionsManager.setConsumptionOptions(mUseConsumptionOptions);
        }
        MethodTracer.exit(96868);
    }

    @Override
    public void onBindLiveData() {
        MethodTracer.enter(96863);
        super.onBindLiveData();
        RoomServiceListViewModel viewModel = getViewModel();
        if (viewModel != null) {
            LiveData<List<RoomConsumptionCardInfo>> data = viewModel.getRoomConsumptionCardListLiveData();
            if (data != null) {
                // Replaces the list contents, redraws every row, then recomputes the addable
                // options, since adding or removing a card changes them.
                data.observe(
                        this, (List<RoomConsumptionCardInfo> it) -> {
                            MethodTracer.enter(96869);
                            if (it != null) {
                                mDataSource.clear();
                                mDataSource.addAll(it);
                                mRoomServiceListAdapter.notifyDataSetChanged();
                                updateUseConsumptionOptions();
                            }
                            MethodTracer.exit(96869);
                        });
            }
        }
        viewModel = getViewModel();
        if (viewModel != null) {
            LiveData<List<ConsumptionOptions>> data = viewModel.getConsumptionOptionsListLiveData();
            if (data != null) {
                // Copies the full options and publishes the unfiltered list first.
                // updateUseConsumptionOptions then overwrites it with the filtered list, except
                // when the list is empty, which stays published as is.
                data.observe(
                        this, (List<ConsumptionOptions> it) -> {
                            MethodTracer.enter(96870);
                            if (it != null) {
                                mAllConsumptionOptionLists.clear();
                                for (ConsumptionOptions allConsumptionOptions : it) {
                                    mAllConsumptionOptionLists.add(allConsumptionOptions);
                                }
                                ConsumptionOptionsManager.setConsumptionOptions(it);
                                updateUseConsumptionOptions();
                            }
                            MethodTracer.exit(96870);
                        });
            }

        }
        MethodTracer.exit(96863);
    }

    @Override
    public void onMounted(@NotNull View view) {
        MethodTracer.enter(96865);
        super.onMounted(view);
        mItemTouchHelper = new RoomServceItemHelper();
        mItemTouchHelper.setOnItemTouchChangeListenter(
                new RoomServceItemHelper.OnItemTouchChangeListenter() {

                    @Override
                    public void onItemMoving(int fromPosition, int toPosition) {
                        MethodTracer.enter(108051);
                        // A move onto a card whose getTop() is true is ignored, so such cards keep
                        // their place; otherwise the two neighbours swap as the drag passes.
                        if (mDataSource.get(toPosition).getTop()) {
                            MethodTracer.exit(108051);
                            return;
                        }
                        Collections.swap(mDataSource, fromPosition, toPosition);
                        if (mRoomServiceListAdapter != null) {
                            mRoomServiceListAdapter.notifyItemMoved(fromPosition, toPosition);
                        }
                        MethodTracer.exit(108051);
                    }
                });
        // Attaches the helper whose listener was just set, so drags reach onItemMoving.
        if (mItemTouchHelper != null) {
            View rootView = getView();
            RecyclerView recyclerview = rootView == null ? null : rootView.findViewById(R.id.recyclerview);
            mItemTouchHelper.attachToRecyclerView(recyclerview);
        }
        View rootView = getView();
        ShapeTvTextView tvAddServiceButton = rootView == null ? null : rootView.findViewById(R.id.tvAddServiceButton);
        if (tvAddServiceButton != null) {
            tvAddServiceButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MethodTracer.enter(96871);
                            // Opens the add dialog only when some option is still unused;
                            // otherwise shows the error toast.
                            if (mUseConsumptionOptions != null && !mUseConsumptionOptions.isEmpty()) {
                                RoomServiceAddOrEditDialogActivity.Companion
                                        .show(Objects.requireNonNull(getContext()));
                            } else {
                                ToastUtils.showToast(
                                        getContext(), ResourceStringHelper.getString(R.string.live_service_add_error_tip));
                            }
                            MethodTracer.exit(96871);
                        }
                    });
        }
        // Uses the player's id first. If that is not positive, the cache's id replaces it only
        // when the cache's id is positive; otherwise the non-positive value stays and is sent as
        // is.
        liveId = LivePlayerHelper.getInstance().getLiveId();
        if (liveId <= 0) {
            if (LiveRoomCache.getInstance().getLiveId() > 0) {
                liveId = LiveRoomCache.getInstance().getLiveId();
            }
        }
        // Both lists are requested here; their observers may fire in either order, and each one
        // recomputes the addable options.
        RoomServiceListViewModel viewModel = getViewModel();
        if (viewModel != null) {
            viewModel.requestPPGetRoomConsumptionCardList(liveId);
        }
        viewModel = getViewModel();
        if (viewModel != null) {
            viewModel.requestPPGetConsumptionOptionsList();
        }
        // Set last, so onResume starts reloading only after these first requests.
        isInit = false;
        MethodTracer.exit(96865);
    }

    /**
     * Sets every card's sort flag and redraws. True enters sort mode and hides the add button;
     * false leaves it, shows the button again, and sends the card ids in their current order.
     */
    public final void setSortAction(boolean canSort) {
        MethodTracer.enter(96867);

        for (RoomConsumptionCardInfo item : mDataSource) {
            item.setCanSort(canSort);
        }

        if (mRoomServiceListAdapter != null) {
            mRoomServiceListAdapter.notifyDataSetChanged();
        }

        if (!canSort) {
            // Uses the same id, with its cache fallback, that loaded the card list.
            long currentLiveId = liveId;
            // For example, cards with ids 7, 3, 9 in that order after dragging send [7, 3, 9].
            ArrayList<Long> list = new ArrayList<>();
            for (RoomConsumptionCardInfo info1 : mDataSource) {
                list.add(info1.getId());
            }
            RoomServiceListViewModel viewModel = getViewModel();
            if (viewModel != null) {
                viewModel.requestPPMoveRoomConsumptionCard(currentLiveId, list);
            }
        }

        View rootView = getView();
        ShapeTvTextView tvAddServiceButton = rootView == null ? null : rootView.findViewById(R.id.tvAddServiceButton);
        if (tvAddServiceButton != null) {
            tvAddServiceButton.setVisibility(canSort ? View.GONE : View.VISIBLE);
        }


        MethodTracer.exit(96867);
    }

    @Override
    @NotNull
    public Class<RoomServiceListViewModel> bindViewModel() {
        return RoomServiceListViewModel.class;
    }

    /**
     * These static accessors return the fields as they stand, which may be null before onLazyLoad
     * or onMounted has set them.
     */
    public static final RoomServceItemHelper getItemTouchHelper(RoomServiceListsFragment roomServiceListsFragment) {
        return roomServiceListsFragment.mItemTouchHelper;
    }

    public static final ArrayList getDataSource(RoomServiceListsFragment roomServiceListsFragment) {
        return roomServiceListsFragment.mDataSource;
    }

    public static final RoomServiceListAdapter getRoomServiceListAdapter(RoomServiceListsFragment roomServiceListsFragment) {
        return roomServiceListsFragment.mRoomServiceListAdapter;
    }


    /**
     * Adds a 12 dp gap below every item, the last one included.
     */
    public static final class MyItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent,
                                   @NotNull RecyclerView.State state) {
            MethodTracer.enter(105647);
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = DensityUtils.dp2px(12.f);
            MethodTracer.exit(105647);
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
    }
}
