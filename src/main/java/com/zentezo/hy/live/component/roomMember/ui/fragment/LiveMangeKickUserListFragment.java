/*
 * Shows the users kicked from the current live room and lets the viewer undo a kick. initData
 * fetches the list for the live id from LivePlayerHelper. On success the rows replace the contents
 * of kickedUsers, the same list object the adapter was built with, so notifyDataChanged redraws
 * them. Tapping a row's operation control opens a two-button dialog; confirming stores the row
 * index in kickPosition and sends the unkick request, whose success callback removes that row.
 * userInfoService is created in onViewCreated and released in onDestroyView, so both network calls
 * depend on the view lifecycle.
 */
package com.zentezo.hy.live.component.roomMember.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ext.DialogExtKt;
import com.zentezo.hy.common.ui.fragment.BaseListFragment;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomMember.ui.IManagerUserList;
import com.zentezo.hy.live.component.roomMember.ui.adapter.LiveManageKickUserAdapter;
import com.zentezo.hy.live.service.roomMember.bean.LiveKickedUser;
import com.zentezo.hy.live.service.roomMember.network.LiveUserInfoNetworkService;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class LiveMangeKickUserListFragment extends BaseListFragment implements IManagerUserList {
    /**
     * Shared with the adapter by reference; it is cleared and refilled in place rather than
     * replaced, so the adapter sees the current rows.
     */
    public List<LiveKickedUser> kickedUsers = new ArrayList<>();
    public LiveUserInfoNetworkService userInfoService;
    /**
     * Row index stored when an unkick is confirmed and read later in the network callback to
     * decide which row to remove.
     */
    public int kickPosition;
    public LiveManageKickUserAdapter adapter3;

    /**
     * The arguments are an empty Bundle; the fragment reads no input from them.
     */
    public static LiveMangeKickUserListFragment newInstance() {
        MethodTracer.i(15803);
        Bundle bundle = new Bundle();
        LiveMangeKickUserListFragment liveFollowUserListFragment = new LiveMangeKickUserListFragment();
        liveFollowUserListFragment.setArguments(bundle);
        MethodTracer.o(15803);
        return liveFollowUserListFragment;
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        MethodTracer.i(15807);
        adapter3 = new LiveManageKickUserAdapter(kickedUsers);
        // Each row's operation click goes through the confirmation dialog instead of unkicking at
        // once.
        adapter3.setOnOperationClickListener((position, object) -> {
            showUnkickDialog(position, object);
        });
        LiveManageKickUserAdapter adapter = adapter3;
        MethodTracer.o(15807);
        return adapter;
    }

    @Override
    public void onRefresh2(boolean isRefresh) {
    }

    @Override
    public void onLoadMore2() {
        MethodTracer.i(15808);
        onFetchUserList(2);
        MethodTracer.o(15808);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodTracer.i(15804);
        super.onViewCreated(view, savedInstanceState);
        Logz.d("onViewCreated");
        // Paging and pull-to-refresh are switched off; rows come only from
        // fetchLiveKickedUserList.
        setCanLoadMore(false);
        setCanRefresh(false);
        setEmptyTips(getResources().getString(R.string.live_manager_list_empty_tip));
        // Created here, so onFetchUserList, which uses the service without a null check, relies on
        // this having run first.
        userInfoService = new LiveUserInfoNetworkService();
        MethodTracer.o(15804);
    }

    @Override
    public void initData() {
        MethodTracer.i(15805);
        super.initData();
        onFetchUserList(1);
        MethodTracer.o(15805);
    }

    @Override
    public void onDestroyView() {
        MethodTracer.i(15806);
        Logz.d("onDestroyView");
        // The service is released here, before the base class's own teardown.
        if (userInfoService != null) {
            userInfoService.onDestroy();
        }
        super.onDestroyView();
        MethodTracer.o(15806);
    }

    @Override
    public void onFetchUserList(int curListState) {
        MethodTracer.i(15809);
        // The live id is read again on each fetch, so the list follows whichever room
        // LivePlayerHelper reports at that moment.
        long liveId = LivePlayerHelper.getInstance().getLiveId();
        userInfoService.fetchLiveKickedUserList(liveId, response -> {
            // Any server prompt is shown whatever the result code.
            if (response.hasPrompt()) {
                response.getPrompt().showPrompt();
            }
            // A non-zero rcode leaves the current rows and empty state untouched.
            if (response.getRcode() == 0) {
                List<LiveKickedUser> kickedUsers = response.getKickedUserList();
                if (!response.getKickedUserList().isEmpty()) {
                    setEmptyState(false);
                    // Old rows are dropped first so rows from an earlier fetch are not repeated.
                    this.kickedUsers.clear();
                    this.kickedUsers.addAll(response.getKickedUserList());
                    notifyDataChanged();
                } else {
                    // An empty response shows the empty tip but does not clear rows already held
                    // in kickedUsers.
                    setEmptyState(true);
                }
            }
            return null;
        });

        MethodTracer.o(15809);
    }

    /**
     * Confirm runs onConfirmUnkick for the tapped row; cancel runs emptyCallback and changes
     * nothing.
     */
    public final void showUnkickDialog(int position, LiveKickedUser object) {
        MethodTracer.i(15813);
        // 直接弹窗
        DialogExtKt.showDoubleButtonDialog(getBaseActivity2(),
                getString(R.string.live_permission_cancel_kick_talk),
                getString(R.string.live_permission_r_u_sure_unkick_him),
                () -> onConfirmUnkick(position, object),
                LiveMangeKickUserListFragment::emptyCallback
        );
        MethodTracer.o(15813);
    }

    /**
     * No-op cancel action; returns Unit.INSTANCE so it can stand in for a Kotlin function that
     * returns Unit.
     */
    public static Unit emptyCallback() {
        return Unit.INSTANCE;
    }

    public final Unit onConfirmUnkick(int position,LiveKickedUser object) {
        MethodTracer.i(15814);
        // Stored before the checks below, so kickPosition changes even when no request is sent.
        kickPosition = position;
        if (object != null && object.user != null) {
            long userId = object.user.userId;
            // A missing user or a non-positive id sends no request.
            if (userId > 0) {
                onOpreationUser(userId);
            }
        }
        MethodTracer.o(15814);
        return Unit.INSTANCE;
    }

    @Override
    public void onOpreationUser(long userId) {
        MethodTracer.i(15810);
        long liveId = LivePlayerHelper.getInstance().getLiveId();
        if (userInfoService != null) {
            userInfoService.fetchLiveUnKickUser(liveId, userId, response -> {
                if (response != null) {
                    if (response.hasPrompt()) {
                        response.getPrompt().showPrompt();
                    }
                    if (response.getRcode() == 0) {
                        // Keeps remove from throwing if the list has shrunk since the dialog was
                        // confirmed, for example after a refetch.
                        if (kickedUsers.size() > kickPosition) {
                            kickedUsers.remove(kickPosition);
                            notifyItemRemovedAt(kickPosition);
                            // Rows after the removed one shift up and are rebound: with 5 users
                            // and kickPosition 1, the list drops to 4 and rows 1 to 3 are
                            // refreshed.
                            notifyItemsChanged(kickPosition, kickedUsers.size() - kickPosition);
                        }
                    }
                    // Checked on every non-null response, so the empty tip also appears after a
                    // failed request if no rows remain.
                    if (kickedUsers == null || kickedUsers.isEmpty()) {
                        setEmptyState(true);
                    }
                }
                return null;
            });

        }


        MethodTracer.o(15810);
    }
}
