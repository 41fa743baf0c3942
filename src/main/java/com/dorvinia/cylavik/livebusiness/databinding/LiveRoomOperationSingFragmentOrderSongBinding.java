/*
 * Inflates or binds the live_room_operation_sing_fragment_order_song layout, holding its
 * ConstraintLayout root and seven required children, including a RecyclerView and a singer
 * selector. inflate passes a null parent to inflateWithAttach, which inflates detached, optionally
 * adds the view to parent and then calls bind. bind resolves the seven ids in order and throws a
 * NullPointerException naming the first one absent, so the layout and this lookup list must stay
 * in step.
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
import com.zentezo.hy.live.component.roomOperation.sing.ui.widget.LiveRoomOperationSingSingerSelectorView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomOperationSingFragmentOrderSongBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.rvSongList; adapter and layout manager are not set here and are left to the
   * code using the binding.
   */
  @NonNull
  public final RecyclerView songListView;

  /**
   * Looked up by R.id.selectorViewSinger, not R.id.singerSelectorView as in the add/edit song
   * binding, so the two layouts name this widget differently.
   */
  @NonNull
  public final LiveRoomOperationSingSingerSelectorView singerSelectorView;

  /**
   * From R.id.tvEmptyTips; it is required like every other child, so the layout must contain it
   * even when the list has items.
   */
  @NonNull
  public final TextView emptyTipsText;

  @NonNull
  public final TextView orderText;

  /**
   * backgroundView, iconView and titleBlockView come from R.id.viewBackground, viewIcon and
   * viewTitleBlock and are typed only as View.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final View iconView;

  @NonNull
  public final View titleBlockView;

  /**
   * Assigns the views in bind's lookup order without checks, so direct callers must supply
   * non-null views themselves.
   */
  public LiveRoomOperationSingFragmentOrderSongBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView songListView,
      @NonNull LiveRoomOperationSingSingerSelectorView singerSelectorView,
      @NonNull TextView emptyTipsText, @NonNull TextView orderText, @NonNull View backgroundView,
      @NonNull View iconView, @NonNull View titleBlockView) {
    this.rootView = rootView;
    this.songListView = songListView;
    this.singerSelectorView = singerSelectorView;
    this.emptyTipsText = emptyTipsText;
    this.orderText = orderText;
    this.backgroundView = backgroundView;
    this.iconView = iconView;
    this.titleBlockView = titleBlockView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(18527);
    ConstraintLayout constraintLayout = getRootLayout();
    MethodTracer.o(18527);
    return constraintLayout;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static LiveRoomOperationSingFragmentOrderSongBinding inflate(
      @NonNull LayoutInflater inflater) {
    MethodTracer.i(18524);
    // null parent and false give a detached view with no layout params from a container; the
    // caller attaches it.
    LiveRoomOperationSingFragmentOrderSongBinding binding = inflateWithAttach(inflater, null, false);
    MethodTracer.o(18524);
    return binding;
  }

  @NonNull
  public static LiveRoomOperationSingFragmentOrderSongBinding inflateWithAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(18525);
    // The inflater never attaches here; parent only shapes layout params, and the addView below is
    // the single attach point.
    View view = inflater.inflate(R.layout.live_room_operation_sing_fragment_order_song, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException before bind runs.
      parent.addView(view);
    }
    // bind runs after the optional attach, so if a child is missing the view stays added to parent
    // while the exception propagates.
    LiveRoomOperationSingFragmentOrderSongBinding binding = bind(view);
    MethodTracer.o(18525);
    return binding;
  }

  @NonNull
  public static LiveRoomOperationSingFragmentOrderSongBinding bind(@NonNull View rootView) {
    MethodTracer.i(18526);
    // Each required child is looked up in turn; the first missing one ends the block with its id.
    int id;
    // For a layout that has rvSongList and selectorViewSinger but lacks tvEmptyTips, the third
    // break leaves id equal to R.id.tvEmptyTips and the remaining four lookups never run.
    missingId: {
      id = R.id.rvSongList;
      RecyclerView songListView = ViewBindings.findChildViewById(rootView, id);
      if (songListView == null) {
        break missingId;
      }

      id = R.id.selectorViewSinger;
      // The generic lookup result is cast to LiveRoomOperationSingSingerSelectorView on
      // assignment, so a view of another class under this id throws ClassCastException.
      LiveRoomOperationSingSingerSelectorView singerSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (singerSelectorView == null) {
        break missingId;
      }

      id = R.id.tvEmptyTips;
      TextView emptyTipsText = ViewBindings.findChildViewById(rootView, id);
      if (emptyTipsText == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.viewIcon;
      View iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.viewTitleBlock;
      View titleBlockView = ViewBindings.findChildViewById(rootView, id);
      if (titleBlockView == null) {
        break missingId;
      }

      // The root cast is checked only after all seven children are found and throws
      // ClassCastException for a non-ConstraintLayout root.
      LiveRoomOperationSingFragmentOrderSongBinding binding = new LiveRoomOperationSingFragmentOrderSongBinding((ConstraintLayout) rootView,
          songListView, singerSelectorView, emptyTipsText, orderText, backgroundView,
          iconView, titleBlockView);
      MethodTracer.o(18526);
      return binding;
    }
    // getResourceName converts the failed numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(18526);
    throw e;
  }

}
