/*
 * Plugs the cross-room PK game, type 120, into the live-room operation panel. getCurrentShowPage
 * and isPlaying both read the shared LiveRoomOperationCrossRoomPKDataManager state and test the
 * same condition: a PK that is finishing, or an invite that is waiting while this side is the
 * inviter. While that holds, isPlaying is true and getCurrentShowPage returns a holder; otherwise
 * it returns null. getStartUpPage returns a new launch fragment on every call.
 */
package operation.pk.functions;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomOperation.contract.LiveRoomOperationFunProcessManagerContract;
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.manager.LiveRoomOperationCrossRoomPKDataManager;
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.ui.fragment.LiveRoomOperationCrossRoomPKInPKFragment;
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.ui.fragment.LiveRoomOperationCrossRoomPKLaunchFragment;
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.ui.fragment.LiveRoomOperationCrossRoomPKWaitingFragment;
import com.zentezo.hy.live.component.roomOperation.main.ui.widget.FunFragmentHolder;

/**
 * 跨房PK玩法管理
 */
public final class CrossRoomPkFunProcessManager implements LiveRoomOperationFunProcessManagerContract {
    public CrossRoomPkFunProcessManager() {
    }

    @Override
    public int gameType() {
        return 120;
    }

    @Override
    public FunFragmentHolder getCurrentShowPage(Context context) {
        MethodTracer.i(4758);
        LiveRoomOperationCrossRoomPKDataManager.Companion companion = LiveRoomOperationCrossRoomPKDataManager.Companion;
        FunFragmentHolder fragmentHolder = null;
        // The finishing check comes first, so a finishing PK shows the in-PK fragment even if an
        // invite is also waiting.
        if (companion.get().isPkFinishing()) {
            fragmentHolder = new FunFragmentHolder();
            fragmentHolder.setFunFragment(LiveRoomOperationCrossRoomPKInPKFragment.Companion.newInstance());
        } else if (companion.get().isPkInviteWaiting() && companion.get().isInviterRole()) {
            fragmentHolder = new FunFragmentHolder();
            fragmentHolder.setFunFragment(LiveRoomOperationCrossRoomPKWaitingFragment.Companion.newInstance(null));
        }
        MethodTracer.o(4758);
        return fragmentHolder;
    }

    @Override
    public Fragment getStartUpPage() {
        MethodTracer.i(4759);
        LiveRoomOperationCrossRoomPKLaunchFragment fragment = LiveRoomOperationCrossRoomPKLaunchFragment.Companion.newInstance();
        MethodTracer.o(4759);
        return fragment;
    }

    @Override
    public boolean isPlaying() {
        MethodTracer.i(4757);
        LiveRoomOperationCrossRoomPKDataManager.Companion companion = LiveRoomOperationCrossRoomPKDataManager.Companion;
        // Uses the same condition as getCurrentShowPage, so a true result matches a non-null page
        // as long as the manager's state does not change between the two calls.
        boolean isPlaying = companion.get().isPkFinishing() || (companion.get().isPkInviteWaiting() && companion.get().isInviterRole());
        MethodTracer.o(4757);
        return isPlaying;

    }

}
