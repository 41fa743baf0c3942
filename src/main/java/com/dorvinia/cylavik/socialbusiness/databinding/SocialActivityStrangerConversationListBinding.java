/*
 * Binds the social_activity_stranger_conversation_list layout to fields for its ConstraintLayout
 * root, five child views and a nested binding for a title bar. inflate builds the tree and calls
 * bind. bind looks up bg_view, content_container, fragment_container, title_bar, titleContainer
 * and view_line in that order. It stops at the first id that is missing and throws a
 * NullPointerException with that id's resource name. The titleContainer view is not stored itself;
 * it is handed to CommonLayoutTitleBarCenterBinding.bind, and the binding that call returns is
 * kept instead.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.commonbusiness.databinding.CommonLayoutTitleBarCenterBinding;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialActivityStrangerConversationListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bgView;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final ConstraintLayout titleBar;

    /**
     * Unlike the other fields this is a binding object, so callers reach the views it covers
     * through it rather than through a View reference.
     */
    @NonNull
    public final CommonLayoutTitleBarCenterBinding titleContainer;

    @NonNull
    public final View viewLine;

    /**
     * Stores references only; titleContainer is expected to be an already built nested binding.
     */
    public SocialActivityStrangerConversationListBinding(@NonNull ConstraintLayout rootView,
                                                         @NonNull View bgView,
                                                         @NonNull ConstraintLayout contentContainer,
                                                         @NonNull FrameLayout fragmentContainer,
                                                         @NonNull ConstraintLayout titleBar,
                                                         @NonNull CommonLayoutTitleBarCenterBinding titleContainer,
                                                         @NonNull View viewLine) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.contentContainer = contentContainer;
        this.fragmentContainer = fragmentContainer;
        this.titleBar = titleBar;
        this.titleContainer = titleContainer;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        MethodTracer.i(23521);
        ConstraintLayout value = rootView;
        MethodTracer.o(23521);
        return value;
    }

    @NonNull
    public static SocialActivityStrangerConversationListBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(23518);
        // Delegates with no parent and no attach, returning a detached tree.
        SocialActivityStrangerConversationListBinding value = inflate(inflater, null, false);
        MethodTracer.o(23518);
        return value;
    }

    @NonNull
    public static SocialActivityStrangerConversationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(23519);
        // Inflates without attaching even when a parent is given, so that addView below is the
        // single place the root gets attached.
        View root = inflater.inflate(R.layout.social_activity_stranger_conversation_list, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        SocialActivityStrangerConversationListBinding value = bind(root);
        MethodTracer.o(23519);
        return value;
    }

    @NonNull
    public static SocialActivityStrangerConversationListBinding bind(@NonNull View rootView) {
        MethodTracer.i(23520);
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // id is updated before each lookup, so the code after the labeled block reports
            // whichever lookup failed.
            id = R.id.bg_view;
            View bgView = ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.content_container;
            ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.title_bar;
            ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.titleContainer;
            View titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }
            // The nested bind runs only after the titleContainer lookup succeeded and before
            // view_line is looked up; if view_line is then missing, this nested binding has
            // already been built and is simply dropped.
            CommonLayoutTitleBarCenterBinding titleContainerBinding = CommonLayoutTitleBarCenterBinding.bind(titleContainer);

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Receives the nested binding in place of the raw titleContainer view.
            SocialActivityStrangerConversationListBinding value = new SocialActivityStrangerConversationListBinding((ConstraintLayout) rootView,
                    bgView, contentContainer, fragmentContainer, titleBar, titleContainerBinding, viewLine);
            MethodTracer.o(23520);
            return value;
        }
        // For instance, a missing fragment_container leaves id at R.id.fragment_container, and the
        // message ends with id/fragment_container.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException expBinaryInfo = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(23520);
        throw expBinaryInfo;
    }
}
