/*
 * Lets a viewer pick a game and a game area from two horizontal label lists, then apply for a seat
 * in a live room's game. onLoadData reads the live id and seat from the arguments and asks the
 * presenter for game info. The presenter calls back updateGameInfo and updateGameArea to fill the
 * lists. Each tap marks one label selected in its list, reports it and tells the presenter. The
 * apply button checks the selection with the presenter, then the record permission, before asking
 * the presenter to apply.
 */
package com.dorvinia.cylavik.livebusiness.gameroom.views.fragments;

import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvinia.cylavik.common.base.utils.PermissionUtil;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.commonbusiness.base.views.fragment.BaseWrapperFragment;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.stats.GameStatsReporter;
import com.dorvinia.cylavik.livebusiness.common.utils.ErrorCodes;
import com.dorvinia.cylavik.livebusiness.funmode.view.activity.LiveFunCallListActivity;
import com.dorvinia.cylavik.livebusiness.funcall.models.events.ApplyGameSuccessEvent;
import com.dorvinia.cylavik.livebusiness.funcall.managers.FunModeManager;
import com.dorvinia.cylavik.livebusiness.gameroom.component.ApplyPlayGameRoomComponent;
import com.dorvinia.cylavik.livebusiness.gameroom.views.adapter.GameLabelAdapter;
import com.dorvinia.cylavik.livebusiness.playgame.models.beans.GameInfo;
import com.dorvinia.cylavik.livebusiness.playgame.models.beans.GameLabel;
import com.dorvinia.cylavik.livebusiness.playgame.presenters.ApplyPlayGameRoomPresenter;
import app.common.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请连麦
 */
public class ApplyPlayGameRoomFragment extends BaseWrapperFragment implements ApplyPlayGameRoomComponent.IView {
    /**
     * onRequestPermissionsResult matches this request code to continue the apply after the
     * record-permission check.
     */
    private final static int REQUEST_RECORD_PERMISSION = 0X69;

    @BindView(R.id.list_game)
    RecyclerView gameList;
    @BindView(R.id.list_platform)
    RecyclerView platFromList;

    /**
     * games and platforms are created once and held by their adapters, so they are cleared and
     * refilled in place.
     */
    private List<GameLabel> games;
    private GameLabelAdapter gameAdapter;

    private List<GameLabel> platforms;
    private GameLabelAdapter platformAdapter;

    private ApplyPlayGameRoomPresenter presenter;

    private long liveId;
    private int seat;

    public ApplyPlayGameRoomFragment() {
        this.games = new ArrayList<>();
        this.platforms = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply_play_game_room;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // This setup runs only while gameAdapter is null, which is the first initView of this
        // fragment instance. The platform block below follows the same rule.
        if (gameAdapter == null) {
            gameAdapter = new GameLabelAdapter(getContext(), games);
            LinearLayoutManager llm = new LinearLayoutManager(getContext());
            llm.setOrientation(LinearLayoutManager.HORIZONTAL);
            gameList.setLayoutManager(llm);
            gameList.setAdapter(gameAdapter);
            gameAdapter.setOnItemClickListener(new GameLabelAdapter.OnItemClickListenter() {
                @Override
                public void onItemClick(int position, long labelId) {
                    // Every flag is cleared and only the tapped id is set, so one game stays
                    // selected when ids are distinct. For example, tapping id 5 in [3 (selected),
                    // 5, 7] leaves only 5 selected and reports its name once.
                    for (GameLabel label : games) {
                        label.selected = false;
                        if (label.id == labelId) {
                            label.selected = true;
                            GameStatsReporter.reportGameSelected(liveId, label.label);
                        }
                    }
                    gameAdapter.notifyDataSetChanged();
                    // The presenter is created in onLoadData and must exist by the time a label is
                    // tapped.
                    presenter.onSelectGame(labelId);
                }
            });
            gameList.addItemDecoration(new SpacingItemDecoration());
        }

        if (platformAdapter == null) {
            platformAdapter = new GameLabelAdapter(getContext(), platforms);
            LinearLayoutManager llm = new LinearLayoutManager(getContext());
            llm.setOrientation(LinearLayoutManager.HORIZONTAL);
            platFromList.setLayoutManager(llm);
            platFromList.setAdapter(platformAdapter);
            platformAdapter.setOnItemClickListener(new GameLabelAdapter.OnItemClickListenter() {
                @Override
                public void onItemClick(int position, long labelId) {
                    // This is the same single-choice update as for games, applied to the platform
                    // list and its area stats.
                    for (GameLabel label : platforms) {
                        label.selected = false;
                        if (label.id == labelId) {
                            label.selected = true;
                            GameStatsReporter.reportGameAreaSelected(liveId, label.label);
                        }
                    }
                    platformAdapter.notifyDataSetChanged();
                    presenter.onSelectGameArea(labelId);
                }
            });
            platFromList.addItemDecoration(new SpacingItemDecoration());
        }
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
        // liveId defaults to 0 and seat to -1 when their keys are absent.
        liveId = getArguments().getLong("liveId", 0);
        seat = getArguments().getInt("seat", -1);
        if (presenter == null) {
            presenter = new ApplyPlayGameRoomPresenter(this);
        }
        presenter.fetchPlayGameLabInfo(liveId);
    }

