/*
 * Syncs the state of a list of live rooms by sending a SyncLivesScene through LiveUtils.sendScene
 * and returning the Observable it produces. On success, the SyncLivesCallback's onSuccess casts
 * the ended scene and passes it to handleSyncLives. handleSyncLives reads syncLives from the
 * scene's protocol response and feeds it to the emitter.
 */
package app.live.model;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.model.BaseModel;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveSyncLivesComponent;
import com.dorvinia.cylavik.protocol.LZLivePtlbuf;

import live.util.LiveUtils;

import io.reactivex.ObservableEmitter;

import java.util.List;

import app.netbase.NetScene;

import scenecallback.SyncLivesCallback;

import live.sync2.SyncLivesScene;

import io.reactivex.Observable;

public class LiveSyncLivesModel extends BaseModel implements LiveSyncLivesComponent.IModel {

    @Override
    public Observable<LZLivePtlbuf.ResponseSyncLives> syncLives(List PerFormIds, int syncLiveCmd) {
        MethodTracer.i(13897);
        // The list and the command are passed unchanged into the scene.
        Observable<LZLivePtlbuf.ResponseSyncLives> observable = LiveUtils.sendScene(this,
                new SyncLivesScene(PerFormIds, syncLiveCmd),
                new SyncLivesCallback() {
                    public void handleSyncLives(ObservableEmitter emitter, SyncLivesScene scene) {
                        MethodTracer.i(13895);
                        LZLivePtlbuf.ResponseSyncLives responseSyncLives = scene.protocol.response.syncLives;
                        // A present syncLives is emitted and then completed. A null one completes
                        // empty, so subscribers get at most one item.
                        if (responseSyncLives != null) {
                            emitter.onNext(responseSyncLives);
                            emitter.onComplete();
                        } else {
                            emitter.onComplete();
                        }
                        MethodTracer.o(13895);
                    }

                    @Override
                    public void onSuccess(ObservableEmitter emitter, NetScene scene) {
                        MethodTracer.i(13896);
                        // The cast relies on sendScene handing back the same SyncLivesScene that
                        // was sent.
                        handleSyncLives(emitter, (SyncLivesScene) scene);
                        MethodTracer.o(13896);
                    }
                });
        MethodTracer.o(13897);
        return observable;
    }
}
