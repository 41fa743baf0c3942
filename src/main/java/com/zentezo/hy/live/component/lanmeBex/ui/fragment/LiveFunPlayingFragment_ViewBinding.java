/*
 * Binds the LiveFunPlayingFragment layout's views into the fragment's fields and routes taps on
 * three views to its click handlers. The constructor looks each view up under the given root and
 * attaches a debouncing listener to each clickable view. It keeps those views so unbind can detach
 * their listeners and null the fields, and unbind throws on a second call.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class LiveFunPlayingFragment_ViewBinding implements Unbinder {
    public LiveFunPlayingFragment fragment;

    /**
     * Kept so unbind can remove this view's listener, while the matching fragment field is cleared
     * separately.
     */
    public View likeMomentClickView;

    public View teamWarClickView;

    /**
     * The clear-charm view has no fragment field and is bound only for its click handler, so this
     * is the binding's sole reference to it.
     */
    public View clearCharmView;

    @UiThread
    public LiveFunPlayingFragment_ViewBinding(
            final LiveFunPlayingFragment fragment, View source) {
        // Stored first so unbind can later tell whether the binding is still active.
        this.fragment = fragment;
        fragment.funModeTitle = Utils.findRequiredViewAsType(source, R.id.fun_mode_title, "field 'funModeTitle'", TextView.class);
        // Fetched as a plain View because it fills funModeLikeMoment and also receives the click.
        // The description string names both so the error message is clear if the id is missing.
        View view = Utils.findRequiredView(source, R.id.fun_mode_like_moment, "field 'funModeLikeMoment' and method 'onLikeMomentClick'");
        fragment.funModeLikeMoment = Utils.castView(view, R.id.fun_mode_like_moment, "field 'funModeLikeMoment'", RelativeLayout.class);
        likeMomentClickView = view;
        // Debounced, so rapid repeated taps are suppressed before they reach onLikeMomentClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodTracer.enter(93415);
                fragment.onLikeMomentClick();
                MethodTracer.exit(93415);
            }
        });
        // The field is a plain View, so no type cast is needed.
        fragment.viewPlaceholder = Utils.findRequiredView(source, R.id.viewPlaceholder, "field 'viewPlaceholder'");
        view = Utils.findRequiredView(source, R.id.fun_mode_team_war, "field 'funModeTeamWar' and method 'onTeamWarClick'");
        fragment.funModeTeamWar = Utils.castView(view, R.id.fun_mode_team_war, "field 'funModeTeamWar'", RelativeLayout.class);
        teamWarClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodTracer.enter(101242);
                fragment.onTeamWarClick();
                MethodTracer.exit(101242);
            }
        });
        fragment.llDatingPlayDefaultTip = Utils.findRequiredViewAsType(source, R.id.llDatingPlayDefaultTip, "field 'llDatingPlayDefaultTip'", LinearLayout.class);
        fragment.mTvRoomTypeTips = Utils.findRequiredViewAsType(source, R.id.tvRoomType, "field 'mTvRoomTypeTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.live_fun_clear_charm, "method 'clearCharmClick'");
        clearCharmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodTracer.enter(104878);
                fragment.clearCharmClick();
                MethodTracer.exit(104878);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodTracer.enter(109870);
        LiveFunPlayingFragment fragment = this.fragment;
        // A null fragment means unbind already ran, and throwing here keeps the listener views
        // below from being used after they were cleared.
        if (fragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodTracer.exit(109870);
            throw illegalStateException;
        }
        this.fragment = null;
        fragment.funModeTitle = null;
        fragment.funModeLikeMoment = null;
        fragment.viewPlaceholder = null;
        fragment.funModeTeamWar = null;
        fragment.llDatingPlayDefaultTip = null;
        fragment.mTvRoomTypeTips = null;

        // Removing the listeners drops the anonymous listeners' references to the fragment.
        likeMomentClickView.setOnClickListener(null);
        likeMomentClickView = null;
        teamWarClickView.setOnClickListener(null);
        teamWarClickView = null;
        clearCharmView.setOnClickListener(null);
        clearCharmView = null;
        MethodTracer.exit(109870);
    }
}
