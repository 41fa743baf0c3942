/*
 * Hosts the entry screen for one live room's fun-mode plays and opens the matching play panel in a
 * child container. The arguments from newInstance carry the live id and an optional team war.
 * initView reads them and then uses the room's fun data and mode in LiveFunModeManager to decide
 * which play opens at once and which entry rows show. Tapping an entry adds its play fragment on
 * top. The clear-charm button either broadcasts a ClearCharmEvent and closes the host activity or,
 * while a team war is ongoing, only shows a toast.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentezo.hy.common.ui.fragment.BaseWrapperFragment;
import com.zentezo.hy.live.component.lanmeBex.teamWar.ui.fragment.LiveTeamWarPlayFragment;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunData;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunLikeMomentBean;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunTeamWar;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.R2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import base.core.impl.feature.api.live.event.ClearCharmEvent;
import base.core.impl.feature.business.live.fun.LiveFunModeManager;
import app.common.AppContextHolder;
import base.support.common.stat.core.event.EventStatReporter;

import org.greenrobot.eventbus.EventBus;

public class LiveFunPlayingFragment extends BaseWrapperFragment {

    @BindView(R2.id.fun_mode_title)
    public TextView funModeTitle;

    @BindView(R2.id.fun_mode_like_moment)
    public RelativeLayout funModeLikeMoment;
    @BindView(R2.id.viewPlaceholder)
    public View viewPlaceholder;

    @BindView(R2.id.fun_mode_team_war)
    public RelativeLayout funModeTeamWar;

    @BindView(R2.id.llDatingPlayDefaultTip)
    public LinearLayout llDatingPlayDefaultTip;

    @BindView(R2.id.tvRoomType)
    public TextView mTvRoomTypeTips;


    /**
     * These are filled from the arguments in initView, and likeMoment is taken from the room's fun
     * data in updateModeVisibility.
     */
    public long liveId = 0;
    public LiveFunTeamWar teamWar;
    public LiveFunLikeMomentBean likeMoment;

    /**
     * A null teamWar is allowed, and initView then reads null back from the bundle.
     */
    public static LiveFunPlayingFragment newInstance(long liveId, LiveFunTeamWar teamWar) {
        MethodTracer.enter(107219);
        LiveFunPlayingFragment fragment = new LiveFunPlayingFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("live_id", liveId);
        bundle.putSerializable("team_war", teamWar);
        fragment.setArguments(bundle);
        MethodTracer.exit(107219);
        return fragment;
    }

    public void hookEmpty() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_fragment_fun_like_moment_list;
    }

    @Override
    public void initView() {
        MethodTracer.enter(107220);
        // The arguments must be read before updateModeVisibility, because that method looks up fun
        // data by liveId and checks teamWar. A missing live id falls back to 0.
        liveId = getArguments().getLong("live_id", 0);
        teamWar = (LiveFunTeamWar) getArguments().getSerializable("team_war");
        updateModeVisibility();
        MethodTracer.exit(107220);
    }

    /**
     * 按当前状态打开对应玩法，并根据房间模式切换各玩法入口的显示
     */
    private void updateModeVisibility() {
        MethodTracer.enter(107221);
        LiveFunData liveFunData = LiveFunModeManager.getInstance().getFunData(liveId);
        // Without fun data for this room no play opens automatically, but the entry visibility
        // below still applies.
        if (liveFunData != null) {
            likeMoment = liveFunData.likeMoment;

            // && binds tighter than ||, so the team war opens when the passed team war has state 1
            // or when the manager reports one ongoing. Example: teamWar null and ongoing true
            // opens the team-war panel.
            if (teamWar != null && teamWar.state == 1
                    || LiveFunModeManager.getInstance().isTeamWarOngoing()) {
                showTeamWarFragment();
            } else {
                if (likeMoment != null && likeMoment.likeMomentState == 1) {
                    // Opening through the click handler also sends the like-moment click
                    // statistic.
                    onLikeMomentClick();
                }
            }
        }
        // Hidden first so that only the single-mic or team-war-only branch shows the placeholder.
        viewPlaceholder.setVisibility(View.GONE);
        // The first matching mode wins. Single-mic or team-war-only shows the title and the
        // team-war entry. Dating hides every entry and shows the default tip. Any other mode shows
        // all entries.
        if (LiveFunModeManager.getInstance().isSingleMicMode() || LiveFunModeManager.getInstance().isTeamWarOnlyMode()) {
            funModeTitle.setVisibility(View.VISIBLE);
            funModeLikeMoment.setVisibility(View.GONE);
            funModeTeamWar.setVisibility(View.VISIBLE);
            viewPlaceholder.setVisibility(View.VISIBLE);
            llDatingPlayDefaultTip.setVisibility(View.GONE);
        } else if (LiveFunModeManager.getInstance().isDatingMode()) {
            funModeTitle.setVisibility(View.GONE);
            funModeLikeMoment.setVisibility(View.GONE);
            funModeTeamWar.setVisibility(View.GONE);
            llDatingPlayDefaultTip.setVisibility(View.VISIBLE);
        } else {
            funModeTitle.setVisibility(View.VISIBLE);
            funModeTeamWar.setVisibility(View.VISIBLE);
            funModeLikeMoment.setVisibility(View.VISIBLE);
            llDatingPlayDefaultTip.setVisibility(View.GONE);
        }
        MethodTracer.exit(107221);
    }

    @OnClick(R2.id.fun_mode_like_moment)
    public void onLikeMomentClick() {
        MethodTracer.enter(107222);
        showLikeMomentFragment();
        EventStatReporter.reportLikeMomentClick(liveId);
        MethodTracer.exit(107222);
    }

    public void showLikeMomentFragment() {
        MethodTracer.enter(107223);
        // Adds a new fragment to container_play rather than replacing, so any panel already there
        // stays underneath. The custom animations slide the panel in and out from the right.
        getChildFragmentManager().beginTransaction().
                setCustomAnimations(
                        R.anim.base_translate_right_in, R.anim.base_translate_right_out
                ).add(R.id.container_play, LiveMyHeartbeatMomentPlayFragment.newInstance(liveId)).commit();
        MethodTracer.exit(107223);
    }

    @OnClick(R2.id.fun_mode_team_war)
    public void onTeamWarClick() {
        MethodTracer.enter(107224);
        showTeamWarFragment();
        EventStatReporter.reportTeamWarClick(liveId);
        MethodTracer.exit(107224);
    }

    public void showTeamWarFragment() {
        MethodTracer.enter(107225);
        // Passes on the team war from the arguments, which may be null.
        getChildFragmentManager().beginTransaction().
                setCustomAnimations(
                        R.anim.base_translate_right_in, R.anim.base_translate_right_out
                ).add(R.id.container_play, LiveTeamWarPlayFragment.newInstance(liveId, teamWar)).commit();
        MethodTracer.exit(107225);
    }

    @OnClick(R2.id.live_fun_clear_charm)
    public void clearCharmClick() {
        MethodTracer.enter(107226);
        // Only the manager's ongoing state decides this, and the teamWar argument is not
        // consulted.
        if (!LiveFunModeManager.getInstance().isTeamWarOngoing()) {
            EventBus.getDefault().post(new ClearCharmEvent());
            getHostActivity().finish();
        } else {
            //团战中，不允许清除魅力
            ToastUtils.show(AppContextHolder.getContext(), R.string.live_team_war_charm);
        }
        MethodTracer.exit(107226);
    }
}
