/*
 * Shows the paged list of room managers for the current live room and lets the user revoke a
 * manager or toggle that manager's recommend-card permission. Pages come from
 * LiveUserInfoNetworkService: action 1 is a refresh that replaces users, and action 2 appends a
 * page, with performanceId from the previous reply sent as the cursor. Revoking runs from a
 * confirm dialog, which stores pendingPosition, to onOpreationUser, which sends the request and
 * removes that index on success. users is the list handed to the adapter, so each edit to it is
 * followed by a notify call. networkService is created in onViewCreated and must exist before any
 * fetch or dialog action runs.
 */
package com.zentezo.hy.live.component.roomMember.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.cylavik.common.base.models.bean.ZalneRaUser;
import com.zentezo.hy.common.ui.fragment.BaseListFragment;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomMember.ui.IManagerUserList;
import com.zentezo.hy.live.component.roomMember.ui.adapter.LiveAdminUserAdapter;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.zentezo.hy.live.service.roomMember.bean.response.LiveSettingManagerResponse;
import com.zentezo.hy.live.service.roomMember.network.LiveUserInfoNetworkService;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.live.view.dialogs.AbstractDialogActivity;
import com.dorvinia.cylavik.lzlogan.Logz;

import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LiveAdminUserListFragment extends BaseListFragment implements IManagerUserList {

    /**
     * True from the start of loadUserList until either of its callbacks returns; isLoadingAllowed
     * reports it.
     */
    public boolean loading;
    /**
     * Set from each successful reply and read by isLastPageLoaded.
     */
    public boolean lastPage;

    public List<ZalneRaUser> users = new ArrayList<>();
    public LiveUserInfoNetworkService networkService;
    /**
     * 即将被操作取消设置场控的 user 索引;
     */
    public int pendingPosition;
    /**
     * Paging cursor: empty for the first request, then replaced by each successful reply.
     * Refreshes also send the last stored value, since it is never reset here.
     */
    public String performanceId = "";
    public LiveAdminUserAdapter adapter;

    public static LiveAdminUserListFragment newInstance() {
        MethodTracer.start(39317);
        Bundle args = new Bundle();
        LiveAdminUserListFragment fragment = new LiveAdminUserListFragment();
        fragment.setArguments(args);
        MethodTracer.end(39317);
        return fragment;
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        MethodTracer.start(39320);
        // The adapter is built over users itself, so the list edits below appear after a notify
        // call.
        adapter = new LiveAdminUserAdapter(users);
        adapter.setDeleteListener((position, item) -> showUnsetManagerDialog(position, item));
        adapter.setPermissionListener((position, item) -> {
            MethodTracer.start(39331);
            // 2 means granted, matching the adapter's icon. The dialog text offers removal when
            // granted and adding otherwise.
            boolean hasPermission = item.recommendCardPermission == 2;
            showConfirmDialog(getString(R.string.live_room_manager_dialog_recommend_card_permission_title),
                    getString(hasPermission ? R.string.live_room_manager_dialog_recommend_card_delete_permission_content :
                            R.string.live_room_manager_dialog_recommend_card_add_permission_content),
                    getString(R.string.live_fun_no), getString(R.string.live_fun_yes), () -> {

                        MethodTracer.start(39333);
                        // The session user's id is sent as receiverId, and item.id names the
                        // manager being changed.
                        long receiverId = SessionManager.getInstance().getSessionUid();
                        // type 1 removes the permission and 2 grants it. For example, an item
                        // holding 2 sends 1 and, on success, is stored as 1.
                        int type = hasPermission ? 1 : 2;
                        LiveLanvoTixServiceManager.get().getRoomMemberService().reportRecommendCardPermissionButtonAppClick(receiverId, !hasPermission);

                        networkService.modifyRecommendCardPermission(receiverId, item.id, type, success -> {
                            MethodTracer.start(39337);
                            if (success) {
                                // The item is updated locally only on success, and its row is then
                                // rebound so the icon and the next dialog reflect the new state.
                                item.recommendCardPermission = hasPermission ? 1 : 2;
                                adapter.notifyItemChanged(position);
                            }
                            MethodTracer.end(39337);
                            return null;
                        });
                        MethodTracer.end(39333);
                    });
            MethodTracer.end(39331);
        });
        MethodTracer.end(39320);
        return adapter;
    }

    @Override
    public void onDestroyView() {
        MethodTracer.start(39319);
        Logz.d("onDestroyView");
        if (networkService != null) {
            networkService.onDestroy();//解除网络请求会话
        }
        super.onDestroyView();
        MethodTracer.end(39319);
    }

    private void showUnsetManagerDialog(int position, ZalneRaUser user) {
        MethodTracer.start(39321);
        showSimpleDialog(getString(R.string.live_manager_unset_manager_tip_title), getString(R.string.live_manager_unset_manager_tip), () -> {
            MethodTracer.start(39329);
            // The index is stored only on confirm, so cancelling keeps the previous one. Only one
            // pending removal is tracked, and a second confirm before the reply overwrites it.
            pendingPosition = position;
            if (null != user) {
                onOpreationUser(user.id);
            }
            MethodTracer.end(39329);
        });
        MethodTracer.end(39321);
    }

    @Override
    public void onLoadMore2() {
        MethodTracer.start(39322);
        // Action 2 appends the next page after the current users.
        onFetchUserList(2);
        MethodTracer.end(39322);
    }

    @Override
    public void onRefresh2(boolean b) {
        MethodTracer.start(39323);
        // Action 1 replaces the whole list; the boolean argument is not used.
        onFetchUserList(1);
        MethodTracer.end(39323);
    }

    @Override
    public boolean isLoadingAllowed() {
        return loading;
    }

    @Override
    public void onFetchUserList(int action) {
        MethodTracer.start(39324);
        loadUserList(action);
        MethodTracer.end(39324);
    }

    public void loadUserList(int action) {
        MethodTracer.start(39326);
        loading = true;
        networkService.fetchLiveManagerUserList(LivePlayerHelper.getInstance().liveId, action, performanceId, response -> {
            MethodTracer.start(39327);
            // A reply that arrives after the fragment is detached or its activity is finishing is
            // dropped, but loading is still cleared below.
            if (isAdded() && getBaseActivity2() != null && !getBaseActivity2().isFinishing()) {
                response.showPrompt();
                if (response.getRcode() == 0) {
                    performanceId = response.getPerformanceId();
                    lastPage = response.isLastPage();
                    // An empty page on refresh shows the empty state. On load-more it changes
                    // nothing beyond the stored cursor and lastPage.
                    if (!response.getTargetUsers().isEmpty()) {
                        if (action == 1) {
                            setEmptyState(false);
                            // Clearing and refilling keeps the same list instance the adapter was
                            // given.
                            users.clear();
                            users.addAll(response.getTargetUsers());
                        } else if (action == 2) {
                            users.addAll(response.getTargetUsers());
                        }
                        notifyDataChanged();
                    } else if (action == 1) {
                        setEmptyState(true);
                    }
                }
            }
            loading = false;
            MethodTracer.end(39327);
            return null;
        }, () -> {
            loading = false;
            return null;
        });
        MethodTracer.end(39326);
    }

    @Override
    public boolean isLastPageLoaded() {
        return lastPage;
    }

    @Override
    public void onOpreationUser(long userId) {
        MethodTracer.start(39325);
        // liveId is filled from the session user id, not from LivePlayerHelper's liveId.
        long liveId = SessionManager.getInstance().getSessionUid();
        // Fixed at 2 on this path; on this screen the method is called from the unset-manager
        // confirmation.
        int type = 2;

        networkService.fetchLiveSettingManager(liveId, userId, type, new Function1<LiveSettingManagerResponse, Unit>() {
            @Override
            public Unit invoke(LiveSettingManagerResponse response) {
                MethodTracer.start(39328);
                Context context = getContext();
                // The progress dialog is dismissed on every reply, success or not, but only when
                // the host is an AbstractDialogActivity.
                if (context instanceof AbstractDialogActivity) {
                    ((AbstractDialogActivity) context).dismissProgressDialog();
                }
                response.showPrompt();
                if (response.getRcode() == 0) {
                    // The size check skips removal when the list has shrunk, for example after a
                    // refresh; a stored index of 5 with 3 users removes nothing.
                    if (users.size() > pendingPosition) {
                        users.remove(pendingPosition);
                        notifyItemRemovedAt(pendingPosition);
                    }

                    // Removing the last manager, for example going from 1 user to 0, switches the
                    // screen to the empty state.
                    if (users == null || users.isEmpty()) {
                        setEmptyState(true);
                    }
                }
                MethodTracer.end(39328);
                return null;
            }
        });
        MethodTracer.end(39325);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodTracer.start(39318);
        super.onViewCreated(view, savedInstanceState);
        Logz.d("onViewCreated");
        setCanRefresh(true);
        // Load-more starts disabled, and nothing in this class turns it on.
        setCanLoadMore(false);
        setEmptyTips(getResources().getString(R.string.live_user_list_empty_tip));
        // Created before the first fetch because loadUserList dereferences it straight away.
        networkService = new LiveUserInfoNetworkService();
        onFetchUserList(1);
        long receiverId = SessionManager.getInstance().getSessionUid();
        // Reports one page view per view creation, keyed by the session user.
        LiveLanvoTixServiceManager.get().getRoomMemberService().reportRoomManagerListPageViewScreen(receiverId);
        MethodTracer.end(39318);
    }
}
