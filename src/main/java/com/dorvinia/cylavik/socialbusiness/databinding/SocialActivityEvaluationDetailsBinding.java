/*
 * Binds the evaluation details layout to typed view fields. inflate builds the view tree and hands
 * its root to bind. bind looks up each required child by id and either returns a binding holding
 * all of them or throws a NullPointerException that names the first missing one. The fields are
 * final and set only in the constructor.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialActivityEvaluationDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView mEvaDetailsBackBtn;

  @NonNull
  public final TextView mEvaDetailsOrderBtn;

  @NonNull
  public final SmartRefreshLayout mEvaDetailsRefreshLayout;

  @NonNull
  public final RecyclerView mEvaDetailsRv;

  @NonNull
  public final ImageView mEvaDetailsSkillIcon;

  @NonNull
  public final TextView mEvaDetailsSkillName;

  @NonNull
  public final LinearLayout mEvaDetailsTitleLayout;

  public SocialActivityEvaluationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mEvaDetailsBackBtn, @NonNull TextView mEvaDetailsOrderBtn,
      @NonNull SmartRefreshLayout mEvaDetailsRefreshLayout, @NonNull RecyclerView mEvaDetailsRv,
      @NonNull ImageView mEvaDetailsSkillIcon, @NonNull TextView mEvaDetailsSkillName,
      @NonNull LinearLayout mEvaDetailsTitleLayout) {
    this.rootView = rootView;
    this.mEvaDetailsBackBtn = mEvaDetailsBackBtn;
    this.mEvaDetailsOrderBtn = mEvaDetailsOrderBtn;
    this.mEvaDetailsRefreshLayout = mEvaDetailsRefreshLayout;
    this.mEvaDetailsRv = mEvaDetailsRv;
    this.mEvaDetailsSkillIcon = mEvaDetailsSkillIcon;
    this.mEvaDetailsSkillName = mEvaDetailsSkillName;
    this.mEvaDetailsTitleLayout = mEvaDetailsTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was given to bind, typed as a ConstraintLayout.
    MethodTracer.enter(114028);
          ConstraintLayout root = this.rootView;
        MethodTracer.exit(114028);
    return root;
  }

  @NonNull
  public static SocialActivityEvaluationDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    MethodTracer.enter(114025);
          // With no parent, the root gets no layout params from a container and is not attached.
          SocialActivityEvaluationDetailsBinding binding = inflate(inflater, (ViewGroup)null, false);
        MethodTracer.exit(114025);
    return binding;
  }

  @NonNull
  public static SocialActivityEvaluationDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(114026);
          // Inflated without attaching, so the parent only supplies layout params. Adding is done
          // separately below, which means the root view, not the parent, reaches bind.
          View root = inflater.inflate(R.layout.social_activity_evaluation_details, parent, false);
    // parent must not be null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }

          SocialActivityEvaluationDetailsBinding binding = bind(root);
        MethodTracer.exit(114026);
    return binding;
  }

  @NonNull
  public static SocialActivityEvaluationDetailsBinding bind(@NonNull View rootView) {
    MethodTracer.enter(114027);
    // Holds the name of the first required view that is missing.
    String missingId;
    // A labeled block: each step writes its view's name into missingId before the lookup, so a
    // break leaves the name of the view that failed. For example, if the first two views are found
    // and mEvaDetailsRefreshLayout is not, the message reads "Missing required view with ID:
    // mEvaDetailsRefreshLayout".
    missingId: {
      missingId = "mEvaDetailsBackBtn";
      // findViewById searches only rootView and its descendants, so a view that exists elsewhere
      // in the window still counts as missing.
      IconFontTextView mEvaDetailsBackBtn = rootView.findViewById(R.id.mEvaDetailsBackBtn);
      if (mEvaDetailsBackBtn == null) {
        break missingId;
      }

      missingId = "mEvaDetailsOrderBtn";
      TextView mEvaDetailsOrderBtn = rootView.findViewById(R.id.mEvaDetailsOrderBtn);
      if (mEvaDetailsOrderBtn == null) {
        break missingId;
      }

      missingId = "mEvaDetailsRefreshLayout";
      SmartRefreshLayout mEvaDetailsRefreshLayout = rootView.findViewById(R.id.mEvaDetailsRefreshLayout);
      if (mEvaDetailsRefreshLayout == null) {
        break missingId;
      }

      missingId = "mEvaDetailsRv";
      RecyclerView mEvaDetailsRv = rootView.findViewById(R.id.mEvaDetailsRv);
      if (mEvaDetailsRv == null) {
        break missingId;
      }

      missingId = "mEvaDetailsSkillIcon";
      ImageView mEvaDetailsSkillIcon = rootView.findViewById(R.id.mEvaDetailsSkillIcon);
      if (mEvaDetailsSkillIcon == null) {
        break missingId;
      }

      missingId = "mEvaDetailsSkillName";
      TextView mEvaDetailsSkillName = rootView.findViewById(R.id.mEvaDetailsSkillName);
      if (mEvaDetailsSkillName == null) {
        break missingId;
      }

      missingId = "mEvaDetailsTitleLayout";
      LinearLayout mEvaDetailsTitleLayout = rootView.findViewById(R.id.mEvaDetailsTitleLayout);
      if (mEvaDetailsTitleLayout == null) {
        break missingId;
      }

          // The cast throws ClassCastException if rootView is not a ConstraintLayout, because bind
          // does not check the root's type. The arguments must keep the constructor's order, since
          // the two TextViews would still compile if they were swapped.
          SocialActivityEvaluationDetailsBinding binding =new SocialActivityEvaluationDetailsBinding((ConstraintLayout) rootView, mEvaDetailsBackBtn, mEvaDetailsOrderBtn, mEvaDetailsRefreshLayout, mEvaDetailsRv, mEvaDetailsSkillIcon, mEvaDetailsSkillName, mEvaDetailsTitleLayout);
        MethodTracer.exit(114027);
    return binding;
    }

          // Reached only through a break, because the block ends in a return, so missingId always
          // holds a name here.
          NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(114027);
    // exit is called before the throw so that the enter at the top is paired on this path as well
    // as on the return path.
    throw exception;
  }
}
