/*
 * Fetches the follow-tab notification text from the server and keeps an Action parsed from a
 * prompt, as a single shared instance. The constructor subscribes to scene-end results for op
 * 4635. fetchFollowTab sends the first FetchFollowTabScene, and replaceListener resends with a new
 * listener. end() passes the response content to the most recent listener, but only for the scene
 * currently held. updateActionFromPrompt parses the prompt's action JSON and appends the current
 * live id to its URL.
 */
package com.dorvinia.cylavik.livebusiness.common.managers;

import app.netbase.NetSceneQueue;
import com.dorvinia.cylavik.common.base.listeners.live.ILiveUserManagerListener;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.utils.ResponseCodeHelper;
import com.dorvinia.cylavik.livebusiness.follow.models.network.scene.FetchFollowTabScene;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import app.netbase.NetScene;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveUserManager implements ITNetSceneEnd {

    /**
     * Static and set once by fetchFollowTab, and nothing here clears it, so fetchFollowTab sends
     * at most one request; later sends go through replaceListener.
     */
    private static boolean listenerRegistered = false;
    private FetchFollowTabScene fetchScene;

    public interface FetchFollowTabNotifyListenter {
        void onResult(String content);
    }

    private ILiveUserManagerListener.IFetchFollowTabNotifyListenter listener;


    /**
     * Cancels any outstanding fetch before sending, so that end(), which compares scene identity,
     * reports only the newest request to the newest listener.
     */
    private void sendFetchFollowTab(ILiveUserManagerListener.IFetchFollowTabNotifyListenter listener) {
        if (fetchScene != null) {
            NetSceneQueue.getInstance().cancel(fetchScene);
        }
        this.listener = listener;
        fetchScene = new FetchFollowTabScene();
        NetSceneQueue.getInstance().send(fetchScene);
    }


    private void addNetSceneListener() {
        NetSceneQueue.getInstance().addSceneEndListener(4635, this);
    }

    public LiveUserManager() {
        init();
    }

    /**
     * The holder class creates the instance on the first getInstance call, and class
     * initialisation makes that creation thread-safe.
     */
    private static class InstanceHolder {
        public static final LiveUserManager INSTANCE = new LiveUserManager();
    }

    public static LiveUserManager getInstance() {
        return LiveUserManager.InstanceHolder.INSTANCE;
    }

    private void init() {
        addNetSceneListener();
    }

    /**
     * Cancels a pending fetch and stops receiving op 4635 results, so no listener is notified
     * afterwards.
     */
    private void removeNetSceneListener() {
        if (fetchScene != null) {
            NetSceneQueue.getInstance().cancel(fetchScene);
        }
        NetSceneQueue.getInstance().removeSceneEndListener(4635, this);
    }

    public void fetchFollowTab(ILiveUserManagerListener.IFetchFollowTabNotifyListenter listener) {
        if (listenerRegistered) {
            return;
        }
        listenerRegistered = true;
        sendFetchFollowTab(listener);
    }

    public void replaceListener(ILiveUserManagerListener.IFetchFollowTabNotifyListenter listener) {
        sendFetchFollowTab(listener);
    }

    public void release() {
        removeNetSceneListener();
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        switch (scene.getOp()) {
            case 4635: {
                // Results from cancelled or replaced scenes are ignored by comparing them with
                // fetchScene.
                if (scene == null || scene != fetchScene) {
                    return;
                }
                if (ResponseCodeHelper.isResponseSuccess(errType, errCode)) {
                    //成功
                    LZLiveBusinessPtlbuf.ResponseFollowTabNotifyMsg rs = ((FetchFollowTabScene) scene).netScene.getResponse().data;
                    // A response without content produces no callback.
                    if (rs == null || !rs.hasContent()) {
                        break;
                    }
                    if (listener != null) {
                        listener.onResult(rs.getContent());
                    }
                }
                break;
            }
        }
    }

    private String actionUrl = "";

    public String getActionUrl() {
        return actionUrl;
    }

    private Action action;

    /**
     * Example: action URL "page" with live id 123 becomes "page?liveId=123". If the JSON fails to
     * parse, the stack trace is printed and the previous action and actionUrl are kept.
     */
    public void updateActionFromPrompt(LZModelsPtlbuf.Prompt prompt) {
        if (prompt.hasAction()) {
            Action action = null;
            if (prompt != null) {
                try {
                    action = Action.parseJson(new JSONObject(prompt.getAction()), "");
                    action.url = String.format("%s?liveId=%s", action.url, LivePlayerHelper.getInstance().getLiveId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (action != null) {
                this.actionUrl = action.url;
                this.action = action;
            }
        }
    }

    public Action getAction() {
        return action;
    }

    /**
     * Only the Action is cleared; getActionUrl still returns the last URL.
     */
    public void clearAction() {
        this.action = null;
    }

}
