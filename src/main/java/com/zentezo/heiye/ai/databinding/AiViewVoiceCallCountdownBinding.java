/*
 * Binds the voice call countdown views, an ImageView and a TextView under a ConstraintLayout root.
 * It follows the inflate-then-bind path: inflate creates the view tree, and bind finds both
 * children by ID and returns the binding, or throws naming the first child not found.
 */
package com.zentezo.heiye.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.ai.R;

public final class AiViewVoiceCallCountdownBinding implements ViewBinding {

    public final ImageView ivIconCountDown;

    public final ConstraintLayout rootView;

    public final TextView tvCountdown;

    public AiViewVoiceCallCountdownBinding(ConstraintLayout rootView, ImageView ivIconCountDown, TextView tvCountdown) {
        this.rootView = rootView;
        this.ivIconCountDown = ivIconCountDown;
        this.tvCountdown = tvCountdown;
    }

    /**
     * Only ivIconCountDown and tvCountdown are required. Any further views in the layout stay
     * unbound and are reachable only through the root.
     */
    public static AiViewVoiceCallCountdownBinding bind(View view) {
        MethodTracer.i(39491);
        int id = R.id.ivIconCountDown;
        ImageView ivIconCountDown = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivIconCountDown != null) {
            id = R.id.tvCountdown;
            TextView tvCountdown = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvCountdown != null) {
                AiViewVoiceCallCountdownBinding aiViewVoiceCallCountdownBinding = new AiViewVoiceCallCountdownBinding((ConstraintLayout) view, ivIconCountDown, tvCountdown);
                MethodTracer.o(39491);
                return aiViewVoiceCallCountdownBinding;
            }
        }
        // If ivIconCountDown is present and tvCountdown is missing, id is R.id.tvCountdown at this
        // point, so that name ends the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(39491);
        throw nullPointerException;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        MethodTracer.i(39492);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(39492);
        return rootLayout;
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * viewGroup may be null only when attachToParent is false; otherwise addView throws before
     * bind runs. Inflating with a null parent gives the root no layout parameters from a parent.
     */
    public static AiViewVoiceCallCountdownBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        MethodTracer.i(39490);
        View inflate = layoutInflater.inflate(R.layout.ai_view_voice_call_countdown, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        AiViewVoiceCallCountdownBinding bind = bind(inflate);
        MethodTracer.o(39490);
        return bind;
    }
}
