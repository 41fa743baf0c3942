package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * A view binding for {@link R.layout#live_selected_box_gift_item_view} can be used to get an instance
 * of {@link LinearLayout} which is the {@link ViewBinding#getRoot} of this layout. From this instance,
 * views defined in the XML can be accessed.
 */
public final class LiveSelectedBoxGiftItemViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout addIcon;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView arrowIcon;

  @NonNull
  public final LinearLayout reduceIcon;

  /**
   * addIcon and reduceIcon are LinearLayout containers and arrowIcon is a TextView; if the layout
   * changes these view types, these types must change too, or bind fails with ClassCastException.
   */
  public LiveSelectedBoxGiftItemViewBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout addIcon, @NonNull TextView giftCount, @NonNull ImageView giftImage,
      @NonNull TextView arrowIcon, @NonNull LinearLayout reduceIcon) {
    this.root = root;
    this.addIcon = addIcon;
    this.giftCount = giftCount;
    this.giftImage = giftImage;
    this.arrowIcon = arrowIcon;
    this.reduceIcon = reduceIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Every exit of each method here calls MethodTracer.e with the same number passed to
    // MethodTracer.d on entry.
    MethodTracer.d(104258);
    LinearLayout linearLayout = getRootView();
    MethodTracer.e(104258);
    return linearLayout;
  }

  /**
   * Inflates an instance of {@link LiveSelectedBoxGiftItemViewBinding} for the given
   * {@link LayoutInflater}.
   *
   * @param inflater LayoutInflater object used to inflate the layout file.
   * @return new instance
   */
  @NonNull
  public static LiveSelectedBoxGiftItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.d(104255);
    LiveSelectedBoxGiftItemViewBinding inflate = inflate(inflater, null, false);
    MethodTracer.e(104255);
    return inflate;
  }

  /**
   * Inflates an instance of {@link LiveSelectedBoxGiftItemViewBinding} for the given
   * {@link LayoutInflater} and parent {@link ViewGroup}.
   *
   * @param inflater LayoutInflater object used to inflate the layout file.
   * @param parent The ViewGroup that the result is attached to
   * @param attachToParent Whether to add the inflated view to {@code parent}.
   * @return new instance
   */
  @NonNull
  public static LiveSelectedBoxGiftItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.d(104256);
    // attachToRoot is false so the returned view is the inflated LinearLayout, which bind needs;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.live_selected_box_gift_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveSelectedBoxGiftItemViewBinding bind = bind(root);
    MethodTracer.e(104256);
    return bind;
  }

  /**
   * Returns the LinearLayout root of this layout.
   *
   * @return this View
   */
  @NonNull
  public LinearLayout getRootView() {
    return root;
  }

  /**
   * Binds the {@link View} of the given {@code rootView} to a new instance of
   * {@link LiveSelectedBoxGiftItemViewBinding}
   * if all the views were properly associated with their IDs. In cases where not all views could
   * be associated, an exception is thrown.
   *
   * @param rootView The root view of the inflated layout
   * @return new instance of {@link LiveSelectedBoxGiftItemViewBinding} that binds the
   *          {@code rootView} {@link View}.
   */
  @NonNull
  public static LiveSelectedBoxGiftItemViewBinding bind(@NonNull View rootView) {
    MethodTracer.d(104257);
    String missingId;
    // IDs are checked in the order addIcon, giftCount, giftImg, mIconFontArrow, reduceIcon. For
    // example, if giftCount and reduceIcon are both missing, the message names only giftCount.
    missingId = "addIcon";
    LinearLayout addIcon = rootView.findViewById(R.id.addIcon);
    if (addIcon != null) {
      missingId = "giftCount";
      TextView giftCount = rootView.findViewById(R.id.giftCount);
      if (giftCount != null) {
        // The resource ID is gift_img, but failures report the camel-case name giftImg.
        missingId = "giftImg";
        ImageView giftImage = rootView.findViewById(R.id.gift_img);
        if (giftImage != null) {
          // The field is named arrowIcon, but it is looked up and reported by mIconFontArrow.
          missingId = "mIconFontArrow";
          TextView arrowIcon = rootView.findViewById(R.id.mIconFontArrow);
          if (arrowIcon != null) {
            missingId = "reduceIcon";
            LinearLayout reduceIcon = rootView.findViewById(R.id.reduceIcon);
            if (reduceIcon != null) {
              // rootView is cast to LinearLayout only after all five children were found.
              LiveSelectedBoxGiftItemViewBinding liveSelectedBoxGiftItemViewBinding = new LiveSelectedBoxGiftItemViewBinding((LinearLayout) rootView,
                  addIcon, giftCount, giftImage, arrowIcon, reduceIcon);
              MethodTracer.e(104257);
              return liveSelectedBoxGiftItemViewBinding;
            }
          }
        }
      }
    }
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.e(104257);
    throw nullPointerException;
  }
}
