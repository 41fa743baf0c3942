/*
 * Holds typed references to a ConstraintLayout root, its rvMusicPlayFun RecyclerView and its
 * tvEmptyTips TextView, taken from the live_room_operation_sing_fragment_play_fun layout. Both
 * inflate overloads end in bind. bind looks up each child by id and either returns a filled
 * binding or throws a NullPointerException that names the first id it could not find. Every method
 * calls MethodTracer.i and MethodTracer.o with the same number on each exit path, including the
 * throwing one.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomOperationSingFragmentPlayFunBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMusicPlayFun;

  @NonNull
  public final TextView tvEmptyTips;

  public LiveRoomOperationSingFragmentPlayFunBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMusicPlayFun, @NonNull TextView tvEmptyTips) {
    this.rootView = rootView;
    this.rvMusicPlayFun = rvMusicPlayFun;
    this.tvEmptyTips = tvEmptyTips;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(18531);
    ConstraintLayout layout = getRootLayout();
    MethodTracer.o(18531);
    return layout;
  }

  @NonNull
  public static LiveRoomOperationSingFragmentPlayFunBinding inflate(
      @NonNull LayoutInflater inflater) {
    MethodTracer.i(18528);
    // Passes a null parent and false, so the root gets no parent layout params and stays
    // unattached.
    LiveRoomOperationSingFragmentPlayFunBinding binding = inflate(inflater, null, false);
    MethodTracer.o(18528);
    return binding;
  }

  @NonNull
  public static LiveRoomOperationSingFragmentPlayFunBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(18529);
    // Inflates with attachToRoot false, so bind always receives the layout's own root. A given
    // parent only supplies layout params here, and attaching is done by hand below. Calling with
    // attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.live_room_operation_sing_fragment_play_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveRoomOperationSingFragmentPlayFunBinding binding = bind(root);
    MethodTracer.o(18529);
    return binding;
  }

  @NonNull
  public static LiveRoomOperationSingFragmentPlayFunBinding bind(@NonNull View rootView) {
    MethodTracer.i(18530);
    int id;
    // The id variable keeps the last id tried. When the code breaks out of this labeled block, id
    // holds the first missing one for the error message.
    missingId: {
      id = R.id.rvMusicPlayFun;
      RecyclerView rvMusicPlayFun = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicPlayFun == null) {
        break missingId;
      }

      id = R.id.tvEmptyTips;
      TextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type fails here with a
      // ClassCastException.
      LiveRoomOperationSingFragmentPlayFunBinding binding = new LiveRoomOperationSingFragmentPlayFunBinding((ConstraintLayout) rootView,
          rvMusicPlayFun, tvEmptyTips);
      MethodTracer.o(18530);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(18530);
    throw e;
  }
}
