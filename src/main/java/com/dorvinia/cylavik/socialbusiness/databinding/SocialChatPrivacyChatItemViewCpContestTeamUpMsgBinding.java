/*
 * Holds typed references to a chat item for a contest team-up message: a ConstraintLayout root
 * with three required TextViews for the contest name, the invite text and the team-up state. The
 * three-argument inflate creates the root, attaches it only on request, and hands it to bind. bind
 * looks up the three TextViews in a fixed order, stopping at the first one that is missing and
 * reporting its id in a NullPointerException. getRoot and the static methods record enter and exit
 * through MethodTracer, with each exit placed before the method leaves.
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
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialChatPrivacyChatItemViewCpContestTeamUpMsgBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvContestName;

    @NonNull
    public final TextView tvInviteText;

    @NonNull
    public final TextView tvTeamUpState;

    /**
     * Stores the root and the three TextViews unchecked; the non-null guarantee holds only for
     * instances built by bind.
     */
    public SocialChatPrivacyChatItemViewCpContestTeamUpMsgBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvContestName, @NonNull TextView tvInviteText, @NonNull TextView tvTeamUpState) {
        this.rootView = rootView;
        this.tvContestName = tvContestName;
        this.tvInviteText = tvInviteText;
        this.tvTeamUpState = tvTeamUpState;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Delegates to getRootView, so callers using the ViewBinding interface receive the same
        // ConstraintLayout as a View.
        MethodTracer.onMethodEnter(23561);
        ConstraintLayout constraintLayout = getRootView();
        MethodTracer.onMethodExit(23561);
        return constraintLayout;
    }

    @NonNull
    public static SocialChatPrivacyChatItemViewCpContestTeamUpMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.onMethodEnter(23559);
        // The root is inflated unattached so that this call returns the item view itself; passing
        // parent still lets the inflater build layout params suited to it.
        View root = inflater.inflate(R.layout.social_chat_privacy_chat_item_view_cp_contest_team_up_msg, parent, false);
        // Calling with attachToParent true and a null parent throws NullPointerException at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        SocialChatPrivacyChatItemViewCpContestTeamUpMsgBinding bind = bind(root);
        MethodTracer.onMethodExit(23559);
        return bind;
    }

    @NonNull
    public static SocialChatPrivacyChatItemViewCpContestTeamUpMsgBinding bind(@NonNull View rootView) {
        MethodTracer.onMethodEnter(23560);
        // The order is tvContestName, tvInviteText, tvTeamUpState. id tracks the lookup in
        // progress, so for example if the first two are found and tvTeamUpState is not, id equals
        // R.id.tvTeamUpState when control reaches the throw.
        int id = R.id.tvContestName;
        TextView tvContestName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvContestName != null) {
            id = R.id.tvInviteText;
            TextView tvInviteText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInviteText != null) {
                id = R.id.tvTeamUpState;
                TextView tvTeamUpState = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvTeamUpState != null) {
                    // Requires a ConstraintLayout root; any other root type throws
                    // ClassCastException after all three lookups have succeeded.
                    SocialChatPrivacyChatItemViewCpContestTeamUpMsgBinding socialChatPrivacyChatItemViewCpContestTeamUpMsgBinding = new SocialChatPrivacyChatItemViewCpContestTeamUpMsgBinding((ConstraintLayout) rootView, tvContestName, tvInviteText, tvTeamUpState);
                    MethodTracer.onMethodExit(23560);
                    return socialChatPrivacyChatItemViewCpContestTeamUpMsgBinding;
                }
            }
        }
        // The message joins a fixed prefix with the qualified resource name of the first id that
        // was not found.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // The exit call precedes the throw so that the enter call is matched on this path as well.
        MethodTracer.onMethodExit(23560);
        throw nullPointerException;
    }
}
