/*
 * Fetches a live room's name and text with one `LiveMainDataScene` request sent through
 * `NetSceneQueue`, and reports them to a listener. An end listener for the scene's op code is
 * registered before sending and removes itself when the request ends.
 */
package com.dorvinia.cylavik.livebusiness.common.presenters;

import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.common.network.callback.SceneCallback;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveDataManager;
import com.dorvinia.cylavik.livebusiness.common.models.network.scenes.LiveMainDataScene;
import app.netbase.NetScene;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import app.netbase.NetSceneQueue;

public class LiveTopicPresenter extends BasePresenter {

    public LiveTopicPresenterInterface listener;

    public interface LiveTopicPresenterInterface {
        void onReceive(String name, String text);
    }

    /**
     * Each call replaces the `listener` field, so a reply to an earlier call is delivered to the
     * most recent listener.
     */
    public void loadTopic(long liveId, LiveTopicPresenterInterface listener) {
        this.listener = listener;
        // The request uses the lz id that `LiveDataManager` maps from this live id.
        long lzId = LiveDataManager.getInstance().getLzId(liveId);
        final LiveMainDataScene scene = new LiveMainDataScene(liveId, lzId, 0L, 1, 0);
        NetSceneQueue.getInstance().addEndListener(4616, new SceneCallback(scene, this) {
            @Override
            public void end(int errType, int errCode, String errMsg, NetScene scene) {
                super.end(errType, errCode, errMsg, scene);
                // A reply counts as good only when errType is 0 or 4 and errCode is below 246. Any
                // other result ends silently, without calling the listener.
                if ((errType == 0 || errType == 4) && errCode < 246) {
                    LZLiveBusinessPtlbuf.ResponseLiveMainData response = ((LiveMainDataScene) scene).reqResp.getResponse().pbResp;
                    // A reply without a live record is dropped without notice.
                    if(response.hasLive()) {
                        if(LiveTopicPresenter.this.listener != null) {
                            LiveTopicPresenter.this.listener.onReceive(response.getLive().getName(), response.getLive().getText());
                        }
                    }
                }
                // Removed after every outcome, so each `loadTopic` call adds one listener and
                // removes it once the request ends.
                NetSceneQueue.getInstance().removeEndListener(4616, this);
            }
        });
        NetSceneQueue.getInstance().send(scene);
    }
}
