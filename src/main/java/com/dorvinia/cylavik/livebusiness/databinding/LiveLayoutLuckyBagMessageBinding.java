/*
 * Wraps the lucky-bag message layout's four child views in one holder, keeping the given root as a
 * plain View. inflate attaches the layout to a parent that must not be null, then binds that
 * parent, so the parent becomes the root. bind looks up the children in a fixed order. It either
 * returns a full holder or throws a NullPointerException naming the first view it could not find.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 类<code>LiveLayoutLuckyBagMessageBinding</code>
 *
 * 福袋消息相关视图的viewBinding封装类
 */
public final class LiveLayoutLuckyBagMessageBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RelativeLayout bagGiftContentLayout;

  @NonNull
  public final TextView bagGiftMsgContent;

  @NonNull
  public final SVGAImageView bagGiftSvga;

  @NonNull
  public final LinearLayoutCompat multiContentLayout;

  /**
   * Does no checks. Callers that build the holder without bind must pass non-null views
   * themselves.
   */
  public LiveLayoutLuckyBagMessageBinding(@NonNull View rootView,
      @NonNull RelativeLayout bagGiftContentLayout, @NonNull TextView bagGiftMsgContent,
      @NonNull SVGAImageView bagGiftSvga, @NonNull LinearLayoutCompat multiContentLayout) {
    this.rootView = rootView;
    this.bagGiftContentLayout = bagGiftContentLayout;
    this.bagGiftMsgContent = bagGiftMsgContent;
    this.bagGiftSvga = bagGiftSvga;
    this.multiContentLayout = multiContentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLayoutLuckyBagMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    MethodTracer.enter(106555);
    // A null parent is refused before inflating, because bind is handed parent, not the inflated
    // view, and would have nothing to search.
    if (parent == null) {
      NullPointerException exception = new NullPointerException("parent");
      MethodTracer.exit(106555);
      throw exception;
    }
    inflater.inflate(R.layout.live_layout_lucky_bag_message, parent);
    // The parent, not the inflated layout, becomes rootView and the result of getRoot.
    LiveLayoutLuckyBagMessageBinding binding = bind(parent);
    MethodTracer.exit(106555);
    return binding;
  }

  @NonNull
  public static LiveLayoutLuckyBagMessageBinding bind(@NonNull View rootView) {
    MethodTracer.enter(106556);
    // Each lookup first records the name reported if that view turns out to be missing
    String missingId;
    // The lookup order decides which name is reported when several views are missing. If both
    // bagGiftSvga and multiContentLayout are absent, the message names bagGiftSvga, since it is
    // looked up first.
    missingId: {
      missingId = "bagGiftContentLayout";
      RelativeLayout bagGiftContentLayout = rootView.findViewById(R.id.bag_gift_content_layout);
      if (bagGiftContentLayout == null) {
        break missingId;
      }

      missingId = "bagGiftMsgContent";
      TextView bagGiftMsgContent = rootView.findViewById(R.id.bag_gift_msg_content);
      if (bagGiftMsgContent == null) {
        break missingId;
      }

      missingId = "bagGiftSvga";
      SVGAImageView bagGiftSvga = rootView.findViewById(R.id.bag_gift_svga);
      if (bagGiftSvga == null) {
        break missingId;
      }

      missingId = "multiContentLayout";
      LinearLayoutCompat multiContentLayout = rootView.findViewById(R.id.multi_content_layout);
      if (multiContentLayout == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded.
      LiveLayoutLuckyBagMessageBinding binding = new LiveLayoutLuckyBagMessageBinding(rootView,
          bagGiftContentLayout, bagGiftMsgContent, bagGiftSvga, multiContentLayout);
      MethodTracer.exit(106556);
      return binding;
    }
    // missingId is set before each lookup, so after a break it names the view that failed.
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(106556);
    throw exception;
  }
}
