/*
 * Inflates or binds the live_room_operation_sing_fragment_add_edit_song layout, holding its
 * ConstraintLayout root and twelve required children as final fields. inflate passes a null parent
 * to inflateWithAttach, which inflates without attaching, optionally adds the view to the parent
 * and then calls bind. bind checks the twelve ids in a fixed order and throws a
 * NullPointerException naming the first one absent, so a layout that drops or renames any of them
 * fails at bind time rather than on later use.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.common.roomStateAvatar.ui.widget.CommonMicSeatStateAvatarView;
import com.zentezo.hy.live.component.roomOperation.sing.ui.widget.LiveRoomOperationSingEditTextView;
import com.zentezo.hy.live.component.roomOperation.sing.ui.widget.LiveRoomOperationSingSingerSelectorView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomOperationSingFragmentAddEditSongBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up by R.id.etSongEdit; most field names here differ from their layout ids, so trace a
   * view back to the layout by the id used in bind.
   */
  @NonNull
  public final LiveRoomOperationSingEditTextView editSongView;

  /**
   * Found under R.id.iftvBackIcon, the same id name the home fragment binding reads from its own
   * layout.
   */
  @NonNull
  public final IconFontTextView backIconView;

  /**
   * Bound from R.id.singerSelectorView, whereas the order-song binding finds the same widget type
   * under R.id.selectorViewSinger.
   */
  @NonNull
  public final LiveRoomOperationSingSingerSelectorView singerSelectorView;

  @NonNull
  public final CommonMicSeatStateAvatarView stateAvatarView;

  /**
   * Bound from R.id.tvConfirm; it is typed as a plain TextView, so any button behaviour is set by
   * the code using the binding.
   */
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView singerNameText;

  @NonNull
  public final TextView singerTitleText;

  @NonNull
  public final TextView songTitleText;

  @NonNull
  public final TextView titleText;

  /**
   * backBlockView, singerBlockView and titleBlockView come from R.id.viewBackBlock,
   * viewSingerBlock and viewTitleBlock and are typed only as View, so subclass methods need a
   * cast.
   */
  @NonNull
  public final View backBlockView;

  @NonNull
  public final View singerBlockView;

  @NonNull
  public final View titleBlockView;

  /**
   * Takes the views in the same order bind finds them and does no checks of its own, so direct
   * callers must pass non-null views themselves.
   */
  public LiveRoomOperationSingFragmentAddEditSongBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveRoomOperationSingEditTextView editSongView,
      @NonNull IconFontTextView backIconView,
      @NonNull LiveRoomOperationSingSingerSelectorView singerSelectorView,
      @NonNull CommonMicSeatStateAvatarView stateAvatarView, @NonNull TextView confirmButton,
      @NonNull TextView singerNameText, @NonNull TextView singerTitleText,
      @NonNull TextView songTitleText, @NonNull TextView titleText, @NonNull View backBlockView,
      @NonNull View singerBlockView, @NonNull View titleBlockView) {
    this.rootView = rootView;
    this.editSongView = editSongView;
    this.backIconView = backIconView;
    this.singerSelectorView = singerSelectorView;
    this.stateAvatarView = stateAvatarView;
    this.confirmButton = confirmButton;
    this.singerNameText = singerNameText;
    this.singerTitleText = singerTitleText;
    this.songTitleText = songTitleText;
    this.titleText = titleText;
    this.backBlockView = backBlockView;
    this.singerBlockView = singerBlockView;
    this.titleBlockView = titleBlockView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(18519);
    ConstraintLayout constraintLayout = getRootLayout();
    MethodTracer.o(18519);
    return constraintLayout;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static LiveRoomOperationSingFragmentAddEditSongBinding inflate(
      @NonNull LayoutInflater inflater) {
    MethodTracer.i(18516);
    // Passing null with false yields a detached view without parent-derived layout params, which
    // the caller must attach itself.
    LiveRoomOperationSingFragmentAddEditSongBinding binding = inflateWithAttach(inflater, null, false);
    MethodTracer.o(18516);
    return binding;
  }

  @NonNull
  public static LiveRoomOperationSingFragmentAddEditSongBinding inflateWithAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(18517);
    // false keeps the inflater from attaching; parent still shapes the layout params, and
    // attaching happens only through the addView below.
    View view = inflater.inflate(R.layout.live_room_operation_sing_fragment_add_edit_song, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(view);
    }
    // bind runs after any attach, so a failed lookup leaves the view already added to parent when
    // the exception propagates.
    LiveRoomOperationSingFragmentAddEditSongBinding binding = bind(view);
    MethodTracer.o(18517);
    return binding;
  }

  @NonNull
  public static LiveRoomOperationSingFragmentAddEditSongBinding bind(@NonNull View rootView) {
    MethodTracer.i(18518);
    // Each required child is looked up in turn; the first missing one ends the block with its id.
    int id;
    // The lookups follow the field order; at a break id holds the id just tried, so a layout
    // lacking tvSingerName but having every earlier id yields a message with that resource's name.
    missingId: {
      id = R.id.etSongEdit;
      LiveRoomOperationSingEditTextView editSongView = ViewBindings.findChildViewById(rootView, id);
      if (editSongView == null) {
        break missingId;
      }

      id = R.id.iftvBackIcon;
      IconFontTextView backIconView = ViewBindings.findChildViewById(rootView, id);
      if (backIconView == null) {
        break missingId;
      }

      id = R.id.singerSelectorView;
      LiveRoomOperationSingSingerSelectorView singerSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (singerSelectorView == null) {
        break missingId;
      }

      id = R.id.stateAvatarView;
      // findChildViewById is generic, so its result is cast to CommonMicSeatStateAvatarView on
      // assignment and a view of another class under this id throws ClassCastException instead of
      // returning null.
      CommonMicSeatStateAvatarView stateAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (stateAvatarView == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tvSingerName;
      TextView singerNameText = ViewBindings.findChildViewById(rootView, id);
      if (singerNameText == null) {
        break missingId;
      }

      id = R.id.tvSingerTitle;
      TextView singerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (singerTitleText == null) {
        break missingId;
      }

      id = R.id.tvSongTitle;
      TextView songTitleText = ViewBindings.findChildViewById(rootView, id);
      if (songTitleText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewBackBlock;
      View backBlockView = ViewBindings.findChildViewById(rootView, id);
      if (backBlockView == null) {
        break missingId;
      }

      id = R.id.viewSingerBlock;
      View singerBlockView = ViewBindings.findChildViewById(rootView, id);
      if (singerBlockView == null) {
        break missingId;
      }

      id = R.id.viewTitleBlock;
      View titleBlockView = ViewBindings.findChildViewById(rootView, id);
      if (titleBlockView == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens last, so a root of another type fails only after all
      // twelve children were found.
      LiveRoomOperationSingFragmentAddEditSongBinding binding = new LiveRoomOperationSingFragmentAddEditSongBinding((ConstraintLayout) rootView, editSongView,
          backIconView, singerSelectorView, stateAvatarView, confirmButton, singerNameText,
          singerTitleText, songTitleText, titleText, backBlockView, singerBlockView,
          titleBlockView);
      MethodTracer.o(18518);
      return binding;
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(18518);
    throw e;
  }

}
