/*
 * Wraps the inflated skill panel layout in an object holding its LinearLayout root and one
 * required child, so callers reach both without repeating lookups. Both inflate overloads end in
 * bind, which finds the child by ID and throws at once if it is absent. getRoot returns the same
 * root that bind passed to the constructor. Each method brackets its body with matching tracer
 * enter and exit calls, including the path that throws.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.accompany.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class AccompanyElfMainViewElfSkillPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    public AccompanyElfMainViewElfSkillPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        MethodTracer.enter(82744);
        LinearLayout linearLayout = this.rootView;
        MethodTracer.exit(82744);
        return linearLayout;
    }

    /**
     * This convenience form inflates with no parent and no attachment, so the caller must add
     * getRoot() to a view hierarchy itself.
     */
    @NonNull
    public static AccompanyElfMainViewElfSkillPanelBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(82741);
        AccompanyElfMainViewElfSkillPanelBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(82741);
        return inflate;
    }

    @NonNull
    public static AccompanyElfMainViewElfSkillPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(82742);
        // The inflater is always told not to attach, so attaching happens only once, below. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.accompany_elf_main_view_elf_skill_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        AccompanyElfMainViewElfSkillPanelBinding bind = bind(root);
        MethodTracer.exit(82742);
        return bind;
    }

    @NonNull
    public static AccompanyElfMainViewElfSkillPanelBinding bind(@NonNull View rootView) {
        MethodTracer.enter(82743);
        // If llContainer is not found under rootView, the method throws NullPointerException
        // naming that ID rather than returning a binding with a null field. The cast of rootView
        // to LinearLayout throws ClassCastException if the layout root is of another type.
        LinearLayout container = (LinearLayout) rootView.findViewById(R.id.llContainer);
        if (container != null) {
            AccompanyElfMainViewElfSkillPanelBinding accompanyElfMainViewElfSkillPanelBinding = new AccompanyElfMainViewElfSkillPanelBinding((LinearLayout) rootView, container);
            MethodTracer.exit(82743);
            return accompanyElfMainViewElfSkillPanelBinding;
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat("llContainer"));
        MethodTracer.exit(82743);
        throw nullPointerException;
    }
}
