/*
 * Ties the views of the social_view_chat_user_relation_apply layout to typed final fields, so
 * callers reach them without their own lookups. Both inflate methods end in bind, which finds
 * seven child views by id and passes them with the root to the constructor. bind throws a
 * NullPointerException naming the first id it cannot find, so a binding it returns always holds
 * every view. Every method except the constructor and getRootLayout calls MethodTracer.enter at
 * its start and MethodTracer.exit with the same number before each return or throw.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialViewChatUserRelationApplyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clBottom;
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final ConstraintLayout clRelationReceiver;
    @NonNull
    public final RoundedImageView ivIcon;
    @NonNull
    public final TextView tvRelationDesc;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewLine;

    /**
     * Stores the references as given and checks none of them; only bind makes sure they are
     * non-null.
     */
    public SocialViewChatUserRelationApplyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clRelationReceiver, @NonNull RoundedImageView ivIcon, @NonNull TextView tvRelationDesc, @NonNull TextView tvTitle, @NonNull View viewLine) {
        this.rootView = rootView;
        this.clBottom = clBottom;
        this.clContent = clContent;
        this.clRelationReceiver = clRelationReceiver;
        this.ivIcon = ivIcon;
        this.tvRelationDesc = tvRelationDesc;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(114683);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.exit(114683);
        return rootLayout;
    }

    @NonNull
    public static SocialViewChatUserRelationApplyBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(114680);
        SocialViewChatUserRelationApplyBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(114680);
        return inflate;
    }

    @NonNull
    public static SocialViewChatUserRelationApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(114681);
        // The parent is passed only so the inflater can build layout params that suit it.
        // Attaching is always false here and done by hand below, so a true attachToParent needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.social_view_chat_user_relation_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SocialViewChatUserRelationApplyBinding bind = bind(root);
        MethodTracer.exit(114681);
        return bind;
    }

    @NonNull
    public static SocialViewChatUserRelationApplyBinding bind(@NonNull View rootView) {
        String missingId;
        MethodTracer.enter(114682);
        int id = R.id.clBottom;
        ConstraintLayout constraintLayout = rootView.findViewById(id);
        if (constraintLayout != null) {
            id = R.id.clContent;
            ConstraintLayout constraintLayout2 = rootView.findViewById(id);
            if (constraintLayout2 != null) {
                id = R.id.clRelationReceiver;
                ConstraintLayout constraintLayout3 = rootView.findViewById(id);
                if (constraintLayout3 != null) {
                    id = R.id.ivIcon;
                    RoundedImageView roundedImageView = rootView.findViewById(id);
                    if (roundedImageView != null) {
                        id = R.id.tvRelationDesc;
                        TextView textView = rootView.findViewById(id);
                        if (textView != null) {
                            id = R.id.tvTitle;
                            TextView textView2 = rootView.findViewById(id);
                            if (textView2 != null) {
                                id = R.id.viewLine;
                                View findViewById = rootView.findViewById(id);
                                if (findViewById != null) {
                                    // The cast throws ClassCastException if rootView is not a
                                    // ConstraintLayout, even when every child view was found.
                                    SocialViewChatUserRelationApplyBinding socialViewChatUserRelationApplyBinding = new SocialViewChatUserRelationApplyBinding((ConstraintLayout) rootView, constraintLayout, constraintLayout2, constraintLayout3, roundedImageView, textView, textView2, findViewById);
                                    MethodTracer.exit(114682);
                                    return socialViewChatUserRelationApplyBinding;
                                }
                                missingId = "viewLine";
                            } else {
                                missingId = "tvTitle";
                            }
                        } else {
                            missingId = "tvRelationDesc";
                        }
                    } else {
                        missingId = "ivIcon";
                    }
                } else {
                    missingId = "clRelationReceiver";
                }
            } else {
                missingId = "clContent";
            }
        } else {
            missingId = "clBottom";
        }
        // For example, if clBottom and clContent exist but clRelationReceiver does not, the
        // message is "Missing required view with ID: clRelationReceiver", and the later ids are
        // never checked.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(114682);
        throw nullPointerException;
    }
}
