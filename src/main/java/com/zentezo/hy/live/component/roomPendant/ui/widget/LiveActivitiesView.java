/*
 * Fetches an operation-activity widget URL for a live room and shows it in a web view inside a
 * container that a listener supplies. requestActivities resolves the pendant platform service from
 * the host activity and sends the request. The reply goes to handleActivitiesResponse, which
 * checks the result code and the URL's liveId. setActivitiesUrl then stores the URL and calls
 * updateActivitiesUI(true), which creates or moves the web view and loads the page; hiding
 * releases the web view instead. The host Activity is held only weakly, and resume can supply it
 * again after release2 has cleared it.
 */
package com.zentezo.hy.live.component.roomPendant.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.zentezo.hy.live.service.roomPendant.bean.LiveOperationActivitys;
import com.zentezo.hy.live.service.roomPendant.platform.contract.LiveIRoomPendantPlatformService;
import com.dorvinia.cylavik.livebusiness.common.views.LiveActivitiesWebView;
import com.dorvinia.cylavik.livebusiness.live.view.activitys.LiveStudioActivity;
import com.dorvinia.cylavik.lzlogan.Logz;

import common.StringUtils;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import app.common.Logger2;
import lib.common.core.service.model.live.bean.LiveActivityItem;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import pendantcache.LivePendantCache;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 直播运营活动View
 */
public class LiveActivitiesView {
    public final String TAG = "LiveActivitiesManager";
    public LiveActivitiesWebView mWebView;
    public String mActivitiesUrl;
    /**
     * Supplies the container and receives show/hide notifications; release2 nulls it, so later
     * updates attach nothing and notify no one.
     */
    public LiveActivitiesListener mCallBack;
    public long mLiveId;
    /**
     * Looked up lazily in requestActivities, and only when the host is a FragmentActivity; while
     * it stays null no request is sent.
     */
    public LiveIRoomPendantPlatformService mLivenPendantPlatformNetService;
    /**
     * Host flag passed to the web view when it is created; it comes from setCallBack or
     * setActivityState.
     */
    public boolean mActivityState;
    public List<LiveActivityItem> mNewActivities = new ArrayList<>();
    /**
     * Held weakly so this object does not keep the Activity alive; each use checks get() for null
     * first.
     */
    public WeakReference<Activity> activityRef;
    public boolean qn = false;
    /**
     * Starts true; in updateVisibility it picks the show or hide callback when qn is true.
     */
    public boolean onShow = true;
    /**
     * Sent together with mLiveId in every operation-activity request.
     */
    public int operationType = 0;

    /**
     * When qn is true, a show or hide callback fires only if a web view exists; when qn is false,
     * the hide callback fires even with no web view.
     */
    private void updateVisibility() {
        MethodTracer.onMethodEnter(108343);
        if (this.qn) {
            if (mWebView != null) {
                mWebView.setVisibility(View.VISIBLE);
                if (onShow) {
                    if (mCallBack != null) {
                        mCallBack.onActivitiesShow();
                    }
                } else {
                    if (mCallBack != null) {
                        mCallBack.onActivitiesHide();
                    }
                }
            }
        } else {
            if (mWebView != null) {
                mWebView.setVisibility(View.GONE);
            }
            if (mCallBack != null) {
                mCallBack.onActivitiesHide();
            }
        }
        MethodTracer.onMethodExit(108343);
    }

    /**
     * Only records the host flag; an existing web view keeps its old state until setActivityState
     * is called.
     */
    public void setCallBack(LiveActivitiesListener callBack, boolean isAnchor) {
        this.mActivityState = isAnchor;
        this.mCallBack = callBack;
    }

    public boolean isReleased() {
        return released;
    }

    /**
     * Set to true by release2 and back to false at the start of requestActivities.
     */
    public boolean released = false;

    public void pause() {
        MethodTracer.onMethodEnter(108339);
        Logger2.log("%s onPause", TAG);
        if (mWebView != null) {
            mWebView.onPause();
        }
        MethodTracer.onMethodExit(108339);
    }

    /**
     * After this runs, activityRef is null, so updateActivitiesUI(true) returns early until resume
     * supplies an Activity again.
     */
    public void release2() {
        MethodTracer.onMethodEnter(108344);
        released = true;
        Logz.tag(TAG).d("release()");
        mCallBack = null;
        if (mWebView != null) {
            mWebView.release();
            mWebView = null;
        }
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
        if (mActivitiesUrl != null) {
            mActivitiesUrl = null;
        }
        MethodTracer.onMethodExit(108344);
    }

