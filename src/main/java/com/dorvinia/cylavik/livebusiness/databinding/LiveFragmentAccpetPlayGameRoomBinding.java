/*
 * Binds the single RecyclerView of the live_fragment_accpet_play_game_room layout under a
 * LinearLayout root; going by its id, it lists accept users. The three-argument inflate inflates
 * the layout and hands the root to bind, and the one-argument form forwards with a null parent and
 * no attach. bind requires the list to be present and otherwise throws an exception naming it.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveFragmentAccpetPlayGameRoomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView listAcceptUsers;

  public LiveFragmentAccpetPlayGameRoomBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listAcceptUsers) {
    this.rootView = rootView;
    this.listAcceptUsers = listAcceptUsers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    MethodTracer.enter(79241);
    LinearLayout linearLayout = rootView;
    MethodTracer.exit(79241);
    return linearLayout;
  }

  @NonNull
  public static LiveFragmentAccpetPlayGameRoomBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(79230);
    // With no parent, attach must stay false here, since the three-argument form would call
    // addView on null.
    LiveFragmentAccpetPlayGameRoomBinding inflate = inflate(inflater, null, false);
    MethodTracer.exit(79230);
    return inflate;
  }

  @NonNull
  public static LiveFragmentAccpetPlayGameRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(79233);
    View root = inflater.inflate(R.layout.live_fragment_accpet_play_game_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveFragmentAccpetPlayGameRoomBinding bind = bind(root);
    MethodTracer.exit(79233);
    return bind;
  }

  @NonNull
  public static LiveFragmentAccpetPlayGameRoomBinding bind(@NonNull View rootView) {
    MethodTracer.enter(79236);
    String missingId;
    // With one required view the labeled block has a single exit: a found list falls through to
    // the constructor, and a missing one jumps straight to the NullPointerException.
    missingId: {
      missingId = "listAcceptUsers";
      RecyclerView listAcceptUsers = rootView.findViewById(R.id.list_accept_users);
      if (listAcceptUsers == null) {
        break missingId;
      }

      LiveFragmentAccpetPlayGameRoomBinding binding = new LiveFragmentAccpetPlayGameRoomBinding((LinearLayout) rootView, listAcceptUsers);
      MethodTracer.exit(79236);
      return binding;
    }
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // exit runs before the throw so the trace opened at the top of bind is closed on failure too.
    MethodTracer.exit(79236);
    throw exception;
  }
}
