/*
 * Binds the album list layout, a FrameLayout root holding one RecyclerView, to typed fields. Both
 * inflate overloads end in bind, which looks up the RecyclerView and throws a NullPointerException
 * naming it if it is absent.
 */
package com.zalnera.sound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnera.sound.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SoundAlbumnRecyclerViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView albumRecyclerView;

  public SoundAlbumnRecyclerViewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView albumRecyclerView) {
    this.rootView = rootView;
    this.albumRecyclerView = albumRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    MethodTracer.enter(50357);

    FrameLayout tmpVal = rootView;
    MethodTracer.exit(50357);

    return tmpVal;
  }

  @NonNull
  public static SoundAlbumnRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(50351);

    // With a null parent and no attaching, the caller receives a detached root to place itself.
    SoundAlbumnRecyclerViewBinding tmpVal = inflate(inflater, null, false);
    MethodTracer.exit(50351);

    return tmpVal;
  }

  @NonNull
  public static SoundAlbumnRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(50352);

    // The inflater is always told not to attach, and the view is added by hand instead, so root is
    // the layout's own root rather than the parent. Passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.sound_albumn_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
        SoundAlbumnRecyclerViewBinding tmpVal = bind(root);
    MethodTracer.exit(50352);

    return tmpVal;
  }

  @NonNull
  public static SoundAlbumnRecyclerViewBinding bind(@NonNull View rootView) {
    MethodTracer.enter(50354);

    String idName;
    // The labeled block exits on the first failed lookup with idName already set, so the thrown
    // message names that view.
    missingId: {
      idName = "albumRecyclerView";
      RecyclerView albumRecyclerView = rootView.findViewById(R.id.albumRecyclerView);
      if (albumRecyclerView == null) {
        break missingId;
      }

          // The cast requires the bound view to be the layout's FrameLayout root; any other view
          // type throws ClassCastException.
          SoundAlbumnRecyclerViewBinding tmpVal = new SoundAlbumnRecyclerViewBinding((FrameLayout) rootView, albumRecyclerView);
      MethodTracer.exit(50354);

      return tmpVal;
    }
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(idName));
    MethodTracer.exit(50354);

    throw e;
  }
}
