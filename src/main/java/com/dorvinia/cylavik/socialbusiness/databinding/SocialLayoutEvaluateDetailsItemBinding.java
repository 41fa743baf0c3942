/*
 * Gives typed access to the seven child views of the social_layout_evaluate_details_item layout,
 * whose root is a ConstraintLayout. Either inflate overload creates the tree and calls bind. bind
 * finds the children by id in a fixed order and builds the binding only when all seven exist;
 * otherwise it throws for the first missing one. Each method brackets its work with MethodTracer
 * enter and exit calls that use one numeric id, and exit is reached on both the return path and
 * the throw path.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialLayoutEvaluateDetailsItemBinding implements ViewBinding {
    /**
     * getRoot returns it; bind requires the passed view to be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView mEvaItemComment;

    @NonNull
    public final TextView mEvaItemDate;

    /**
     * One of two ImageView fields here; the other is mEvaItemUserAvatar. Each is found by its own
     * id, so the two are not interchangeable.
     */
    @NonNull
    public final ImageView mEvaItemSatisfy;

    @NonNull
    public final TextView mEvaItemTagsText;

    @NonNull
    public final TextView mEvaItemTitle;

    @NonNull
    public final ImageView mEvaItemUserAvatar;

    @NonNull
    public final TextView mEvaItemUserName;

    /**
     * Only assigns fields; bind supplies arguments that are already checked to be non-null.
     */
    public SocialLayoutEvaluateDetailsItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mEvaItemComment,
                                                   @NonNull TextView mEvaItemDate, @NonNull ImageView mEvaItemSatisfy,
                                                   @NonNull TextView mEvaItemTagsText, @NonNull TextView mEvaItemTitle,
                                                   @NonNull ImageView mEvaItemUserAvatar, @NonNull TextView mEvaItemUserName) {
        this.rootView = rootView;
        this.mEvaItemComment = mEvaItemComment;
        this.mEvaItemDate = mEvaItemDate;
        this.mEvaItemSatisfy = mEvaItemSatisfy;
        this.mEvaItemTagsText = mEvaItemTagsText;
        this.mEvaItemTitle = mEvaItemTitle;
        this.mEvaItemUserAvatar = mEvaItemUserAvatar;
        this.mEvaItemUserName = mEvaItemUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        MethodTracer.enter(111655);
        ConstraintLayout root = this.rootView;
        MethodTracer.exit(111655);
        return root;
    }

    @NonNull
    public static SocialLayoutEvaluateDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(111652);
        // Delegates with a null parent and no attach, so the root gets no layout params from a
        // parent.
        SocialLayoutEvaluateDetailsItemBinding binding = inflate(inflater,null,false);
        MethodTracer.exit(111652);
        return binding;
    }

    @NonNull
    public static SocialLayoutEvaluateDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(111653);
        // Attach stays false so LayoutInflater returns the item root itself; with true it would
        // return the parent, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.social_layout_evaluate_details_item, parent, false);
        // Calls addView on parent directly, so attachToParent true with a null parent fails here.
        if (attachToParent) {
            parent.addView(root);
        }
        SocialLayoutEvaluateDetailsItemBinding inflate = bind(root);
        MethodTracer.exit(111653);
        return inflate;
    }

    @NonNull
    public static SocialLayoutEvaluateDetailsItemBinding bind(@NonNull View rootView) {
        MethodTracer.enter(111654);
        // Look up each child view in turn; the first one missing is reported by name.
        String missingId;
        lookup: {
            // Each missingId assignment comes before its lookup; if mEvaItemTitle is null, four
            // finds have succeeded and the break leaves "mEvaItemTitle" as the name.
            missingId = "mEvaItemComment";
            TextView mEvaItemComment = rootView.findViewById(R.id.mEvaItemComment);
            if (mEvaItemComment == null) {
                break lookup;
            }

            missingId = "mEvaItemDate";
            TextView mEvaItemDate = rootView.findViewById(R.id.mEvaItemDate);
            if (mEvaItemDate == null) {
                break lookup;
            }

            missingId = "mEvaItemSatisfy";
            ImageView mEvaItemSatisfy = rootView.findViewById(R.id.mEvaItemSatisfy);
            if (mEvaItemSatisfy == null) {
                break lookup;
            }

            missingId = "mEvaItemTagsText";
            TextView mEvaItemTagsText = rootView.findViewById(R.id.mEvaItemTagsText);
            if (mEvaItemTagsText == null) {
                break lookup;
            }

            missingId = "mEvaItemTitle";
            TextView mEvaItemTitle = rootView.findViewById(R.id.mEvaItemTitle);
            if (mEvaItemTitle == null) {
                break lookup;
            }

            missingId = "mEvaItemUserAvatar";
            ImageView mEvaItemUserAvatar = rootView.findViewById(R.id.mEvaItemUserAvatar);
            if (mEvaItemUserAvatar == null) {
                break lookup;
            }

            missingId = "mEvaItemUserName";
            TextView mEvaItemUserName = rootView.findViewById(R.id.mEvaItemUserName);
            if (mEvaItemUserName == null) {
                break lookup;
            }

            // A root that is not a ConstraintLayout throws ClassCastException on this cast, after
            // all seven lookups succeed.
            SocialLayoutEvaluateDetailsItemBinding binding = new SocialLayoutEvaluateDetailsItemBinding((ConstraintLayout) rootView, mEvaItemComment,
                    mEvaItemDate, mEvaItemSatisfy, mEvaItemTagsText, mEvaItemTitle, mEvaItemUserAvatar,
                    mEvaItemUserName);
            MethodTracer.exit(111654);
            return binding;
        }
        // Only reached after a break; the message is the fixed prefix plus the recorded field
        // name.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(111654);
        throw exception;
    }
}
