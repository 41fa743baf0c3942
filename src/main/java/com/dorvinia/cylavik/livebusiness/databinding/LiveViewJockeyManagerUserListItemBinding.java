/*
 * Binds a list-item layout whose root RelativeLayout holds a delete-permission frame, a circular
 * avatar, a super-permission icon and a nickname text. inflate builds the layout and passes its
 * root to bind. bind finds the children by id in a fixed order and casts the root, then returns a
 * binding or throws naming the first missing view. The root is exposed twice, as rootLayout and as
 * mManagerMember.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LiveViewJockeyManagerUserListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout flDeleteRoomManagerPermission;

  @NonNull
  public final CircleImageView ivLiveManagerAvatar;

  @NonNull
  public final ImageView ivSuperPermission;

  @NonNull
  public final RelativeLayout mManagerMember;

  @NonNull
  public final TextView tvLiveManagerNickname;

  /**
   * Takes every view as given with no checks. bind passes the same RelativeLayout for rootLayout
   * and for mManagerMember.
   */
  public LiveViewJockeyManagerUserListItemBinding(@NonNull RelativeLayout rootLayout,
      @NonNull FrameLayout flDeleteRoomManagerPermission,
      @NonNull CircleImageView ivLiveManagerAvatar, @NonNull ImageView ivSuperPermission,
      @NonNull RelativeLayout mManagerMember, @NonNull TextView tvLiveManagerNickname) {
    this.rootLayout = rootLayout;
    this.flDeleteRoomManagerPermission = flDeleteRoomManagerPermission;
    this.ivLiveManagerAvatar = ivLiveManagerAvatar;
    this.ivSuperPermission = ivSuperPermission;
    this.mManagerMember = mManagerMember;
    this.tvLiveManagerNickname = tvLiveManagerNickname;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(19241);
    RelativeLayout root = getRootLayout();
    MethodTracer.o(19241);
    return root;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static LiveViewJockeyManagerUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(19239);
    // Inflation never attaches, and the root is added to parent by hand only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.live_view_jockey_manager_user_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveViewJockeyManagerUserListItemBinding instance = bind(root);
    MethodTracer.o(19239);
    return instance;
  }

  @NonNull
  public static LiveViewJockeyManagerUserListItemBinding bind(@NonNull View rootView) {
    MethodTracer.i(19240);

    // id holds the id of the lookup in progress, so a break reports the right resource.
    int id = 0;
    FrameLayout flDeleteRoomManagerPermission = null;
    CircleImageView ivLiveManagerAvatar = null;
    ImageView ivSuperPermission = null;
    RelativeLayout mManagerMember = null;
    TextView tvLiveManagerNickname = null;
    missingId: {
      id = R.id.flDeleteRoomManagerPermission;
      flDeleteRoomManagerPermission = ViewBindings.findChildViewById(rootView, id);
      if (flDeleteRoomManagerPermission == null) {
        break missingId;
      }

      // The id resource names use underscores while the fields use camel case. Renaming an id here
      // does not change the field callers see.
      id = R.id.iv_live_manager_avatar;
      ivLiveManagerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveManagerAvatar == null) {
        break missingId;
      }

      id = R.id.ivSuperPermission;
      ivSuperPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperPermission == null) {
        break missingId;
      }

      // The root is cast between lookups. A root that is not a RelativeLayout throws
      // ClassCastException only after the first three children are found, and a missing nickname
      // is then never reported.
      mManagerMember = (RelativeLayout) rootView;

      id = R.id.tv_live_manager_nickname;
      tvLiveManagerNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveManagerNickname == null) {
        break missingId;
      }

      LiveViewJockeyManagerUserListItemBinding liveViewJockeyManagerUserListItemBinding = new LiveViewJockeyManagerUserListItemBinding(mManagerMember,
          flDeleteRoomManagerPermission, ivLiveManagerAvatar, ivSuperPermission, mManagerMember,
          tvLiveManagerNickname);
      MethodTracer.o(19240);
      return liveViewJockeyManagerUserListItemBinding;
    }

    // missing resource IDs
    String resourceName = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(resourceName));
    // Closing the trace before the throw keeps the MethodTracer calls paired on the failure path.
    // With no ivSuperPermission child, for example, the message ends with that id's resource name.
    MethodTracer.o(19240);
    throw e;
  }
}
