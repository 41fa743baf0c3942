/*
 * Plugs the grab-crown game, type 2, into the live-room operation panel. Both page methods create
 * a new LiveRoomOperationGrabCrownGameOperationFragment and differ only in the int passed to
 * newInstance: 1 for the page shown during play and 0 for the start-up page. isPlaying asks the
 * shared LiveRoomOperationFenvaNiaInfoCacheManager whether its type 2 flag is active.
 */
package operation.pk.functions;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomOperation.contract.LiveRoomOperationFunProcessManagerContract;
import com.zentezo.hy.live.component.roomOperation.grabCrown.ui.fragment.LiveRoomOperationGrabCrownGameOperationFragment;
import com.zentezo.hy.live.component.roomOperation.main.ui.widget.FunFragmentHolder;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager;

/**
 * 抢皇冠玩法管理
 */
public final class GrabCrownFunProcessManager implements LiveRoomOperationFunProcessManagerContract {

    public GrabCrownFunProcessManager() {
    }

    @Override
    public int gameType() {
        return 2;
    }

    @Override
    public FunFragmentHolder getCurrentShowPage(Context context) {
        MethodTracer.i(4761);
        // A new holder is returned on every call, whatever the cache manager reports.
        FunFragmentHolder fragmentHolder = new FunFragmentHolder();
        fragmentHolder.setFunFragment(LiveRoomOperationGrabCrownGameOperationFragment.Companion.newInstance(1));
        MethodTracer.o(4761);
        return fragmentHolder;
    }

    @Override
    public Fragment getStartUpPage() {
        MethodTracer.i(4762);
        LiveRoomOperationGrabCrownGameOperationFragment fragment = LiveRoomOperationGrabCrownGameOperationFragment.Companion.newInstance(0);
        MethodTracer.o(4762);
        return fragment;
    }

    @Override
    public boolean isPlaying() {
        MethodTracer.i(4760);
        boolean isPlaying = LiveRoomOperationFenvaNiaInfoCacheManager.Companion.get().isType2Active();
        MethodTracer.o(4760);
        return isPlaying;
    }
}
