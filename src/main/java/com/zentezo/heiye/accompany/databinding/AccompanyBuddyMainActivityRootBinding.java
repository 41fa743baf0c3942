/*
 * View binding for the buddy main activity's root layout, holding the root ConstraintLayout plus
 * the page container and back button found inside it. inflate builds the view tree and hands it to
 * bind. bind looks the two children up by ID and, if one is not found, throws a
 * NullPointerException naming the first ID that failed, so a returned binding always has both set.
 */
package com.zentezo.heiye.accompany.databinding;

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
import com.zentezo.heiye.accompany.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

public final class AccompanyBuddyMainActivityRootBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout pageContainer;

    @NonNull
    public final IconFontTextView backButton;

    /**
     * Takes views that bind has already found and stores them without further checks.
     */
    public AccompanyBuddyMainActivityRootBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull FrameLayout pageContainer,
                                                 @NonNull IconFontTextView backButton) {
        this.rootView = rootView;
        this.pageContainer = pageContainer;
        this.backButton = backButton;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        // Returns the same object as getRoot, typed as ConstraintLayout.
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(35539);
        ConstraintLayout rootLayout = getRootView();
        MethodTracer.o(35539);
        return rootLayout;
    }

    @NonNull
    public static AccompanyBuddyMainActivityRootBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(35536);
        // Uses no parent and no attach, so the root gets no layout params from a parent.
        AccompanyBuddyMainActivityRootBinding inflate = inflate(inflater, null, false);
        MethodTracer.o(35536);
        return inflate;
    }

    @NonNull
    public static AccompanyBuddyMainActivityRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(35537);
        // Passing the parent with attach false lets the inflater build layout params from it
        // without adding the view, and the view is added by hand below only when asked.
        View root = inflater.inflate(R.layout.accompany_buddy_main_activity_root, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        AccompanyBuddyMainActivityRootBinding bind = bind(root);
        MethodTracer.o(35537);
        return bind;
    }

    @NonNull
    public static AccompanyBuddyMainActivityRootBinding bind(@NonNull View rootView) {
        MethodTracer.i(35538);
        int id;
        // Any missing view breaks out of this block with id still holding the ID just tried, so
        // the code after the block reports that view.
        missingId:
        {
            id = R.id.flBuddyMainPageContainer;
            FrameLayout pageContainer = ViewBindings.findChildViewById(rootView, id);
            if (pageContainer == null) {
                break missingId;
            }

            id = R.id.tvBuddyMainBackBtn;
            IconFontTextView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a ConstraintLayout.
            AccompanyBuddyMainActivityRootBinding binding = new AccompanyBuddyMainActivityRootBinding((ConstraintLayout) rootView, pageContainer, backButton);
            MethodTracer.o(35538);
            return binding;
        }
        // Converts the numeric ID into its resource name so the error text is readable.
        String missingId =
                rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(35538);
        throw nullPointerException;
    }
}
