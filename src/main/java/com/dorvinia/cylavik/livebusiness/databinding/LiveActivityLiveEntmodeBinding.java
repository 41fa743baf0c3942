/*
 * Binds the entertainment-mode layout, whose root is a FrameLayout holding a dialog layout, a
 * container, a tab title view and a ViewPager. The inflate overloads inflate the layout root and
 * pass it to bind. bind looks up the four views in order, building the binding only if all are
 * present and otherwise throwing. MethodTracer enter and exit calls bracket each method with a
 * matching number.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorvinia.cylavik.livebusiness.funmode.view.widget.LiveFunDialogTabTitleView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveActivityLiveEntmodeBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    /**
     * Takes the views positionally, in the same order bind finds them.
     */
    public LiveActivityLiveEntmodeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout funDialogLayout, @NonNull FrameLayout entModeContainer, @NonNull LiveFunDialogTabTitleView tabFunDialog, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.funDialogLayout = funDialogLayout;
        this.entModeContainer = entModeContainer;
        this.tabFunDialog = tabFunDialog;
        this.viewPager = viewPager;
    }



    @NonNull
    public static LiveActivityLiveEntmodeBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(84323);
        LiveActivityLiveEntmodeBinding binding = inflate(inflater,
                null,
                false);
        MethodTracer.exit(84323);
        return binding;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(84326);
        FrameLayout root = getRootView();
        MethodTracer.exit(84326);
        return root;
    }

    /**
     * When attachToParent is true, parent must not be null, since addView is called on it. The
     * view is inflated unattached and then added, so bind always receives the layout root.
     */
    @NonNull
    public static LiveActivityLiveEntmodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(84324);
        View root = inflater.inflate(R.layout.live_activity_live_entmode,
                parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveActivityLiveEntmodeBinding binding = bind(root);
        MethodTracer.exit(84324);
        return binding;
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    @NonNull
    public final LinearLayout funDialogLayout;
    @NonNull
    public final FrameLayout entModeContainer;
    @NonNull
    public final LiveFunDialogTabTitleView tabFunDialog;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public static LiveActivityLiveEntmodeBinding bind(@NonNull View rootView) {
        MethodTracer.enter(84325);
        String missingId;
        missingId:
        {
            // funDialogLayout
            LinearLayout funDialogLayout = rootView.findViewById(R.id.ll_live_fun_dialog_layout);
            // Ids written with underscores are reported in camelCase form. A missing
            // R.id.ll_live_fun_dialog_layout produces "Missing required view with ID:
            // llLiveFunDialogLayout", so search the layout for the underscored name.
            if (funDialogLayout == null) {
                missingId = "llLiveFunDialogLayout";
                break missingId;
            }
            // entModeContainer
            FrameLayout entModeContainer = rootView.findViewById(R.id.my_entlive_mode);
            if (entModeContainer == null) {
                missingId = "myEntliveMode";
                break missingId;
            }
            // tabFunDialog
            LiveFunDialogTabTitleView tabFunDialog = rootView.findViewById(R.id.tab_fun_dialog);
            if (tabFunDialog == null) {
                missingId = "tabFunDialog";
                break missingId;
            }
            // viewPager
            ViewPager viewPager = rootView.findViewById(R.id.viewpager);
            if (viewPager == null) {
                missingId = "viewpager";
                break missingId;
            }
            // Reached only when all four lookups succeeded. The cast requires the inflated root to
            // be a FrameLayout, or it throws ClassCastException.
            LiveActivityLiveEntmodeBinding binding = new LiveActivityLiveEntmodeBinding((FrameLayout) rootView, funDialogLayout, entModeContainer, tabFunDialog, viewPager);
            MethodTracer.exit(84325);
            return binding;
        }
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Balances the enter call at the top of bind before the exception leaves the method.
        MethodTracer.exit(84325);
        throw exception;
    }

}
