/*
 * List fragment that fetches the banned users of the current live and lets a manager act on one
 * row. Listeners for ops 100 and 12598 are registered in onViewCreated, before the first fetch.
 * They are removed, and pending requests cancelled, in onDestroyView. A row click stores its
 * position and sends a ManageUserScene. end dispatches each result by op and by identity with the
 * stored request. A successful list result replaces banUsers; a successful manage result with
 * rcode 0 removes the clicked row.
 */
package com.dorvinia.cylavik.livebusiness.live.views.fragments.manageruser;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.zalnera.ZalneRaBusiness;
import app.netbase.NetSceneQueue;
import com.dorvinia.cylavik.common.base.models.bean.LiveBanUserInfo;
import com.dorvinia.cylavik.common.base.utils.PromptUtil;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.dorvinia.cylavik.commonbusiness.base.views.fragment.BaseListFragment;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.models.network.scenes.GetBanUserListScene;
import com.dorvinia.cylavik.livebusiness.common.models.network.requests.ManageUserScene;
import com.dorvinia.cylavik.livebusiness.common.models.network.responses.ManageUserResponse;
import com.zentezo.hy.basic.utils.ResponseCodeHelper;
import com.dorvinia.cylavik.livebusiness.live.views.adapters.LiveManagerBanUserAdapter;
import com.dorvinia.cylavik.livebusiness.live.views.adapters.LiveMangerUserAdapter;
import com.dorvinia.cylavik.livebusiness.live.views.dialogs.AbstractDialogActivity;
import com.dorvinia.cylavik.livebusiness.session.LiveSessionManager;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import app.netbase.NetScene;
import com.dorvinia.cylavik.protocol.LZUserPtlbuf;

import java.util.ArrayList;
import java.util.List;

public class LiveMangerBanUserListFragment extends BaseListFragment implements ITNetSceneEnd, IManagerUserList {

    private LiveManagerBanUserAdapter adapter;
    /**
     * Handed to the adapter. The result handlers clear and refill it or remove from it, then call
     * the matching notify method.
     */
    private List<LiveBanUserInfo> banUsers = new ArrayList<>();

    /**
     * Position of the last clicked row, read when the manage result arrives. A second click before
     * that result cancels the first request and overwrites this position.
     */
    private int selectedPosition;
    private ManageUserScene unbanRequest;
    private GetBanUserListScene banListRequest;

    public static LiveMangerBanUserListFragment newInstance() {
        Bundle args = new Bundle();
        LiveMangerBanUserListFragment fragment = new LiveMangerBanUserListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        adapter = new LiveManagerBanUserAdapter(banUsers);
        adapter.setOperationClickListener(new LiveMangerUserAdapter.OnOpreationClickListenter<LiveBanUserInfo>(){
            @Override
            public void onClick(int position, LiveBanUserInfo data) {
                // The position is stored even when data is null; the request is sent only for
                // non-null data.
                selectedPosition = position;
                if (data != null) {
                    onOpreationUser(data.userId);
                }
            }
        });
        return adapter;
    }

    @Override
    public void onDestroyView() {
        Logz.d("onDestroyView");
        // Cancelling and unregistering here stops results for either op from reaching the fragment
        // after its view is gone.
        NetSceneQueue.getInstance().cancel(banListRequest);
        NetSceneQueue.getInstance().cancel(unbanRequest);
        NetSceneQueue.getInstance().removeNetSceneEndListener(100, this);
        NetSceneQueue.getInstance().removeNetSceneEndListener(12598, this);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logz.d("onViewCreated");
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);
        setEmptyTip(getResources().getString(R.string.icon_empty_pp), getResources().getString(R.string.live_manager_list_empty_tip));
        // Registration must come before onFetchUserList so the first list result is delivered.
        NetSceneQueue.getInstance().addNetSceneEndListener(100, this);
        NetSceneQueue.getInstance().addNetSceneEndListener(12598, this);
        onFetchUserList(1);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh(boolean isReset) {

    }

