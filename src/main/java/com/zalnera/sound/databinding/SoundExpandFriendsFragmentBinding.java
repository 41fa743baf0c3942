/*
 * Binds the friends list layout, a ConstraintLayout root holding a RecyclerView and a
 * SmartRefreshLayout, to final fields. bind resolves both by id, rvFriends first, and throws a
 * NullPointerException naming whichever is missing first.
 */
package com.zalnera.sound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnera.sound.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SoundExpandFriendsFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFriends;

  @NonNull
  public final SmartRefreshLayout srlFriends;

  public SoundExpandFriendsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFriends, @NonNull SmartRefreshLayout srlFriends) {
    this.rootView = rootView;
    this.rvFriends = rvFriends;
    this.srlFriends = srlFriends;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    MethodTracer.enter(48460);

    ConstraintLayout tmpVal = rootView;
    MethodTracer.exit(48460);

    return tmpVal;
  }

  @NonNull
  public static SoundExpandFriendsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(48452);

    // Delegates with a null parent and no attaching, so the caller must attach the returned root,
    // for example as a fragment's content view.
    SoundExpandFriendsFragmentBinding tmpVal = inflate(inflater, null, false);
    MethodTracer.exit(48452);

    return tmpVal;
  }

  @NonNull
  public static SoundExpandFriendsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(48454);

    // Attaching is done by addView after inflation rather than by the inflater, so bind always
    // receives the layout root; true with a null parent throws there.
    View root = inflater.inflate(R.layout.sound_expand_friends_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
        SoundExpandFriendsFragmentBinding tmpVal = bind(root);
    MethodTracer.exit(48454);

    return tmpVal;
  }

  @NonNull
  public static SoundExpandFriendsFragmentBinding bind(@NonNull View rootView) {
    MethodTracer.enter(48456);

    String idName;
    // idName is set before each lookup, so breaking out at a null result leaves the name of the
    // missing view for the exception below.
    missingId: {
      idName = "rvFriends";
      RecyclerView rvFriends = rootView.findViewById(R.id.rvFriends);
      if (rvFriends == null) {
        break missingId;
      }

      idName = "srlFriends";
      SmartRefreshLayout srlFriends = rootView.findViewById(R.id.srlFriends);
      if (srlFriends == null) {
        break missingId;
      }

          // Reached only when both views exist; the cast requires the root to be the layout's
          // ConstraintLayout.
          SoundExpandFriendsFragmentBinding tmpVal = new SoundExpandFriendsFragmentBinding((ConstraintLayout) rootView,
              rvFriends, srlFriends);
      MethodTracer.exit(48456);

      return tmpVal;
    }
    // For example, a layout lacking srlFriends but having rvFriends yields "Missing required view
    // with ID: srlFriends"; exit is recorded before the throw.
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(idName));
    MethodTracer.exit(48456);

    throw e;
  }
}
