/*
 * Binds a game room list item made of a background image, a selection-state icon text and a title.
 * inflate adds the layout directly into a required parent and binds that parent, so the parent is
 * the binding's root. bind resolves the three children by ID and throws a NullPointerException
 * naming the first one it cannot find. Tracer enter and exit calls bracket each static method on
 * both its return and throw paths.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveOpenGameRoomListItemBinding implements ViewBinding {
  /**
   * When built through inflate, this is the parent passed in, because the layout is added into it
   * rather than returned as its own view.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView gameBg;

  @NonNull
  public final IconFontTextView selectState;

  @NonNull
  public final TextView gameTitle;

  public LiveOpenGameRoomListItemBinding(@NonNull View rootView, @NonNull ImageView gameBg,
      @NonNull IconFontTextView selectState, @NonNull TextView gameTitle) {
    this.rootView = rootView;
    this.gameBg = gameBg;
    this.selectState = selectState;
    this.gameTitle = gameTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveOpenGameRoomListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    MethodTracer.enter(98089);
    // A null parent is rejected at runtime despite the annotation, with the message "parent"; the
    // trace is closed first.
    if (parent == null) {
      NullPointerException nullPointerException = new NullPointerException("parent");
      MethodTracer.exit(98089);
      throw nullPointerException;
    }
    // With only a root argument, inflate attaches the layout to parent, so the children searched
    // by bind live under parent.
    inflater.inflate(R.layout.live_open_game_room_list_item, parent);
    LiveOpenGameRoomListItemBinding bind = bind(parent);
    MethodTracer.exit(98089);
    return bind;
  }

  @NonNull
  public static LiveOpenGameRoomListItemBinding bind(@NonNull View rootView) {
    MethodTracer.enter(98090);
    int id;
    String missingId;
    // missingId is set just before each lookup, so a break reports the failing view. If gameBg and
    // selectState are found but the title is not, the message is "Missing required view with ID:
    // tvGameTitle".
    missingId: {
      id = R.id.iv_GameBg;
      missingId = "ivGameBg";
      ImageView gameBg = rootView.findViewById(id);
      if (gameBg == null) {
        break missingId;
      }

      id = R.id.select_state;
      missingId = "selectState";
      IconFontTextView selectState = rootView.findViewById(id);
      if (selectState == null) {
        break missingId;
      }

      id = R.id.tv_Game_Title;
      missingId = "tvGameTitle";
      TextView gameTitle = rootView.findViewById(id);
      if (gameTitle == null) {
        break missingId;
      }

      // Only reached after all three lookups succeed, so no field is null.
      LiveOpenGameRoomListItemBinding binding= new LiveOpenGameRoomListItemBinding(rootView, gameBg,
          selectState, gameTitle);
      MethodTracer.exit(98090);
      return binding;
    }
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(98090);
    throw nullPointerException;
  }
}
