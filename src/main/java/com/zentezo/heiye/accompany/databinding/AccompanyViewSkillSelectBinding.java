/*
 * Inflates accompany_view_skill_select straight into a required parent and binds its tvSkill
 * TextView, storing parent itself as the binding's root. There is no detached inflate and no typed
 * root getter, and each traced method calls MethodTracer.exit before it returns or throws.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.accompany.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * accompany_view_skill_select 布局的 ViewBinding，布局直接填充进父容器
 */
public final class AccompanyViewSkillSelectBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvSkill;

    @NonNull
    public static AccompanyViewSkillSelectBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        MethodTracer.enter(87993);
        // The NonNull annotation does not stop a null at run time, so a null parent is rejected
        // here with a NullPointerException whose message is "parent", before anything is inflated.
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.exit(87993);
            throw nullPointerException;
        }
        // The two-argument inflate attaches the content to parent, so bind then searches parent's
        // descendants. Calling this twice on one parent adds the content twice.
        inflater.inflate(R.layout.accompany_view_skill_select, parent);
        AccompanyViewSkillSelectBinding bind = bind(parent);
        MethodTracer.exit(87993);
        return bind;
    }

    public AccompanyViewSkillSelectBinding(@NonNull View rootView, @NonNull TextView tvSkill
    ) {
        this.rootView = rootView;
        this.tvSkill = tvSkill;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AccompanyViewSkillSelectBinding bind(@NonNull View rootView) {
        MethodTracer.enter(87995);
        String missingId;

        // A missing tvSkill throws with the message "Missing required view with ID: tvSkill".
        TextView tvSkill = (TextView) rootView.findViewById(R.id.tvSkill);
        if (tvSkill == null) {
            missingId = "tvSkill";
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
            MethodTracer.exit(87995);
            throw nullPointerException;
        }
        AccompanyViewSkillSelectBinding accompanyViewSkillSelectBinding = new AccompanyViewSkillSelectBinding(
                rootView, tvSkill);
        MethodTracer.exit(87995);
        return accompanyViewSkillSelectBinding;
    }
}
