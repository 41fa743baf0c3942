/*
 * Binds the views of the voice call answer dialog layout into one object whose public final fields
 * hold each child view, so callers reach them without their own lookups. Callers either inflate
 * the layout through one of the two inflate methods, which both end in bind, or pass an already
 * inflated root to bind directly. bind resolves twenty-three child IDs in a fixed order and either
 * returns a fully populated binding or throws a NullPointerException naming the first absent view,
 * so a partly filled binding is never built. Each traced method pairs a MethodTracer enter with an
 * exit of the same number before each of its own returns and throws.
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

/**
 * Implementing ViewBinding makes getRoot the one member that code working with any binding can
 * call; every field is set once by the constructor and never reassigned.
 */
public final class VoicecallDialogVoiceCallAnswerBinding implements ViewBinding {
    /**
     * Holds the root that bind received, cast to ConstraintLayout at construction, so a root of
     * another type fails with ClassCastException even when every child ID is present.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final View bgView;

    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContent;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

    @NonNull
    public final android.widget.FrameLayout flRingPortrait;

    @NonNull
    public final com.zentezo.hy.basic.ui.widget.IconFontTextView icClose;

    @NonNull
    public final android.widget.ImageView ivBg;

    @NonNull
    public final android.widget.ImageView ivBgPortrait;

    @NonNull
    public final android.widget.ImageView ivHeadAperture;

    /**
     * Both portrait fields are CircleImageView from the hdodenhof library, which extends
     * ImageView, so the usual ImageView setters apply to them.
     */
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivHeadPortrait;

    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivPortrait;

    @NonNull
    public final android.widget.LinearLayout llUserinfo;

    @NonNull
    public final com.zentezo.hy.common.svga.SVGAEnableImageView svgPhone;

    @NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgRingAperture;

    @NonNull
    public final com.zentezo.hy.common.svga.SVGAEnableImageView svgaAnswer;

    @NonNull
    public final com.zentezo.hy.basic.ui.widget.FontTextView tvAge;

    @NonNull
    public final android.widget.TextView tvCountDown;

    @NonNull
    public final com.zentezo.hy.basic.ui.widget.FontTextView tvInvitationDesc;

    @NonNull
    public final com.zentezo.hy.basic.ui.widget.FontTextView tvMatch;

    @NonNull
    public final android.widget.TextView tvMatchDesc;

    @NonNull
    public final android.widget.TextView tvNick;

    @NonNull
    public final com.zentezo.hy.basic.ui.widget.FontTextView tvPersona;

    @NonNull
    public final com.zentezo.hy.basic.ui.widget.FontTextView tvTimbre;

    public VoicecallDialogVoiceCallAnswerBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull View bgView,
            @NonNull androidx.cardview.widget.CardView cardView,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout clContent,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout clTitle,
            @NonNull android.widget.FrameLayout flRingPortrait,
            @NonNull com.zentezo.hy.basic.ui.widget.IconFontTextView icClose,
            @NonNull android.widget.ImageView ivBg, @NonNull android.widget.ImageView ivBgPortrait,
            @NonNull android.widget.ImageView ivHeadAperture,
            @NonNull de.hdodenhof.circleimageview.CircleImageView ivHeadPortrait,
            @NonNull de.hdodenhof.circleimageview.CircleImageView ivPortrait,
            @NonNull android.widget.LinearLayout llUserinfo,
            @NonNull com.zentezo.hy.common.svga.SVGAEnableImageView svgPhone,
            @NonNull com.opensource.svgaplayer.SVGAImageView svgRingAperture,
            @NonNull com.zentezo.hy.common.svga.SVGAEnableImageView svgaAnswer,
            @NonNull com.zentezo.hy.basic.ui.widget.FontTextView tvAge,
            @NonNull android.widget.TextView tvCountDown,
            @NonNull com.zentezo.hy.basic.ui.widget.FontTextView tvInvitationDesc,
            @NonNull com.zentezo.hy.basic.ui.widget.FontTextView tvMatch,
            @NonNull android.widget.TextView tvMatchDesc, @NonNull android.widget.TextView tvNick,
            @NonNull com.zentezo.hy.basic.ui.widget.FontTextView tvPersona,
            @NonNull com.zentezo.hy.basic.ui.widget.FontTextView tvTimbre) {
        // One plain assignment per field in parameter order; the argument order in bind must match
        // this signature exactly, because neighbouring parameters such as ivBg, ivBgPortrait and
        // ivHeadAperture share a type and a swap would still compile.
        this.rootView = rootView;
        this.bgView = bgView;
        this.cardView = cardView;
        this.clContent = clContent;
        this.clTitle = clTitle;
        this.flRingPortrait = flRingPortrait;
        this.icClose = icClose;
        this.ivBg = ivBg;
        this.ivBgPortrait = ivBgPortrait;
        this.ivHeadAperture = ivHeadAperture;
        this.ivHeadPortrait = ivHeadPortrait;
        this.ivPortrait = ivPortrait;
        this.llUserinfo = llUserinfo;
        this.svgPhone = svgPhone;
        this.svgRingAperture = svgRingAperture;
        this.svgaAnswer = svgaAnswer;
        this.tvAge = tvAge;
        this.tvCountDown = tvCountDown;
        this.tvInvitationDesc = tvInvitationDesc;
        this.tvMatch = tvMatch;
        this.tvMatchDesc = tvMatchDesc;
        this.tvNick = tvNick;
        this.tvPersona = tvPersona;
        this.tvTimbre = tvTimbre;
    }

    /**
     * Returns the stored root, the same view that bind was given, not a new one.
     */
    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        // The enter and exit here use the same number; keep them matched if this method is
        // changed.
        MethodTracer.enter(42533);
        androidx.constraintlayout.widget.ConstraintLayout rootView = this.rootView;
        MethodTracer.exit(42533);
        return rootView;
    }

    @NonNull
    public static VoicecallDialogVoiceCallAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the layout's root element is inflated
        // without a parent to build its layout params from.
        MethodTracer.enter(42528);
        VoicecallDialogVoiceCallAnswerBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(42528);
        return inflate;
    }

    @NonNull
    public static VoicecallDialogVoiceCallAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(42529);
        // Always inflates with attachToRoot false, even when attaching, so parent only supplies
        // layout params here; the root is added by hand below, which keeps the returned root the
        // inflated view rather than the parent.
        View root = inflater.inflate(R.layout.voicecall_dialog_voice_call_answer, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any addView, so when attached the bound views are already in the
        // parent's hierarchy.
        VoicecallDialogVoiceCallAnswerBinding bind = bind(root);
        MethodTracer.exit(42529);
        return bind;
    }

    @NonNull
    public static VoicecallDialogVoiceCallAnswerBinding bind(@NonNull View rootView) {
        // Assigned only on the failure paths; each branch that does not return sets it to the
        // field name of the first view not found, which the exception message below uses.
        String missingId;
        MethodTracer.enter(42530);
        // Lookups run in this fixed order and stop at the first null, so once one ID is missing
        // the later ones are never searched; findViewById checks the root itself and then its
        // descendants.
        View bgView = rootView.findViewById(R.id.bg_view);
        if (bgView != null) {
            androidx.cardview.widget.CardView cardView = rootView.findViewById(R.id.card_view);
            if (cardView != null) {
                androidx.constraintlayout.widget.ConstraintLayout clContent = rootView.findViewById(R.id.cl_content);
                if (clContent != null) {
                    androidx.constraintlayout.widget.ConstraintLayout clTitle = rootView.findViewById(R.id.cl_title);
                    if (clTitle != null) {
                        android.widget.FrameLayout flRingPortrait = rootView.findViewById(R.id.fl_ring_portrait);
                        if (flRingPortrait != null) {
                            // Each lookup assigns into the declared field type, so a layout
                            // element of an incompatible class fails here with ClassCastException
                            // rather than returning null.
                            com.zentezo.hy.basic.ui.widget.IconFontTextView icClose = rootView.findViewById(R.id.ic_close);
                            if (icClose != null) {
                                android.widget.ImageView ivBg = rootView.findViewById(R.id.iv_bg);
                                if (ivBg != null) {
                                    android.widget.ImageView ivBgPortrait = rootView.findViewById(R.id.iv_bg_portrait);
                                    if (ivBgPortrait != null) {
                                        android.widget.ImageView ivHeadAperture = rootView.findViewById(R.id.iv_head_aperture);
                                        if (ivHeadAperture != null) {
                                            de.hdodenhof.circleimageview.CircleImageView ivHeadPortrait = rootView.findViewById(R.id.iv_head_portrait);
                                            if (ivHeadPortrait != null) {
                                                de.hdodenhof.circleimageview.CircleImageView ivPortrait = rootView.findViewById(R.id.iv_portrait);
                                                if (ivPortrait != null) {
                                                    android.widget.LinearLayout llUserinfo = rootView.findViewById(R.id.ll_userinfo);
                                                    if (llUserinfo != null) {
                                                        com.zentezo.hy.common.svga.SVGAEnableImageView svgPhone = rootView.findViewById(R.id.svg_phone);
                                                        if (svgPhone != null) {
                                                            // svgRingAperture is typed as the svgaplayer
                                                            // library's SVGAImageView, while svgPhone and
                                                            // svgaAnswer before and after it use
                                                            // SVGAEnableImageView; the element in the layout
                                                            // must fit the type declared for each.
                                                            com.opensource.svgaplayer.SVGAImageView svgRingAperture = rootView.findViewById(R.id.svg_ring_aperture);
                                                            if (svgRingAperture != null) {
                                                                com.zentezo.hy.common.svga.SVGAEnableImageView svgaAnswer = rootView.findViewById(R.id.svga_answer);
                                                                if (svgaAnswer != null) {
                                                                    com.zentezo.hy.basic.ui.widget.FontTextView tvAge = rootView.findViewById(R.id.tv_age);
                                                                    if (tvAge != null) {
                                                                        android.widget.TextView tvCountDown = rootView.findViewById(R.id.tv_count_down);
                                                                        if (tvCountDown != null) {
                                                                            com.zentezo.hy.basic.ui.widget.FontTextView tvInvitationDesc = rootView.findViewById(R.id.tv_invitation_desc);
                                                                            if (tvInvitationDesc != null) {
                                                                                com.zentezo.hy.basic.ui.widget.FontTextView tvMatch = rootView.findViewById(R.id.tv_match);
                                                                                if (tvMatch != null) {
                                                                                    android.widget.TextView tvMatchDesc = rootView.findViewById(R.id.tv_match_desc);
                                                                                    if (tvMatchDesc != null) {
                                                                                        android.widget.TextView tvNick = rootView.findViewById(R.id.tv_nick);
                                                                                        if (tvNick != null) {
                                                                                            com.zentezo.hy.basic.ui.widget.FontTextView tvPersona = rootView.findViewById(R.id.tv_persona);
                                                                                            if (tvPersona != null) {
                                                                                                com.zentezo.hy.basic.ui.widget.FontTextView tvTimbre = rootView.findViewById(R.id.tv_timbre);
                                                                                                if (tvTimbre != null) {
                                                                                                    // Reached only when all twenty-three lookups
                                                                                                    // returned views; the root cast happens here, after
                                                                                                    // the lookups, and the arguments follow the
                                                                                                    // constructor's order.
                                                                                                    VoicecallDialogVoiceCallAnswerBinding voicecallDialogVoiceCallAnswerBinding = new VoicecallDialogVoiceCallAnswerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, bgView, cardView, clContent, clTitle, flRingPortrait, icClose, ivBg, ivBgPortrait, ivHeadAperture, ivHeadPortrait, ivPortrait, llUserinfo, svgPhone, svgRingAperture, svgaAnswer, tvAge, tvCountDown, tvInvitationDesc, tvMatch, tvMatchDesc, tvNick, tvPersona, tvTimbre);
                                                                                                    MethodTracer.exit(42530);
                                                                                                    return voicecallDialogVoiceCallAnswerBinding;
                                                                                                }
                                                                                                // Falls through to here when tvTimbre, the last view
                                                                                                // checked, is the only one missing; each else branch
                                                                                                // below matches one lookup above, working from the
                                                                                                // innermost outward.
                                                                                                missingId = "tvTimbre";
                                                                                            } else {
                                                                                                missingId = "tvPersona";
                                                                                            }
                                                                                        } else {
                                                                                            missingId = "tvNick";
                                                                                        }
                                                                                    } else {
                                                                                        missingId = "tvMatchDesc";
                                                                                    }
                                                                                } else {
                                                                                    missingId = "tvMatch";
                                                                                }
                                                                            } else {
                                                                                missingId = "tvInvitationDesc";
                                                                            }
                                                                        } else {
                                                                            missingId = "tvCountDown";
                                                                        }
                                                                    } else {
                                                                        missingId = "tvAge";
                                                                    }
                                                                } else {
                                                                    missingId = "svgaAnswer";
                                                                }
                                                            } else {
                                                                missingId = "svgRingAperture";
                                                            }
                                                        } else {
                                                            missingId = "svgPhone";
                                                        }
                                                    } else {
                                                        missingId = "llUserinfo";
                                                    }
                                                } else {
                                                    missingId = "ivPortrait";
                                                }
                                            } else {
                                                missingId = "ivHeadPortrait";
                                            }
                                        } else {
                                            missingId = "ivHeadAperture";
                                        }
                                    } else {
                                        missingId = "ivBgPortrait";
                                    }
                                } else {
                                    missingId = "ivBg";
                                }
                            } else {
                                missingId = "icClose";
                            }
                        } else {
                            missingId = "flRingPortrait";
                        }
                    } else {
                        missingId = "clTitle";
                    }
                } else {
                    missingId = "clContent";
                }
            } else {
                missingId = "cardView";
            }
        } else {
            // Outermost case: bgView, the first lookup, was absent, so nothing else was searched.
            missingId = "bgView";
        }
        // The message uses the field name, not the resource name; for example, a layout without
        // cl_content gives "Missing required view with ID: clContent".
        NullPointerException nPE = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The exit is recorded before the throw so the enter at the top of bind stays paired on
        // this path as well.
        MethodTracer.exit(42530);
        throw nPE;
    }
}
