/*
 * Holds typed references to the root of the live_room_operation_sing_fragment_song_list layout and
 * ten of its children: a RecyclerView, two TextViews and seven plain views, five of them named
 * viewLoading. The inflate overloads inflate that layout unattached, optionally add it to a
 * parent, then call bind. bind resolves every child by id and returns a binding only when all ten
 * exist. At the first missing id it throws a NullPointerException that carries that id's resource
 * name. Each method pairs MethodTracer.i and MethodTracer.o with one number on every way out.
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

public final class LiveRoomOperationSingFragmentSongListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSongList;

  @NonNull
  public final TextView tvEmptyTips;

  @NonNull
  public final TextView tvOrderSong;

  @NonNull
  public final View viewIcon;

  @NonNull
  public final View viewLoadingFifth;

  @NonNull
  public final View viewLoadingFirst;

  @NonNull
  public final View viewLoadingForth;

  @NonNull
  public final View viewLoadingSecond;

  @NonNull
  public final View viewLoadingThird;

  @NonNull
  public final View viewTitleBlock;

  /**
   * Assigns the fields as given, without checks. Seven parameters share the View type, so an
   * out-of-order call would compile and silently bind the wrong views.
   */
  public LiveRoomOperationSingFragmentSongListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSongList, @NonNull TextView tvEmptyTips,
      @NonNull TextView tvOrderSong, @NonNull View viewIcon, @NonNull View viewLoadingFifth,
      @NonNull View viewLoadingFirst, @NonNull View viewLoadingForth,
      @NonNull View viewLoadingSecond, @NonNull View viewLoadingThird,
      @NonNull View viewTitleBlock) {
    this.rootView = rootView;
    this.rvSongList = rvSongList;
    this.tvEmptyTips = tvEmptyTips;
    this.tvOrderSong = tvOrderSong;
    this.viewIcon = viewIcon;
    this.viewLoadingFifth = viewLoadingFifth;
    this.viewLoadingFirst = viewLoadingFirst;
    this.viewLoadingForth = viewLoadingForth;
    this.viewLoadingSecond = viewLoadingSecond;
    this.viewLoadingThird = viewLoadingThird;
    this.viewTitleBlock = viewTitleBlock;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(18539);
    ConstraintLayout layout = getRootLayout();
    MethodTracer.o(18539);
    return layout;
  }

  @NonNull
  public static LiveRoomOperationSingFragmentSongListBinding inflate(
      @NonNull LayoutInflater inflater) {
    MethodTracer.i(18536);
    // Delegates with a null parent and false, giving a root without parent layout params.
    LiveRoomOperationSingFragmentSongListBinding binding = inflate(inflater, null, false);
    MethodTracer.o(18536);
    return binding;
  }

  @NonNull
  public static LiveRoomOperationSingFragmentSongListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(18537);
    // Always inflates with attachToRoot false, so bind receives the layout root itself. Attaching
    // is done afterwards only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.live_room_operation_sing_fragment_song_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveRoomOperationSingFragmentSongListBinding binding = bind(root);
    MethodTracer.o(18537);
    return binding;
  }

  @NonNull
  public static LiveRoomOperationSingFragmentSongListBinding bind(@NonNull View rootView) {
    MethodTracer.i(18538);
    int id;
    // Breaking out of this labeled block skips construction. The id variable then holds the id of
    // the lookup that failed.
    missingId: {
      id = R.id.rvSongList;
      // Typed lookups cast on assignment, so a view with this id but another class throws
      // ClassCastException rather than breaking.
      RecyclerView rvSongList = ViewBindings.findChildViewById(rootView, id);
      if (rvSongList == null) {
        break missingId;
      }

      id = R.id.tvEmptyTips;
      TextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      id = R.id.tvOrderSong;
      TextView tvOrderSong = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSong == null) {
        break missingId;
      }

      id = R.id.viewIcon;
      View viewIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon == null) {
        break missingId;
      }

      // The loading views are looked up in name order Fifth, First, Forth, Second, Third, not in
      // numeric order. When several are absent, Fifth is reported first.
      id = R.id.viewLoadingFifth;
      View viewLoadingFifth = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingFifth == null) {
        break missingId;
      }

      id = R.id.viewLoadingFirst;
      View viewLoadingFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingFirst == null) {
        break missingId;
      }

      id = R.id.viewLoadingForth;
      View viewLoadingForth = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingForth == null) {
        break missingId;
      }

      id = R.id.viewLoadingSecond;
      View viewLoadingSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingSecond == null) {
        break missingId;
      }

      id = R.id.viewLoadingThird;
      View viewLoadingThird = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingThird == null) {
        break missingId;
      }

      id = R.id.viewTitleBlock;
      View viewTitleBlock = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBlock == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; otherwise the cast throws ClassCastException.
      LiveRoomOperationSingFragmentSongListBinding binding = new LiveRoomOperationSingFragmentSongListBinding((ConstraintLayout) rootView, rvSongList, tvEmptyTips,
          tvOrderSong, viewIcon, viewLoadingFifth, viewLoadingFirst, viewLoadingForth,
          viewLoadingSecond, viewLoadingThird, viewTitleBlock);
      MethodTracer.o(18538);
      return binding;
    }
    // getResourceName gives the full resource name of the failed id, so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The exit call runs before throwing, so the MethodTracer.i at entry is matched on this path
    // too.
    MethodTracer.o(18538);
    throw e;
  }
}
