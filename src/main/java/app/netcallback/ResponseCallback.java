package app.netcallback;

import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.zentezo.hy.basic.mvp.lifecycle.IMvpLifeCycleManager;
import com.zentezo.hy.basic.mvp.lifecycle.MvpLifeCycle;

import app.netbase.NetScene;

/**
 * End listener for one scene that follows the life of the page or model that sent it: while the
 * scene is pending it is registered with the owner's lifecycle manager, and if the owner is
 * destroyed first the scene is cancelled. Subclasses call super.end before handling the result.
 */
public class ResponseCallback implements ITNetSceneEnd, MvpLifeCycle {
    public final NetScene scene;
    public final IMvpLifeCycleManager lifeCycleManager;

    public ResponseCallback(NetScene scene, IMvpLifeCycleManager lifeCycleManager) {
        this.scene = scene;
        this.lifeCycleManager = lifeCycleManager;
        if (lifeCycleManager != null) {
            lifeCycleManager.addMvpLifeCycle(this);
        }
    }

    /**
     * The watched scene has ended, so it no longer needs cancelling with its owner. Ends of other
     * scenes with the same command id change nothing.
     */
    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        if (scene == this.scene && lifeCycleManager != null) {
            lifeCycleManager.removeMvpLifeCycle(this);
        }
    }

    @Override
    public void onDestroy() {
        if (scene != null) {
            scene.cancel();
        }
    }
}
