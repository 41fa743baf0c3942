/*
 * Gives typed access to the voice call creating-timeout views: ten children under a
 * ConstraintLayout root, including the custom widget types AiDiamondImageView and
 * AiVoiceCallVerticalRollTextView. inflate builds the tree with attachToRoot false, adds it to the
 * parent only on request, and hands it to bind. bind resolves the ten children by ID with one
 * nested null check per child. It then either returns a binding whose fields are all non-null or
 * throws a NullPointerException naming the first ID it could not find. The tracer exit call runs
 * on both paths.
 */
package com.zentezo.heiye.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.ai.R;
import com.zentezo.hy.ai.widget.AiDiamondImageView;
import com.zentezo.hy.ai.widget.AiVoiceCallVerticalRollTextView;

public final class AiViewVoiceCallCreatingTimeoutBinding implements ViewBinding {

    public final FrameLayout flAgentPortraitRoot;

    public final AiDiamondImageView ivAgentPortrait;

    public final ImageView ivAgentPortraitMask;

    public final LinearLayoutCompat llPs;

    public final LinearLayoutCompat llVoiceCallDesc;

    public final TextView tvCancel;

    public final TextView tvPs;

    public final TextView tvTryAgain;

    public final AiVoiceCallVerticalRollTextView tvVerticalRoll;

    public final TextView tvVoiceCallingDesc;

    /**
     * Declared last but assigned first in the constructor. It is the same object passed to bind,
     * cast to ConstraintLayout.
     */
    public final ConstraintLayout rootView;

    /**
     * Parameters are rootView first, then the children in the order bind looks them up, which is
     * alphabetical by field name. A caller building an instance directly must keep that order:
     * several parameters share the type TextView or LinearLayoutCompat, so a swap still compiles.
     */
    public AiViewVoiceCallCreatingTimeoutBinding(ConstraintLayout rootView, FrameLayout flAgentPortraitRoot, AiDiamondImageView ivAgentPortrait, ImageView ivAgentPortraitMask, LinearLayoutCompat llPs, LinearLayoutCompat llVoiceCallDesc, TextView tvCancel, TextView tvPs, TextView tvTryAgain, AiVoiceCallVerticalRollTextView tvVerticalRoll, TextView tvVoiceCallingDesc) {
        this.rootView = rootView;
        this.flAgentPortraitRoot = flAgentPortraitRoot;
        this.ivAgentPortrait = ivAgentPortrait;
        this.ivAgentPortraitMask = ivAgentPortraitMask;
        this.llPs = llPs;
        this.llVoiceCallDesc = llVoiceCallDesc;
        this.tvCancel = tvCancel;
        this.tvPs = tvPs;
        this.tvTryAgain = tvTryAgain;
        this.tvVerticalRoll = tvVerticalRoll;
        this.tvVoiceCallingDesc = tvVoiceCallingDesc;
    }

    /**
     * Every lookup is guarded, so the nesting runs ten levels deep. A view that is found but has
     * the wrong class fails with ClassCastException at its cast, not with the NullPointerException
     * below.
     */
    public static AiViewVoiceCallCreatingTimeoutBinding bind(View view) {
        MethodTracer.i(39495);
        int id = R.id.flAgentPortraitRoot;
        FrameLayout flAgentPortraitRoot = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (flAgentPortraitRoot != null) {
            id = R.id.ivAgentPortrait;
            // The cast requires the layout to declare AiDiamondImageView, or a subclass of it,
            // under this ID.
            AiDiamondImageView ivAgentPortrait = (AiDiamondImageView) ViewBindings.findChildViewById(view, id);
            if (ivAgentPortrait != null) {
                id = R.id.ivAgentPortraitMask;
                ImageView ivAgentPortraitMask = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivAgentPortraitMask != null) {
                    id = R.id.llPs;
                    LinearLayoutCompat llPs = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                    if (llPs != null) {
                        id = R.id.llVoiceCallDesc;
                        LinearLayoutCompat llVoiceCallDesc = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                        if (llVoiceCallDesc != null) {
                            id = R.id.tvCancel;
                            TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvCancel != null) {
                                id = R.id.tvPs;
                                TextView tvPs = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvPs != null) {
                                    id = R.id.tvTryAgain;
                                    TextView tvTryAgain = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvTryAgain != null) {
                                        id = R.id.tvVerticalRoll;
                                        // The same rule applies to
                                        // AiVoiceCallVerticalRollTextView: a view of an unrelated
                                        // class with this ID passes the null check and then fails
                                        // the cast.
                                        AiVoiceCallVerticalRollTextView tvVerticalRoll = (AiVoiceCallVerticalRollTextView) ViewBindings.findChildViewById(view, id);
                                        if (tvVerticalRoll != null) {
                                            id = R.id.tvVoiceCallingDesc;
                                            TextView tvVoiceCallingDesc = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvVoiceCallingDesc != null) {
                                                // Reached only after all ten checks pass, so no
                                                // field of the new binding is null.
                                                AiViewVoiceCallCreatingTimeoutBinding aiViewVoiceCallCreatingTimeoutBinding = new AiViewVoiceCallCreatingTimeoutBinding((ConstraintLayout) view, flAgentPortraitRoot, ivAgentPortrait, ivAgentPortraitMask, llPs, llVoiceCallDesc, tvCancel, tvPs, tvTryAgain, tvVerticalRoll, tvVoiceCallingDesc);
                                                MethodTracer.o(39495);
                                                return aiViewVoiceCallCreatingTimeoutBinding;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tvTryAgain is missing, the seven earlier lookups have succeeded and id
        // equals R.id.tvTryAgain, so the message names it. tvVerticalRoll and tvVoiceCallingDesc
        // are never checked.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(39495);
        throw nullPointerException;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        MethodTracer.i(39496);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(39496);
        return rootLayout;
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Passing attachToParent true with a null viewGroup throws from addView before any binding is
     * attempted.
     */
    public static AiViewVoiceCallCreatingTimeoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        MethodTracer.i(39494);
        View inflate = layoutInflater.inflate(R.layout.ai_view_voice_call_creating_timeout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        AiViewVoiceCallCreatingTimeoutBinding bind = bind(inflate);
        MethodTracer.o(39494);
        return bind;
    }
}
