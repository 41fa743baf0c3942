/*
 * Binds a layout whose RelativeLayout root contains eight required children: a
 * SlideConflictViewPager, two ImageViews, a DoingFloatView, two IconFontTextViews, a
 * SpiderPageTabLayout and a TextView. inflate calls inflateAttached with a null parent.
 * inflateAttached inflates the layout, optionally adds it to the parent, and passes the root to
 * bind. bind looks up the children one after another and builds the binding only if all eight
 * exist. Otherwise it throws a NullPointerException naming the first missing id. Field names
 * differ from the layout ids; for example, messagePager is found under homeMessageViewPager and
 * activeUnreadText under tvActiveUnread.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.ui.view.SlideConflictViewPager;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.tab.ui.widget.SpiderPageTabLayout;
import com.zentezo.hy.common.ui.widget.DoingFloatView;

/**
 * HomeFragmentPpHomeMessage对应的viewbinding
 */
public final class HomeFragmentPpHomeMessageBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final SlideConflictViewPager messagePager;

    @NonNull
    public final ImageView homeMessageBg;

    @NonNull
    public final ImageView openLiveIcon;

    @NonNull
    public final DoingFloatView doingsFloatView;

    @NonNull
    public final IconFontTextView fansFriendIcon;

    @NonNull
    public final IconFontTextView addFriendIcon;

    @NonNull
    public final SpiderPageTabLayout tabLayout;

    @NonNull
    public final TextView activeUnreadText;

    /**
     * The parameters follow the same order as the lookups in bind, which passes the root already
     * cast to RelativeLayout. The constructor itself performs no null checks.
     */
    public HomeFragmentPpHomeMessageBinding(@NonNull RelativeLayout rootView,
                                            @NonNull SlideConflictViewPager messagePager,
                                            @NonNull ImageView homeMessageBg,
                                            @NonNull ImageView openLiveIcon,
                                            @NonNull DoingFloatView doingsFloatView,
                                            @NonNull IconFontTextView fansFriendIcon,
                                            @NonNull IconFontTextView addFriendIcon,
                                            @NonNull SpiderPageTabLayout tabLayout,
                                            @NonNull TextView activeUnreadText) {
        this.rootLayout = rootView;
        this.messagePager = messagePager;
        this.homeMessageBg = homeMessageBg;
        this.openLiveIcon = openLiveIcon;
        this.doingsFloatView = doingsFloatView;
        this.fansFriendIcon = fansFriendIcon;
        this.addFriendIcon = addFriendIcon;
        this.tabLayout = tabLayout;
        this.activeUnreadText = activeUnreadText;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.onMethodEnter(32898);
        RelativeLayout rootLayout = getRootLayout();
        MethodTracer.onMethodExit(32898);
        return rootLayout;
    }

    /**
     * Inflates with no parent and no attachment, so the caller is left to add getRoot to a
     * container.
     */
    @NonNull
    public static HomeFragmentPpHomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.onMethodEnter(32895);
        HomeFragmentPpHomeMessageBinding binding = inflateAttached(inflater, null, false);
        MethodTracer.onMethodExit(32895);
        return binding;
    }

    @NonNull
    public static HomeFragmentPpHomeMessageBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent,
                                                                   boolean attachToParent) {
        MethodTracer.onMethodEnter(32896);
        // The parent supplies layout params for the root, while attachToRoot stays false so the
        // returned view is the layout root and not the parent.
        View root = inflater.inflate(R.layout.home_fragment_pp_home_message, parent, false);
        // addView is the only use of parent, so passing null is valid only together with false.
        if (attachToParent) {
            parent.addView(root);
        }
        HomeFragmentPpHomeMessageBinding binding = bind(root);
        MethodTracer.onMethodExit(32896);
        return binding;
    }

    @NonNull
    public static HomeFragmentPpHomeMessageBinding bind(@NonNull View rootView) {
        MethodTracer.onMethodEnter(32897);
        // id always holds the id of the most recent lookup, which is what the error message
        // reports after an early exit.
        int id;
        missingId:
        {
            // The order is homeMessageViewPager, ivHomeMessageBg, ivOpenLive,
            // messageDoingsFloatView, ppFansFriend, ppMessageAddFriend, tabLayout, tvActiveUnread.
            // For example, if the first six are found and tabLayout is absent, the remaining
            // lookup is skipped and id stays R.id.tabLayout.
            id = R.id.homeMessageViewPager;
            SlideConflictViewPager messagePager = ViewBindings.findChildViewById(rootView, id);
            if (messagePager != null) {
                id = R.id.ivHomeMessageBg;
                ImageView homeMessageBg = ViewBindings.findChildViewById(rootView, id);
                if (homeMessageBg != null) {
                    id = R.id.ivOpenLive;
                    ImageView openLiveIcon = ViewBindings.findChildViewById(rootView, id);
                    if (openLiveIcon != null) {
                        id = R.id.messageDoingsFloatView;
                        DoingFloatView doingsFloatView = ViewBindings.findChildViewById(rootView, id);
                        if (doingsFloatView != null) {
                            id = R.id.ppFansFriend;
                            IconFontTextView fansFriendIcon = ViewBindings.findChildViewById(rootView, id);
                            if (fansFriendIcon != null) {
                                id = R.id.ppMessageAddFriend;
                                IconFontTextView addFriendIcon = ViewBindings.findChildViewById(rootView, id);
                                if (addFriendIcon != null) {
                                    id = R.id.tabLayout;
                                    SpiderPageTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (tabLayout != null) {
                                        id = R.id.tvActiveUnread;
                                        TextView activeUnreadText = ViewBindings.findChildViewById(rootView, id);
                                        if (activeUnreadText != null) {
                                            // Only reached when every one of the eight lookups
                                            // succeeded. The cast makes a non-RelativeLayout root
                                            // fail with ClassCastException instead.
                                            HomeFragmentPpHomeMessageBinding binding = new HomeFragmentPpHomeMessageBinding((RelativeLayout) rootView,
                                                    messagePager,
                                                    homeMessageBg,
                                                    openLiveIcon,
                                                    doingsFloatView,
                                                    fansFriendIcon,
                                                    addFriendIcon,
                                                    tabLayout,
                                                    activeUnreadText);
                                            MethodTracer.onMethodExit(32897);
                                            return binding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Any null lookup falls through the nested ifs to here; the success path returns
            // inside the block.
            break missingId;
        }
        // getResourceName converts the numeric id into its full resource name, so the message
        // shows which of the eight views the layout lacks.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
        // Exit is recorded before throwing so the failure path is paired with the enter call
        // 32897.
        MethodTracer.onMethodExit(32897);
        throw exception;
    }
}
