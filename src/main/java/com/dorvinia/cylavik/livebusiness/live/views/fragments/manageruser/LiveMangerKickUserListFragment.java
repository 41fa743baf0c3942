/*
 * List fragment that fetches the kicked users of the current live and lets a manager run a
 * kick-user operation on one row. Listeners for ops 12595 and 12596 are registered in
 * onViewCreated and removed, with both requests cancelled, in onDestroyView. A row click stores
 * its position and sends a KickUserScene. end dispatches each result by op and by identity with
 * the stored request. A list result replaces kickedUsers; an operation result with rcode 0 removes
 * the clicked row.
 */
package com.dorvinia.cylavik.livebusiness.live.views.fragments.manageruser;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.zalnera.ZalneRaBusiness;
import app.netbase.NetSceneQueue;
import com.dorvinia.cylavik.common.base.models.KickedUserItem;
import com.dorvinia.cylavik.common.base.utils.PromptUtil;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.dorvinia.cylavik.commonbusiness.base.views.fragment.BaseListFragment;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.models.network.scenes.GetKickedUsersScene;
import com.dorvinia.cylavik.livebusiness.common.models.network.scenes.KickUserScene;
import com.zentezo.hy.basic.utils.ResponseCodeHelper;
import com.dorvinia.cylavik.livebusiness.live.views.adapters.LiveManagerKickUserAdapter;
import com.dorvinia.cylavik.livebusiness.live.views.adapters.LiveMangerUserAdapter;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import app.netbase.NetScene;

import java.util.ArrayList;
import java.util.List;

public class LiveMangerKickUserListFragment extends BaseListFragment implements ITNetSceneEnd, IManagerUserList {

    private LiveManagerKickUserAdapter adapter;

    private List<KickedUserItem> kickedUsers = new ArrayList<>();
    /**
     * No code in this class assigns this field, so hasMore always reports true.
     */
    private boolean canLoadMore = true;
    /**
     * Position of the last clicked row; handleKickOperationResult removes that index when the
     * operation succeeds.
     */
    private int selectedPosition;
    private KickUserScene kickOperationRequest;
    private GetKickedUsersScene kickedListRequest;

    public static LiveMangerKickUserListFragment newInstance() {
        Bundle args = new Bundle();
        LiveMangerKickUserListFragment fragment = new LiveMangerKickUserListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        adapter = new LiveManagerKickUserAdapter(kickedUsers);
        adapter.setOperationClickListener(new LiveMangerUserAdapter.OnOpreationClickListenter<KickedUserItem>(){
            @Override
            public void onClick(int position, KickedUserItem data) {
                selectedPosition = position;
                // A request is sent only for a row whose user is present with a positive id. The
                // position is stored in every case.
                if (data != null && data.user != null && data.user.userId > 0) {
                    onOpreationUser(data.user.userId);
                }
            }
        });
        return adapter;
    }

    @Override
    public void onDestroyView() {
        Logz.d("onDestroyView");
        // Cancelling both requests and unregistering both ops keeps late results away from the
        // destroyed view.
        NetSceneQueue.getInstance().cancel(kickOperationRequest);
        NetSceneQueue.getInstance().cancel(kickedListRequest);
        NetSceneQueue.getInstance().removeNetSceneEndListener(12595, this);
        NetSceneQueue.getInstance().removeNetSceneEndListener(12596, this);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logz.d("onViewCreated");
        setRefreshEnabled(false);
        // Load more is switched off at the list level, although onLoadMore is implemented below.
        setLoadMoreEnabled(false);
        setEmptyTip(getResources().getString(R.string.icon_empty_pp), getResources().getString(R.string.live_manager_list_empty_tip));
        NetSceneQueue.getInstance().addNetSceneEndListener(12595, this);
        NetSceneQueue.getInstance().addNetSceneEndListener(12596, this);
        onFetchUserList(1);
    }

    @Override
    public void onLoadMore() {
        // requestType 2 is not read by onFetchUserList. This repeats the full fetch, and its
        // result replaces the list.
        onFetchUserList(2);
    }

    @Override
    public void onRefresh(boolean isReset) {

    }

    @Override
    protected boolean hasMore() {
        return canLoadMore;
    }

