/*
 * Shows a horizontal strip of followed live users in a home header, with an entry that opens the
 * full follow list. New data replaces a list that is shared with the adapter. Each user's exposure
 * is reported to statistics at most once per view instance, tracked in exposedUserIds. Reporting
 * happens on the first full-opacity load, which covers up to the first five positions, on later
 * loads, and whenever scrolling comes to rest, which covers the visible range. The reporting runs
 * on a background runner and reads the shared list under its lock.
 */
package com.dorvinia.cylavik.livebusiness.common.views.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.cylavik.common.base.router.AppRouter;
import com.dorvinia.cylavik.common.base.models.bean.LiveFollowUser;
import com.dorvinia.cylavik.common.managers.ActivityStackManager;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.statistics.LikeMomentStatistics;
import com.dorvinia.cylavik.livebusiness.common.views.adapters.PPHomeHeaderFollowAdapter;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor;
import com.dorvinia.cylavik.sdk.platformtools.executor.PlatformTaskRunner;
import com.dorvinia.cylavik.sdk.platformtools.executor.TaskRunnerHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ZalneRaHomeHeaderFollowList extends RelativeLayout {
    /**
     * The same list instance is handed to the adapter, and it is guarded by synchronizing on
     * itself because background exposure work reads it.
     */
    private List<LiveFollowUser> followUsers;
    private PPHomeHeaderFollowAdapter followAdapter;
    private LinearLayoutManager followLayoutManager;
    private RecyclerView followRecyclerView;
    private LinearLayout followAllLayout;
    /**
     * Starts true and turns false after the first exposure pass that runs at full opacity.
     */
    private boolean needsInitialExpose;
    /**
     * Ids already reported. Because the set is never cleared, a user moved to a new position is
     * not reported again.
     */
    private Set<Long> exposedUserIds;

    public ZalneRaHomeHeaderFollowList(Context context) {
        this(context, null);
    }

    public ZalneRaHomeHeaderFollowList(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ZalneRaHomeHeaderFollowList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.followUsers = new ArrayList();
        this.needsInitialExpose = true;
        this.exposedUserIds = new HashSet();
        initViews(context);
        bindListeners();
    }

    private void initViews(Context context) {
        inflate(context, R.layout.view_pphome_header_follow_list, this);
        this.followAllLayout = (LinearLayout) findViewById(R.id.home_header_follow_all_layout);
        this.followRecyclerView = (RecyclerView) findViewById(R.id.home_header_follow_list);
        this.followAdapter = new PPHomeHeaderFollowAdapter(getContext(), this.followUsers);
        this.followLayoutManager = new LinearLayoutManager(getContext());
        this.followLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.followRecyclerView.setLayoutManager(this.followLayoutManager);
        this.followRecyclerView.setAdapter(this.followAdapter);
    }

    private void bindListeners() {
        if (this.followAllLayout != null) {
            this.followAllLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = null;
                    // Prefers the hosting Activity and otherwise falls back to the top of the
                    // activity stack. With neither, the click posts no statistic and opens
                    // nothing.
                    if (ZalneRaHomeHeaderFollowList.this.getContext() instanceof Activity) {
                        activity = (Activity) ZalneRaHomeHeaderFollowList.this.getContext();
                    }
                    if (activity == null) {
                        activity = ActivityStackManager.getInstance().getTopActivity();
                    }
                    if (null != activity) {
                        LikeMomentStatistics.postFollowAllClick();
                        AppRouter.AppConfigHolder.followService.toFollowListActivity(activity);
                    }
                }
            });
        }
        if (this.followRecyclerView != null) {
            this.followRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Exposure is checked only when scrolling comes to rest, not on every scroll
                    // frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        ZalneRaHomeHeaderFollowList.this.exposeVisibleUsers();
                    }
                }
            });
        }
    }

    public void setLiveFollowUsers(List<LiveFollowUser> followUsers) {
        // Null or empty input hides the whole strip and keeps the previous list contents.
        if (followUsers == null || followUsers.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        synchronized (this.followUsers) {
            this.followUsers.clear();
            this.followUsers.addAll(followUsers);
        }
        this.followAdapter.notifyDataSetChanged();
        try {
            // While the view is partly transparent, no exposure is reported. needsInitialExpose
            // then stays true, so a later full-opacity load still does the first pass.
            if (getAlpha() != 1.0f) {
                return;
            }
            if (this.needsInitialExpose) {
                this.needsInitialExpose = false;
                // Uses fixed positions instead of the layout manager's, whose values are only
                // logged. For example, 7 users expose indices 0 to 4, 3 users expose 0 to 2, and 1
                // user exposes index 0.
                int last = this.followUsers.size() >= 5 ? 4 : this.followUsers.size() - 1;
                int first = this.followLayoutManager.findFirstVisibleItemPosition();
                int lastItemPosition = this.followLayoutManager.findLastVisibleItemPosition();
                Logz.d("fristItemPosition==%s", Integer.valueOf(first));
                Logz.d("lastItemPosition==%s", Integer.valueOf(lastItemPosition));
                exposeRange(0, last);
                return;
            }
            exposeVisibleUsers();
        } catch (Exception e) {
            Logz.e(e);
        }
    }

    private void exposeFollowUsers(final int first, final int last) {
        try {
            Logz.d("onExposeFollowUser frist:%d,last:%d", Integer.valueOf(first), Integer.valueOf(last));
            synchronized (this.followUsers) {
            // The whole range is rejected if any bound is outside the list, with no clamping. For
            // example, first 0 and last 4 with 3 users reports nothing. A layout manager value of
            // -1 for no visible item is rejected the same way.
            if (last - first < 0 || first < 0 || first >= this.followUsers.size() || last < 0 || last >= this.followUsers.size()) {
                return;
            }
            for (int index = first; index <= last; index++) {
                LiveFollowUser followUser = this.followUsers.get(index);
                long userId = followUser.id;
                String program = followUser.status;
                // Reports the user's current index and status the first time their id is seen.
                if (!this.exposedUserIds.contains(Long.valueOf(userId))) {
                    LikeMomentStatistics.postFollowUserExposure(userId, index, program);
                    this.exposedUserIds.add(Long.valueOf(userId));
                }
            }
            }

        } catch (Exception e) {
            Logz.e(e);
        }
    }

    public void exposeVisibleUsers() {
        // Nothing is posted when the list is empty. Otherwise the layout manager's first and last
        // visible positions become the range.
        if (this.followUsers.isEmpty()) {
            return;
        }
        int fristItemPosition = this.followLayoutManager.findFirstVisibleItemPosition();
        int lastItemPosition = this.followLayoutManager.findLastVisibleItemPosition();
        exposeRange(fristItemPosition, lastItemPosition);
    }

    public void exposeRange(final int first, final int last) {
        if (this.followUsers.isEmpty()) {
            return;
        }
        // Bounds are captured now but checked on the background thread against whatever the list
        // holds when the task runs.
        TaskRunnerHolder.runTask(new TriggerExecutor() {
            @Override
            public boolean execute() {
                ZalneRaHomeHeaderFollowList.this.exposeFollowUsers(first, last);
                return false;
            }
        }, PlatformTaskRunner.getBackgroundRunner());
    }
}