    /**
     * Unlike release2 or a hide through updateActivitiesUI, this keeps the web view instance, so a
     * later show reuses it.
     */
    public void stop() {
        MethodTracer.onMethodEnter(108346);
        if (mWebView != null) {
            mWebView.stop();
            mWebView.setVisibility(View.GONE);
        }
        MethodTracer.onMethodExit(108346);
    }

    public void requestActivities() {
        MethodTracer.onMethodEnter(108345);
        released = false;
        Logz.tag(TAG).d("liveActivitysView requestLiveOperationActivitys(%d, %d)", mLiveId, operationType);
        // The service is looked up only once, while the Activity is still alive; a cached service
        // is reused for later requests.
        if (mLivenPendantPlatformNetService == null && activityRef != null && activityRef.get() != null) {
            if (activityRef.get() instanceof FragmentActivity) {
                mLivenPendantPlatformNetService = (LiveIRoomPendantPlatformService) LivePendantCache.INSTANCE.getActivityContract((FragmentActivity) activityRef.get());
            }
        }
        Logz.tag(TAG).i("mLivenPendantPlatformNetService is null ? %s", mLivenPendantPlatformNetService == null);
        if (mLivenPendantPlatformNetService != null) {
            // Each non-null response goes to handleActivitiesResponse; a null response leaves the
            // current URL and view unchanged, and returning null satisfies the Unit-returning
            // function type.
            mLivenPendantPlatformNetService.requestLiveOperationActivity(mLiveId, operationType, new Function1<LiveOperationActivitys, Unit>() {
                @Override
                public Unit invoke(LiveOperationActivitys response) {
                    MethodTracer.onMethodEnter(102392);
                    Logz.tag(TAG).i("requestLiveOperationActivitys result of response is null ?", response == null);
                    if (response != null) {
                        handleActivitiesResponse(response);
                    }
                    MethodTracer.onMethodExit(102392);
                    return null;
                }
            });
        }
        MethodTracer.onMethodExit(108345);
    }

    public boolean isOnShow() {
        return onShow;
    }

    public boolean isQn() {
        return qn;
    }

    /**
     * Stores the flag and recomputes web view visibility and callbacks at once.
     */
    public void setQn(boolean qn) {
        MethodTracer.onMethodEnter(108341);
        this.qn = qn;
        updateVisibility();
        MethodTracer.onMethodExit(108341);
    }

    /**
     * The show path needs a non-empty URL, a live Activity, a suitable studio fragment state and a
     * session; if any is missing it returns and changes nothing. Otherwise (isShow false or no
     * URL) the hide callback fires and the web view is released, so the next show builds a new
     * one.
     */
    public void updateActivitiesUI(boolean isShow) {
        MethodTracer.onMethodEnter(108348);
        Logz.tag(TAG).d(" updateActivitiesUI onShow: %s,mLiveId = %d , mActivitiesUrl:  %s",
                isShow, mLiveId, mActivitiesUrl);
        if (isShow && mActivitiesUrl != null && !mActivitiesUrl.isEmpty()) {
            if (activityRef == null || activityRef.get() == null) {
                MethodTracer.onMethodExit(108348);
                return;
            }
            //直播间处于该页面状态时不展示
            if (activityRef != null && activityRef.get() != null) {
                if (activityRef.get() instanceof LiveStudioActivity) {
                    if (((LiveStudioActivity) activityRef.get()).getFragmentState() == 2) {
                        MethodTracer.onMethodExit(108348);
                        return;
                    }
                }
            }
            // Without a session the page is not loaded, even when the URL and Activity are valid.
            if (SessionManager.getInstance() == null || !SessionManager.getInstance().hasSession()) {
                MethodTracer.onMethodExit(108348);
                return;
            }
            ViewGroup parent = null;
            if (mWebView == null) {
                Logz.tag(TAG).d("first loading\uff0cwebView=null");
                // The web view is inserted at index 0 and fills the container; if there is no
                // listener or container, it is still created and loads the URL but stays detached.
                mWebView = new LiveActivitiesWebView(activityRef.get());
                mWebView.setActivityState(mActivityState);
                if (mCallBack != null) {
                    ViewGroup container = mCallBack.getViewContainer();
                    if (container != null) {
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        container.addView(mWebView, 0, params);
                    }
                }
            } else {
                Logz.tag(TAG).d("second loading\uff0cwebView\u5bb9\u5668\u5207\u6362\u5904\u7406");
                if (mCallBack != null) {
                    // The container is asked for again on every show; if it differs, the web view
                    // moves, and a null new container leaves it removed but not re-added.
                    ViewGroup newContainer = mCallBack.getViewContainer();
                    parent = (ViewGroup) mWebView.getParent();
                    if (parent != newContainer) {
                        if (parent != null) {
                            parent.removeView(mWebView);
                        }
                        if (newContainer != null) {
                            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            newContainer.addView(mWebView, 0, params);
                        }
                    }
                }
            }
            // Applied on both the create and reuse paths, so every show reloads the current URL
            // for the current live id.
            mWebView.setLiveId(mLiveId);
            mWebView.loadActivitiesUrl(mActivitiesUrl);
        } else {
            if (mCallBack != null) {
                mCallBack.onActivitiesHide();
            }
            if (mWebView != null) {
                mWebView.release();
                mWebView = null;
            }
        }
        MethodTracer.onMethodExit(108348);
    }

