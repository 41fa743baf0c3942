/*
 * Binds the views of one ConstraintLayout-rooted layout to typed fields: an icon, five text views,
 * two LinearLayout buttons and a divider view. inflate builds the layout resource and hands the
 * result to bind. bind looks up each required child by ID in a fixed order and returns a fully
 * filled binding, or throws a NullPointerException naming the first ID it could not find. getRoot
 * and getRootView both return the root layout.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialViewChatPlayerOrderAppraiseItemBinding implements ViewBinding {

    public final TextView anonymousAfter;

    public final TextView anonymousBefore;

    public final TextView appraiseContent;

    public final TextView appraiseTitle;

    public final LinearLayout dissatisfiedBtn;

    public final TextView evalText;

    /**
     * Filled from R.id.ivOrderEvalIcon; several fields differ from their IDs, e.g. anonymousAfter
     * comes from tvOrderAnonymousAfter and dissatisfiedBtn from tvOrderDissatisfiedBtn.
     */
    public final ImageView icon;

    /**
     * Kept as a plain View, so bind stores whatever view carries R.id.tvOrderMiddleLine without
     * casting it.
     */
    public final View orderMiddleLine;

    public final ConstraintLayout rootView;

    public final LinearLayout satisfiedBtn;

    /**
     * Only stores references and checks nothing, so a caller other than bind can build a binding
     * with null fields; note icon comes second here, not in field declaration order.
     */
    public SocialViewChatPlayerOrderAppraiseItemBinding(ConstraintLayout rootView, ImageView icon, TextView anonymousAfter, TextView anonymousBefore, TextView appraiseContent, TextView appraiseTitle, LinearLayout dissatisfiedBtn, TextView evalText, View orderMiddleLine, LinearLayout satisfiedBtn) {
        this.rootView = rootView;
        this.icon = icon;
        this.anonymousAfter = anonymousAfter;
        this.anonymousBefore = anonymousBefore;
        this.appraiseContent = appraiseContent;
        this.appraiseTitle = appraiseTitle;
        this.dissatisfiedBtn = dissatisfiedBtn;
        this.evalText = evalText;
        this.orderMiddleLine = orderMiddleLine;
        this.satisfiedBtn = satisfiedBtn;
    }

    public static SocialViewChatPlayerOrderAppraiseItemBinding bind(View view) {
        // Ends up holding the ID of the first child lookup that failed; the nested ifs stop at
        // that lookup, so only one ID is ever reported even if several are missing.
        int missingId;
        MethodTracer.i(23788);
        // ViewBindings.findChildViewById searches only the descendants of view and returns null
        // when view is not a ViewGroup, in which case this first lookup fails and ivOrderEvalIcon
        // is reported; a found view of the wrong type throws ClassCastException at the cast.
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivOrderEvalIcon);
        if (icon != null) {
            TextView anonymousAfter = (TextView) ViewBindings.findChildViewById(view, R.id.tvOrderAnonymousAfter);
            if (anonymousAfter != null) {
                TextView anonymousBefore = (TextView) ViewBindings.findChildViewById(view, R.id.tvOrderAnonymousBefore);
                if (anonymousBefore != null) {
                    TextView appraiseContent = (TextView) ViewBindings.findChildViewById(view, R.id.tvOrderAppraiseContent);
                    if (appraiseContent != null) {
                        TextView appraiseTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvOrderAppraiseTitle);
                        if (appraiseTitle != null) {
                            LinearLayout dissatisfiedBtn = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tvOrderDissatisfiedBtn);
                            if (dissatisfiedBtn != null) {
                                TextView evalText = (TextView) ViewBindings.findChildViewById(view, R.id.tvOrderEvalText);
                                if (evalText != null) {
                                    View orderMiddleLine = ViewBindings.findChildViewById(view, R.id.tvOrderMiddleLine);
                                    if (orderMiddleLine != null) {
                                        LinearLayout satisfiedBtn = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tvOrderSatisfiedBtn);
                                        if (satisfiedBtn != null) {
                                            // Reached only after all nine lookups succeeded; the
                                            // root cast assumes the layout's top element is a
                                            // ConstraintLayout.
                                            SocialViewChatPlayerOrderAppraiseItemBinding binding = new SocialViewChatPlayerOrderAppraiseItemBinding((ConstraintLayout) view, icon, anonymousAfter, anonymousBefore, appraiseContent, appraiseTitle, dissatisfiedBtn, evalText, orderMiddleLine, satisfiedBtn);
                                            MethodTracer.o(23788);
                                            return binding;
                                        }
                                        missingId = R.id.tvOrderSatisfiedBtn;
                                    } else {
                                        missingId = R.id.tvOrderMiddleLine;
                                    }
                                } else {
                                    missingId = R.id.tvOrderEvalText;
                                }
                            } else {
                                missingId = R.id.tvOrderDissatisfiedBtn;
                            }
                        } else {
                            missingId = R.id.tvOrderAppraiseTitle;
                        }
                    } else {
                        missingId = R.id.tvOrderAppraiseContent;
                    }
                } else {
                    missingId = R.id.tvOrderAnonymousBefore;
                }
            } else {
                missingId = R.id.tvOrderAnonymousAfter;
            }
        } else {
            missingId = R.id.ivOrderEvalIcon;
        }
        // Example: if tvOrderAppraiseTitle is absent, the first four lookups pass, missingId
        // becomes R.id.tvOrderAppraiseTitle, and the message ends with that ID's full resource
        // name from getResourceName. MethodTracer.o runs before the throw so the exception path
        // closes the same trace that MethodTracer.i opened.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        MethodTracer.o(23788);
        throw nullPointerException;
    }

    public static SocialViewChatPlayerOrderAppraiseItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        MethodTracer.i(23787);
        // Passing viewGroup with attachToRoot false lets the inflater create layout params for
        // that parent without adding the view; the explicit addView below attaches it only when z
        // is true.
        View view = layoutInflater.inflate(R.layout.social_view_chat_player_order_appraise_item, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        // Lookups happen in bind, so a missing required view surfaces from inflate as the same
        // NullPointerException.
        SocialViewChatPlayerOrderAppraiseItemBinding binding = bind(view);
        MethodTracer.o(23787);
        return binding;
    }

    @Override
    public View getRoot() {
        // Returns the typed ConstraintLayout root widened to View, as the ViewBinding interface
        // requires.
        MethodTracer.i(23789);
        ConstraintLayout root = getRootView();
        MethodTracer.o(23789);
        return root;
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}
