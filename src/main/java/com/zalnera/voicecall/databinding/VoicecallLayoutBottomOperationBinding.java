/*
 * Binds a layout that is inflated straight into a caller-supplied parent, so the binding's root is
 * that parent rather than a view of its own. inflate adds the layout's views to parent and then
 * binds parent, and bind looks up thirteen child IDs in a fixed order, throwing on the first
 * absent one. The fields fall into a calling set and an incoming set, each with a ConstraintLayout
 * container plus button and text views; the incoming set also holds a plain View.
 */
package com.zalnera.voicecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalnera.voicecall.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class VoicecallLayoutBottomOperationBinding implements ViewBinding {
    /**
     * Typed as plain View because it is whatever view bind received, usually the parent passed to
     * inflate; no cast is applied, so a root of any view type is accepted.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout callingBtnsLayout;

    @NonNull
    public final com.zentezo.hy.basic.ui.widget.stateview.ShapeTextView callingHangUpBtn;

    @NonNull
    public final android.widget.TextView callingHangUpText;

    @NonNull
    public final com.zentezo.hy.basic.ui.widget.stateview.ShapeTextView callingMuteBtn;

    @NonNull
    public final android.widget.TextView callingMuteText;

    @NonNull
    public final com.zentezo.hy.basic.ui.widget.stateview.ShapeTextView callingSpeakerBtn;

    @NonNull
    public final android.widget.TextView callingSpeakerText;

    @NonNull
    public final com.zentezo.hy.basic.ui.widget.stateview.ShapeTextView incomingAnswerBtn;

    @NonNull
    public final android.widget.TextView incomingAnswerText;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout incomingBtnsLayout;

    @NonNull
    public final com.zentezo.hy.basic.ui.widget.stateview.ShapeTextView incomingHangupBtn;

    @NonNull
    public final android.widget.TextView incomingHangupText;

    @NonNull
    public final View incomingMiddleSpace;

    /**
     * Assigns without checks; only bind guarantees that no argument is null.
     */
    public VoicecallLayoutBottomOperationBinding(@NonNull View rootView,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout callingBtnsLayout,
            @NonNull com.zentezo.hy.basic.ui.widget.stateview.ShapeTextView callingHangUpBtn,
            @NonNull android.widget.TextView callingHangUpText,
            @NonNull com.zentezo.hy.basic.ui.widget.stateview.ShapeTextView callingMuteBtn,
            @NonNull android.widget.TextView callingMuteText,
            @NonNull com.zentezo.hy.basic.ui.widget.stateview.ShapeTextView callingSpeakerBtn,
            @NonNull android.widget.TextView callingSpeakerText,
            @NonNull com.zentezo.hy.basic.ui.widget.stateview.ShapeTextView incomingAnswerBtn,
            @NonNull android.widget.TextView incomingAnswerText,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout incomingBtnsLayout,
            @NonNull com.zentezo.hy.basic.ui.widget.stateview.ShapeTextView incomingHangupBtn,
            @NonNull android.widget.TextView incomingHangupText,
            @NonNull View incomingMiddleSpace) {
        this.rootView = rootView;
        this.callingBtnsLayout = callingBtnsLayout;
        this.callingHangUpBtn = callingHangUpBtn;
        this.callingHangUpText = callingHangUpText;
        this.callingMuteBtn = callingMuteBtn;
        this.callingMuteText = callingMuteText;
        this.callingSpeakerBtn = callingSpeakerBtn;
        this.callingSpeakerText = callingSpeakerText;
        this.incomingAnswerBtn = incomingAnswerBtn;
        this.incomingAnswerText = incomingAnswerText;
        this.incomingBtnsLayout = incomingBtnsLayout;
        this.incomingHangupBtn = incomingHangupBtn;
        this.incomingHangupText = incomingHangupText;
        this.incomingMiddleSpace = incomingMiddleSpace;
    }

    /**
     * Unlike the other methods here, this returns the root with no MethodTracer calls.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * There is no attach flag and no single-argument form: the parent is required, and the layout
     * always ends up attached to it.
     */
    @NonNull
    public static VoicecallLayoutBottomOperationBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.enter(42349);
        // The check runs even though parent is annotated @NonNull, since the annotation is not
        // enforced at run time; a null parent throws a NullPointerException with the message
        // parent before anything is inflated.
        if (parent != null) {
            // The two-argument inflate with a non-null root attaches the inflated views to parent;
            // its return value is not kept, because parent is bound directly.
            inflater.inflate(R.layout.voicecall_layout_bottom_operation, parent);
            // Because parent is the root, the lookups search all of parent's descendants, so an ID
            // repeated elsewhere under parent may be matched in place of the one just inflated.
            VoicecallLayoutBottomOperationBinding bind = bind(parent);
            MethodTracer.exit(42349);
            return bind;
        }
        NullPointerException nPE = new NullPointerException("parent");
        MethodTracer.exit(42349);
        throw nPE;
    }

    @NonNull
    public static VoicecallLayoutBottomOperationBinding bind(@NonNull View rootView) {
        String missingId;
        MethodTracer.enter(42350);
        // Lookups use the resource IDs with their m prefix while the fields drop it; the failure
        // messages below report the prefixed resource-style name.
        androidx.constraintlayout.widget.ConstraintLayout callingBtnsLayout = rootView.findViewById(R.id.mCallingBtnsLayout);
        if (callingBtnsLayout != null) {
            com.zentezo.hy.basic.ui.widget.stateview.ShapeTextView callingHangUpBtn = rootView.findViewById(R.id.mCallingHangUpBtn);
            if (callingHangUpBtn != null) {
                android.widget.TextView callingHangUpText = rootView.findViewById(R.id.mCallingHangUpText);
                if (callingHangUpText != null) {
                    com.zentezo.hy.basic.ui.widget.stateview.ShapeTextView callingMuteBtn = rootView.findViewById(R.id.mCallingMuteBtn);
                    if (callingMuteBtn != null) {
                        android.widget.TextView callingMuteText = rootView.findViewById(R.id.mCallingMuteText);
                        if (callingMuteText != null) {
                            com.zentezo.hy.basic.ui.widget.stateview.ShapeTextView callingSpeakerBtn = rootView.findViewById(R.id.mCallingSpeakerBtn);
                            if (callingSpeakerBtn != null) {
                                android.widget.TextView callingSpeakerText = rootView.findViewById(R.id.mCallingSpeakerText);
                                if (callingSpeakerText != null) {
                                    com.zentezo.hy.basic.ui.widget.stateview.ShapeTextView incomingAnswerBtn = rootView.findViewById(R.id.mIncomingAnswerBtn);
                                    if (incomingAnswerBtn != null) {
                                        android.widget.TextView incomingAnswerText = rootView.findViewById(R.id.mIncomingAnswerText);
                                        if (incomingAnswerText != null) {
                                            androidx.constraintlayout.widget.ConstraintLayout incomingBtnsLayout = rootView.findViewById(R.id.mIncomingBtnsLayout);
                                            if (incomingBtnsLayout != null) {
                                                com.zentezo.hy.basic.ui.widget.stateview.ShapeTextView incomingHangupBtn = rootView.findViewById(R.id.mIncomingHangupBtn);
                                                if (incomingHangupBtn != null) {
                                                    android.widget.TextView incomingHangupText = rootView.findViewById(R.id.mIncomingHangupText);
                                                    if (incomingHangupText != null) {
                                                        View incomingMiddleSpace = rootView.findViewById(R.id.mIncomingMiddleSpace);
                                                        if (incomingMiddleSpace != null) {
                                                            // rootView is passed as it is, with no cast, unlike
                                                            // the dialog bindings.
                                                            VoicecallLayoutBottomOperationBinding voicecallLayoutBottomOperationBinding = new VoicecallLayoutBottomOperationBinding(rootView, callingBtnsLayout, callingHangUpBtn, callingHangUpText, callingMuteBtn, callingMuteText, callingSpeakerBtn, callingSpeakerText, incomingAnswerBtn, incomingAnswerText, incomingBtnsLayout, incomingHangupBtn, incomingHangupText, incomingMiddleSpace);
                                                            MethodTracer.exit(42350);
                                                            return voicecallLayoutBottomOperationBinding;
                                                        }
                                                        // Reached when only the last lookup,
                                                        // mIncomingMiddleSpace, failed; each else branch
                                                        // below matches one lookup above, innermost first.
                                                        missingId = "mIncomingMiddleSpace";
                                                    } else {
                                                        missingId = "mIncomingHangupText";
                                                    }
                                                } else {
                                                    missingId = "mIncomingHangupBtn";
                                                }
                                            } else {
                                                missingId = "mIncomingBtnsLayout";
                                            }
                                        } else {
                                            missingId = "mIncomingAnswerText";
                                        }
                                    } else {
                                        missingId = "mIncomingAnswerBtn";
                                    }
                                } else {
                                    missingId = "mCallingSpeakerText";
                                }
                            } else {
                                missingId = "mCallingSpeakerBtn";
                            }
                        } else {
                            missingId = "mCallingMuteText";
                        }
                    } else {
                        missingId = "mCallingMuteBtn";
                    }
                } else {
                    missingId = "mCallingHangUpText";
                }
            } else {
                missingId = "mCallingHangUpBtn";
            }
        } else {
            // mCallingBtnsLayout is the first lookup, so here none of the other twelve IDs was
            // searched.
            missingId = "mCallingBtnsLayout";
        }
        // For example, if mCallingMuteBtn is absent the message is "Missing required view with ID:
        // mCallingMuteBtn", and the nine lookups after it are never made.
        NullPointerException nPE = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(42350);
        throw nPE;
    }
}
