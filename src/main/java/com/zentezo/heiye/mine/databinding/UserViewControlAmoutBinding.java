/*
 * Binds a quantity control made of a count label with plus and reduce images, laid out by
 * R.layout.user_view_control_amout. Unlike the item bindings, inflate puts the layout directly
 * into a parent that must not be null and then binds that parent. As a result, getRoot returns the
 * caller's parent rather than a newly created view. bind throws a NullPointerException naming the
 * first of the three views it cannot find.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.mine.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 数量控制视图
 */
public final class UserViewControlAmoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView plus;

  @NonNull
  public final ImageView reduce;

  public UserViewControlAmoutBinding(@NonNull View rootView, @NonNull TextView count,
      @NonNull ImageView plus, @NonNull ImageView reduce) {
    this.rootView = rootView;
    this.count = count;
    this.plus = plus;
    this.reduce = reduce;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The explicit null check fails fast with the message "parent" before anything is inflated.
   */
  @NonNull
  public static UserViewControlAmoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    MethodTracer.enter(68164);
    if (parent == null) {
      NullPointerException nPE = new NullPointerException("parent");
      MethodTracer.exit(68164);
      throw nPE;
    }
    // Without an attachToRoot flag, LayoutInflater adds the inflated views to parent. Calling this
    // twice on one parent adds a second set of children, and bind would then find only the first
    // match for each id.
    inflater.inflate(R.layout.user_view_control_amout, parent);
    // parent itself becomes the binding root, because the inflated views now live inside it.
    UserViewControlAmoutBinding binding = bind(parent);
    MethodTracer.exit(68164);
    return binding;
  }

  /**
   * Looks up ca_count, ca_plus and ca_reduce in that order. For example, if ca_plus is missing,
   * the count lookup passes and the error names "caPlus".
   */
  @NonNull
  public static UserViewControlAmoutBinding bind(@NonNull View rootView) {
    MethodTracer.enter(68165);
    int id;
    String idName;
    missingId: {
      id = R.id.ca_count;
      idName = "caCount";
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.ca_plus;
      idName = "caPlus";
      ImageView plus = rootView.findViewById(id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.ca_reduce;
      idName = "caReduce";
      ImageView reduce = rootView.findViewById(id);
      if (reduce == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any parent type can serve as the root.
      UserViewControlAmoutBinding binding = new UserViewControlAmoutBinding(rootView, count,
          plus, reduce);
      MethodTracer.exit(68165);
      return binding;
    }
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(idName));
    MethodTracer.exit(68165);
    throw exception;
  }
}
