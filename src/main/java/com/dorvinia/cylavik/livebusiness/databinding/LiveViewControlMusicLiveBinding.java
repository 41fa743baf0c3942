/*
 * Holds typed references to ten child views of the music control layout and to the root they sit
 * under. The binding is built in one of two ways: by inflating that layout into a parent, or by
 * binding a view that already exists. inflate adds the layout's views to the parent and then
 * passes the parent to bind, so the parent itself becomes the root. bind looks up each child by id
 * in a fixed order and constructs the binding only when all ten are found; otherwise it throws a
 * NullPointerException that names the first missing id. Each static method is bracketed by
 * MethodTracer.i and MethodTracer.o with a shared number, and o is called on every exit, including
 * throws.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.common.ui.widget.CommonLzSeekBar;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveViewControlMusicLiveBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout liveMicoLayout;

  @NonNull
  public final LinearLayout manualAddLocationBtn;

  @NonNull
  public final TextView orderControlText;

  @NonNull
  public final IconFontTextView orderControlView;

  @NonNull
  public final IconFontTextView playControlView;

  @NonNull
  public final CommonLzSeekBar playSeekBar;

  @NonNull
  public final IconFontTextView playVolumeMax;

  @NonNull
  public final IconFontTextView playVolumeMin;

  @NonNull
  public final LinearLayout refreshBtn;

  @NonNull
  public final RelativeLayout volumeControlView;

  /**
   * Stores the views exactly as given, with no checks; bind is the path that guarantees none of
   * them is null.
   */
  public LiveViewControlMusicLiveBinding(@NonNull View rootView,
      @NonNull LinearLayout liveMicoLayout, @NonNull LinearLayout manualAddLocationBtn,
      @NonNull TextView orderControlText, @NonNull IconFontTextView orderControlView,
      @NonNull IconFontTextView playControlView, @NonNull CommonLzSeekBar playSeekBar,
      @NonNull IconFontTextView playVolumeMax, @NonNull IconFontTextView playVolumeMin,
      @NonNull LinearLayout refreshBtn, @NonNull RelativeLayout volumeControlView) {
    this.rootView = rootView;
    this.liveMicoLayout = liveMicoLayout;
    this.manualAddLocationBtn = manualAddLocationBtn;
    this.orderControlText = orderControlText;
    this.orderControlView = orderControlView;
    this.playControlView = playControlView;
    this.playSeekBar = playSeekBar;
    this.playVolumeMax = playVolumeMax;
    this.playVolumeMin = playVolumeMin;
    this.refreshBtn = refreshBtn;
    this.volumeControlView = volumeControlView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewControlMusicLiveBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A matching MethodTracer.o with the same number precedes each exit below, so every i call is
    // paired with one o call, even when an exception is thrown.
    MethodTracer.i(19122);
    // parent is annotated non-null but is still checked at run time, so a null parent fails here
    // with the message "parent" rather than somewhere inside the inflater.
    if (parent == null) {
      NullPointerException exception = new NullPointerException("parent");
      MethodTracer.o(19122);
      throw exception;
    }
    // The two-argument inflate attaches the new views to parent, because a non-null root makes
    // attachToRoot true; its return value is ignored because bind reads from parent.
    inflater.inflate(R.layout.live_view_control_music_live, parent);
    LiveViewControlMusicLiveBinding _result = bind(parent);
    MethodTracer.o(19122);
    return _result;
  }

  @NonNull
  public static LiveViewControlMusicLiveBinding bind(@NonNull View rootView) {
    MethodTracer.i(19123);
    // A missing child view leaves the block and is reported by its resource name.
    int id;
    // id always holds the id just looked up, so after a break it names the view that was missing.
    // For example, if playSeekBarId is absent, the five earlier lookups succeed and the message
    // names playSeekBarId.
    missingId: {
      id = R.id.live_mico_layout;
      // findChildViewById searches below rootView, not rootView itself, and it returns null when
      // rootView is not a ViewGroup, which ends the block at the first lookup.
      LinearLayout liveMicoLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveMicoLayout == null) {
        break missingId;
      }

      id = R.id.manual_add_location_btn;
      LinearLayout manualAddLocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (manualAddLocationBtn == null) {
        break missingId;
      }

      id = R.id.orderControlTextId;
      TextView orderControlText = ViewBindings.findChildViewById(rootView, id);
      if (orderControlText == null) {
        break missingId;
      }

      id = R.id.orderControlViewId;
      IconFontTextView orderControlView = ViewBindings.findChildViewById(rootView, id);
      if (orderControlView == null) {
        break missingId;
      }

      id = R.id.playControlViewId;
      IconFontTextView playControlView = ViewBindings.findChildViewById(rootView, id);
      if (playControlView == null) {
        break missingId;
      }

      id = R.id.playSeekBarId;
      CommonLzSeekBar playSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (playSeekBar == null) {
        break missingId;
      }

      id = R.id.playVolumeMaxId;
      IconFontTextView playVolumeMax = ViewBindings.findChildViewById(rootView, id);
      if (playVolumeMax == null) {
        break missingId;
      }

      id = R.id.playVolumeMinId;
      IconFontTextView playVolumeMin = ViewBindings.findChildViewById(rootView, id);
      if (playVolumeMin == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      LinearLayout refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.volume_control_view;
      RelativeLayout volumeControlView = ViewBindings.findChildViewById(rootView, id);
      if (volumeControlView == null) {
        break missingId;
      }

      // Reached only after all ten lookups have succeeded, so every field of the result is
      // non-null.
      LiveViewControlMusicLiveBinding _result = new LiveViewControlMusicLiveBinding(rootView,
          liveMicoLayout, manualAddLocationBtn, orderControlText, orderControlView,
          playControlView, playSeekBar, playVolumeMax, playVolumeMin, refreshBtn,
          volumeControlView);
      MethodTracer.o(19123);
      return _result;
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(19123);
    throw exception;
  }
}
