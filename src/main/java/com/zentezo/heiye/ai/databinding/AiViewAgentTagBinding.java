/*
 * Gives typed access to the agent tag views, an ImageView and a LinearLayoutCompat under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which finds both children
 * by ID or throws with the name of the missing one. getRoot and getRootLayout return the same
 * root.
 */
package com.zentezo.heiye.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.ai.R;

public final class AiViewAgentTagBinding implements ViewBinding {

    public final ImageView ivAgentTag;

    public final LinearLayoutCompat llAgentTag;

    public final ConstraintLayout rootView;

    public AiViewAgentTagBinding(ConstraintLayout rootView, ImageView ivAgentTag, LinearLayoutCompat llAgentTag) {
        this.rootView = rootView;
        this.ivAgentTag = ivAgentTag;
        this.llAgentTag = llAgentTag;
    }

    /**
     * Checks ivAgentTag first and llAgentTag second. If both are missing, only ivAgentTag is
     * reported, because the search stops at the first failure. The view passed in must itself be a
     * ConstraintLayout for the cast in the constructor call.
     */
    public static AiViewAgentTagBinding bind(View view) {
        MethodTracer.i(39481);
        int id = R.id.ivAgentTag;
        ImageView ivAgentTag = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivAgentTag != null) {
            id = R.id.llAgentTag;
            LinearLayoutCompat llAgentTag = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
            if (llAgentTag != null) {
                AiViewAgentTagBinding aiViewAgentTagBinding = new AiViewAgentTagBinding((ConstraintLayout) view, ivAgentTag, llAgentTag);
                MethodTracer.o(39481);
                return aiViewAgentTagBinding;
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(39481);
        throw nullPointerException;
    }

    /**
     * Returns the root through getRootLayout, widened to View as the interface requires.
     */
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        MethodTracer.i(39482);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(39482);
        return rootLayout;
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * When attachToParent is true, viewGroup must be non-null; the new root is added as its last
     * child before bind runs.
     */
    public static AiViewAgentTagBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        MethodTracer.i(39480);
        View inflate = layoutInflater.inflate(R.layout.ai_view_agent_tag, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        AiViewAgentTagBinding bind = bind(inflate);
        MethodTracer.o(39480);
        return bind;
    }
}
