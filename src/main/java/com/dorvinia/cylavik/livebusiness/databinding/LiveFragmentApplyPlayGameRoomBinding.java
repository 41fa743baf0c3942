/*
 * Gives typed access to the apply button and to the game and platform RecyclerViews of the
 * live_fragment_apply_play_game_room layout, rooted in a LinearLayout. Views are found once in
 * bind and stored in final fields, so callers reuse them without repeated findViewById walks. The
 * inflate methods only create or attach the view tree and then rely on bind for the lookups and
 * the missing-view check.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveFragmentApplyPlayGameRoomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as TextView, so btn_apply must be a TextView or a subclass; a view of another type there
   * makes bind throw ClassCastException at the assignment.
   */
  @NonNull
  public final TextView btnApply;

  @NonNull
  public final RecyclerView listGame;

  @NonNull
  public final RecyclerView listPlatform;

  public LiveFragmentApplyPlayGameRoomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnApply, @NonNull RecyclerView listGame,
      @NonNull RecyclerView listPlatform) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.listGame = listGame;
    this.listPlatform = listPlatform;
  }

  /**
   * Returns the view that was passed to bind, which is the inflated layout's top view when reached
   * through inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    MethodTracer.enter(110782);
    LinearLayout linearLayout = rootView;
    MethodTracer.exit(110782);
    return linearLayout;
  }

  @NonNull
  public static LiveFragmentApplyPlayGameRoomBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(110779);
    LiveFragmentApplyPlayGameRoomBinding inflate = inflate(inflater, null, false);
    MethodTracer.exit(110779);
    return inflate;
  }

  @NonNull
  public static LiveFragmentApplyPlayGameRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(110780);
    View root = inflater.inflate(R.layout.live_fragment_apply_play_game_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveFragmentApplyPlayGameRoomBinding bind = bind(root);
    MethodTracer.exit(110780);
    return bind;
  }

  @NonNull
  public static LiveFragmentApplyPlayGameRoomBinding bind(@NonNull View rootView) {
    MethodTracer.enter(110781);
    String missingId;
    // Lookups run btn_apply, then list_game, then list_platform. If both lists are absent only
    // listGame is reported, because the break leaves at the first null while missingId still holds
    // that name.
    missingId: {
      missingId = "btnApply";
      TextView btnApply = rootView.findViewById(R.id.btn_apply);
      if (btnApply == null) {
        break missingId;
      }

      missingId = "listGame";
      RecyclerView listGame = rootView.findViewById(R.id.list_game);
      if (listGame == null) {
        break missingId;
      }

      missingId = "listPlatform";
      RecyclerView listPlatform = rootView.findViewById(R.id.list_platform);
      if (listPlatform == null) {
        break missingId;
      }

      LiveFragmentApplyPlayGameRoomBinding binding = new LiveFragmentApplyPlayGameRoomBinding((LinearLayout) rootView, btnApply, listGame, listPlatform);
      MethodTracer.exit(110781);
      return binding;
    }
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(110781);
    throw exception;
  }
}
