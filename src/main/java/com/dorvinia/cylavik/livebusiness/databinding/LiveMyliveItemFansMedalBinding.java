/*
 * Binds the views of one fans-medal list item: avatar, medal, name, rank and score. inflate puts
 * the layout straight into a caller-supplied parent, and bind then looks each child up by ID under
 * that parent, so the parent itself becomes the binding's root. bind fails fast with a
 * NullPointerException naming the first required view it cannot find. Each static method pairs a
 * MethodTracer enter with an exit on every return and throw path.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveMyliveItemFansMedalBinding implements ViewBinding {
  /**
   * Root handed to bind; when the binding comes from inflate this is the caller's parent
   * ViewGroup, not a view created from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView medal;

  @NonNull
  public final EmojiTextView name;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView score;

  public LiveMyliveItemFansMedalBinding(@NonNull View rootView, @NonNull ImageView avatar,
      @NonNull ImageView medal, @NonNull EmojiTextView name, @NonNull TextView rank,
      @NonNull TextView score) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.medal = medal;
    this.name = name;
    this.rank = rank;
    this.score = score;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMyliveItemFansMedalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    MethodTracer.enter(61020);
    // The parameter is annotated non-null, yet a null parent is still checked at runtime and
    // reported as a NullPointerException with message "parent", after the trace is closed.
    if (parent == null) {
      NullPointerException nullPointerException = new NullPointerException("parent");
      MethodTracer.exit(61020);
      throw nullPointerException;
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent, so its
    // result is not kept and parent is passed to bind instead.
    inflater.inflate(R.layout.live_mylive_item_fans_medal, parent);
    LiveMyliveItemFansMedalBinding bind = bind(parent);
    MethodTracer.exit(61020);
    return bind;
  }

  @NonNull
  public static LiveMyliveItemFansMedalBinding bind(@NonNull View rootView) {
    MethodTracer.enter(61021);
    int id;
    String missingId;
    // Each step records the ID name before its lookup, so a break leaves missingId naming the view
    // that failed. For example, if avatar is found but medal is not, the message is "Missing
    // required view with ID: myFansMedalItemMedal", and name, rank and score are never looked up.
    missingId: {
      id = R.id.my_fans_medal_item_avatar;
      missingId = "myFansMedalItemAvatar";
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.my_fans_medal_item_medal;
      missingId = "myFansMedalItemMedal";
      ImageView medal = rootView.findViewById(id);
      if (medal == null) {
        break missingId;
      }

      id = R.id.my_fans_medal_item_name;
      missingId = "myFansMedalItemName";
      EmojiTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.my_fans_medal_item_rank;
      missingId = "myFansMedalItemRank";
      TextView rank = rootView.findViewById(id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.my_fans_medal_item_score;
      missingId = "myFansMedalItemScore";
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view, so every field of the binding is
      // non-null.
      LiveMyliveItemFansMedalBinding binding= new LiveMyliveItemFansMedalBinding(rootView, avatar,
          medal, name, rank, score);
      MethodTracer.exit(61021);
      return binding;
    }
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The trace is closed before the throw so that enter and exit stay paired on the failure path.
    MethodTracer.exit(61021);
    throw nullPointerException;
  }
}
