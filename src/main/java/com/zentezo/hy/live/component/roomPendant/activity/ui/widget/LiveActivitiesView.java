/*
 * Drives an activity web widget for one live room. requestActivities asks a platform service for
 * widget data for the current liveId and activitiesType, and a response whose URL fits this room
 * is loaded into a LiveActivitiesWebView placed at index 0 of the container the listener supplies.
 * The host Activity is held weakly, and the web view is created on first load, moved when the
 * container changes, and destroyed on hide or release. Shown state combines setVisible with the
 * pendant component's playing flag, and the listener is told of each show or hide. After release2
 * the requests, responses and UI updates do nothing.
 */
package com.zentezo.hy.live.component.roomPendant.activity.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider;
import com.zentezo.hy.live.component.roomFramework.main.ui.activity.LiveStudioActivity;
import com.zentezo.hy.live.service.roomPendant.bean.LiveOperationActivitys;
import com.zentezo.hy.live.service.roomPendant.platform.contract.LiveIRoomPendantPlatformService;
import com.zentezo.spider.view.core.ext.SpiderViewCoreExtKt;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.common.Logger2;
import common.StringUtils;

import pendantcache.LivePendantCache;

public class LiveActivitiesView {
    public final String tag = "LiveActivitiesManager";
    /**
     * Weak so this object does not keep the host Activity alive. onResume refills it only when it
     * is missing or cleared, and release2 sets it to null.
     */
    public WeakReference activityRef;
    /**
     * Null until updateActivitiesUI first gets a non-empty URL, and null again after a hide or
     * release2.
     */
    public LiveActivitiesWebView webView;
    public long liveId;
    /**
     * Copied into the web view, which reports visible = !activityState to the page.
     */
    public boolean activityState;
    /**
     * What setVisible last asked for; the view is actually shown only if the pendant component is
     * also not playing.
     */
    public boolean visibleRequested = false;
    public LiveActivitiesListener listener;
    public LiveIRoomPendantPlatformService platformService;
    public int activitiesType = 0;
    /**
     * Once true it stays true: isBoundTo returns false and requests, responses and UI updates are
     * ignored.
     */
    public boolean released = false;
    public String activitiesUrl;

    public LiveActivitiesView(Activity activity, int type) {
        activityRef = new WeakReference<>(activity);
        activitiesType = type;
    }

    /**
     * Any URL set here is shown at once; a null or empty URL takes the hide-and-destroy branch of
     * updateActivitiesUI.
     */
    public final void setActivitiesUrl(String url) {
        MethodTracer.i(16126);
        activitiesUrl = url;
        updateActivitiesUI(true);
        MethodTracer.o(16126);
    }

    /**
     * 绑定监听器
     */
    public void bindListener(LiveActivitiesListener listener, boolean activityState) {
        this.activityState = activityState;
        this.listener = listener;
    }

    /**
     * 判断是否绑定到该Context
     */
    public boolean isBoundTo(Context context) {
        MethodTracer.i(16115);
        // Compares by identity with the held Activity, so a different Context wrapping the same
        // Activity does not match.
        boolean result = !released && activityRef != null && activityRef.get() == context;
        MethodTracer.o(16115);
        return result;
    }

    /**
     * 处理活动入口接口返回
     */
    public void handleActivitiesResponse(LiveOperationActivitys result) {
        MethodTracer.i(16128);
        // Only rcode 0 loads a widget; rcode 1 is logged as a missing live room and any other code
        // is ignored.
        int rCode = result.getRcode();
        switch (rCode) {
            case 0:
                Logz.tag("LiveActivitiesManager").d("rcode == 0x00，widgetUrl=" + result.getWidgetUrl());
                // Stays empty if parsing throws, which lets the URL through below as if it had no
                // liveId.
                String strLiveId = "";
                try {
                    Uri uri = Uri.parse(result.getWidgetUrl());
                    strLiveId = uri.getQueryParameter("liveId");
                } catch (Exception e) {
                    Logz.tag("LiveActivitiesManager").i(e.getMessage());
                }
                // A URL naming a liveId is loaded only for that room, e.g. ?liveId=123 loads only
                // when liveId is 123 and is dropped for 456. A URL without the parameter is loaded
                // as-is.
                if (!StringUtils.isEmpty(strLiveId)) {
                    if (strLiveId.equals(String.valueOf(liveId))) {
                        setActivitiesUrl(result.getWidgetUrl());
                    }
                } else {
                    setActivitiesUrl(result.getWidgetUrl());
                }
                break;
            case 1:
                Logz.tag("LiveActivitiesManager").e("rcode == 0x01 直播不存在");
                break;
            default:
                break;
        }
        MethodTracer.o(16128);
    }

