/*
 * Holds live list item views, reports which of them are on screen and refreshes them from the
 * server. reportExposure walks the children, sends an exposure event for each LiveListListItem
 * that passes its on-screen check, and batches the positive live ids into one SyncLivesScene.
 * Before sending, the container registers itself for end callbacks of op 369. end then hands each
 * returned live property to the OnUpdateListener stored under that property's id. The end-callback
 * registration is removed when the view leaves the window, while listeners stay until
 * clearUpdateListeners is called.
 */
package com.dorvinia.cylavik.livebusiness.common.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dorvinia.cylavik.livebusiness.common.views.LiveListListItem;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.protocol.LZLivePtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import app.core.base.live.common.stats.exposure.ExposureStats;
import live.sync2.SyncLivesScene;
import app.core.base.net.NetSceneCenter;
import app.netbase.NetScene;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import app.platform.common.base.utils.ListenerMap;

import java.util.ArrayList;
import java.util.List;

public class LiveProgramsGroupContainer extends LinearLayout implements ITNetSceneEnd {
    /**
     * Update listeners keyed by live id. end looks up one per returned property id, so a property
     * with no listener registered here is dropped.
     */
    public ListenerMap<OnUpdateListener> listeners = new ListenerMap<>();

    public interface OnUpdateListener {
        void updateChildView(long id, String name, int state, long startTime, long endTime, int totalListeners);
    }

    public LiveProgramsGroupContainer(Context context) {
        this(context, null);
    }

    public LiveProgramsGroupContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveProgramsGroupContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Registers the listener that end will call for the live with id lid.
     */
    public void addUpdateListener(long lid, OnUpdateListener listener) {
        MethodTracer.enter(61059);
        listeners.addListener(lid, listener);
        MethodTracer.exit(61059);
    }

    private void registerScene() {
        MethodTracer.enter(61061);
        // Subscribes to end callbacks for op 369, the op that end checks each finished scene
        // against.
        NetSceneCenter.getInstance().addSceneEndListener(369, this);
        MethodTracer.exit(61061);
    }

    public void unregisterScene() {
        MethodTracer.enter(61062);
        NetSceneCenter.getInstance().removeSceneEndListener(369, this);
        MethodTracer.exit(61062);
    }

    public void clearUpdateListeners() {
        MethodTracer.enter(61060);
        listeners.clear();
        MethodTracer.exit(61060);
    }

    @Override
    public void onDetachedFromWindow() {
        MethodTracer.enter(61063);
        super.onDetachedFromWindow();
        // Stops scene callbacks once detached so end no longer reaches this view; the update
        // listeners are left in place.
        unregisterScene();
        MethodTracer.exit(61063);
    }

    public void reportExposure() {
        MethodTracer.enter(61064);
        int count = getChildCount();

        List<Long> updateIds = new ArrayList<Long>();

        // Margin of 56 dp, converted to pixels and passed with the screen height to each item's
        // on-screen check.
        int margin = 56; //dp
        int minimum = DensityUtils.dpToPx(getContext(), margin);

        int screenHeight = DensityUtils.getScreenHeight(getContext());
        for (int i = 0; i < count; i++) {
            final View childView = getChildAt(i);
            if (childView instanceof LiveListListItem) {
                LiveListListItem liveListListItem = (LiveListListItem) childView;
                if (liveListListItem.isInScreen(minimum, screenHeight)) {
                    long liveId = liveListListItem.getLiveId();
                    int pos = liveListListItem.getPosition();
                    int pageId = liveListListItem.getPageId();
                    // 报告曝光
                    ExposureStats.reportLiveExposure(getContext(), "EVENT_PAGE_LIVE_EXPOSURE", pos, liveId, pageId);
                    // Only positive ids are synced, though every on-screen item has already been
                    // reported for exposure above.
                    if (liveId > 0) {
                        updateIds.add(liveId);
                    }
                }
            }
        }
        // No request is sent when nothing qualified. Registration comes before the send so the
        // response's end callback reaches this view.
        if (updateIds.size() > 0) {
            registerScene();
            SyncLivesScene scene = new SyncLivesScene(updateIds, 1);
            NetSceneCenter.getInstance().sendScene(scene);
        }
        MethodTracer.exit(61064);
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        MethodTracer.enter(61065);
        // A null scene is ignored.
        if (scene == null) {
            MethodTracer.exit(61065);
            return;
        }
        if (scene.getOp() == 369) {
            // The response is read only when errType is 0 or 4, errCode is below 246 and the
            // payload carries rcode 0; any other combination leaves the children unchanged.
            if (errType == 0 || errType == 4) {
                if (errCode < 246) {
                    LZLivePtlbuf.ResponseSyncLives responseSyncLives =
                            ((SyncLivesScene) scene).reqResp.getResponse().pbResponse;
                    if (responseSyncLives != null && responseSyncLives.hasRcode()
                            && responseSyncLives.getRcode() == 0) {
                        if (responseSyncLives.getPropertiesCount() > 0) {
                            for (LZModelsPtlbuf.liveProperty property : responseSyncLives.getPropertiesList()) {
                                if (property != null) {
                                    // Properties are matched to listeners by id; null entries and
                                    // ids without a listener are skipped.
                                    OnUpdateListener listener = listeners.getListener(property.getId());
                                    if (listener != null) {
                                        listener.updateChildView(property.getId(), property.getName(),
                                                property.getState(), property.getStartTime(),
                                                property.getEndTime(), property.getTotalListeners());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        MethodTracer.exit(61065);
    }
}
