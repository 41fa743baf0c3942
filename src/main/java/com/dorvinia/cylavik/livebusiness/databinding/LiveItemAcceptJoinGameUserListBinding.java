/*
 * Wraps the accept-join-game user list item layout in a ViewBinding that holds typed references to
 * its avatar, gender icon, level, age row, age, name and accept views. Both inflate overloads
 * create the layout and pass its root to bind. bind looks up each child by ID and either builds
 * the binding or throws a NullPointerException naming the first child it could not find. getRoot,
 * both inflate overloads and bind each wrap their work in a matching MethodTracer enter and exit
 * pair, and the exit runs before the method returns or throws.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.live.service.roomInfo.bean.LiveUserLevelLayout;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveItemAcceptJoinGameUserListBinding implements ViewBinding {
  /**
   * The root of the inflated layout, which is the same view bind received. getRoot hands it back.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircleImageView cvAcceptUserAvatar;

  @NonNull
  public final IconFontTextView iconGenderIconView;

  @NonNull
  public final LiveUserLevelLayout levelAcceptUser;

  @NonNull
  public final LinearLayout llUserAgeLayout;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvAcceptUserName;

  @NonNull
  public final TextView tvUserAge;

  public LiveItemAcceptJoinGameUserListBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView cvAcceptUserAvatar, @NonNull IconFontTextView iconGenderIconView,
      @NonNull LiveUserLevelLayout levelAcceptUser, @NonNull LinearLayout llUserAgeLayout,
      @NonNull TextView tvAccept, @NonNull TextView tvAcceptUserName,
      @NonNull TextView tvUserAge) {
    this.rootView = rootView;
    this.cvAcceptUserAvatar = cvAcceptUserAvatar;
    this.iconGenderIconView = iconGenderIconView;
    this.levelAcceptUser = levelAcceptUser;
    this.llUserAgeLayout = llUserAgeLayout;
    this.tvAccept = tvAccept;
    this.tvAcceptUserName = tvAcceptUserName;
    this.tvUserAge = tvUserAge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    MethodTracer.enter(103311);
    RelativeLayout relativeLayout = rootView;
    MethodTracer.exit(103311);
    return relativeLayout;
  }

  @NonNull
  public static LiveItemAcceptJoinGameUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false. The returned root is therefore detached,
    // and the layout params in its XML are not applied.
    MethodTracer.enter(103308);
    LiveItemAcceptJoinGameUserListBinding b = inflate(inflater, null, false);
    MethodTracer.exit(103308);
    return b;
  }

  @NonNull
  public static LiveItemAcceptJoinGameUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(103309);
    // Passes attachToRoot as false even when attaching, so inflate returns the new root instead of
    // parent. parent, when present, still supplies the layout params.
    View root = inflater.inflate(R.layout.live_item_accept_join_game_user_list, parent, false);
    // Attaching requires a non-null parent. With attachToParent true, parent is the one that
    // receives the root.
    if (attachToParent) {
      parent.addView(root);
    }
    LiveItemAcceptJoinGameUserListBinding b = bind(root);
    MethodTracer.exit(103309);
    return b;
  }

  @NonNull
  public static LiveItemAcceptJoinGameUserListBinding bind(@NonNull View rootView) {
    MethodTracer.enter(103310);
    String missingId;
    // Each step stores the name of the view it is about to look up before calling findViewById, so
    // a break leaves missingId naming the first absent view. For example, if the avatar is found
    // but the gender icon is not, the message ends with "iconGenderIconView".
    missingId: {
      missingId = "cvAcceptUserAvatar";
      CircleImageView cvAcceptUserAvatar = rootView.findViewById(R.id.cv_accept_user_avatar);
      if (cvAcceptUserAvatar == null) {
        break missingId;
      }

      missingId = "iconGenderIconView";
      IconFontTextView iconGenderIconView = rootView.findViewById(R.id.icon_gender_icon_view);
      if (iconGenderIconView == null) {
        break missingId;
      }

      missingId = "levelAcceptUser";
      LiveUserLevelLayout levelAcceptUser = rootView.findViewById(R.id.level_accept_user);
      if (levelAcceptUser == null) {
        break missingId;
      }

      missingId = "llUserAgeLayout";
      LinearLayout llUserAgeLayout = rootView.findViewById(R.id.ll_user_age_layout);
      if (llUserAgeLayout == null) {
        break missingId;
      }

      missingId = "tvAccept";
      TextView tvAccept = rootView.findViewById(R.id.tv_accept);
      if (tvAccept == null) {
        break missingId;
      }

      missingId = "tvAcceptUserName";
      TextView tvAcceptUserName = rootView.findViewById(R.id.tv_accept_user_name);
      if (tvAcceptUserName == null) {
        break missingId;
      }

      missingId = "tvUserAge";
      TextView tvUserAge = rootView.findViewById(R.id.tv_user_age);
      if (tvUserAge == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires rootView to be a
      // RelativeLayout, otherwise it throws ClassCastException.
      LiveItemAcceptJoinGameUserListBinding viewBinding = new LiveItemAcceptJoinGameUserListBinding(
          (RelativeLayout) rootView, cvAcceptUserAvatar, iconGenderIconView, levelAcceptUser,
          llUserAgeLayout, tvAccept, tvAcceptUserName, tvUserAge);
      MethodTracer.exit(103310);
      return viewBinding;
    }
    // The exception is built here but thrown only after the tracer exit, so the trace pair is also
    // closed on the failure path.
    NullPointerException nullPointException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(103310);
    throw nullPointException;
  }
}