    /**
     * Returns this so calls can be chained; call it before requestActivities, or the request
     * carries a live id of 0.
     */
    public LiveActivitiesView setLiveId(long liveId) {
        MethodTracer.onMethodEnter(108338);
        mLiveId = liveId;
        if (mWebView != null) {
            mWebView.setLiveId(liveId);
        }
        MethodTracer.onMethodExit(108338);
        return this;
    }

    public void resume(Context context) {
        MethodTracer.onMethodEnter(108340);
        Logger2.log("%s onResume", TAG);

        // Replaces the reference only when it is empty or cleared, so a still-living Activity is
        // never swapped for a different one.
        if (context != null && context instanceof Activity) {
            if (activityRef == null || activityRef.get() == null) {
                activityRef = new WeakReference<>((Activity) context);
            }
        }
        if (mWebView != null) {
            mWebView.onResume();
        }
        MethodTracer.onMethodExit(108340);
    }

    /**
     * Pushes the flag to an existing web view and refreshes it, unlike setCallBack.
     */
    public void setActivityState(boolean isHost) {
        MethodTracer.onMethodEnter(108342);
        mActivityState = isHost;
        if (mWebView != null) {
            mWebView.setActivityState(isHost);
            mWebView.refreshState();
        }
        MethodTracer.onMethodExit(108342);
    }

    public LiveActivitiesWebView getWebView() {
        return mWebView;
    }

    /**
     * Each accepted URL is shown at once through the show path of updateActivitiesUI.
     */
    private void setActivitiesUrl(String url) {
        MethodTracer.onMethodEnter(108347);
        mActivitiesUrl = url;
        updateActivitiesUI(true);
        MethodTracer.onMethodExit(108347);
    }

    /**
     * The service, listener and live id are supplied later, through requestActivities, setCallBack
     * and setLiveId.
     */
    public LiveActivitiesView(Activity activity, int operationType) {
        this.activityRef = new WeakReference<>(activity);
        this.operationType = operationType;
    }

    /**
     * Only result code 0 can change the view; code 1 is logged, and any other code is ignored
     * silently.
     */
    public void handleActivitiesResponse(LiveOperationActivitys response) {
        MethodTracer.onMethodEnter(108349);
        boolean isValidActivityUrl = false;
        switch (response.getRcode()) {
            //请求成功
            case 0x00:
                Logz.tag(TAG).d("rcode == 0x00\uff0cwidgetUrl=" + response.getWidgetUrl());
                // The URL is accepted when its liveId matches mLiveId, when the parameter is empty
                // or missing, or when parsing throws; for example, liveId=123 with mLiveId 123 is
                // accepted, liveId=456 is dropped, and a URL without liveId is accepted.
                String liveIdString = "";
                try {
                    Uri uri = Uri.parse(response.getWidgetUrl());
                    liveIdString = uri.getQueryParameter("liveId");
                } catch (Exception e) {
                    Logz.tag(TAG).i(e.getMessage());
                }
                if (!StringUtils.isEmpty(liveIdString)) {
                    if (liveIdString.equals(String.valueOf(mLiveId))) {
                        isValidActivityUrl = true;
                    }
                } else {
                    isValidActivityUrl = true;
                }

                if (isValidActivityUrl) {
                    setActivitiesUrl(response.getWidgetUrl());
                }
                break;
            //请求失败直播不存在
            case 0x01:
                Logz.tag(TAG).e("rcode == 0x01 \u76f4\u64ad\u4e0d\u5b58\u5728");
                break;
        }
        MethodTracer.onMethodExit(108349);
    }

    /**
     * Implemented by the host screen to give a container and to react when the activity page is
     * shown or hidden.
     */
    public interface LiveActivitiesListener {
        void onActivitiesShow();

        void onActivitiesHide();

        /**
         * Called on each show; returning a different group moves the existing web view into it.
         */
        ViewGroup getViewContainer();
    }
}