    @OnClick(R.id.btn_apply)
    public void onApplyButtonClick() {
        if (presenter != null) {
            // A true result means the selection is not acceptable: the error toast shows and
            // nothing is applied.
            if (presenter.checkSeletedInfo()) {
                toast(getResources().getString(R.string.toast_selected_gameinfo_error));
            } else {
                // When checkPermission returns false, the mic tip shows instead.
                // onRequestPermissionsResult with this request code can later run the apply.
                if (!PermissionUtil.checkPermission(this, REQUEST_RECORD_PERMISSION,
                        PermissionUtil.PermissionEnum.RECORD)) {
                    showOpenMicTip();
                } else {
                    applyPlayGame();
                }
            }
        }
    }

    private void showOpenMicTip() {
        ToastUtils.showToast(AppContextHolder.getContext(), getResources().getString(R.string.open_mic_first));
    }

    @Override
    public void onApplySuccess() {
        EventBus.getDefault().post(new ApplyGameSuccessEvent());
        toast(getResources().getString(R.string.playgame_opreation_success));
        // finish() ends the activity asynchronously, so getContext() below still returns it for
        // opening the fun-call list.
        getActivity().finish();

        // Records in the shared FunModeManager that an apply was made, before the fun-call list
        // for this live id opens.
        FunModeManager.getInstance().setApplyState(true);
        ErrorCodes.startIntent(getContext(), LiveFunCallListActivity.intentFor(getContext(), liveId));
    }

    private void applyPlayGame() {
        // seat is passed as read from the arguments, so it is -1 when absent.
        presenter.fetchApplyPlayGameRoom(liveId, seat);
        GameStatsReporter.reportApplyPlayGame(liveId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes fall through with no action.
        switch (requestCode) {
            case REQUEST_RECORD_PERMISSION:
                // Only a grant in the first slot applies. An empty result array or a denial shows
                // the mic tip.
                if ((grantResults.length == 0)
                        || (grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
                    ToastUtils.showToast(AppContextHolder.getContext(), getResources().getString(R.string.open_mic_first));
                } else {
                    applyPlayGame();
                }
                return;
        }
    }

    @Override
    public void toast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateGameArea(List<GameLabel> platformList) {
        if (platformList != null) {
            // The presenter's area choice is set to 0 before the list is replaced. Unlike
            // updateGameInfo, no entry is chosen for it here, and the labels' selected flags are
            // shown as they arrive.
            presenter.onSelectGameArea(0);
            platforms.clear();
            platforms.addAll(platformList);
            platformAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateGameInfo(List<GameInfo> gameList) {
        if (gameList != null) {
            games.clear();
            // Each GameInfo becomes an unselected label that carries the game's id and name.
            List<GameLabel> labelList = new ArrayList<>();
            for (GameInfo info : gameList) {
                GameLabel label = new GameLabel();
                label.id = info.gameId;
                label.label = info.gameName;
                label.selected = false;
                labelList.add(label);
            }
            games.addAll(labelList);
            // The first game is selected by default and passed to the presenter. An empty list
            // leaves no selection, and the presenter is not told.
            if (games.size() > 0) {
                games.get(0).selected = true;
                presenter.onSelectGame(games.get(0).id);
            }

            gameAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Adds a 12dp gap, converted to pixels, after each label, the last one included.
     */
    class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Only the right offset is set, so labels get a gap on their right side and none above
            // or below.
            outRect.right = DensityUtils.dpToPx(12.0f);
        }

    }
}
