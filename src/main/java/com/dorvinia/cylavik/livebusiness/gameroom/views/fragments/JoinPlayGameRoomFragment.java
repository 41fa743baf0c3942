/*
 * Drives a join or cancel-join dialog page for a game room. It reads a mode, a user id and a live
 * id from the fragment arguments, then shows that user's portrait and name as fetched through
 * JoinPlayGamePresenter. The single button is styled for either joining or cancelling, and a click
 * sends the matching request through the presenter and records a statistics click. When the
 * presenter reports success through onJoinOpreationSuccestion, the page posts a
 * JoinGameResultEvent on the default EventBus, flips the mode and restyles itself. joinType is the
 * shared state that picks the layout, the request and the reported exposure type.
 */
package com.dorvinia.cylavik.livebusiness.gameroom.views.fragments;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.dorvinia.cylavik.common.base.utils.PortraitLoader;
import com.dorvinia.cylavik.commonbusiness.base.views.fragment.BaseWrapperFragment;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.R2;
import com.dorvinia.cylavik.livebusiness.common.reports.GameStatsReporter;
import com.dorvinia.cylavik.livebusiness.gameroom.component.JoinPlayGameRoomComponent;
import com.dorvinia.cylavik.livebusiness.gameroom.views.activitys.GameRoomDialog;
import com.dorvinia.cylavik.livebusiness.playgame.events.JoinGameResultEvent;
import com.dorvinia.cylavik.livebusiness.playgame.presenters.JoinPlayGamePresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class JoinPlayGameRoomFragment extends BaseWrapperFragment implements JoinPlayGameRoomComponent.IView {

    /**
     * Defaults to 0 when absent from the arguments, as does liveId; both are passed unchanged to
     * the presenter, the reports and the posted event.
     */
    private long userId;

    private long liveId;
    /**
     * 0 预约的弹窗， 1 取消预约的弹窗
     */
    private int joinType;

    @BindView(R2.id.cv_join_avatar)
    CircleImageView avatar;
    @BindView(R2.id.cv_join_nickname)
    TextView nickname;
    @BindView(R2.id.cv_join_tip)
    TextView tvJoinTip;
    @BindView(R2.id.btn_apply)
    TextView btnApply;

    private JoinPlayGamePresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_join_play_game_room;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        if (getArguments() != null) {
            // A missing "type" argument means 0, so the join layout is shown.
            joinType = getArguments().getInt("type", 0);
            refreshJoinState();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        if (presenter == null) {
            presenter = new JoinPlayGamePresenter(this);
        }
        if (getArguments() != null) {
            userId = getArguments().getLong("userId", 0);
            liveId = getArguments().getLong("liveId", 0);
            presenter.fetchUserInfo(userId);
            // joinType must already hold the argument value here, because only initView reads it
            // from the arguments. A value of 0 reports the join-dialog exposure; any other value
            // reports the cancel-dialog exposure.
            if (joinType == 0) {
                GameStatsReporter.reportJoinDialogExpose(liveId, userId);
            } else {
                GameStatsReporter.reportCancelDialogExpose(liveId, userId);
            }
        }
    }

    private void refreshJoinState() {
        // Only 1 gets the joined layout; 0 and any unexpected value fall through to the join
        // layout. The dialog title changes only when the hosting activity is a GameRoomDialog.
        if (joinType == 1) {
            if (getActivity() != null && getActivity() instanceof GameRoomDialog) {
                ((GameRoomDialog)getActivity()).setTitle(getResources().getString(R.string.dialog_joined_title));
            }
            tvJoinTip.setText(getResources().getString(R.string.dialog_joined_tip));
            btnApply.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.selector_radis25_white_10));
            btnApply.setText(getResources().getString(R.string.playgame_cancel_join));
        } else {
            if (getActivity() != null && getActivity() instanceof GameRoomDialog) {
                ((GameRoomDialog)getActivity()).setTitle(getResources().getString(R.string.dialog_join_title));
            }
            tvJoinTip.setText(getResources().getString(R.string.dialog_join_tip));
            btnApply.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.selector_22e5fd_00c3ff));
            btnApply.setText(getResources().getString(R.string.material_ok));
        }
    }

    @OnClick(R2.id.btn_apply)
    public void onApplyClickAction() {
        // Values other than 0 and 1 make the click do nothing, even though such a value is shown
        // with the join layout.
        switch (joinType) {
            case 0:
                presenter.fetchJoinGame(liveId, userId);
                GameStatsReporter.reportJoinClick(liveId, userId);
                break;
            case 1:
                presenter.fetchCancelJoinGame(liveId, userId);
                GameStatsReporter.reportCancelClick(liveId, userId);
                break;
            default:
                break;
        }
    }

    @Override
    public void onUserInfo(LiveUser user) {
        // A null user leaves the avatar and name untouched; a null name is shown as an empty
        // string.
        if (user != null) {
            PortraitLoader.loadPortrait(user.portrait, avatar);
            String userName = user.name;
            if (userName == null) {
                userName = "";
            }
            nickname.setText(userName);
        }
    }

    @Override
    public void onJoinOpreationSuccestion(boolean canJoin) {
        // The event is posted before the page restyles. For example, canJoin true sets joinType to
        // 1, so the button now offers cancelling and the next click sends fetchCancelJoinGame.
        EventBus.getDefault().post(new JoinGameResultEvent(liveId,userId,canJoin));
        joinType = canJoin ? 1 : 0;
        refreshJoinState();
        Toast.makeText(getContext(), getResources().getString(R.string.playgame_opreation_success), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter can be null here if initData never ran.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    /**
     * Starts true so that the first onResume reports no state, since initData reports the opening
     * exposure. Later resumes report the current state: "date" for joinType 0 and "wait"
     * otherwise.
     */
    private boolean firstResume = true;

    @Override
    public void onResume() {
        super.onResume();
        if (!firstResume) {
            String type =  joinType == 0 ? "date" : "wait";
            GameStatsReporter.reportStateExpose(liveId,userId,type);
        }
        firstResume = false;
    }
}
