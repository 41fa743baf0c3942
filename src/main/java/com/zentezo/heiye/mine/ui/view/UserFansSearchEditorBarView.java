/*
 * Shows the search bar at the top of a fans or follow list. Tapping it records an analytics event
 * and then opens the fans/follow search screen. The user id, list type and keyword it passes come
 * from the last setSearchData call.
 */
package com.zentezo.heiye.mine.ui.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.bean.UserFansSearchItem;
import com.dorvinia.cylavik.activities.profile.UserFansFollowSearchActivity;

import analytics.CobubTracker;
import app.common.Logger2;

public class UserFansSearchEditorBarView extends RelativeLayout {

    public UserFansSearchItem searchItem;
    public String keyword;

    public UserFansSearchEditorBarView(Context context) {
        this(context, null);
    }

    public UserFansSearchEditorBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserFansSearchEditorBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        MethodTracer.i(30065);
        View.inflate(getContext(), R.layout.user_view_fans_search_bar_item, this);

        // The whole bar is the tap target, because no child view in the inflated layout gets its
        // own listener here.
        setOnClickListener(v -> onSearchClick(v));
        MethodTracer.o(30065);
    }

    public final void onSearchClick(View v) {
        MethodTracer.i(30067);
        CobraClickReport.startTrace(v);

        // A tracking failure is only logged, so the search screen still opens.
        try {
            CobubTracker.trackEvent(getContext(), "EVENT_FOLLOW_SEARCH_CLICK");
        } catch (Exception e) {
            Logger2.d(e);
        }
        startSearchActivity();

        CobraClickReport.reportSafely(0);
        MethodTracer.o(30067);
    }

    /**
     * searchItem must already be set through setSearchData. The keyword may be null when none was
     * given.
     */
    public final void startSearchActivity() {
        MethodTracer.i(30066);
        Intent intent = UserFansFollowSearchActivity.intentFor(getContext(), searchItem.getmUserId(),
                searchItem.getmListType(), keyword);
        getContext().startActivity(intent);
        MethodTracer.o(30066);
    }


    /**
     * Only stores the values, which are read when the bar is tapped. position is not used.
     */
    public void setSearchData(int position, UserFansSearchItem searchItem, String keyword) {
        this.searchItem = searchItem;
        this.keyword = keyword;
    }
}
