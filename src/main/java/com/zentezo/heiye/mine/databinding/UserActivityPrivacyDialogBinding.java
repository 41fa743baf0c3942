/*
 * Connects the user_activity_privacy_dialog layout to typed references: a ScrollView, a tip text,
 * two buttons and a title under a FrameLayout root. bind checks each child in turn and throws a
 * NullPointerException naming the first one missing. inflate builds the tree and hands it to bind.
 * getRoot returns the root.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;

public final class UserActivityPrivacyDialogBinding implements ViewBinding {
    public final TextView exitButton;

    public final TextView knowButton;

    public final FrameLayout rootLayout;

    public final ScrollView scrollView;

    public final TextView tipView;

    public final TextView titleView;

    /**
     * The parameter order does not match the field order. The second through sixth arguments go to
     * scrollView, tipView, knowButton, exitButton and titleView, so swapping TextView arguments
     * would silently mix up the buttons.
     */
    public UserActivityPrivacyDialogBinding(FrameLayout frameLayout, ScrollView scrollView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootLayout = frameLayout;
        this.scrollView = scrollView;
        this.tipView = textView;
        this.knowButton = textView2;
        this.exitButton = textView3;
        this.titleView = textView4;
    }

    public static UserActivityPrivacyDialogBinding bind(View view) {
        MethodTracer.i(29340);
        String resourceName;
        // The lookups run sv_tip, tip, tv_know, tv_no_agree_exit, then tvTitle. If only the title
        // is missing, id holds R.id.tvTitle when the message is built.
        int id = R.id.sv_tip;
        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
        if (scrollView != null) {
            id = R.id.tip;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.tv_know;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = R.id.tv_no_agree_exit;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView3 != null) {
                        id = R.id.tvTitle;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView4 != null) {
                            // The root is cast inline as the last step, so it must be a
                            // FrameLayout. tv_know becomes knowButton and tv_no_agree_exit becomes
                            // exitButton.
                            UserActivityPrivacyDialogBinding userActivityPrivacyDialogBinding = new UserActivityPrivacyDialogBinding((FrameLayout) view, scrollView, textView, textView2, textView3, textView4);
                            MethodTracer.o(29340);
                            return userActivityPrivacyDialogBinding;
                        }
                    }
                }
            }
        }
        resourceName = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        NullPointerException nullPointerException = new NullPointerException(resourceName);
        MethodTracer.o(29340);
        throw nullPointerException;
    }

    public static UserActivityPrivacyDialogBinding inflate(LayoutInflater layoutInflater) {
        MethodTracer.i(29338);
        UserActivityPrivacyDialogBinding inflate = inflate(layoutInflater, null, false);
        MethodTracer.o(29338);
        return inflate;
    }

    public static UserActivityPrivacyDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        MethodTracer.i(29339);
        // The view is inflated without attaching and then added to viewGroup only when
        // attachToParent is true, which requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.user_activity_privacy_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        UserActivityPrivacyDialogBinding bind = bind(inflate);
        MethodTracer.o(29339);
        return bind;
    }

    public FrameLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(29341);
        FrameLayout rootLayout = getRootLayout();
        MethodTracer.o(29341);
        return rootLayout;
    }
}
