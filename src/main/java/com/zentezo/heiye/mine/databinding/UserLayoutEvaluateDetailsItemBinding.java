/*
 * Holds typed references to the views of one evaluation detail row, built from
 * R.layout.user_layout_evaluate_details_item. The inflate methods create the view tree and pass
 * its root to bind. bind finds seven child views by id and throws a NullPointerException naming
 * the first one it cannot find. Otherwise it casts the root to ConstraintLayout and builds the
 * binding. Every static method pairs MethodTracer.enter and exit with one number, and calls exit
 * on both the return and the throw path.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.mine.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Field names keep the m-prefixed names of their layout ids, and bind uses those same names
 * unchanged in its error message.
 */
public final class UserLayoutEvaluateDetailsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView mEvaItemComment;

  @NonNull
  public final TextView mEvaItemDate;

  @NonNull
  public final ImageView mEvaItemSatisfy;

  @NonNull
  public final TextView mEvaItemTagsText;

  @NonNull
  public final TextView mEvaItemTitle;

  @NonNull
  public final ImageView mEvaItemUserAvatar;

  @NonNull
  public final TextView mEvaItemUserName;

  /**
   * Here the parameter order matches the field order. No checks are made, so the fields are
   * non-null only when the caller, such as bind, has ensured it.
   */
  public UserLayoutEvaluateDetailsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mEvaItemComment, @NonNull TextView mEvaItemDate,
      @NonNull ImageView mEvaItemSatisfy, @NonNull TextView mEvaItemTagsText,
      @NonNull TextView mEvaItemTitle, @NonNull ImageView mEvaItemUserAvatar,
      @NonNull TextView mEvaItemUserName) {
    this.rootView = rootView;
    this.mEvaItemComment = mEvaItemComment;
    this.mEvaItemDate = mEvaItemDate;
    this.mEvaItemSatisfy = mEvaItemSatisfy;
    this.mEvaItemTagsText = mEvaItemTagsText;
    this.mEvaItemTitle = mEvaItemTitle;
    this.mEvaItemUserAvatar = mEvaItemUserAvatar;
    this.mEvaItemUserName = mEvaItemUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach, so the returned root is detached and the XML root's
   * layout params are not applied.
   */
  @NonNull
  public static UserLayoutEvaluateDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(62317);
    UserLayoutEvaluateDetailsItemBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(62317);
    return binding;
  }

  /**
   * parent supplies layout params only; passing true with a null parent fails at addView with a
   * NullPointerException.
   */
  @NonNull
  public static UserLayoutEvaluateDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(62318);
    // attachToRoot is false so the returned view is the layout root that bind will cast, not
    // parent.
    View root = inflater.inflate(R.layout.user_layout_evaluate_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    UserLayoutEvaluateDetailsItemBinding binding = bind(root);
    MethodTracer.exit(62318);
    return binding;
  }

  /**
   * Lookups run in the order Comment, Date, Satisfy, TagsText, Title, UserAvatar, UserName and
   * stop at the first null. For example, if only mEvaItemTitle is missing, four lookups pass and
   * the fifth breaks with that name. The avatar and user name are then never looked up.
   */
  @NonNull
  public static UserLayoutEvaluateDetailsItemBinding bind(@NonNull View rootView) {
    MethodTracer.enter(62319);
    int id;
    String idName;
    missingId: {
      id = R.id.mEvaItemComment;
      idName = "mEvaItemComment";
      TextView mEvaItemComment = rootView.findViewById(id);
      if (mEvaItemComment == null) {
        break missingId;
      }

      id = R.id.mEvaItemDate;
      idName = "mEvaItemDate";
      TextView mEvaItemDate = rootView.findViewById(id);
      if (mEvaItemDate == null) {
        break missingId;
      }

      id = R.id.mEvaItemSatisfy;
      idName = "mEvaItemSatisfy";
      ImageView mEvaItemSatisfy = rootView.findViewById(id);
      if (mEvaItemSatisfy == null) {
        break missingId;
      }

      id = R.id.mEvaItemTagsText;
      idName = "mEvaItemTagsText";
      TextView mEvaItemTagsText = rootView.findViewById(id);
      if (mEvaItemTagsText == null) {
        break missingId;
      }

      id = R.id.mEvaItemTitle;
      idName = "mEvaItemTitle";
      TextView mEvaItemTitle = rootView.findViewById(id);
      if (mEvaItemTitle == null) {
        break missingId;
      }

      id = R.id.mEvaItemUserAvatar;
      idName = "mEvaItemUserAvatar";
      ImageView mEvaItemUserAvatar = rootView.findViewById(id);
      if (mEvaItemUserAvatar == null) {
        break missingId;
      }

      id = R.id.mEvaItemUserName;
      idName = "mEvaItemUserName";
      TextView mEvaItemUserName = rootView.findViewById(id);
      if (mEvaItemUserName == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      UserLayoutEvaluateDetailsItemBinding binding = new UserLayoutEvaluateDetailsItemBinding((ConstraintLayout) rootView,
          mEvaItemComment, mEvaItemDate, mEvaItemSatisfy, mEvaItemTagsText, mEvaItemTitle,
          mEvaItemUserAvatar, mEvaItemUserName);
      MethodTracer.exit(62319);
      return binding;
    }
    // The message names the missing view, for example "Missing required view with ID:
    // mEvaItemTitle", and exit runs before the throw.
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(idName));
    MethodTracer.exit(62319);
    throw exception;
  }
}
