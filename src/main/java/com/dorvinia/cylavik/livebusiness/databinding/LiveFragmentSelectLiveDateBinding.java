/*
 * Binds the live_fragment_select_live_date layout to typed fields: a RelativeLayout root, a
 * TextView, two InterpretLineItem views and two DateAndTimePickerView views. inflate builds the
 * layout and hands its root to bind. bind resolves the five children in a fixed order and throws a
 * NullPointerException naming the first one that is absent. MethodTracer.exit runs on every exit
 * path of each traced method, including the throw.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.InterpretLineItem;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.lizhi.lzauthorize.widgets.DateAndTimePickerView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveFragmentSelectLiveDateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView saveSelectDate;

  @NonNull
  public final InterpretLineItem selectLiveEndItem;

  /**
   * The two pickers and the two items are looked up by separate ids; nothing in this class ties an
   * item to a picker.
   */
  @NonNull
  public final DateAndTimePickerView selectLiveEndPicker;

  @NonNull
  public final InterpretLineItem selectLiveStartItem;

  @NonNull
  public final DateAndTimePickerView selectLiveStartPicker;

  /**
   * Assigns the views unchecked; callers going through bind get views it has already confirmed to
   * exist.
   */
  public LiveFragmentSelectLiveDateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView saveSelectDate, @NonNull InterpretLineItem selectLiveEndItem,
      @NonNull DateAndTimePickerView selectLiveEndPicker,
      @NonNull InterpretLineItem selectLiveStartItem,
      @NonNull DateAndTimePickerView selectLiveStartPicker) {
    this.rootView = rootView;
    this.saveSelectDate = saveSelectDate;
    this.selectLiveEndItem = selectLiveEndItem;
    this.selectLiveEndPicker = selectLiveEndPicker;
    this.selectLiveStartItem = selectLiveStartItem;
    this.selectLiveStartPicker = selectLiveStartPicker;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.enter(58346);
    RelativeLayout relativeLayout = getRootLayout();
    MethodTracer.exit(58346);
    return relativeLayout;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static LiveFragmentSelectLiveDateBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(58341);
    LiveFragmentSelectLiveDateBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(58341);
    return binding;
  }

  @NonNull
  public static LiveFragmentSelectLiveDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(58342);
    // attachToParent reaches the inflater as false and is applied afterwards with addView, so a
    // true value needs a non-null parent. A non-null parent still lends its LayoutParams to the
    // root.
    View root = inflater.inflate(R.layout.live_fragment_select_live_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveFragmentSelectLiveDateBinding binding = bind(root);
    MethodTracer.exit(58342);
    return binding;
  }

  @NonNull
  public static LiveFragmentSelectLiveDateBinding bind(@NonNull View rootView) {
    MethodTracer.enter(58345);
    // The first missing child view is reported by its binding name.
    String missingId;
    // Lookups run in alphabetical order of binding names, and missingId is reassigned before each
    // one. If only select_live_start_picker is absent, four lookups succeed and the exception
    // names selectLiveStartPicker.
    missingId: {
      missingId = "saveSelectDate";
      TextView saveSelectDate = (TextView) rootView.findViewById(R.id.save_select_date);
      if (saveSelectDate == null) {
        break missingId;
      }

      missingId = "selectLiveEndItem";
      InterpretLineItem selectLiveEndItem = (InterpretLineItem) rootView.findViewById(R.id.select_live_end_item);
      if (selectLiveEndItem == null) {
        break missingId;
      }

      missingId = "selectLiveEndPicker";
      DateAndTimePickerView selectLiveEndPicker = (DateAndTimePickerView) rootView.findViewById(R.id.select_live_end_picker);
      if (selectLiveEndPicker == null) {
        break missingId;
      }

      missingId = "selectLiveStartItem";
      InterpretLineItem selectLiveStartItem = (InterpretLineItem) rootView.findViewById(R.id.select_live_start_item);
      if (selectLiveStartItem == null) {
        break missingId;
      }

      missingId = "selectLiveStartPicker";
      DateAndTimePickerView selectLiveStartPicker = (DateAndTimePickerView) rootView.findViewById(R.id.select_live_start_picker);
      if (selectLiveStartPicker == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. The root must be a RelativeLayout or
      // the cast throws ClassCastException.
      LiveFragmentSelectLiveDateBinding binding = new LiveFragmentSelectLiveDateBinding(
          (RelativeLayout) rootView, saveSelectDate, selectLiveEndItem, selectLiveEndPicker,
          selectLiveStartItem, selectLiveStartPicker);
      MethodTracer.exit(58345);
      return binding;
    }
    // The exception is built first and thrown after the tracer exit, so the exit call is not
    // skipped on failure.
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(58345);
    throw exception;
  }
}