    @Override
    public void onFetchUserList(int requestType) {
        if (kickedListRequest != null) {
            NetSceneQueue.getInstance().cancel(kickedListRequest);
        }
        // The live id comes from LivePlayerHelper here, while the ban list fragment reads it from
        // LiveSessionManager.
        long liveId = LivePlayerHelper.getInstance().getLiveId();
        kickedListRequest = new GetKickedUsersScene(liveId);
        NetSceneQueue.getInstance().send(kickedListRequest);
    }

    @Override
    public void onOpreationUser(long userId) {
        // The previous operation is cancelled, so only the latest click is answered and matches
        // selectedPosition.
        if (kickOperationRequest != null) {
            NetSceneQueue.getInstance().cancel(kickOperationRequest);
        }
        long liveId = LivePlayerHelper.getInstance().getLiveId();
        kickOperationRequest = KickUserScene.create(liveId, userId);
        NetSceneQueue.getInstance().send(kickOperationRequest);
    }

    @Override
    public void end(int errType, int errCode, String errorMsg, NetScene scene) {
        if (scene == null) {
            return;
        }
        // op 12595 answers the kick operation, op 12596 the kicked user list request
        switch (scene.getOp()) {
            case 12595:
                if (scene == kickOperationRequest) {
                    // The cast holds because scene is the same object as kickOperationRequest.
                    handleKickOperationResult(errType, errCode, errorMsg, (KickUserScene)scene);
                }
                break;

            case 12596:
                if (scene == kickedListRequest) {
                    handleKickedListResult(errType, errCode, errorMsg, (GetKickedUsersScene)scene);
                }
                break;
        }
    }

    private void handleKickedListResult(int errType, int errCode, String errorMsg, GetKickedUsersScene scene) {
        if (ResponseCodeHelper.isResponseSuccess(errType, errCode)) {
            ZalneRaBusiness.ResponseLZPPGetKickedUsers responseGetKickedUserList = scene.reqResp.getResponse().pbResp;
            // A null response returns silently, with no toast and no empty view.
            if (responseGetKickedUserList == null) {
                return;
            }
            // The prompt is shown before rcode is checked, so it also appears on a non-zero rcode.
            if (responseGetKickedUserList.hasPrompt()) {
                PromptUtil.getInstance().show(responseGetKickedUserList.getPrompt());
            }
            if (responseGetKickedUserList.hasRcode() && responseGetKickedUserList.getRcode() == 0) {
                // A zero count or a null list shows the empty view and leaves kickedUsers
                // unchanged.
                if (responseGetKickedUserList.getKickedUsersList() != null && responseGetKickedUserList.getKickedUsersCount() > 0) {
                    showEmptyView(false);
                    List<KickedUserItem> items = KickedUserItem.fromList(responseGetKickedUserList.getKickedUsersList());
                    kickedUsers.clear();
                    kickedUsers.addAll(items);
                    notifyDataSetChanged();
                } else {
                    showEmptyView(true);
                }
            }
        } else {
            ToastUtils.showNetError(getContext(), errType, errCode, errorMsg, scene);
        }
    }

    private void handleKickOperationResult(int errType, int errCode, String errorMsg, KickUserScene scene) {
        if (ResponseCodeHelper.isResponseSuccess(errType, errCode)) {
            ZalneRaBusiness.ResponseLZPPKickUserOperation response = scene.reqResp.getResponse().pbResp;
            if (response == null) {
                return;
            }
            if (response.hasPrompt()) {
                PromptUtil.getInstance().show(response.getPrompt());
            }
            if (response.hasRcode() && response.getRcode() == 0) {
                // Example: with two rows and position 1 clicked, success removes index 1 and
                // leaves one row. A position beyond the current size is skipped.
                if (kickedUsers.size() > selectedPosition) {
                    kickedUsers.remove(selectedPosition);
                    notifyItemRemoved(selectedPosition);
                }
            }
            // Runs on every successful response, including a non-zero rcode, so an already empty
            // list always shows the empty view.
            if (kickedUsers == null || kickedUsers.isEmpty()) {
                showEmptyView(true);
            }
        } else {
            ToastUtils.showNetError(getContext(), errType, errCode, errorMsg, scene);
        }
    }
}