    @Override
    public void onFetchUserList(int requestType) {
        // Cancelling the older request keeps only the newest one in banListRequest, which is the
        // only one end accepts.
        if (banListRequest != null) {
            NetSceneQueue.getInstance().cancel(banListRequest);
        }
        long liveId = LiveSessionManager.getInstance().getLiveId();
        banListRequest = new GetBanUserListScene(liveId);
        // requestType is not read; each call fetches the whole list for the live id.
        NetSceneQueue.getInstance().send(banListRequest);
    }

    @Override
    public void onOpreationUser(long userId) {
        if (unbanRequest != null) {
            NetSceneQueue.getInstance().cancel(unbanRequest);
        }
        long liveId = LiveSessionManager.getInstance().getCurrentLiveId();
        unbanRequest = new ManageUserScene(liveId, 1, userId, 2);
        NetSceneQueue.getInstance().send(unbanRequest);
    }

    @Override
    public void end(int errType, int errCode, String errorMsg, NetScene scene) {
        if (scene == null) {
            return;
        }
        // op 100 answers the manage-user request, op 12598 the ban list request
        switch (scene.getOp()) {
            case 100:
                // The identity check drops results from other ManageUserScene instances on op 100,
                // including an older request that was cancelled.
                if (scene == unbanRequest) {
                    handleManageUserResult(errType, errCode, errorMsg, scene);
                }
                break;
            case 12598:
                if (scene == banListRequest) {
                    handleBanListResult(errType, errCode, errorMsg, scene);
                }
                break;
        }
    }

    private void handleManageUserResult(int errType, int errCode, String errorMsg, NetScene scene) {
        Context context = getContext();
        // The progress dialog is dismissed before the outcome is checked, so it closes on failure
        // too.
        if(context instanceof AbstractDialogActivity){
            ((AbstractDialogActivity) context).dismissProgressDialog();
        }
        if (ResponseCodeHelper.isResponseSuccess(errType, errCode)) {
            if (scene == unbanRequest) {
                ManageUserScene manageUserScene = (ManageUserScene) scene;
                LZUserPtlbuf.ResponseManageUser response = ((ManageUserResponse) manageUserScene.reqResp.getResponse()).pbResp;
                // The prompt is shown whatever rcode the response carries.
                if (response.hasPrompt()) {
                    PromptUtil.getInstance().show(response.getPrompt());
                }
                if (response.hasRcode() && response.getRcode() == 0) {
                    // The size guard skips removal if the list shrank since the click. Example:
                    // with three rows and position 2 clicked, success removes index 2 and leaves
                    // two rows.
                    if (banUsers.size() > selectedPosition) {
                        banUsers.remove(selectedPosition);
                        notifyItemRemoved(selectedPosition);
                    }
                    // The empty view appears only on the rcode 0 path, once the last row is
                    // removed.
                    if (banUsers == null || banUsers.isEmpty()) {
                        showEmptyView(true);
                    }
                }
            }
        } else {
            ToastUtils.showNetError(getContext(), errType, errCode, errorMsg, scene);
        }
    }

    private void handleBanListResult(int errType, int errCode, String errorMsg, NetScene scene) {
        if (ResponseCodeHelper.isResponseSuccess(errType, errCode)) {
            if (scene == banListRequest) {
                ZalneRaBusiness.ResponseLZPPLiveRoomGetBanUserList responseGetBanUserList = ((GetBanUserListScene) scene).reqResp.getResponse().pbResp;
                // A null response returns without any toast or empty view.
                if (responseGetBanUserList == null) {
                    return;
                }
                if (responseGetBanUserList.hasRcode() && responseGetBanUserList.getRcode() == 0) {
                    // Rows are replaced only when users are returned. A zero count with rcode 0
                    // shows the empty view.
                    if (responseGetBanUserList.getBanUsersCount() > 0 && responseGetBanUserList.getBanUsersList() != null) {
                        showEmptyView(false);
                        banUsers.clear();
                        // Replaces the list rather than appending, so repeated fetches do not
                        // duplicate rows.
                        banUsers.addAll(LiveBanUserInfo.createList(responseGetBanUserList.getBanUsersList()));
                        notifyDataSetChanged();
                    } else {
                        showEmptyView(true);
                    }
                }
            }
        } else {
            // Any non-success errType or errCode shows the network error toast instead.
            ToastUtils.showNetError(getContext(), errType, errCode, errorMsg, scene);
        }
    }
}
