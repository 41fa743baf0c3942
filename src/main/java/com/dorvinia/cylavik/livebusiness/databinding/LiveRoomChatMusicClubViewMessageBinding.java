/*
 * Binds the music club message layout: a ConstraintLayout root holding a rounded cover image, a
 * background image, a content text view and a view with id viewJoin. inflate creates the layout
 * under an optional parent and hands the result to bind. bind resolves the four children and
 * throws a NullPointerException naming the first one it cannot find. Field names differ from ids
 * here: cover comes from ivCover and musicClubBackground from ivMusicClubBackground.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomChatMusicClubViewMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final AppCompatImageView musicClubBackground;

  @NonNull
  public final AppCompatTextView tvMessageContent;

  /**
   * Typed as a plain View, so a view of any kind with the viewJoin id satisfies the lookup.
   */
  @NonNull
  public final View viewJoin;

  public LiveRoomChatMusicClubViewMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView cover, @NonNull AppCompatImageView musicClubBackground,
      @NonNull AppCompatTextView tvMessageContent, @NonNull View viewJoin) {
    this.rootView = rootView;
    this.cover = cover;
    this.musicClubBackground = musicClubBackground;
    this.tvMessageContent = tvMessageContent;
    this.viewJoin = viewJoin;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(18109);
    ConstraintLayout root = getRootView();
    MethodTracer.o(18109);
    return root;
  }

  @NonNull
  public static LiveRoomChatMusicClubViewMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(18107);
    // Passing false keeps inflate returning the inflated root rather than parent. parent only
    // supplies layout params, and when attachToParent is true the root is added to it explicitly.
    View root = inflater.inflate(R.layout.live_room_chat_music_club_view_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveRoomChatMusicClubViewMessageBinding binding = bind(root);
    MethodTracer.o(18107);
    return binding;
  }

  @NonNull
  public static LiveRoomChatMusicClubViewMessageBinding bind(@NonNull View rootView) {
    MethodTracer.i(18108);
    int id;
    // The four lookups run in a fixed order, and id always holds the last id tried. For example,
    // if ivCover is found but ivMusicClubBackground is absent, the error names the background's
    // resource and the last two lookups are skipped.
    missingId: {
      id = R.id.ivCover;
      RoundedImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.ivMusicClubBackground;
      AppCompatImageView musicClubBackground = ViewBindings.findChildViewById(rootView, id);
      if (musicClubBackground == null) {
        break missingId;
      }

      id = R.id.tvMessageContent;
      AppCompatTextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.viewJoin;
      View viewJoin = ViewBindings.findChildViewById(rootView, id);
      if (viewJoin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      LiveRoomChatMusicClubViewMessageBinding liveRoomChatMusicClubViewMessageBinding =new LiveRoomChatMusicClubViewMessageBinding((ConstraintLayout) rootView, cover,
          musicClubBackground, tvMessageContent, viewJoin);
      MethodTracer.o(18108);
      return liveRoomChatMusicClubViewMessageBinding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException localNullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(18108);
    throw localNullPointerException;
  }
}
