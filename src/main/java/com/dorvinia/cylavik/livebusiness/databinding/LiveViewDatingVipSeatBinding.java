/*
 * Binds the VIP seat layout: a circular avatar, an avatar widget image, a contribution row with
 * its value text, and a user name text, all under one root. inflate attaches the layout to a
 * parent and binds the parent. bind resolves the five ids in order and builds the binding only
 * when all of them exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LiveViewDatingVipSeatBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Typed as CircleImageView, so the view found under ivAvatar must be of that class; the generic
   * lookup casts it on assignment in bind.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView avatarWidget;

  @NonNull
  public final LinearLayout contribution;

  @NonNull
  public final TextView contributionValue;

  @NonNull
  public final TextView userName;

  public LiveViewDatingVipSeatBinding(@NonNull View rootView, @NonNull CircleImageView avatar,
      @NonNull ImageView avatarWidget, @NonNull LinearLayout contribution,
      @NonNull TextView contributionValue, @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarWidget = avatarWidget;
    this.contribution = contribution;
    this.contributionValue = contributionValue;
    this.userName = userName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewDatingVipSeatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // MethodTracer.o is called before both the throw and the return, pairing with this i call.
    MethodTracer.i(19154);
    if (parent == null) {
      NullPointerException exception = new NullPointerException("parent");
      MethodTracer.o(19154);
      throw exception;
    }
    inflater.inflate(R.layout.live_view_dating_vip_seat, parent);
    LiveViewDatingVipSeatBinding _result = bind(parent);
    MethodTracer.o(19154);
    return _result;
  }

  @NonNull
  public static LiveViewDatingVipSeatBinding bind(@NonNull View rootView) {
    MethodTracer.i(19155);
    // A missing child view leaves the block and is reported by its resource name.
    int id;
    // Order matters only for reporting: if both llContribution and tvUserName are missing, the
    // message names llContribution, because it is checked third and the block exits there.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarWidget;
      ImageView avatarWidget = ViewBindings.findChildViewById(rootView, id);
      if (avatarWidget == null) {
        break missingId;
      }

      id = R.id.llContribution;
      LinearLayout contribution = ViewBindings.findChildViewById(rootView, id);
      if (contribution == null) {
        break missingId;
      }

      id = R.id.tvContrabutionValue;
      TextView contributionValue = ViewBindings.findChildViewById(rootView, id);
      if (contributionValue == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // All five views are non-null here, since each null check above leaves the block.
      LiveViewDatingVipSeatBinding _result = new LiveViewDatingVipSeatBinding(rootView, avatar,
          avatarWidget, contribution, contributionValue, userName);
      MethodTracer.o(19155);
      return _result;
    }
    // Converts the failing id, for example ivAvatarWidget, to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(19155);
    throw exception;
  }
}
