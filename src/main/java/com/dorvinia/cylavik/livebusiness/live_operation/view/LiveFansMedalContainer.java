/*
 * A white, fixed-height FrameLayout that shows the user's fan medals: either a guide view when
 * there are none, or a selectable medal list. Each constructor runs initView, which creates a
 * MyFansMedalPresenter bound to this view; fetchMedals asks it to load, and it calls back through
 * the IView methods. Both child views are created lazily on their first callback and then reused,
 * overlapping in the frame and toggled between VISIBLE and INVISIBLE. A rule click in either child
 * parses the stored ruleActionJson into an Action and dispatches it, while the outer listener set
 * by setOnMedalListener hears only the guide's clicks.
 */
package com.dorvinia.cylavik.livebusiness.live_operation.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.zentezo.hy.basic.bean.action.Action;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.live.component.MyFansMedalComponent;
import com.dorvinia.cylavik.livebusiness.live.presenters.MyFansMedalPresenter;
import com.dorvinia.cylavik.livebusiness.live.view.LiveFansMedalGuideView;
import com.dorvinia.cylavik.livebusiness.live.view.LiveFansMedalListContainer;

import base.analytics.event.EventTracker;
import app.common.Logger2;
import base.support.core.social.live.medal.bean.FanMedalBadge;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import base.common.infra.component.service.ActionHost;

import java.util.List;

import org.json.JSONObject;

public class LiveFansMedalContainer extends FrameLayout implements MyFansMedalComponent.IView {
    public final String TAG = "LiveFansMedalContainer";

    /**
     * Null until the first onMedalEmpty.
     */
    public LiveFansMedalGuideView medalGuideView;

    /**
     * Null until the first onUpdateMedals.
     */
    public LiveFansMedalListContainer medalListContainer;

    /**
     * Set in initView, so it is non-null once any constructor returns.
     */
    public MyFansMedalComponent.IPresenter presenter;

    public MedalGuideListenerAdapter medalListener;

    /**
     * Null until onUpdateRuleAction is called; read only when a rule is clicked.
     */
    public String ruleActionJson;

    public LiveFansMedalContainer(@NonNull Context context) {
        super(context);
        initView();
    }

