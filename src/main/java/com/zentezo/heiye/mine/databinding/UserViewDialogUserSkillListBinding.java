/*
 * Holds typed references to the skill-list dialog layout, which is a FrameLayout root with a
 * RecyclerView inside. inflate builds the view tree from the layout resource and may add it to a
 * parent. It then hands the tree to bind, which looks up the RecyclerView by id and either returns
 * a binding or throws a NullPointerException naming the missing id. getRoot goes through
 * getRootLayout, so both return the same FrameLayout.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;

/**
 * 技能列表
 */
public final class UserViewDialogUserSkillListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public UserViewDialogUserSkillListBinding(@NonNull FrameLayout rootLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.start(112507);
    FrameLayout layout = getRootLayout();
    MethodTracer.end(112507);
    return layout;
  }

  @NonNull
  public static UserViewDialogUserSkillListBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.start(112505);
    // Inflating with false lets the parent supply layout params without adding the view; the add
    // happens below only when asked, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.user_view_dialog_user_skill_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    UserViewDialogUserSkillListBinding userViewDialogUserSkillListBinding = UserViewDialogUserSkillListBinding.bind(root);
    MethodTracer.end(112505);
    return userViewDialogUserSkillListBinding;
  }

  @NonNull
  public static UserViewDialogUserSkillListBinding bind(@NonNull View rootView) {
    MethodTracer.start(112506);
    int id;
    // Setting id before the lookup lets the break out of this block report exactly the view that
    // was not found.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a FrameLayout, otherwise a ClassCastException is
      // thrown instead of a binding.
      UserViewDialogUserSkillListBinding binding = new UserViewDialogUserSkillListBinding((FrameLayout) rootView, recyclerView);
      MethodTracer.end(112506);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.end(112506);
    throw e;
  }
}
