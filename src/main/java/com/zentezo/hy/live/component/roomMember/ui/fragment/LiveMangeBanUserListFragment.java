/*
 * Lists the users banned in the current live session and lets a manager lift a ban from one row.
 * The list is fetched once when the view is created, using the live id from LivePlayerHelper;
 * refresh and load-more are turned off, so no other path reloads it. Clicking a row's operation
 * button records the row index, sends a manage-user request for that user with the room id, and
 * removes the row when the server answers with rcode 0. The network service lives from
 * onViewCreated to onDestroyView.
 */
package com.zentezo.hy.live.component.roomMember.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.ui.fragment.BaseListFragment;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomMember.ui.IManagerUserList;
import com.zentezo.hy.live.component.roomMember.ui.adapter.LiveManageBanUserAdapter;
import com.zentezo.hy.live.service.roomMember.bean.LiveBanUserInfo;
import com.zentezo.hy.live.service.roomMember.bean.response.LiveManagerUserResponse;
import com.zentezo.hy.live.service.roomMember.bean.response.LiveRoomBanUserListResponse;
import com.zentezo.hy.live.service.roomMember.network.LiveUserInfoNetworkService;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 管理--》封禁列表
 */
public class LiveMangeBanUserListFragment extends BaseListFragment implements IManagerUserList {

    public LiveManageBanUserAdapter adapter2;

    /**
     * Attaches an empty argument Bundle; the fragment reads no arguments.
     */
    public static LiveMangeBanUserListFragment newInstance() {
        MethodTracer.i(15795);
        Bundle args = new Bundle();
        LiveMangeBanUserListFragment fragment = new LiveMangeBanUserListFragment();
        fragment.setArguments(args);
        MethodTracer.o(15795);
        return fragment;
    }

    /**
     * Backing list for adapter2; it is refilled from a successful fetch and shrunk one row at a
     * time after each successful operation.
     */
    public List banUserList = new ArrayList<>();
    /**
     * Index of the row last clicked; the operation response removes the row at this index.
     */
    public int selectedPosition;
    public LiveUserInfoNetworkService networkService;

    @Override
    public RecyclerView.Adapter createAdapter() {
        MethodTracer.i(15798);
        adapter2 = new LiveManageBanUserAdapter(banUserList);
        // Each row click goes to handleOperationClick with the row index and its ban info.
        adapter2.setOnOperationClickListener((position, info) -> {
            handleOperationClick(position, info);
        });
        MethodTracer.o(15798);
        return adapter2;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodTracer.i(15796);
        super.onViewCreated(view, savedInstanceState);
        Logz.d("onViewCreated");
        setCanLoadMore(false);
        setCanRefresh(false);
        setEmptyTips(getResources().getString(R.string.live_manager_list_empty_tip));
        // Created here, before the first fetch, and released in onDestroyView, so it exists only
        // while the view does.
        networkService = new LiveUserInfoNetworkService();
        // The argument is not used by onFetchUserList; the whole ban list is fetched in a single
        // request.
        onFetchUserList(1);
        MethodTracer.o(15796);
    }

    @Override
    public void onDestroyView() {
        MethodTracer.i(15797);
        Logz.d("onDestroyView");
        if (networkService != null) {
            networkService.onDestroy();
        }
        super.onDestroyView();
        MethodTracer.o(15797);
    }

    /**
     * Left empty because setCanRefresh(false) and setCanLoadMore(false) turn both actions off.
     */
    @Override
    public void onRefresh2(boolean isUserTrigger) {
    }

    @Override
    public void onLoadMore2() {
    }

    @Override
    public void onFetchUserList(int actionType) {
        MethodTracer.i(15799);
        long liveId = LivePlayerHelper.getInstance().getLiveId();
        networkService.fetchLiveBanUserList(liveId,
                response -> handleBanUserListResponse(response));
        MethodTracer.o(15799);
    }

    @Override
    public void onOpreationUser(long targetUserId) {
        MethodTracer.i(15800);
        networkService.fetchLiveManageUser(LivePlayerHelper.getInstance().getRoomId(), 1, targetUserId,
                2, new Function1<LiveManagerUserResponse, Unit>() {
                    @Override
                    public Unit invoke(LiveManagerUserResponse liveUnManagerUserResponse) {
                        MethodTracer.i(15793);
                        if (liveUnManagerUserResponse.hasPrompt()) {
                            liveUnManagerUserResponse.getPrompt().showPrompt();
                        }
                        if (liveUnManagerUserResponse.getRcode() == 0) {
                            // The bounds check skips removal if the list has shrunk below the
                            // stored index, for example to 2 rows when the stored index is 2. With
                            // 3 rows and index 1, the second row is removed and 2 remain.
                            if (banUserList.size() > selectedPosition) {
                                banUserList.remove(selectedPosition);
                                notifyItemRemovedAt(selectedPosition);
                            }
                            // Shows the empty tip once the last banned user has been removed.
                            if (banUserList == null || banUserList.isEmpty()) {
                                setEmptyState(true);
                            }
                        }
                        MethodTracer.o(15793);
                        return null;
                    }
                });
        MethodTracer.o(15800);
    }

    public final void handleOperationClick(int position, LiveBanUserInfo banUserInfo) {
        MethodTracer.i(15802);
        selectedPosition = position;
        // A null row item records the position but sends no request.
        if (banUserInfo != null) {
            onOpreationUser(banUserInfo.userId);
        }
        MethodTracer.o(15802);
    }

    public final Unit handleBanUserListResponse(LiveRoomBanUserListResponse response) {
        MethodTracer.i(15801);
        // A nonzero rcode changes nothing on screen. An empty list shows the empty tip, and a
        // non-empty one replaces all rows.
        if (response.getRcode() == 0) {
            if (!response.getBanUserList().isEmpty()) {
                setEmptyState(false);
                banUserList.clear();
                banUserList.addAll(response.getBanUserList());
                notifyDataChanged();
            } else {
                setEmptyState(true);
            }
        }
        MethodTracer.o(15801);
        return null;
    }
}