    public void onPause() {
        MethodTracer.i(16117);
        Logger2.log("%s onPause", tag);
        if (webView != null) {
            webView.onPause();
        }
        MethodTracer.o(16117);
    }

    public void onResume(Context context) {
        MethodTracer.i(16118);
        Logger2.log("%s onResume", tag);
        // Only a missing or cleared reference is replaced, so a live host Activity is never
        // swapped for another context.
        if (context instanceof Activity) {
            if (activityRef == null || activityRef.get() == null) {
                activityRef = new WeakReference((Activity) context);
            }
        }
        if (webView != null) {
            webView.onResume();
        }
        MethodTracer.o(16118);
    }

    public final void updateVisibility() {
        MethodTracer.i(16122);
        // For example, setVisible(true) while the pendant component reports playing gives visible
        // = false, so the widget stays hidden until refreshVisibility is called after playback
        // ends.
        boolean visible = visibleRequested && !LiveComponentProvider.getInstance().getPendantComponent()
                .getFenvaNiaPlaying();
        SpiderViewCoreExtKt.quickVisible(webView, visible);
        // The listener is called on every update, even when the visibility did not change.
        if (listener != null) {
            if (visible) {
                listener.onActivitiesShow();
            } else {
                listener.onActivitiesHide();
            }
        }
        MethodTracer.o(16122);
    }

    public void refreshVisibility() {
        MethodTracer.i(16120);
        updateVisibility();
        MethodTracer.o(16120);
    }

    /**
     * Final teardown: the web view is destroyed rather than released, so a later load must build a
     * new one, and nothing further happens anyway because released blocks updateActivitiesUI.
     */
    public void release2() {
        MethodTracer.i(16123);
        released = true;
        Logz.tag("LiveActivitiesManager").d("release()");
        listener = null;
        if (webView != null) {
            webView.destroyWebView();
            webView = null;
        }
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
        if (activitiesUrl != null) {
            activitiesUrl = null;
        }
        MethodTracer.o(16123);
    }

    /**
     * Keeps the same web view instance: it is blanked and detached but not destroyed, so the next
     * updateActivitiesUI sees a null parent and reattaches it to the listener's container.
     */
    public void resetWebView() {
        MethodTracer.i(16125);
        if (null != webView) {
            webView.releaseWebView();
            webView.setVisibility(View.GONE);
        }
        MethodTracer.o(16125);
    }

    /**
     * 请求活动入口数据
     */
    public void requestActivities() {
        MethodTracer.i(16124);
        if (released || activityRef == null || activityRef.get() == null) {
            MethodTracer.o(16124);
            return;
        }
        // Captured so that a response arriving after setLiveId has moved to another room is
        // dropped in the callback below.
        final long requestLiveId = liveId;
        Logz.tag("LiveActivitiesManager")
                .d("liveActivitysView requestLiveOperationActivitys(%d, %d)", liveId, activitiesType);
        // The service is looked up once from the host FragmentActivity and then cached. If the
        // host is not a FragmentActivity no request is sent at all.
        if (null == platformService && activityRef.get() != null && activityRef.get() instanceof FragmentActivity) {
            platformService = (LiveIRoomPendantPlatformService) LivePendantCache.INSTANCE
                    .getActivityContract((FragmentActivity) activityRef.get());
        }
        Logz.tag("LiveActivitiesManager").i("mLivenPendantPlatformNetService is null ? %s",
                platformService == null);
        if (platformService != null) {
            platformService.requestLiveOperationActivity(liveId, activitiesType, new Function1<LiveOperationActivitys, Unit>() {
                @Override
                public Unit invoke(LiveOperationActivitys response) {
                    MethodTracer.i(16113);
                    Logz.tag("LiveActivitiesManager")
                            .i("requestLiveOperationActivitys result of response is null ?", response == null);
                    // Late responses are ignored once released, or when the room changed since the
                    // request was sent.
                    if (!released && requestLiveId == liveId && response != null) {
                        handleActivitiesResponse(response);
                    }
                    MethodTracer.o(16113);
                    return null;
                }
            });
        }
        MethodTracer.o(16124);
    }

