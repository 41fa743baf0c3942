/*
 * Shows the users who have applied to join a game in a live room and lets the host accept one.
 * onLoadData reads the live id from the arguments and asks the presenter for the applicant list.
 * The presenter calls back updateJoinUserLists, which refills the list the adapter reads and posts
 * a count event. Tapping accept asks the presenter to accept that user and records a stats event.
 * On success the fragment finishes its activity and posts an accept event. Tapping an avatar opens
 * that user's card.
 */
package com.dorvinia.cylavik.livebusiness.gameroom.views.fragments;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorvinia.cylavik.common.base.models.bean.ZalneRaUser;
import com.dorvinia.cylavik.commonbusiness.base.views.fragment.BaseWrapperFragment;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.stats.GameStatsReporter;
import com.dorvinia.cylavik.livebusiness.common.views.activity.UserCardActivity;
import com.dorvinia.cylavik.livebusiness.funcall.models.events.AcceptGameSuccessEvent;
import com.dorvinia.cylavik.livebusiness.gameroom.component.AcceptPlayGameRoomComponent;
import com.dorvinia.cylavik.livebusiness.gameroom.views.adapter.AcceptUserListAdapter;
import com.dorvinia.cylavik.livebusiness.playgame.events.UserListUpdateEvent;
import com.dorvinia.cylavik.livebusiness.playgame.presenters.AcceptPlayGameRoomPresenter;
import com.dorvinia.cylavik.livebusiness.session.LiveSessionManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AcceptPlayGameRoomFragment extends BaseWrapperFragment implements AcceptPlayGameRoomComponent.IView {

    @BindView(R.id.list_accept_users)
    RecyclerView recyclerView;

    private AcceptPlayGameRoomPresenter presenter;
    private long liveId;
    private AcceptUserListAdapter adapter;
    /**
     * There is one list instance for the fragment's lifetime. The adapter holds it, so it is
     * cleared and refilled, never replaced.
     */
    private List<ZalneRaUser> users;

    public AcceptPlayGameRoomFragment() {
        users = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_accpet_play_game_room;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // The adapter and its click listeners are created only once for the fragment's lifetime;
        // each new view's list is given the adapter and a layout manager below.
        if (adapter == null) {
            adapter = new AcceptUserListAdapter(getContext(), users);
            adapter.setOnAcceptClickListener(new AcceptUserListAdapter.OnAcceptClickListenter() {
                @Override
                public void onClick(long userId) {
                    // Until onLoadData has created the presenter, accept taps are ignored and no
                    // stats are sent.
                    if (presenter != null) {
                        presenter.fetchAcceptJoinGame(liveId, userId);
                        GameStatsReporter.reportAcceptJoinGame(liveId, userId);
                    }
                }
            });

            adapter.setOnAvatarClickListener(new AcceptUserListAdapter.OnAvaterClickListenter() {
                @Override
                public void onClick(long userId) {
                    // An id of zero or below opens no user card.
                    if (userId > 0) {
                        startActivity(UserCardActivity.intentFor(getActivity(), userId, liveId, LiveSessionManager.getInstance().getJockeyId()));
                    }
                }
            });
        }
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
        if (presenter == null) {
            presenter = new AcceptPlayGameRoomPresenter(this);
        }

        if (getArguments() != null) {
            // Without arguments, liveId keeps its previous value, which is 0 on the first load. A
            // missing key also gives 0.
            liveId = getArguments().getLong("liveId", 0);
        }
        presenter.fetchJoinGameUserList(liveId);
    }

    @Override
    public void onAcceptSuccess(long userId,long liveId) {
        Toast.makeText(getContext(), getResources().getString(R.string.playgame_opreation_success), Toast.LENGTH_SHORT).show();
        getActivity().finish();
        EventBus.getDefault().post(new AcceptGameSuccessEvent(liveId,userId));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void updateJoinUserLists(List<ZalneRaUser> lists) {
        // A null result leaves the list and adapter unchanged and posts no event. An empty list
        // clears the rows and posts a count of 0.
        if (lists != null) {
            this.users.clear();
            this.users.addAll(lists);
            adapter.notifyDataSetChanged();

            EventBus.getDefault().post(new UserListUpdateEvent(liveId, lists.size()));
        }
    }

}