    public LiveFansMedalContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiveFansMedalContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LiveFansMedalContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Builds the guide once, then on every call refreshes its text and shows it. The list is made
     * INVISIBLE rather than GONE, so it keeps its layout.
     */
    @Override
    public void onMedalEmpty(String content) {
        MethodTracer.enter(82493);
        Logger2.debug("%s onMedalEmpty", TAG);
        if (medalGuideView == null) {
            medalGuideView = new LiveFansMedalGuideView(getContext());
            medalGuideView.setOnMedalGuideListener(new MedalGuideListenerAdapter() {
                @Override
                public void onGetMedalClick() {
                    MethodTracer.enter(68951);
                    // The outer listener is optional; without one the get-medal click does
                    // nothing.
                    if (null != getMedalListener(LiveFansMedalContainer.this)) {
                        getMedalListener(LiveFansMedalContainer.this).onGetMedalClick();
                    }
                    MethodTracer.exit(68951);
                }

                @Override
                public void onRuleClick() {
                    MethodTracer.enter(68952);
                    // The adapter's onRuleClick is empty, so this super call has no effect.
                    super.onRuleClick();
                    runRuleAction(LiveFansMedalContainer.this);
                    if (null != getMedalListener(LiveFansMedalContainer.this)) {
                        getMedalListener(LiveFansMedalContainer.this).onRuleClick();
                    }
                    MethodTracer.exit(68952);
                }
            });
            // Both children fill the whole container and overlap, so visibility alone decides
            // which one is seen.
            addView(medalGuideView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        medalGuideView.setData(content);
        medalGuideView.setVisibility(VISIBLE);
        if (null != medalListContainer) {
            medalListContainer.setVisibility(INVISIBLE);
        }
        MethodTracer.exit(82493);
    }

    /**
     * Ignored if the list has not been created yet, because a selection before the first
     * onUpdateMedals has nothing to mark.
     */
    @Override
    public void onSelectMedal(long medalId) {
        MethodTracer.enter(82495);
        Logger2.debug("%s onSelectMedal %d", TAG, medalId);
        if (medalListContainer != null) {
            medalListContainer.selectMedal(medalId);
        }
        MethodTracer.exit(82495);
    }

    @Override
    public void onUpdateMedals(List<FanMedalBadge> medals) {
        MethodTracer.enter(82492);
        // medals must not be null: size() is called before anything else.
        Logger2.debug("%s onUpdateMedals size: %d", TAG, medals.size());
        if (medalListContainer == null) {
            medalListContainer = new LiveFansMedalListContainer(getContext());
            medalListContainer.setMedalItemListener(new LiveFansMedalListContainer.OnMedalItemListener() {
                @Override
                public void onSelectMedal(FanMedalBadge medal) {
                    MethodTracer.enter(97962);
                    // Selection changes from the list go to the presenter rather than to the outer
                    // listener.
                    getPresenter(LiveFansMedalContainer.this).selectMedal(medal);
                    MethodTracer.exit(97962);
                }

                @Override
                public void onUnSelectMedal(FanMedalBadge medal) {
                    MethodTracer.enter(97963);
                    getPresenter(LiveFansMedalContainer.this).unSelectMedal(medal);
                    MethodTracer.exit(97963);
                }

                @Override
                public void onRuleClick() {
                    MethodTracer.enter(97964);
                    runRuleAction(LiveFansMedalContainer.this);
                    // Unlike the guide's rule click, this path records a tracking event and does
                    // not notify the outer listener.
                    EventTracker.onEvent(getContext(), "EVENT_LIVE_SENDWORD_FANSMEDAL_RULE");
                    MethodTracer.exit(97964);
                }
            });
            addView(medalListContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (null != medalGuideView) {
            medalGuideView.setVisibility(INVISIBLE);
        }
        medalListContainer.setVisibility(VISIBLE);
        medalListContainer.setData(medals);
        MethodTracer.exit(82492);
    }

    @Override
    public void onUpdateRuleAction(String actionJson) {
        MethodTracer.enter(82494);
        Logger2.debug("%s onUpdateRuleAction %s", TAG, actionJson);
        this.ruleActionJson = actionJson;
        MethodTracer.exit(82494);
    }


    /**
     * Receives guide-view clicks only.
     */
    public void setOnMedalListener(MedalGuideListenerAdapter listener) {
        this.medalListener = listener;
    }

    /**
     * Height comes from a dimension resource and width matches the parent. The presenter is
     * created and initialised here, once per instance.
     */
    private void initView() {
        MethodTracer.enter(82490);
        ViewGroup.LayoutParams params = generateDefaultLayoutParams();
        params.height = getResources().getDimensionPixelSize(R.dimen.live_madel_container_height);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        setLayoutParams(params);
        presenter = new MyFansMedalPresenter(this);
        presenter.init(getContext());
        // The getColor overload that takes a theme exists only from API 23 (M); older versions use
        // the deprecated one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setBackgroundColor(getResources().getColor(R.color.white, getContext().getTheme()));
        } else {
            setBackgroundColor(getResources().getColor(R.color.white));
        }
        MethodTracer.exit(82490);
    }

    /**
     * Any failure, such as missing or malformed JSON, is caught and logged, and no action is
     * dispatched.
     */
    private void performRuleAction() {
        MethodTracer.enter(82496);
        try {
            JSONObject json = new JSONObject(ruleActionJson);
            Action action = Action.parseJson(json, null);
            ActionHost.ActionDispatcher.actionService.action(action, getContext(), "");
        } catch (Exception e) {
            Logger2.error(e);
        }
        MethodTracer.exit(82496);
    }

    public void fetchMedals() {
        MethodTracer.enter(82491);
        presenter.fetchMedals();
        MethodTracer.exit(82491);
    }

    /**
     * Static accessors let the anonymous listeners reach this container's private state and
     * methods.
     */
    public static MyFansMedalComponent.IPresenter getPresenter(LiveFansMedalContainer liveFansMedalContainer) {
        return liveFansMedalContainer.presenter;
    }

    public static void runRuleAction(LiveFansMedalContainer liveFansMedalContainer) {
        MethodTracer.enter(82497);
        liveFansMedalContainer.performRuleAction();
        MethodTracer.exit(82497);
    }

    public static MedalGuideListenerAdapter getMedalListener(LiveFansMedalContainer liveFansMedalContainer) {
        return liveFansMedalContainer.medalListener;
    }

    /**
     * Supplies an empty onRuleClick, so subclasses only have to implement onGetMedalClick.
     */
    public static abstract class MedalGuideListenerAdapter implements LiveFansMedalGuideView.OnMedalGuideListener {

        @Override
        public void onRuleClick() {

        }
    }

}
