/*
 * Binds one gift cell of the gift panel. inflate builds the cell from its layout resource, and
 * bind resolves fifteen required children of the root ConstraintLayout into typed fields. Three of
 * these are ViewStubs, so the binding holds the stubs themselves rather than whatever they later
 * inflate. The lookups run in a fixed order, each nested inside the success branch of the one
 * before. The first child not found becomes a NullPointerException naming its resource, so a
 * partly built binding is never returned.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.ui.widget.GradientTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomGiftGiftPanelViewGiftItemBinding implements ViewBinding {
  /**
   * Root of the cell; unlike the other fields it is not looked up but is the view passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HYEffectView hyEffectViewGiftItem;

  @NonNull
  public final ImageView ivGiftCoin;

  @NonNull
  public final ImageView ivGiftLabel;

  @NonNull
  public final ImageView ivGiftSelectBackground;

  @NonNull
  public final LinearLayout llGiftNaming;

  /**
   * Typed as GradientTextView, so the layout must declare that class for this id; a plain TextView
   * there would fail the implicit cast in bind with ClassCastException.
   */
  @NonNull
  public final GradientTextView tvGiftName;

  @NonNull
  public final TextView tvGiftNaming;

  @NonNull
  public final TextView tvGiftOffline;

  @NonNull
  public final TextView tvGiftPrice;

  @NonNull
  public final TextView tvGiftSubName;

  @NonNull
  public final TextView tvGiftTag;

  @NonNull
  public final TextView tvParcelCount;

  /**
   * Holds the ViewStub itself; after the stub is inflated it removes itself from its parent, so
   * this field keeps pointing at the detached stub rather than at the inflated content.
   */
  @NonNull
  public final ViewStub viewStubGiftBox;

  @NonNull
  public final ViewStub viewStubGiftCountdown;

  @NonNull
  public final ViewStub viewStubGiftLock;

  /**
   * Stores the views as given, without checks; bind is the path that ensures each argument is
   * non-null.
   */
  public LiveRoomGiftGiftPanelViewGiftItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull HYEffectView hyEffectViewGiftItem, @NonNull ImageView ivGiftCoin,
      @NonNull ImageView ivGiftLabel, @NonNull ImageView ivGiftSelectBackground,
      @NonNull LinearLayout llGiftNaming, @NonNull GradientTextView tvGiftName,
      @NonNull TextView tvGiftNaming, @NonNull TextView tvGiftOffline,
      @NonNull TextView tvGiftPrice, @NonNull TextView tvGiftSubName,
      @NonNull TextView tvGiftTag, @NonNull TextView tvParcelCount,
      @NonNull ViewStub viewStubGiftBox, @NonNull ViewStub viewStubGiftCountdown,
      @NonNull ViewStub viewStubGiftLock) {
    this.rootView = rootView;
    this.hyEffectViewGiftItem = hyEffectViewGiftItem;
    this.ivGiftCoin = ivGiftCoin;
    this.ivGiftLabel = ivGiftLabel;
    this.ivGiftSelectBackground = ivGiftSelectBackground;
    this.llGiftNaming = llGiftNaming;
    this.tvGiftName = tvGiftName;
    this.tvGiftNaming = tvGiftNaming;
    this.tvGiftOffline = tvGiftOffline;
    this.tvGiftPrice = tvGiftPrice;
    this.tvGiftSubName = tvGiftSubName;
    this.tvGiftTag = tvGiftTag;
    this.tvParcelCount = tvParcelCount;
    this.viewStubGiftBox = viewStubGiftBox;
    this.viewStubGiftCountdown = viewStubGiftCountdown;
    this.viewStubGiftLock = viewStubGiftLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The tracer number here differs from the ones used by inflate and bind, and each i call is
    // matched by an o call before the return.
    MethodTracer.i(18221);
    ConstraintLayout root = this.rootView;
    MethodTracer.o(18221);
    return root;
  }

  @NonNull
  public static LiveRoomGiftGiftPanelViewGiftItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(18219);
    // Inflating with attachToRoot false still takes layout params from parent, and the view is
    // added below only on request; attachToParent true needs a non-null parent.
    View view = inflater.inflate(R.layout.live_room_gift_gift_panel_view_gift_item, parent,
        false);
    if (attachToParent) {
      parent.addView(view);
    }

    // Binding runs on the fresh view, before any stub can have been inflated, which lets the three
    // ViewStub lookups succeed.
    LiveRoomGiftGiftPanelViewGiftItemBinding binding = bind(
        view);
    MethodTracer.o(18219);
    return binding;
  }

  @NonNull
  public static LiveRoomGiftGiftPanelViewGiftItemBinding bind(@NonNull View rootView) {
    MethodTracer.i(18220);
    // Set only on the branch where a lookup fails; the success path returns before it is ever
    // read.
    int missingId;
    // Each lookup searches below rootView; a view found under the id but of a class other than the
    // declared local fails with ClassCastException instead of the missing-view exception.
    HYEffectView hyEffectViewGiftItem = ViewBindings.findChildViewById(rootView, R.id.hyEffectViewGiftItem);
    if (hyEffectViewGiftItem == null) {
      missingId = R.id.hyEffectViewGiftItem;
    } else {
      ImageView ivGiftCoin = ViewBindings.findChildViewById(rootView, R.id.ivGiftCoin);
      if (ivGiftCoin == null) {
        missingId = R.id.ivGiftCoin;
      } else {
        ImageView ivGiftLabel = ViewBindings.findChildViewById(rootView, R.id.ivGiftLabel);
        if (ivGiftLabel == null) {
          missingId = R.id.ivGiftLabel;
        } else {
          ImageView ivGiftSelectBackground = ViewBindings.findChildViewById(rootView, R.id.ivGiftSelectBackground);
          if (ivGiftSelectBackground == null) {
            missingId = R.id.ivGiftSelectBackground;
          } else {
            LinearLayout llGiftNaming = ViewBindings.findChildViewById(rootView, R.id.llGiftNaming);
            if (llGiftNaming == null) {
              missingId = R.id.llGiftNaming;
            } else {
              GradientTextView tvGiftName = ViewBindings.findChildViewById(rootView, R.id.tvGiftName);
              if (tvGiftName == null) {
                missingId = R.id.tvGiftName;
              } else {
                TextView tvGiftNaming = ViewBindings.findChildViewById(rootView, R.id.tvGiftNaming);
                if (tvGiftNaming == null) {
                  missingId = R.id.tvGiftNaming;
                } else {
                  TextView tvGiftOffline = ViewBindings.findChildViewById(rootView, R.id.tvGiftOffline);
                  if (tvGiftOffline == null) {
                    missingId = R.id.tvGiftOffline;
                  } else {
                    TextView tvGiftPrice = ViewBindings.findChildViewById(rootView, R.id.tvGiftPrice);
                    if (tvGiftPrice == null) {
                      missingId = R.id.tvGiftPrice;
                    } else {
                      TextView tvGiftSubName = ViewBindings.findChildViewById(rootView, R.id.tvGiftSubName);
                      if (tvGiftSubName == null) {
                        missingId = R.id.tvGiftSubName;
                      } else {
                        TextView tvGiftTag = ViewBindings.findChildViewById(rootView, R.id.tvGiftTag);
                        if (tvGiftTag == null) {
                          missingId = R.id.tvGiftTag;
                        } else {
                          TextView tvParcelCount = ViewBindings.findChildViewById(rootView, R.id.tvParcelCount);
                          if (tvParcelCount == null) {
                            missingId = R.id.tvParcelCount;
                          } else {
                            // The stubs are looked up last and must still be in place: an inflated
                            // stub has left the tree, so bind on such a root cannot find it under
                            // this id as a ViewStub.
                            ViewStub viewStubGiftBox = ViewBindings.findChildViewById(rootView, R.id.viewStubGiftBox);
                            if (viewStubGiftBox == null) {
                              missingId = R.id.viewStubGiftBox;
                            } else {
                              ViewStub viewStubGiftCountdown = ViewBindings.findChildViewById(rootView, R.id.viewStubGiftCountdown);
                              if (viewStubGiftCountdown == null) {
                                missingId = R.id.viewStubGiftCountdown;
                              } else {
                                ViewStub viewStubGiftLock = ViewBindings.findChildViewById(rootView, R.id.viewStubGiftLock);
                                if (viewStubGiftLock == null) {
                                  missingId = R.id.viewStubGiftLock;
                                } else {
                                  // The root is cast to ConstraintLayout only here, after all
                                  // fifteen lookups have passed.
                                  LiveRoomGiftGiftPanelViewGiftItemBinding binding = new LiveRoomGiftGiftPanelViewGiftItemBinding(
                                      (ConstraintLayout) rootView, hyEffectViewGiftItem,
                                      ivGiftCoin, ivGiftLabel, ivGiftSelectBackground,
                                      llGiftNaming, tvGiftName, tvGiftNaming, tvGiftOffline,
                                      tvGiftPrice, tvGiftSubName, tvGiftTag, tvParcelCount,
                                      viewStubGiftBox, viewStubGiftCountdown,
                                      viewStubGiftLock);
                                  MethodTracer.o(18220);
                                  return binding;
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // Example: if tvGiftPrice is absent, the six lookups after it (sub name, tag, parcel count and
    // the three stubs) are skipped, missingId holds tvGiftPrice's id, and the exception message
    // ends with its resource name.
    String resourceName = rootView.getResources().getResourceName(missingId);
    NullPointerException exception = new NullPointerException(
        "Missing required view with ID: ".concat(resourceName));
    // The o call is made before throwing, so the failure exit is paired like the return at the
    // success branch.
    MethodTracer.o(18220);
    throw exception;
  }
}
