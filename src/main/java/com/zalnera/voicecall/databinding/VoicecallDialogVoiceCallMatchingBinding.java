/*
 * Binds the voice call matching dialog layout: bind finds eight child views by ID under a
 * ConstraintLayout root and wraps them together with that root, and both inflate methods end in
 * bind. The first ID that cannot be found stops the lookups and raises a NullPointerException
 * naming that field, so a returned binding has every field set. MethodTracer enter and exit calls
 * with matching numbers bracket each method.
 */
package com.zalnera.voicecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnera.voicecall.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class VoicecallDialogVoiceCallMatchingBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * clRoot is found by its own ID like the other children and is stored separately from
     * rootView.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

    @NonNull
    public final android.widget.LinearLayout llCopyWriting;

    @NonNull
    public final android.widget.TextView tvCallDesc;

    @NonNull
    public final android.widget.TextView tvCallRewardDesc;

    @NonNull
    public final android.widget.TextView tvCancel;

    @NonNull
    public final android.widget.TextView tvMatch;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Typed as the module's own VoiceCallingPhoneView, so the layout element with this ID must be
     * that class or a subclass, or the lookup in bind fails with ClassCastException.
     */
    @NonNull
    public final com.zalnera.voicecall.ui.widgets.VoiceCallingPhoneView voiceCallingView;

    /**
     * Assigns without checks; only bind guarantees that no argument is null.
     */
    public VoicecallDialogVoiceCallMatchingBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout clRoot,
            @NonNull android.widget.LinearLayout llCopyWriting,
            @NonNull android.widget.TextView tvCallDesc,
            @NonNull android.widget.TextView tvCallRewardDesc,
            @NonNull android.widget.TextView tvCancel,
            @NonNull android.widget.TextView tvMatch,
            @NonNull android.widget.TextView tvTitle,
            @NonNull com.zalnera.voicecall.ui.widgets.VoiceCallingPhoneView voiceCallingView) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.llCopyWriting = llCopyWriting;
        this.tvCallDesc = tvCallDesc;
        this.tvCallRewardDesc = tvCallRewardDesc;
        this.tvCancel = tvCancel;
        this.tvMatch = tvMatch;
        this.tvTitle = tvTitle;
        this.voiceCallingView = voiceCallingView;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        // The enter and exit here carry the same number and wrap only the field read.
        MethodTracer.enter(46745);
        androidx.constraintlayout.widget.ConstraintLayout rootView = this.rootView;
        MethodTracer.exit(46745);
        return rootView;
    }

    @NonNull
    public static VoicecallDialogVoiceCallMatchingBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(46742);
        // Passes no parent and no attachment, so the root element gets no layout params from a
        // parent.
        VoicecallDialogVoiceCallMatchingBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(46742);
        return inflate;
    }

    @NonNull
    public static VoicecallDialogVoiceCallMatchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(46743);
        // Inflates unattached even when attachToParent is true, so the root returned is the
        // inflated view; parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.voicecall_dialog_voice_call_matching, parent, false);
        // Attaching calls addView on parent directly, so a null parent with attachToParent true is
        // not allowed.
        if (attachToParent) {
            parent.addView(root);
        }
        VoicecallDialogVoiceCallMatchingBinding bind = bind(root);
        MethodTracer.exit(46743);
        return bind;
    }

    @NonNull
    public static VoicecallDialogVoiceCallMatchingBinding bind(@NonNull View rootView) {
        // Set on exactly one failure branch, the one for the first lookup that returned null.
        String missingId;
        MethodTracer.enter(46744);
        // Lookups go in a fixed order and stop at the first missing view.
        androidx.constraintlayout.widget.ConstraintLayout clRoot = rootView.findViewById(R.id.cl_root);
        if (clRoot != null) {
            android.widget.LinearLayout llCopyWriting = rootView.findViewById(R.id.ll_copy_writing);
            if (llCopyWriting != null) {
                android.widget.TextView tvCallDesc = rootView.findViewById(R.id.tv_call_desc);
                if (tvCallDesc != null) {
                    android.widget.TextView tvCallRewardDesc = rootView.findViewById(R.id.tv_call_reward_desc);
                    if (tvCallRewardDesc != null) {
                        android.widget.TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
                        if (tvCancel != null) {
                            android.widget.TextView tvMatch = rootView.findViewById(R.id.tv_match);
                            if (tvMatch != null) {
                                android.widget.TextView tvTitle = rootView.findViewById(R.id.tv_title);
                                if (tvTitle != null) {
                                    com.zalnera.voicecall.ui.widgets.VoiceCallingPhoneView voiceCallingView = rootView.findViewById(R.id.voice_calling_view);
                                    if (voiceCallingView != null) {
                                        // Built only after all eight lookups succeed; the cast
                                        // requires the root to be a ConstraintLayout.
                                        VoicecallDialogVoiceCallMatchingBinding voicecallDialogVoiceCallMatchingBinding = new VoicecallDialogVoiceCallMatchingBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, clRoot, llCopyWriting, tvCallDesc, tvCallRewardDesc, tvCancel, tvMatch, tvTitle, voiceCallingView);
                                        MethodTracer.exit(46744);
                                        return voicecallDialogVoiceCallMatchingBinding;
                                    }
                                    // Only voiceCallingView, the last lookup, was missing; the
                                    // else branches below cover earlier lookups, innermost first.
                                    missingId = "voiceCallingView";
                                } else {
                                    missingId = "tvTitle";
                                }
                            } else {
                                missingId = "tvMatch";
                            }
                        } else {
                            missingId = "tvCancel";
                        }
                    } else {
                        missingId = "tvCallRewardDesc";
                    }
                } else {
                    missingId = "tvCallDesc";
                }
            } else {
                missingId = "llCopyWriting";
            }
        } else {
            // clRoot was the first lookup, so no other ID was searched.
            missingId = "clRoot";
        }
        // For example, a layout without tv_cancel gives "Missing required view with ID: tvCancel".
        NullPointerException nPE = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(46744);
        throw nPE;
    }
}
