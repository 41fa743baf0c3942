/*
 * Ties the views of the social_view_chat_user_relation_receiver_apply layout to typed final
 * fields. The root is a ConstraintLayout holding twelve child views found by id. Either inflate
 * method builds the view tree and then calls bind, and callers with an existing view can call bind
 * directly. bind resolves the ids one by one and throws a NullPointerException naming the first
 * missing one, so a binding it returns always holds all thirteen references. Every method except
 * the constructor and getRootLayout pairs MethodTracer.enter with an exit carrying the same number
 * on each return and throw path.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialViewChatUserRelationReceiverApplyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clBottom;
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final ConstraintLayout clRelationApply;
    @NonNull
    public final RoundedImageView ivIcon;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final TextView tvAgree;
    @NonNull
    public final TextView tvAlreadyOpt;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvCountDown;
    @NonNull
    public final TextView tvRelationDesc;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewLine;

    /**
     * Assigns each argument to its field without checking it, so code that calls this directly
     * must supply non-null views itself; bind is the path that ensures it.
     */
    public SocialViewChatUserRelationReceiverApplyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clRelationApply, @NonNull RoundedImageView ivIcon, @NonNull LinearLayout llBottom, @NonNull TextView tvAgree, @NonNull TextView tvAlreadyOpt, @NonNull TextView tvCancel, @NonNull TextView tvCountDown, @NonNull TextView tvRelationDesc, @NonNull TextView tvTitle, @NonNull View viewLine) {
        this.rootView = rootView;
        this.clBottom = clBottom;
        this.clContent = clContent;
        this.clRelationApply = clRelationApply;
        this.ivIcon = ivIcon;
        this.llBottom = llBottom;
        this.tvAgree = tvAgree;
        this.tvAlreadyOpt = tvAlreadyOpt;
        this.tvCancel = tvCancel;
        this.tvCountDown = tvCountDown;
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
        MethodTracer.enter(113466);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.exit(113466);
        return rootLayout;
    }

    @NonNull
    public static SocialViewChatUserRelationReceiverApplyBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(113463);
        SocialViewChatUserRelationReceiverApplyBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(113463);
        return inflate;
    }

    @NonNull
    public static SocialViewChatUserRelationReceiverApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(113464);
        // Inflating with attach false and adding the view by hand keeps the returned root equal to
        // the layout's own top view and not the parent. The parent still lets the inflater build
        // matching layout params. When attachToParent is true, parent must be non-null because
        // addView is called on it.
        View root = inflater.inflate(R.layout.social_view_chat_user_relation_receiver_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SocialViewChatUserRelationReceiverApplyBinding bind = bind(root);
        MethodTracer.exit(113464);
        return bind;
    }

    @NonNull
    public static SocialViewChatUserRelationReceiverApplyBinding bind(@NonNull View rootView) {
        String missingId;
        MethodTracer.enter(113465);
        // id is overwritten before each lookup, and the else branch of each check records which
        // lookup failed in missingId.
        int id = R.id.clBottom;
        ConstraintLayout constraintLayout = rootView.findViewById(id);
        if (constraintLayout != null) {
            id = R.id.clContent;
            ConstraintLayout constraintLayout2 = rootView.findViewById(id);
            if (constraintLayout2 != null) {
                id = R.id.clRelationApply;
                ConstraintLayout constraintLayout3 = rootView.findViewById(id);
                if (constraintLayout3 != null) {
                    id = R.id.ivIcon;
                    RoundedImageView roundedImageView = rootView.findViewById(id);
                    if (roundedImageView != null) {
                        id = R.id.llBottom;
                        // findViewById returns whatever view has this id; if it is not a
                        // LinearLayout, the assignment throws ClassCastException instead of
                        // reaching the missing-id path.
                        LinearLayout linearLayout = rootView.findViewById(id);
                        if (linearLayout != null) {
                            id = R.id.tvAgree;
                            TextView textView = rootView.findViewById(id);
                            if (textView != null) {
                                id = R.id.tvAlreadyOpt;
                                TextView textView2 = rootView.findViewById(id);
                                if (textView2 != null) {
                                    id = R.id.tvCancel;
                                    TextView textView3 = rootView.findViewById(id);
                                    if (textView3 != null) {
                                        id = R.id.tvCountDown;
                                        TextView textView4 = rootView.findViewById(id);
                                        if (textView4 != null) {
                                            id = R.id.tvRelationDesc;
                                            TextView textView5 = rootView.findViewById(id);
                                            if (textView5 != null) {
                                                id = R.id.tvTitle;
                                                TextView textView6 = rootView.findViewById(id);
                                                if (textView6 != null) {
                                                    id = R.id.viewLine;
                                                    View findViewById = rootView.findViewById(id);
                                                    if (findViewById != null) {
                                                        // Casting rootView to ConstraintLayout throws
                                                        // ClassCastException when bind is given a root of
                                                        // another type, even if all twelve children were
                                                        // found.
                                                        SocialViewChatUserRelationReceiverApplyBinding socialViewChatUserRelationReceiverApplyBinding = new SocialViewChatUserRelationReceiverApplyBinding((ConstraintLayout) rootView, constraintLayout, constraintLayout2, constraintLayout3, roundedImageView, linearLayout, textView, textView2, textView3, textView4, textView5, textView6, findViewById);
                                                        MethodTracer.exit(113465);
                                                        return socialViewChatUserRelationReceiverApplyBinding;
                                                    }
                                                    missingId = "viewLine";
                                                } else {
                                                    missingId = "tvTitle";
                                                }
                                            } else {
                                                missingId = "tvRelationDesc";
                                            }
                                        } else {
                                            missingId = "tvCountDown";
                                        }
                                    } else {
                                        missingId = "tvCancel";
                                    }
                                } else {
                                    missingId = "tvAlreadyOpt";
                                }
                            } else {
                                missingId = "tvAgree";
                            }
                        } else {
                            missingId = "llBottom";
                        }
                    } else {
                        missingId = "ivIcon";
                    }
                } else {
                    missingId = "clRelationApply";
                }
            } else {
                missingId = "clContent";
            }
        } else {
            missingId = "clBottom";
        }
        // Example: if the first eight ids resolve but tvCountDown does not, the message is
        // "Missing required view with ID: tvCountDown", and tvRelationDesc, tvTitle and viewLine
        // are never looked up.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Exit is called before the throw so the enter at the top of bind is matched on the
        // failure path as well.
        MethodTracer.exit(113465);
        throw nullPointerException;
    }
}