    /**
     * Unlike bindListener, this pushes the new state to an existing web view and tells the page
     * right away.
     */
    public void setActivityState2(boolean activityState) {
        MethodTracer.i(16121);
        this.activityState = activityState;
        if (webView != null) {
            webView.setActivityState(activityState);
            webView.notifyVisibilityChanged();
        }
        MethodTracer.o(16121);
    }

    public void setVisible(boolean visible) {
        MethodTracer.i(16119);
        visibleRequested = visible;
        updateVisibility();
        MethodTracer.o(16119);
    }

    /**
     * Only stores the id and passes it to the web view, returning this for chaining; it does not
     * send a new request.
     */
    public LiveActivitiesView setLiveId(long liveId) {
        MethodTracer.i(16116);
        this.liveId = liveId;
        if (webView != null) {
            webView.setLiveId(liveId);
        }
        MethodTracer.o(16116);
        return this;
    }

    /**
     * onShow with a non-empty URL creates or moves the web view and loads the URL. Otherwise the
     * listener is told to hide and the web view is destroyed.
     */
    public void updateActivitiesUI(boolean onShow) {
        MethodTracer.i(16127);
        if (released) {
            MethodTracer.o(16127);
            return;
        }
        Logz.tag("LiveActivitiesManager")
                .d(" updateActivitiesUI onShow: %s,mLiveId = %d , mActivitiesUrl:  %s", onShow, liveId, activitiesUrl);
        if (onShow && activitiesUrl != null && !activitiesUrl.isEmpty()) {
            // The guards that follow return without hiding anything: the host is gone, a
            // LiveStudioActivity reports fragment state 2, or there is no valid session.
            if (activityRef == null || activityRef.get() == null) {
                MethodTracer.o(16127);
                return;
            }
            if (activityRef != null && activityRef.get() != null && activityRef
                    .get() instanceof LiveStudioActivity) {
                if (((LiveStudioActivity) activityRef.get()).getFragmentState() == 2) {
                    MethodTracer.o(16127);
                    return;
                }
            }
            if (null == SessionManager.getSessionHelper() || !SessionManager.getSessionHelper().isSessionValid()) {
                MethodTracer.o(16127);
                return;
            }
            // Built with the host Activity as its Context. Index 0 draws it beneath the
            // container's other children, and with a null listener or container it is created but
            // left unattached.
            if (webView == null) {
                Logz.tag("LiveActivitiesManager").d("first loading，webView=null");
                webView = new LiveActivitiesWebView((Context) activityRef.get());
                webView.setActivityState(activityState);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                if (null != listener) {
                    ViewGroup rootView = listener.getViewContainer();
                    if (rootView != null) {
                        rootView.addView(webView, 0, lp);
                    }
                }
            } else {
                // A reused view is moved only when the listener now returns a different container;
                // the same container leaves it in place.
                Logz.tag("LiveActivitiesManager").d("second loading，webView容器切换处理");
                if (null != listener) {
                    ViewGroup currentContainer = listener.getViewContainer();
                    ViewGroup previousContainer = (ViewGroup) webView.getParent();
                    if (previousContainer != currentContainer) {
                        if (previousContainer != null) {
                            previousContainer.removeView(webView);
                        }

                        if (currentContainer != null) {
                            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT);
                            currentContainer.addView(webView, 0, lp);
                        }
                    }
                }
            }

            // The id is set before loading so that room-type events arriving during the load are
            // matched against this room.
            webView.setLiveId(liveId);
            webView.loadUrl(activitiesUrl);

        } else {
            if (listener != null) {
                listener.onActivitiesHide();
            }
            if (webView != null) {
                webView.destroyWebView();
                webView = null;
            }
        }
        MethodTracer.o(16127);
    }

    /**
     * Implemented by the host. getViewContainer may return null, in which case the web view is not
     * attached.
     */
    public interface LiveActivitiesListener {
        void onActivitiesHide();

        void onActivitiesShow();

        ViewGroup getViewContainer();
    }

}
