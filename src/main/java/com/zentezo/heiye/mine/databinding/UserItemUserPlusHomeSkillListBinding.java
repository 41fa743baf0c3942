/*
 * Binds the user_item_user_plus_home_skill_list layout, whose root is a RecyclerView, and exposes
 * one more RecyclerView found by the id list_user_skill. With a single lookup, bind needs no
 * missingId variable and throws directly when that view is absent.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.mine.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Both fields are RecyclerViews; they refer to the same instance when the root itself carries the
 * id list_user_skill, because findViewById matches the view it is called on before its
 * descendants.
 */
public final class UserItemUserPlusHomeSkillListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;
    @NonNull
    public final RecyclerView listUserSkill;

    public UserItemUserPlusHomeSkillListBinding(@NonNull RecyclerView rootView,
                                                 @NonNull RecyclerView listUserSkill) {
        this.rootView = rootView;
        this.listUserSkill = listUserSkill;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(74437);
        RecyclerView root = getRootView();
        MethodTracer.exit(74437);
        return root;
    }

    @NonNull
    public RecyclerView getRootView() {
        return rootView;
    }

    @NonNull
    public static UserItemUserPlusHomeSkillListBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(74434);
        UserItemUserPlusHomeSkillListBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(74434);
        return inflate;
    }

    /**
     * Inflation never attaches, so the RecyclerView root is what bind receives; with
     * attachToParent true, parent must be non-null for addView.
     */
    @NonNull
    public static UserItemUserPlusHomeSkillListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(74435);
        View root = inflater.inflate(R.layout.user_item_user_plus_home_skill_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        UserItemUserPlusHomeSkillListBinding bind = bind(root);
        MethodTracer.exit(74435);
        return bind;
    }

    @NonNull
    public static UserItemUserPlusHomeSkillListBinding bind(@NonNull View rootView) {
        MethodTracer.enter(74436);

        RecyclerView listUserSkill = rootView.findViewById(R.id.list_user_skill);
        if (listUserSkill == null) {
            // The missing name is a literal here, giving "Missing required view with ID:
            // listUserSkill"; the exit runs before the throw to keep the trace paired.
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat("listUserSkill"));
            MethodTracer.exit(74436);
            throw exception;
        }
        // The cast throws ClassCastException if the root passed to bind is not a RecyclerView.
        UserItemUserPlusHomeSkillListBinding inflate = new UserItemUserPlusHomeSkillListBinding((RecyclerView) rootView,
                listUserSkill);
        MethodTracer.exit(74436);
        return inflate;
    }
}
