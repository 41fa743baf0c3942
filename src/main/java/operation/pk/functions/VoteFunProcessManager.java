/*
 * Plugs the vote game, type 130, into the live-room operation panel. The start-up page and the
 * current page are both new LiveRoomOperationVoteStartFragment instances, the current one wrapped
 * in a FunFragmentHolder, so the same fragment class serves both cases. isPlaying comes from
 * LiveLanmeBexVoteDataManager's isVoting rather than from the operation cache the land-mine and
 * grab-crown managers use.
 */
package operation.pk.functions;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomOperation.contract.LiveRoomOperationFunProcessManagerContract;
import com.zentezo.hy.live.component.roomOperation.main.ui.widget.FunFragmentHolder;
import com.zentezo.hy.live.component.roomOperation.vote.ui.fragment.LiveRoomOperationVoteStartFragment;
import com.zentezo.hy.live.component.lanmeBex.vote.manager.LiveLanmeBexVoteDataManager;

/**
 * 投票玩法管理
 */
public final class VoteFunProcessManager implements LiveRoomOperationFunProcessManagerContract {
    public VoteFunProcessManager() {
    }

    @Override
    public int gameType() {
        return 130;
    }

    @Override
    public FunFragmentHolder getCurrentShowPage(Context context) {
        MethodTracer.i(4773);
        // Never null: a holder is returned even when isVoting is false.
        FunFragmentHolder fragmentHolder = new FunFragmentHolder();
        fragmentHolder.setFunFragment(LiveRoomOperationVoteStartFragment.Companion.newInstance());
        MethodTracer.o(4773);
        return fragmentHolder;
    }

    @Override
    public Fragment getStartUpPage() {
        MethodTracer.i(4774);
        LiveRoomOperationVoteStartFragment fragment = LiveRoomOperationVoteStartFragment.Companion.newInstance();
        MethodTracer.o(4774);
        return fragment;
    }

    @Override
    public boolean isPlaying() {
        MethodTracer.i(4772);
        boolean isPlaying = LiveLanmeBexVoteDataManager.Companion.get().isVoting();
        MethodTracer.o(4772);
        return isPlaying;
    }

}
