/*
 * Shows a live room's operation-activity web page inside a container that the listener supplies,
 * and toggles whether it is visible. The caller sets the live id, calls register2 so scene-end
 * results for op 379 reach end(), then calls sendSceneIfNeeded to queue a LiveActivitiesScene. A
 * successful response stores the widget URL, and updateActivitiesUI then creates the web view, or
 * moves it into the current container, and loads that URL. setActivitiesShow drives visibility and
 * the listener's show and hide callbacks through updateVisibility. release drops the listener, the
 * web view, the activity reference and the URL.
 */
package com.dorvinia.cylavik.livebusiness.common.managers;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.netbase.NetSceneQueue;
import com.dorvinia.cylavik.livebusiness.common.models.bean.FunctionItem;
import com.dorvinia.cylavik.livebusiness.common.models.network.request.LiveActivitiesRequest;
import com.dorvinia.cylavik.livebusiness.common.models.network.scene.LiveActivitiesScene;
import com.dorvinia.cylavik.livebusiness.common.models.network.response.LiveActivitiesResponse;
import com.zentezo.hy.live.component.roomPendant.activity.ui.widget.LiveActivitiesWebView;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSwitch;
import com.dorvinia.cylavik.livebusiness.funmode.models.events.FunModeChangedEvent;
import com.dorvinia.cylavik.livebusiness.live.views.activitys.LiveStudioActivity;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import app.netbase.NetScene;
import com.dorvinia.cylavik.network.basecore.NetSceneEnvelope;
import com.dorvinia.cylavik.protocol.LZLivePtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import app.common.Logger2;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveActivitiesManager implements ITNetSceneEnd {
    private final String TAG = LiveActivitiesManager.class.getSimpleName();
    private String activitiesUrl;
    private LiveActivitiesWebView webView;
    private long liveId;
    private LiveActivitiesScene scene;
    //添加活动web view tab时的sceneq请求来源
    private int sourceType = 0;
    /**
     * Set true when a scene is queued and cleared in end(); together with scene.liveId it decides
     * whether sendSceneIfNeeded must queue a new request.
     */
    private boolean sceneSent = false;
    /**
     * Set by release() and cleared again by sendSceneIfNeeded().
     */
    private boolean released = false;

    private boolean showActivities = false;
    /**
     * Picks the show or the hide callback in updateVisibility when showActivities is true; it
     * starts as true.
     */
    private boolean visibleFlag = true;
    private LiveActivitiesListener listener;
    /**
     * Held weakly so this manager does not keep the Activity alive; onResume refills it if it has
     * been cleared.
     */
    private WeakReference<Activity> activityRef;
    //页面切换时标记
    private boolean activityState;
    /**
     * Reused across calls: handleFunctionItemResp clears and refills this same list instance and
     * hands it to the listener.
     */
    private List<FunctionItem> functionItems = new ArrayList<>();

    /**
     * Implemented by the host screen; getViewContainer supplies the ViewGroup that the web view is
     * added to, and may return null.
     */
    public interface LiveActivitiesListener {
        void onActivitiesShow();

        void onActivitiesHide();

        ViewGroup getViewContainer();

        void onFuctionItemUpdate(List<FunctionItem> items);
    }

    /**
     * When showActivities is true, the view is made visible and visibleFlag picks the callback,
     * but nothing fires if no web view exists yet. When it is false, onActivitiesHide fires
     * whether or not a web view exists.
     */
    private void updateVisibility() {
        if (showActivities) {
            if (webView != null) {
                webView.setVisibility(View.VISIBLE);
                if (visibleFlag) {
                    if (listener != null) {
                        listener.onActivitiesShow();
                    }
                } else {
                    if (listener != null) {
                        listener.onActivitiesHide();
                    }
                }
            }
        } else {
            if (webView != null) {
                webView.setVisibility(View.GONE);
            }

            if (listener != null) {
                listener.onActivitiesHide();
            }
        }
    }

    /**
     * sourceType is copied into every scene that sendSceneIfNeeded builds.
     */
    public LiveActivitiesManager(Activity activity,int sourceType) {
        activityRef = new WeakReference<>(activity);
        this.sourceType = sourceType;
    }

    /**
     * Must run before responses can reach end(). The isRegistered check keeps the EventBus
     * subscription from being registered twice, since sendSceneIfNeeded also registers it.
     */
    public void register2(LiveActivitiesListener listener, boolean activityState) {
        this.activityState = activityState;
        this.listener = listener;
        NetSceneQueue.getInstance().addSceneEndListener(379, this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public boolean isReleased() {
        return released;
    }

    public void updateActivitiesUI(boolean onShow) {
        Logger2.info("LiveActivitiesManager updateActivitiesUI onShow: %s,mLiveId = %d , mActivitiesUrl:  %s", onShow, liveId, activitiesUrl);
        // Hide path: a false flag, or a null or empty URL, fires onActivitiesHide and destroys the
        // web view, so the next show builds a fresh one.
        if (!onShow || activitiesUrl == null || activitiesUrl.isEmpty()) {
            if (listener != null) {
                listener.onActivitiesHide();
            }
            if (webView != null) {
                webView.releaseWebView();
                webView = null;
            }
            return;
        }

        if (activityRef == null || activityRef.get() == null) {
            return;
        }

        // Nothing is loaded while the host is a LiveStudioActivity whose getFragmentState returns
        // 2.
        if (activityRef != null && activityRef.get() != null &&
                activityRef.get()  instanceof  LiveStudioActivity &&
                ((LiveStudioActivity)activityRef.get()).getFragmentState() ==2) {
            return ;
        }

        if (SessionManager.getSession() == null || !SessionManager.getSession().isValid()) {
            return;
        }

        // Index 0 places the web view before the container's other children, so they draw over it.
        if (webView == null) {
            Logger2.debug("%s updateActivitiesUI mWebView is null, create it", TAG);
            webView = new LiveActivitiesWebView(activityRef.get());
            webView.setActivityState(activityState);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            if (listener != null) {
                ViewGroup viewGroup = listener.getViewContainer();
                if (viewGroup != null) {
                    viewGroup.addView(webView, 0, layoutParams);
                }
            }
        } else {
            if (listener != null) {
                ViewGroup viewGroup = listener.getViewContainer();
                // A view can have only one parent, so it is detached from its old container before
                // being added to the new one; nothing is done when the container is unchanged.
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != viewGroup) {
                    if (parent != null) {
                        parent.removeView(webView);
                    }
                    if (viewGroup != null) {
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                        viewGroup.addView(webView, 0, layoutParams);
                    }
                }
            }
        }
        // The live id is reapplied on every load, because setLiveId may have changed it while no
        // web view existed.
        webView.setLiveId(liveId);
        webView.loadActivitiesUrl(activitiesUrl);
    }

    public boolean isActivitiesShown() {
        return showActivities;
    }

    public void onPause() {
        Logger2.debug("%s onPause", TAG);
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        // Pending state is cleared before the op is checked. A result is used only when errType is
        // 0 or 4, errCode is below 246 and the request's liveId equals the current one, so replies
        // for an earlier live id are dropped. Rcode 0x00 stores the URL and shows it; 0x01 is only
        // logged.
        Logger2.debug("LiveActivitiesManager end errType=%s,errCode=%s", errType, errCode);
        if (scene == null) {
            return;
        }
        sceneSent = false;
        this.scene = null;
        switch (scene.getOp()) {
            case 379: {
                NetSceneEnvelope<LiveActivitiesRequest, LiveActivitiesResponse> envelope = ((LiveActivitiesScene) scene).netScene;
                if ((errType == 0 || errType == 4) && errCode < 246 &&
                        envelope.getRequest().liveId == liveId) {
                    LZLivePtlbuf.ResponseLiveOperationActivities rs = envelope.getResponse().data;
                    if (rs != null && rs.hasRcode()) {
                        switch (rs.getRcode()) {
                            case 0x00:
                                setActivitiesUrl(rs.getWidgetUrl());
                                break;
                            case 0x01:
                                Logger2.info("rcode == 0x01 直播不存在");
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * After this, sendSceneIfNeeded clears the released flag and registers EventBus again, but the
     * op-379 listener comes back only through register2.
     */
    public void release() {
        released = true;
        Logger2.debug("%s release", TAG);
        scene = null;
        listener = null;
        NetSceneQueue.getInstance().removeSceneEndListener(379, this);
        if (webView != null) {
            webView.releaseWebView();
            webView = null;
        }
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
        if (activitiesUrl != null) {
            activitiesUrl = null;
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void hideActivities() {
        if (webView != null) {
            webView.onHide();
            webView.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the activities request unless one for the current live id is still pending.
     */
    public void sendSceneIfNeeded() {
        released = false;
        // Example: a scene for live 100 is pending and liveId is now 200, so it is cancelled and a
        // new one is sent. With liveId still 100 and the scene pending, nothing is sent.
        if (!sceneSent || this.scene == null || this.scene.liveId != liveId) {
            Logger2.debug("%s sendSceneIfNeeded mScene", TAG);
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            NetSceneQueue.getInstance().cancel(this.scene);
            this.scene = new LiveActivitiesScene();
            this.scene.liveId = liveId;
            this.scene.sourceType = sourceType;
            NetSceneQueue.getInstance().send(this.scene);
            sceneSent = true;
            Logger2.debug("%s sendSceneIfNeeded mLiveId: %d, mScene: %s ", TAG, liveId, this.scene);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFunModeChangeEvent(FunModeChangedEvent event) {
        // Events without a value, or whose LiveFunSwitch liveId differs from the current live id,
        // are ignored.
        if (event == null || event.value == null || liveId != ((LiveFunSwitch) event.value).liveId) {
            return ;
        }
    }


    /**
     * 设置web活动的显示与隐藏
     */
    public void setActivitiesShow(boolean visible) {
        showActivities = visible;
        updateVisibility();
    }

    /**
     * Returns this so calls can be chained, such as setLiveId(id).sendSceneIfNeeded(); it also
     * updates a web view that already exists.
     */
    public LiveActivitiesManager setLiveId(long liveId) {
        this.liveId = liveId;
        if (webView != null) {
            webView.setLiveId(liveId);
        }
        return this;
    }

    /**
     * Replaces the activity reference only when it has been lost, for example after release().
     */
    public void onResume(Context ctx) {
        Logger2.debug("%s onResume", TAG);
        if (ctx instanceof Activity) {
            if (activityRef == null || activityRef.get() == null) {
                activityRef = new WeakReference<>((Activity) ctx);
            }
        }
        if (webView != null) {
            webView.onResume();
        }
    }

    /**
     * Always takes the show path of updateActivitiesUI; a null or empty URL turns that into the
     * hide path.
     */
    private void setActivitiesUrl(String activitiesUrl) {
        this.activitiesUrl = activitiesUrl;
        updateActivitiesUI(true);
    }

    private void handleActivitiesResp(LZModelsPtlbuf.operationActivity data) {
        Logger2.debug("%s handleActivitiesResp", TAG);
        String rs = data.getUrl();
        long endTime = data.getEndTime();
        long startTime = data.getStartTime();
        long liveTime = System.currentTimeMillis();
    }

    /**
     * Wraps each protobuf item in a FunctionItem. For an empty input the list is still cleared,
     * but the listener is not called.
     */
    private void handleFunctionItemResp(List<LZModelsPtlbuf.liveFunctionItem> itemList) {
        functionItems.clear();
        Logger2.info("readbag handleFunctionItemResp");
        for (LZModelsPtlbuf.liveFunctionItem item : itemList) {
            FunctionItem functionItem = new FunctionItem(item);
            functionItems.add(functionItem);
        }

        if (functionItems != null && functionItems.size() > 0) {
            if (listener != null) {
                listener.onFuctionItemUpdate(functionItems);
            }
        }
    }

    //页面切换时标记
    public void setActivityState2(boolean state) {
        // Pushes the new state into an existing web view; a web view created later gets it in
        // updateActivitiesUI.
        activityState = state;
        if (webView != null) {
            webView.setActivityState(activityState);
            webView.notifyActivityState();
        }
    }

    /**
     * Returns visibleFlag, while isActivitiesShown returns showActivities.
     */
    public boolean isActivitiesVisible() {
        return visibleFlag;
    }

    public LiveActivitiesWebView getWebView() {
        return webView;
    }


}
