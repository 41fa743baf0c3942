/*
 * Binds the headline-gift danmu layout: a countdown text and its container, a content frame, a
 * root row and a loot icon. inflate puts the layout's views into the supplied parent and binds
 * that parent, so the parent becomes rootView. bind can also be used on any view that already
 * holds these children. Its lookups run in a fixed order and stop at the first one missing.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewHeadlineGiftDanMuBinding implements ViewBinding {
  /**
   * Kept as a plain View with no cast, so any container type can serve as the root.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final FrameLayout countdownContainer;

  @NonNull
  public final FrameLayout headlineGiftContent;

  @NonNull
  public final LinearLayout headlineGiftRoot;

  @NonNull
  public final ImageView lootSymbol;

  public LiveViewHeadlineGiftDanMuBinding(@NonNull View rootView, @NonNull TextView countdown,
      @NonNull FrameLayout countdownContainer, @NonNull FrameLayout headlineGiftContent,
      @NonNull LinearLayout headlineGiftRoot, @NonNull ImageView lootSymbol) {
    this.rootView = rootView;
    this.countdown = countdown;
    this.countdownContainer = countdownContainer;
    this.headlineGiftContent = headlineGiftContent;
    this.headlineGiftRoot = headlineGiftRoot;
    this.lootSymbol = lootSymbol;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the layout to parent; binding parent afterwards is what lets
   * all five lookups succeed.
   */
  @NonNull
  public static LiveViewHeadlineGiftDanMuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    MethodTracer.enter(98656);
    // A null parent is rejected by hand with the message "parent", after the tracer entry is
    // closed.
    if (parent == null) {
      NullPointerException nullPointerException = new NullPointerException("parent");
      MethodTracer.exit(98656);
      throw nullPointerException;
    }
    inflater.inflate(R.layout.live_view_headline_gift_dan_mu, parent);
    LiveViewHeadlineGiftDanMuBinding s = bind(parent);
    MethodTracer.exit(98656);
    return s;
  }

  @NonNull
  public static LiveViewHeadlineGiftDanMuBinding bind(@NonNull View rootView) {
    MethodTracer.enter(98657);
    // Each lookup first records its field name here. If countdown is present but
    // countdown_container is not, the break leaves "countdownContainer", and the message reads
    // "Missing required view with ID: countdownContainer".
    String missingId;
    missingId: {
      missingId = "countdown";
      TextView countdown = rootView.findViewById(R.id.countdown);
      if (countdown == null) {
        break missingId;
      }

      missingId = "countdownContainer";
      FrameLayout countdownContainer = rootView.findViewById(R.id.countdown_container);
      if (countdownContainer == null) {
        break missingId;
      }

      missingId = "headlineGiftContent";
      FrameLayout headlineGiftContent = rootView.findViewById(R.id.headline_gift_content);
      if (headlineGiftContent == null) {
        break missingId;
      }

      missingId = "headlineGiftRoot";
      LinearLayout headlineGiftRoot = rootView.findViewById(R.id.headline_gift_root);
      if (headlineGiftRoot == null) {
        break missingId;
      }

      missingId = "lootSymbol";
      ImageView lootSymbol = rootView.findViewById(R.id.loot_symbol);
      if (lootSymbol == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      LiveViewHeadlineGiftDanMuBinding s = new LiveViewHeadlineGiftDanMuBinding(rootView, countdown,
          countdownContainer, headlineGiftContent, headlineGiftRoot, lootSymbol);
      MethodTracer.exit(98657);
      return s;
    }
    NullPointerException s = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(98657);
    throw s;
  }
}
